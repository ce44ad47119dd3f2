/*
 * Builds a QryVoucherByOrderNoReturnInfo from a UTF-8 XML reply by walking pull-parser start tags.
 * A Vouchers tag creates the result, and later voucherInfo, result and message tags fill the
 * return info and voucher list it exposes; those tags are skipped if they come before Vouchers. On
 * a parse or read error the trace is printed and the partly filled result, or null, is returned.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.QryVoucherByOrderNoReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.data.VoucherInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentQryVoucherByOrderNoHandler {

	public XMLContentQryVoucherByOrderNoHandler() {
	}

	public QryVoucherByOrderNoReturnInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		QryVoucherByOrderNoReturnInfo mQryVoucherByOrderNoReturnInfo = null;
		ReturnInfo mReturnInfo = null;
		List<VoucherInfo> mVoucherInfos = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			int mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("Vouchers".equals(localName)) {
						mQryVoucherByOrderNoReturnInfo = new QryVoucherByOrderNoReturnInfo();
						// The return info and list are fetched from the new result, so whatever is
						// added below ends up inside the returned object; if a getter yields null,
						// the matching tags are skipped.
						mReturnInfo = mQryVoucherByOrderNoReturnInfo
								.getmReturnInfo();
						mVoucherInfos = mQryVoucherByOrderNoReturnInfo
								.getmVoucherInfos();
					} else if ("voucherInfo"
							.equals(localName)) {
						if (mVoucherInfos != null) {
							VoucherInfo mVoucherInfo = new VoucherInfo();
							Map<String, String> mVoucherInfoAMap = mVoucherInfo
									.getmVoucherInfoAMap();
							String mNameStr, mValueStr;
							for (int i = 0, count = mPullParser
									.getAttributeCount(); i < count; i++) {
								mNameStr = mPullParser.getAttributeName(i);
								mValueStr = mPullParser.getAttributeValue(i);
								if ("isHasPwd"
										.equals(mNameStr)) {
									// Only isHasPwd is rewritten: isHasPwd="Y" is stored as "1",
									// "N" as "-1", and any other value is kept as read.
									if ("Y"
											.equals(mValueStr)) {
										mValueStr = "1";
									} else if ("N"
											.equals(mValueStr)) {
										mValueStr = "-1";
									}
								}
								mVoucherInfoAMap.put(mNameStr, mValueStr);
							}
							mVoucherInfos.add(mVoucherInfo);
						}
					} else if ("result".equals(localName)) {
						if (mReturnInfo != null) {
							String mResultCode = mPullParser.nextText();
							mReturnInfo.setmResultCode(mResultCode);
						}
					} else if ("message".equals(localName)) {
						if (mReturnInfo != null) {
							// The message tag supplies its attributes, not its text, copied as
							// name to value pairs into the return info's map.
							Map<String, String> mReturnInfoAMap = mReturnInfo
									.getmReturnInfoAMap();
							if (mReturnInfoAMap != null) {
								String mNameStr, mValueStr;
								for (int i = 0, count = mPullParser
										.getAttributeCount(); i < count; i++) {
									mNameStr = mPullParser.getAttributeName(i);
									mValueStr = mPullParser
											.getAttributeValue(i);
									mReturnInfoAMap.put(mNameStr, mValueStr);
								}
							}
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

		return mQryVoucherByOrderNoReturnInfo;
	}

}
