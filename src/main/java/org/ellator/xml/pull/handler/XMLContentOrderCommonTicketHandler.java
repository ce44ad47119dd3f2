/*
 * Reads an order-common-ticket response with an XmlPullParser and returns an
 * OrderCommonTicketReturnInfo, or null if no orderCommonTicket element appears. Only start tags
 * matter. orderNo text fills the order object, while the result text and the messages attributes
 * fill its nested ReturnInfo. Exceptions are printed, and the result built so far is returned.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.ellator.movie.data.OrderCommonTicketReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentOrderCommonTicketHandler extends DefaultHandler {
	public OrderCommonTicketReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		int mEventType;
		String mNameStr;
		String mValueStr;

		OrderCommonTicketReturnInfo mOrderCommonTicketReturnInfo = null;
		ReturnInfo mReturnInfo = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");

			mEventType = mPullParser.getEventType();

			// The loop stops at END_DOCUMENT; text, end tags and other events only advance the
			// parser.
			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("orderCommonTicket".equals(localName)) {
						mOrderCommonTicketReturnInfo = new OrderCommonTicketReturnInfo();
						// Every later field hangs off this object, so children that precede the
						// root element are dropped.
						mReturnInfo = mOrderCommonTicketReturnInfo.getmReturnInfo();
					} else if ("orderNo".equals(localName)) {
						if (mOrderCommonTicketReturnInfo != null) {
							String sValue = mPullParser.nextText();
							mOrderCommonTicketReturnInfo.setmOrderNo(sValue);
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
								// Each messages attribute is copied by name; a repeated name keeps
								// the last value.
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

		return mOrderCommonTicketReturnInfo;
	}
}
