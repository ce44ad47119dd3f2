/*
 * Reads an order-confirmation response with an XmlPullParser into an OrderConfirmReturnInfo, or
 * returns null when no confirmOrder element appears. The result text and the messages attributes
 * go to the nested ReturnInfo, and the orderNo and ticketType texts go to the confirmation itself.
 * Only start tags are handled. On an exception the trace is printed and the partly filled object
 * is returned.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.ellator.movie.data.OrderConfirmReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentOrderConfirmHandler extends DefaultHandler {
	public OrderConfirmReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		int mEventType;

		OrderConfirmReturnInfo mConfirmReturnInfo = null;
		ReturnInfo mReturnInfo = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");

			mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();
				
				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("confirmOrder".equals(localName)) {
						mConfirmReturnInfo = new OrderConfirmReturnInfo();
						// Elements matched before this root are skipped because both targets are
						// still null.
						mReturnInfo = mConfirmReturnInfo.getmReturnInfo();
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
									String mNameStr = mPullParser.getAttributeName(i);
									String mValueStr = mPullParser.getAttributeValue(i);
									mReturnInfoAMap.put(mNameStr, mValueStr);
								}
							}
						}
					} else if ("orderNo".equals(localName)) {
						if (mConfirmReturnInfo != null) {
							String sValue = mPullParser.nextText();
							// nextText() reads the whole text of orderNo and leaves the parser on
							// its end tag.
							mConfirmReturnInfo.setmOrderNo(sValue);
						}
					} else if ("ticketType".equals(localName)) {
						if (mConfirmReturnInfo != null) {
							String sValue = mPullParser.nextText();
							// ticketType is read the same way, as plain text of the element.
							mConfirmReturnInfo.setmTicketType(sValue);
						}
					}
					break;
				}
				
				// Moves past the end tag that nextText() stopped on, or on to the next event
				// otherwise.
				mEventType = mPullParser.next();
			}
			mInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mConfirmReturnInfo;
	}
}
