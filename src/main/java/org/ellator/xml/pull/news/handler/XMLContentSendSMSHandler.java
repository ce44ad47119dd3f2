/*
 * Reads a UTF-8 XML reply rooted at trade into an EllatorReturnInfo: the trade tag creates it,
 * ErrorCode text becomes its result code and Description text its message. Both tags are ignored
 * until trade has been seen. On a parse or read error the trace is printed and the partial object,
 * or null, is returned.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;

import org.ellator.movie.data.modify.EllatorReturnInfo;
import org.xmlpull.v1.XmlPullParser;

/**
 * 解析xml的handler
 * 
 */
public class XMLContentSendSMSHandler {

	public XMLContentSendSMSHandler() {
	}

	public EllatorReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		EllatorReturnInfo mReturnInfo = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			int mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("trade".equals(localName)) {
						mReturnInfo = new EllatorReturnInfo();
					} else if ("ErrorCode".equals(localName)) {
						if (mReturnInfo != null) {
							String mResultCode = mPullParser.nextText();
							mReturnInfo.setmResultCode(mResultCode);
						}
					} else if ("Description".equals(localName)) {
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

		// Null when no trade tag was reached before the end of the document or an error.
		return mReturnInfo;
	}

}
