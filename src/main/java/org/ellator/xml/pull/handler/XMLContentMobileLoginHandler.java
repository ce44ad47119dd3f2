/*
 * Reads a mobile login response with an XmlPullParser into a MobileLoginReturnInfo, or returns
 * null if no mobileLogin element appears. The result text goes to the nested ReturnInfo, and the
 * attributes of message go into that object's attribute map. A userInfo element fetches the
 * result's UserInfo. After that, the attributes of each user element are copied into the user's
 * map, and user elements before userInfo are ignored. Exceptions are printed and the partly built
 * result is returned.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.ellator.movie.data.MobileLoginReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.data.UserInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentMobileLoginHandler {
	private static final String TAG = "XMLContentMobileLoginHandler";

	public MobileLoginReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		int mEventType;
		MobileLoginReturnInfo mMobileLoginReturnInfo = null;
		ReturnInfo mReturnInfo = null;
		UserInfo mUserInfo = null;
		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			mEventType = mPullParser.getEventType();
			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();
				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("mobileLogin".equals(localName)) {
						mMobileLoginReturnInfo = new MobileLoginReturnInfo();
						mReturnInfo = mMobileLoginReturnInfo.getmReturnInfo();
					} else if ("result".equals(localName)) {
						if (mReturnInfo != null) {
							String mResultCode = mPullParser.nextText();
							mReturnInfo.setmResultCode(mResultCode);
						}
					} else if ("message".equals(localName)) {
						if (mReturnInfo != null) {
							// Message details are taken from the message element's attributes
							// only; its text content is not read.
							Map<String, String> mReturnInfoAMap = mReturnInfo
									.getmReturnInfoAMap();
							if (mReturnInfoAMap != null) {
								int attrCount = mPullParser.getAttributeCount();
								for (int i = 0; i < attrCount; i++) {
									String mNameStr = mPullParser
											.getAttributeName(i);
									String mValueStr = mPullParser
											.getAttributeValue(i);
									mReturnInfoAMap.put(mNameStr, mValueStr);
								}
							}
						}
					} else if ("userInfo".equals(localName)) {
						if (mMobileLoginReturnInfo != null) {
							// Setting mUserInfo is what allows later user elements to be stored.
							mUserInfo = mMobileLoginReturnInfo.getmUserInfo();
						}
					} else if ("user".equals(localName)) {
						if (mUserInfo != null) {
							Map<String, String> mUserInfoAMap = mUserInfo
									.getmUserInfoAMap();
							if (mUserInfoAMap != null) {
								int attrCount = mPullParser.getAttributeCount();
								for (int i = 0; i < attrCount; i++) {
									String mNameStr = mPullParser
											.getAttributeName(i);
									String mValueStr = mPullParser
											.getAttributeValue(i);
									// Every user element writes into the map of the same UserInfo
									// object, so a later element overwrites keys set by an earlier
									// one.
									mUserInfoAMap.put(mNameStr, mValueStr);
								}
							}
						}
					}
					break;
				}
				// After nextText() the parser sits on an end tag, so this next() moves on to the
				// following event.
				mEventType = mPullParser.next();
			}
			mInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mMobileLoginReturnInfo;
	}
}
