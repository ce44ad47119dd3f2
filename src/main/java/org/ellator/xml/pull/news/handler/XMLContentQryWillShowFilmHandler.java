/*
 * Collects the film elements of a UTF-8 XML reply into a list of FilmInfo, one per film tag, each
 * holding that tag's attributes as name to value strings in its map. A qryWillShowFilm tag starts
 * the list, and film tags before it are ignored. On a parse or read error the trace is printed and
 * the films read so far, or null, are returned.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.FilmInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentQryWillShowFilmHandler {

	public XMLContentQryWillShowFilmHandler() {
	}

	public List<FilmInfo> parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		List<FilmInfo> mWillShowFilmInfos = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			int mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("qryWillShowFilm".equals(localName)) {
						// A later qryWillShowFilm tag starts a new list and drops the films
						// gathered before it.
						mWillShowFilmInfos = new ArrayList<FilmInfo>();
					} else if ("film".equals(localName)) {
						if (mWillShowFilmInfos != null) {
							FilmInfo mHotFilmInfo = new FilmInfo();
							Map<String, String> mFilmInfoAMap = mHotFilmInfo
									.getmFilmInfoAMap();
							String mNameStr, mValueStr;
							for (int i = 0, count = mPullParser
									.getAttributeCount(); i < count; i++) {
								mNameStr = mPullParser.getAttributeName(i);
								mValueStr = mPullParser.getAttributeValue(i);
								mFilmInfoAMap.put(mNameStr, mValueStr);
							}
							mWillShowFilmInfos.add(mHotFilmInfo);
						}
					}
					break;

				default:
					break;
				}

				mEventType = mPullParser.next();
			}

			mInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mWillShowFilmInfos;
	}
}
