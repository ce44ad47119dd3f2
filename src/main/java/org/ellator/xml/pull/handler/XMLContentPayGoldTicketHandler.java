/*
 * Reads a gold-ticket payment response with an XmlPullParser into a PayGoldReturnInfo, or returns
 * null if no payGoldTicket element appears. The result text and the messages attributes go to the
 * nested ReturnInfo, and the orderNo text goes to the payment result. Start tags are the only
 * events acted on. Any exception is printed, and whatever was built is returned.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.ellator.movie.data.PayGoldReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentPayGoldTicketHandler extends DefaultHandler {
	private static final String TAG = "XMLContentPayGoldTicketHandler";

	public PayGoldReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		int mEventType;

		PayGoldReturnInfo mPayGoldReturnInfo = null;
		ReturnInfo mReturnInfo = null;
		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			mEventType = mPullParser.getEventType();
			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();
				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("payGoldTicket".equals(localName)) {
						mPayGoldReturnInfo = new PayGoldReturnInfo();
						// result and messages are stored only after this root element has supplied
						// the ReturnInfo.
						mReturnInfo = mPayGoldReturnInfo.getmReturnInfo();
					} else if ("result".equals(localName)) {
						if (mReturnInfo != null) {
							String mResultCode = mPullParser.nextText();
							mReturnInfo.setmResultCode(mResultCode);
						}
					} else if ("messages".equals(localName)) {
						if (mReturnInfo != null) {
							Map<String, String> mReturnInfoAMap = mReturnInfo
									.getmReturnInfoAMap();
							if (mReturnInfoAMap != null) {
								int attrCount = mPullParser.getAttributeCount();
								for (int i = 0; i < attrCount; i++) {
									String mNameStr = mPullParser
											.getAttributeName(i);
									String mValueStr = mPullParser
											.getAttributeValue(i);
									// Attribute names become keys, so a duplicate name keeps its
									// last value.
									mReturnInfoAMap.put(mNameStr, mValueStr);
								}
							}
						}
					} else if ("orderNo".equals(localName)) {
						if (mPayGoldReturnInfo != null) {
							String sValue = mPullParser.nextText();
							// Uses nextText(), which leaves the parser on the orderNo end tag for
							// the loop's next() to pass.
							mPayGoldReturnInfo.setmOrderNo(sValue);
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
		return mPayGoldReturnInfo;
	}
}
