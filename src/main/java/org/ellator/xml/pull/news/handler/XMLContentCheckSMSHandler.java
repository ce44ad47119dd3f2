/*
 * Reads an XML reply into one EllatorReturnInfo, taking the text of the ErrorCode and Description
 * elements that come after a trade start tag. Only start tags are acted on.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;

import org.ellator.movie.data.modify.EllatorReturnInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentCheckSMSHandler {

	/**
	 * 解析短信校验的返回码和描述
	 */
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

					// Each trade start tag creates a fresh result, so a later trade element drops
					// codes read earlier; ErrorCode or Description before any trade is skipped.
					if ("trade".equals(localName)) {
						mReturnInfo = new EllatorReturnInfo();
					} else if ("ErrorCode".equals(localName)) {
						if (mReturnInfo != null) {
							// nextText reads the element's text and leaves the parser on its end
							// tag, and the next() at the bottom of the loop moves past it.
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
				}
				mEventType = mPullParser.next();
			}
			mInputStream.close();
			return mReturnInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception; the partial result, or null, is returned.
		return mReturnInfo;
	}

}
