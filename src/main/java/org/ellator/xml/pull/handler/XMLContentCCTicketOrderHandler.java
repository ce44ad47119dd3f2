/*
 * Reads a confirm-common-ticket-order response with an XmlPullParser and returns a
 * ConfirmCTicketOrderReturnInfo, or null if no confirmCommonTicketOrder element appears. Only
 * start tags are acted on. orderNo text goes to the order object, while the result text and the
 * messages attributes go to its nested ReturnInfo. Child elements that come before the root
 * element are ignored.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.ellator.movie.data.ConfirmCTicketOrderReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentCCTicketOrderHandler extends DefaultHandler {
	public ConfirmCTicketOrderReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		int mEventType;
		String mNameStr;
		String mValueStr;

		ConfirmCTicketOrderReturnInfo mConfirmCTicketOrderReturnInfo = null;
		ReturnInfo mReturnInfo = null;

		try {
			// Any exception from setInput, reading or close lands in the catch below, which prints
			// the trace and returns whatever was built so far, possibly null or partly filled.
			mPullParser.setInput(mInputStream, "UTF-8");

			mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				// getName() gives null for text and other non-tag events; the equals checks then
				// simply fail.
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("confirmCommonTicketOrder".equals(localName)) {
						mConfirmCTicketOrderReturnInfo = new ConfirmCTicketOrderReturnInfo();
						mReturnInfo = mConfirmCTicketOrderReturnInfo.getmReturnInfo();
					} else if ("orderNo".equals(localName)) {
						if (mConfirmCTicketOrderReturnInfo != null) {
							// nextText() leaves the parser on the orderNo end tag, so the next()
							// at the bottom of the loop moves past it.
							String sValue = mPullParser.nextText();
							mConfirmCTicketOrderReturnInfo.setmOrderNo(sValue);
						}
					} else if ("result".equals(localName)) {
						if (mReturnInfo != null) {
							String mResultCode = mPullParser.nextText();
							mReturnInfo.setmResultCode(mResultCode);
						}
					} else if ("messages".equals(localName)) {
						if (mReturnInfo != null) {
							Map<String, String> mReturnInfoAMap = mReturnInfo.getmReturnInfoAMap();
							if (mReturnInfoAMap != null) {
								int attrCount = mPullParser.getAttributeCount();
								for (int i = 0; i < attrCount; i++) {
									mNameStr = mPullParser.getAttributeName(i);
									mValueStr = mPullParser.getAttributeValue(i);
									mReturnInfoAMap.put(mNameStr, mValueStr);
								}
							}
						}
					}
					break;
				}
				mEventType = mPullParser.next();
			}
			mInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mConfirmCTicketOrderReturnInfo;
	}
}
