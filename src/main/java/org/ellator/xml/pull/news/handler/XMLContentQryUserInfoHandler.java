/*
 * Reads a UTF-8 XML reply into a single UserInfo by stepping through pull-parser events and acting
 * only on start tags. A qryUserInfo tag creates the object, and the nickName, userPicID,
 * userPicUrl, mobileNo, score and userType tags then copy their text into it; field tags seen
 * before qryUserInfo are ignored. On a parse or read error the trace is printed and whatever was
 * built so far, possibly null, is returned.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;

import org.ellator.movie.data.UserInfo;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentQryUserInfoHandler extends DefaultHandler {

	public XMLContentQryUserInfoHandler() {
	}

	public UserInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		UserInfo mUserInfo = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			int mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("qryUserInfo".equals(localName)) {
						// A repeated qryUserInfo tag replaces the object, so only fields read
						// after the last one are kept.
						mUserInfo = new UserInfo();
					} else if ("nickName".equals(localName)) {
						if(mUserInfo != null){
							// nextText returns the element's text and leaves the parser on its end
							// tag, which the loop's next call steps past.
							String mNickName = mPullParser.nextText();
							mUserInfo.setmNickName(mNickName);
						}
					} else if ("userPicID".equals(localName)) {
						if(mUserInfo != null){
							String mUserPicID = mPullParser.nextText();
							mUserInfo.setmUserPicID(mUserPicID);
						}
					} else if ("userPicUrl".equals(localName)) {
						if(mUserInfo != null){
							String mUserPicUrl = mPullParser.nextText();
							mUserInfo.setmUserPicUrl(mUserPicUrl);
						}
					} else if ("mobileNo".equals(localName)) {
						if(mUserInfo != null){
							String mMobileNo = mPullParser.nextText();
							mUserInfo.setmMobileNo(mMobileNo);
						}
					} else if ("score".equals(localName)) {
						if(mUserInfo != null){
							String mScore = mPullParser.nextText();
							mUserInfo.setmScore(mScore);
						}
					} else if ("userType".equals(localName)) {
						if(mUserInfo != null){
							String mUserType = mPullParser.nextText();
							mUserInfo.setmUserType(mUserType);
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

		return mUserInfo;
	}

}
