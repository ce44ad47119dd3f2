/*
 * Reads a UTF-8 XML status reply rooted at scoreCinema into a ReturnInfo. The scoreCinema tag
 * creates the object, and later result and message tags set its result code and message from their
 * text; both are ignored before scoreCinema appears. On a parse or read error the trace is printed
 * and the partial object, or null, is returned.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;

import org.ellator.movie.data.ReturnInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentScoreCinemaHandler {

	public XMLContentScoreCinemaHandler() {
	}

	public ReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		ReturnInfo mReturnInfo = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			int mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("scoreCinema".equals(localName)) {
						mReturnInfo = new ReturnInfo();
					} else if ("result".equals(localName)) {
						if (mReturnInfo != null) {
							// nextText consumes the text up to the end tag, so the loop moves on
							// from there.
							String mResultCode = mPullParser.nextText();
							mReturnInfo.setmResultCode(mResultCode);
						}
					} else if ("message".equals(localName)) {
						if (mReturnInfo != null) {
							String mMessage = mPullParser.nextText();
							mReturnInfo.setmMessage(mMessage);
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

		return mReturnInfo;
	}

}
