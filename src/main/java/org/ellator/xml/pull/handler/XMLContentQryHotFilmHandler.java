/*
 * Parses a hot-film XML stream into a flat list of FilmInfo, one per film tag, each holding that
 * tag's attributes in its map. Films are collected only after a hotFilms tag has created the list.
 * Without one the method returns null, and on an error it prints the trace and returns what it
 * has.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.FilmInfo;
import org.xmlpull.v1.XmlPullParser;

/**
 * 解析热映影片
 */
public class XMLContentQryHotFilmHandler {
	private static final String TAG = XMLContentQryHotFilmHandler.class.getSimpleName();
     /**解析热映影片的XML文件*/
	public List<FilmInfo> parseXML(InputStream inputStream) {
		XmlPullParser parser = Xml.newPullParser();
		int eventType;
		List<FilmInfo> hotFilms = null;//热映影片列表
		try {
			parser.setInput(inputStream, "UTF-8");//打开解析器
			eventType = parser.getEventType(); //获取事件类型
			while (eventType != XmlPullParser.END_DOCUMENT) {//解析整个XML
				String xmlTag;
				xmlTag = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					
					break;
				case XmlPullParser.START_TAG:
					if ("hotFilms".equals(xmlTag)) {
						// A second hotFilms tag replaces the list, discarding the films read
						// before it.
						hotFilms = new ArrayList<FilmInfo>();
					} else if ("film".equals(xmlTag)) {
						if(hotFilms != null){
							FilmInfo filmInfo = new FilmInfo();

							Map<String, String> filmMap = filmInfo.getmFilmInfoAMap();
							int size = parser.getAttributeCount();
							for (int i = 0; i < size; i++) {
								String attributeName = parser.getAttributeName(i);
								String attributeValue = parser.getAttributeValue(i);
								filmMap.put(attributeName, attributeValue);
							}
							hotFilms.add(filmInfo);
						}
					} 
					break;

				default:
					break;
				}
				eventType = parser.next();
			}
			inputStream.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return hotFilms;

	}
}
