/*
 * Reads a seat-lock response with an XmlPullParser into an OrderSeatLockReturnInfo, or returns
 * null if no lockSeat element appears. result and message text go to the nested ReturnInfo, and
 * orderNo text goes to the lock result. Each seat element inside seats becomes a SeatInfo holding
 * that element's attributes. On any exception the trace is printed and the result built so far is
 * returned.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.OrderSeatLockReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.data.SeatInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentLockSeatHandler {

	private static final String TAG = "XMLContentLockSeatHandler";

	public OrderSeatLockReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		int mEventType;

		OrderSeatLockReturnInfo mLockReturnInfo = null;
		ReturnInfo mReturnInfo = null;
		List<SeatInfo> mLockedSeatInfos = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");

			mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();
				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("lockSeat".equals(localName)) {
						mLockReturnInfo = new OrderSeatLockReturnInfo();
						mReturnInfo = mLockReturnInfo.getmReturnInfo();
					} else if ("result".equals(localName)) {
						if (mReturnInfo != null) {
							// nextText() returns the element's text and stops on its end tag; the
							// loop's next() then moves beyond it.
							String mResultCode = mPullParser.nextText();
							mReturnInfo.setmResultCode(mResultCode);
						}
					} else if ("message".equals(localName)) {
						if (mReturnInfo != null) {
							String sValue = mPullParser.nextText();
							mReturnInfo.setmMessage(sValue);
						}
					} else if ("orderNo".equals(localName)) {
						if (mLockReturnInfo != null) {
							String sValue = mPullParser.nextText();
							mLockReturnInfo.setmOrderNo(sValue);
						}
					} else if ("seats".equals(localName)) {
						if (mLockReturnInfo != null) {
							// Seat elements are collected only after seats has been seen, and each
							// one is appended to the list returned here.
							mLockedSeatInfos = mLockReturnInfo.getmLockedSeatInfos();
						}
					} else if ("seat".equals(localName)) {
						if (mLockedSeatInfos != null) {
							SeatInfo mSeatInfo = new SeatInfo();
							Map<String, String> mLockedSeatInfoAMap = mSeatInfo.getmSeatInfoAMap();
							int attrCount = mPullParser.getAttributeCount();

							for (int i = 0; i < attrCount; i++) {
								String mNameStr = mPullParser.getAttributeName(i);
								String mValueStr = mPullParser.getAttributeValue(i);
								// Keys are attribute names, so a name repeated on one seat keeps
								// its last value.
								mLockedSeatInfoAMap.put(mNameStr, mValueStr);
							}
							// The SeatInfo is added even when the seat has no attributes, leaving
							// its map empty.
							mLockedSeatInfos.add(mSeatInfo);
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
		return mLockReturnInfo;
	}
}
