/*
 * Reads a UTF-8 XML reply rooted at SyncVoucherToServer into a SyncVoucherReturnInfo, taking the
 * result code from the result text and the message from the message text. Neither is read until
 * the SyncVoucherToServer tag has created the object. On a parse or read error the trace is
 * printed and the partial object, or null, is returned.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;

import org.ellator.movie.data.modify.SyncVoucherReturnInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentSyncVoucherToServerHandler {

	public XMLContentSyncVoucherToServerHandler() {
	}

	public SyncVoucherReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		SyncVoucherReturnInfo mReturnInfo = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			int mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("SyncVoucherToServer"
							.equals(localName)) {
						mReturnInfo = new SyncVoucherReturnInfo();
					} else if ("result".equals(localName)) {
						if (mReturnInfo != null) {
							// The text is taken with nextText, which leaves the parser on the end
							// tag before the loop advances.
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
