/*
 * Collects the voucher elements of a UTF-8 XML reply into a list of VoucherInfo, one per voucher
 * tag, each storing that tag's attributes as name to value strings in its map. A Vouchers tag
 * starts the list, and voucher tags before it are skipped. Attribute values are kept exactly as
 * read, with no rewriting.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.VoucherInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentSyncVoucherListHandler {

	public XMLContentSyncVoucherListHandler() {
	}

	/**
	 * Returns null without a Vouchers element or when the stream cannot be parsed to its end.
	 * Otherwise it returns a list, which may be empty.
	 */
	public List<VoucherInfo> parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		List<VoucherInfo> mVoucherInfos = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			int mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:
					if ("Vouchers".equals(localName)) {
						// A second Vouchers tag starts over, dropping the vouchers collected under
						// the first.
						mVoucherInfos = new ArrayList<VoucherInfo>();
					} else if ("voucher".equals(localName)) {
						if (mVoucherInfos != null) {
							VoucherInfo mVoucherInfo = new VoucherInfo();
							Map<String, String> mVoucherInfoAMap = mVoucherInfo
									.getmVoucherInfoAMap();
							String mNameStr, mValueStr;
							for (int i = 0, count = mPullParser
									.getAttributeCount(); i < count; i++) {
								mNameStr = mPullParser.getAttributeName(i);
								mValueStr = mPullParser.getAttributeValue(i);
								mVoucherInfoAMap.put(mNameStr, mValueStr);
							}
							mVoucherInfos.add(mVoucherInfo);
						}
					}
					break;

				default:
					break;
				}

				mEventType = mPullParser.next();
			}

			// The stream is closed only after the whole document is read; an exception skips this
			// call.
			mInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			mVoucherInfos = null;
		}

		return mVoucherInfos;
	}

}
