/*
 * Parses a reviews reply into CinemaReviews. The pageNum and zhScore attributes of the root are
 * kept as strings, and each review element becomes a CinemaReviewInfo holding all of its
 * attributes. Only start tags are handled, so element text is never read.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.modify.CinemaReviewInfo;
import org.ellator.movie.data.modify.CinemaReviews;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentQryCinemaReviewHandler {
	/**
	 * 返回影院评论和综合评分
	 */
	public CinemaReviews parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		CinemaReviews mCinemaReviews = null;
		List<CinemaReviewInfo> mCinemaReviewInfos = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");

			int mEventType = mPullParser.getEventType();
			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:

					// A later reviews element replaces the result and its list, dropping the
					// reviews gathered so far.
					if ("reviews".equals(localName)) {
						mCinemaReviews = new CinemaReviews();
						mCinemaReviewInfos = mCinemaReviews
								.getmCinemaReviewInfos();

						int attrCount = mPullParser.getAttributeCount();
						for (int i = 0; i < attrCount; i++) {
							String mNameStr = mPullParser.getAttributeName(i);
							String mValueStr = mPullParser.getAttributeValue(i);

							// Any other root attribute is ignored.
							if ("pageNum".equals(mNameStr)) {
								mCinemaReviews.setmPageNum(mValueStr);
							} else if ("zhScore".equals(mNameStr)) {
								mCinemaReviews.setmZhScore(mValueStr);
							}
						}
					} else if ("review".equals(localName)) {
						// Review tags ahead of the reviews element are skipped, since the list is
						// still null.
						if (mCinemaReviewInfos != null) {
							CinemaReviewInfo mCinemaReviewInfo = new CinemaReviewInfo();
							Map<String, String> mCinemaReviewInfoAMap = mCinemaReviewInfo
									.getmCinemaReviewInfoAMap();

							int attrCount = mPullParser.getAttributeCount();
							for (int i = 0; i < attrCount; i++) {
								String mNameStr = mPullParser.getAttributeName(i);
								String mValueStr = mPullParser.getAttributeValue(i);

								// Attribute values are stored as raw strings with no conversion.
								mCinemaReviewInfoAMap.put(mNameStr, mValueStr);
							}
							mCinemaReviewInfos.add(mCinemaReviewInfo);
						}
					}
					break;
				}
				mEventType = mPullParser.next();
			}

			mInputStream.close();
			return mCinemaReviews;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached only if parsing or closing throws; returns what was built, or null.
		return mCinemaReviews;
	}
}
