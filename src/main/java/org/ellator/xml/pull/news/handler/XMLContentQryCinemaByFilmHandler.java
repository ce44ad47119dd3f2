/*
 * Builds an AreasAndCinemasDataByFilm from a showCinemas reply as two parallel lists, pairing the
 * n-th AreaData with the n-th list of cinemas. Each area start tag opens a new cinema list and a
 * map keyed by cinema number. Cinema start tags fill them after the Y/N flag values are rewritten.
 * The area end tag commits the pair only when the list is non-empty. No attribute of the root
 * element is read.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.modify.AreasAndCinemasDataByFilm;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentQryCinemaByFilmHandler {

	private static final String TAG = "XMLContentQryCinemaByFilmHandler";

	/**
	 * 依据电影查影院
	 */
	public AreasAndCinemasDataByFilm parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		AreasAndCinemasDataByFilm mDataByFilm = null;

		List<AreaData> mAreaDatas = null;
		List<List<CinemaInfo>> mCinemaInfoLists = null;

		List<CinemaInfo> mCinemaInfos = null;
		// Per-area index by cinema number, rebuilt at each area start, so repeats are only caught
		// inside one area.
		Map<String, CinemaInfo> mCinemaInfoMap = null;
		AreaData mAreaData = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");

			int mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:

					// Area or cinema tags before showCinemas are skipped because the lists are
					// still null.
					if ("showCinemas".equals(localName)) {
						mDataByFilm = new AreasAndCinemasDataByFilm();
						mAreaDatas = mDataByFilm.getmAreaDatas();
						mCinemaInfoLists = mDataByFilm.getmCinemaInfoLists();

					} else if ("area".equals(localName)) {
						if (mAreaDatas != null) {
							mCinemaInfos = new ArrayList<CinemaInfo>();
							mCinemaInfoMap = new HashMap<String, CinemaInfo>();

							mAreaData = new AreaData();

							Map<String, String> mAreaDataAMap = mAreaData
									.getmAreaDataAMap();

							if (mAreaDataAMap != null) {
								int attrCount = mPullParser.getAttributeCount();

								for (int i = 0; i < attrCount; i++) {
									String mNameStr = mPullParser
											.getAttributeName(i);
									String mValueStr = mPullParser
											.getAttributeValue(i);

									// Every area attribute is copied unchanged; no name is singled
									// out.
									mAreaDataAMap.put(mNameStr, mValueStr);
								}
							}
						}

					} else if ("cinema".equals(localName)) {
						if (mCinemaInfoLists != null && mCinemaInfos != null
								&& mCinemaInfoMap != null) {
							CinemaInfo mCinemaInfo = new CinemaInfo();
							Map<String, String> mCinemaAMap = mCinemaInfo
									.getmCinemaAMap();

							if (mCinemaAMap != null) {
								int attrCount = mPullParser.getAttributeCount();

								for (int i = 0; i < attrCount; i++) {
									String mNameStr = mPullParser
											.getAttributeName(i);
									String mValueStr = mPullParser
											.getAttributeValue(i);

									// Only these two attributes are rewritten, Y to 1 and N to -1;
									// other attributes and other values pass through. Example:
									// isHasPaiQi=N is stored as -1.
									if ("isHasPaiQi".equals(mNameStr)) {
										if ("Y".equals(mValueStr)) {
											mValueStr = "1";
										} else if ("N".equals(mValueStr)) {
											mValueStr = "-1";
										}
									}
									else if ("isHasCTicket".equals(mNameStr)) {
										if ("Y".equals(mValueStr)) {
											mValueStr = "1";
										} else if ("N".equals(mValueStr)) {
											mValueStr = "-1";
										}
									}

									mCinemaAMap.put(mNameStr, mValueStr);
								}

								// Read after the attribute loop, so every attribute of this cinema
								// is already stored.
								int mTempPaiQiFlag = mCinemaInfo
										.getmIsHasPaiQi();
								int mTempCTicketFlag = mCinemaInfo
										.getmIsHasCTicket();

								//有排期或通用票其中一种即添加
								if (mTempCTicketFlag == 1 || mTempPaiQiFlag == 1) {
									CinemaInfo mTempCinemaInfo = mCinemaInfoMap
											.get(mCinemaInfo.getmCinemaNo());

									// When the number is already in the map, the earlier cinema
									// object stays and this one is discarded.
									if (mTempCinemaInfo == null) {
										mCinemaInfos.add(mCinemaInfo);
										mCinemaInfoMap.put(
												mCinemaInfo.getmCinemaNo(),
												mCinemaInfo);
									}

									//同一影院不重复添加
								}
							}
						}

					}

					break;
				case XmlPullParser.END_TAG:
					if ("area".equals(localName)) {
						// An area whose cinemas were all filtered out adds nothing, which keeps
						// the two lists equal in length.
						if (mAreaData != null && mCinemaInfos != null
								&& mCinemaInfos.size() > 0) {
							mAreaDatas.add(mAreaData);
							mCinemaInfoLists.add(mCinemaInfos);

							// These are cleared only after a commit, so cinema tags between this
							// end tag and the next area start fail the null check and are ignored.
							mCinemaInfos = null;
							mCinemaInfoMap = null;
						}
					}
					break;
				}
				mEventType = mPullParser.next();
			}

			mInputStream.close();
			return mDataByFilm;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception; returns the partial result or null.
		return mDataByFilm;
	}

}
