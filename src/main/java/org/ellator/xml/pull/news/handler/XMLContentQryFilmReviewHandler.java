/*
 * Parses a reviews reply for one film into FilmReviews. The pageNum and zhScore attributes come
 * from the root element. Each review element becomes a FilmReviewInfo with all of its attributes
 * copied into its map. Everything is read from start-tag attributes, and text content is never
 * read.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.modify.FilmReviewInfo;
import org.ellator.movie.data.modify.FilmReviews;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentQryFilmReviewHandler {
	/**
	 * 返回指定影片的评论
	 */
	public FilmReviews parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		FilmReviews mFilmReviews = null;
		List<FilmReviewInfo> mFilmReviewInfos = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");

			int mEventType = mPullParser.getEventType();
			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:

					// A second reviews element would replace the result and lose the earlier
					// reviews.
					if ("reviews".equals(localName)) {
						mFilmReviews = new FilmReviews();
						mFilmReviewInfos = mFilmReviews.getmFilmReviewInfos();

						int attrCount = mPullParser.getAttributeCount();
						for (int i = 0; i < attrCount; i++) {
							String mNameStr = mPullParser.getAttributeName(i);
							String mValueStr = mPullParser
									.getAttributeValue(i);

							// Values stay strings; any other root attribute is ignored.
							if ("pageNum".equals(mNameStr)) {
								mFilmReviews.setmPageNum(mValueStr);
							} else if ("zhScore".equals(mNameStr)) {
								mFilmReviews.setmZhScore(mValueStr);
							}
						}
					} else if ("review".equals(localName)) {
						// Reviews before the root element are ignored, since the list is null
						// until then.
						if (mFilmReviewInfos != null) {
							FilmReviewInfo mFilmReviewInfo = new FilmReviewInfo();
							Map<String, String> mFilmReviewInfoAMap = mFilmReviewInfo
									.getmFilmReviewInfoAMap();

							int attrCount = mPullParser.getAttributeCount();
							for (int i = 0; i < attrCount; i++) {
								String mNameStr = mPullParser
										.getAttributeName(i);
								String mValueStr = mPullParser
										.getAttributeValue(i);

								mFilmReviewInfoAMap.put(mNameStr, mValueStr);
							}
							mFilmReviewInfos.add(mFilmReviewInfo);
						}
					}
					break;
				}
				mEventType = mPullParser.next();
			}

			mInputStream.close();
			return mFilmReviews;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached only after an exception; the partial result, or null, is returned.
		return mFilmReviews;
	}
}
