/*
 * Reads a cinema query XML stream into a list of CinemaInfo, each carrying its halls. A cinema
 * start tag copies its attributes into a new CinemaInfo and pushes it on a stack. Hall tags attach
 * a HallInfo to whichever cinema is on top, and the matching cinema end tag pops it. The list
 * exists only after a cinemas tag, and on an error the trace is printed and the list built so far
 * is returned.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.HallInfo;
import org.xmlpull.v1.XmlPullParser;

/**
 * 解析影院查询接口
 */
public class XMLContentQryCinemaHandler {
	private static final String TAG = XMLContentQryCinemaHandler.class.getSimpleName();

	/** 解析影院的XML */
	public List<CinemaInfo> parseXML(InputStream inputStream) {
		XmlPullParser parser = Xml.newPullParser();
		int eventType;
		List<CinemaInfo> cinemas = null;//影院列表
		// Holds the cinema whose start tag was seen but whose end tag was not, so halls know their
		// owner.
		Stack<CinemaInfo> cinemaStack = new Stack<CinemaInfo>();
		try {
			parser.setInput(inputStream, "UTF-8");//打开解析器
			eventType = parser.getEventType(); //获取事件类型
			while (eventType != XmlPullParser.END_DOCUMENT) {//解析整个XML
				String xmlTag;
				xmlTag = parser.getName();//读取得到ＴＡＧ
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					
					break;
				case XmlPullParser.START_TAG:
					if ("cinemas".equals(xmlTag)) {
						cinemas = new ArrayList<CinemaInfo>();
					} else if ("cinema".equals(xmlTag)) {
						// Cinemas seen before a cinemas tag are neither stored nor pushed.
						if(cinemas != null){
							CinemaInfo cinemaInfo = new CinemaInfo();
							cinemaStack.push(cinemaInfo);
							
							Map<String, String> cinemaMap = cinemaInfo.getmCinemaAMap();
							if(cinemaMap != null){
								int size = parser.getAttributeCount();
								for (int i = 0; i < size; i++) {
									String attributeName = parser.getAttributeName(i);//读取得到标签属性名
									String attributeValue = parser.getAttributeValue(i);//标签属性值
									cinemaMap.put(attributeName, attributeValue);//将属性存入map集合中,方便使用
								}
							}
							
							cinemas.add(cinemaInfo);
						}
					} else if ("hall".equals(xmlTag)) {
						// On an empty stack peek throws EmptyStackException, which ends parsing
						// through the catch below.
						CinemaInfo cinemaInfo = cinemaStack.peek();
						if(cinemaInfo != null){
							List<HallInfo> hallInfoList = cinemaInfo.getmHallInCinema();
							if(hallInfoList != null){
								HallInfo hallInfo = new HallInfo();
								Map<String, String> hallMap = hallInfo.getmHallAMap();
								int size = parser.getAttributeCount();
								if(hallMap != null){
									for (int i = 0; i < size; i++) {
										String attributeName = parser.getAttributeName(i);
										String attributeValue = parser.getAttributeValue(i);
										hallMap.put(attributeName, attributeValue);
									}
									// A hall is added only when its attribute map exists;
									// otherwise it is dropped silently.
									hallInfoList.add(hallInfo);
								}
								
							}
							
						}
					} 
					break;
				case XmlPullParser.END_TAG:
					// Popping here keeps the stack in step with nesting, so a hall after this end
					// tag is not given to this cinema.
					if ("cinema".equals(xmlTag)) {
						cinemaStack.pop();
					}
					
					break;

				default:
					break;
				}
				eventType = parser.next();//获取下一个事件类型
			}
			inputStream.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cinemas;

	}
}
