/*
 * Turns a films reply into a list of FilmInfo, one per film element, each holding that element's
 * attributes as name-value pairs in its map. Film elements seen before the films element are
 * skipped because the list is still null at that point.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.FilmInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentGetFilmByCinemaHandler {

	/**
	 * 解析电影院排期
	 */
	public List<FilmInfo> parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		List<FilmInfo> mCinemaFilmInfos = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");

			int mEventType = mPullParser.getEventType();
			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:

					// A second films element would start a new list and drop the films already
					// collected.
					if ("films".equals(localName)) {
						mCinemaFilmInfos = new ArrayList<FilmInfo>();
					} else if ("film".equals(localName)) {
						if (mCinemaFilmInfos != null) {
							FilmInfo mFilmInfo = new FilmInfo();
							Map<String, String> mFilmInfoAMap = mFilmInfo
									.getmFilmInfoAMap();

							int attrCount = mPullParser.getAttributeCount();
							for (int i = 0; i < attrCount; i++) {
								String mNameStr = mPullParser
										.getAttributeName(i);
								String mValueStr = mPullParser
										.getAttributeValue(i);

								// Values are stored as the raw attribute strings with no
								// conversion or filtering.
								mFilmInfoAMap.put(mNameStr, mValueStr);
							}
							mCinemaFilmInfos.add(mFilmInfo);
						}
					}
					break;
				}
				mEventType = mPullParser.next();
			}

			mInputStream.close();
			return mCinemaFilmInfos;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception; returns the list as it stood, or null if films never
		// appeared.
		return mCinemaFilmInfos;
	}

}
