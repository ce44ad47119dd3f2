/*
 * Builds an AreasAndCinemasDataByArea from an areaList reply: an area count, then two parallel
 * lists in which the n-th AreaData goes with the n-th list of cinemas. Local variables carry state
 * between events. An area start tag opens a new cinema list and duplicate map, each cinema start
 * tag may add to them, and the area end tag commits both only if a cinema was kept. Cinemas pass
 * when a flag is 1, and a number repeated in one area is skipped.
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
import org.ellator.movie.data.modify.AreasAndCinemasDataByArea;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentQryCinemaByAreaHandler {

	private static final String TAG = "XMLContentQryCinemaByAreaHandler";

	/**
	 * 依据区域查询
	 */
	public AreasAndCinemasDataByArea parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		AreasAndCinemasDataByArea mDataByArea = null;

		List<AreaData> mAreaDatas = null;
		// Holds one cinema list per committed area; it stays aligned with mAreaDatas because both
		// are added at the same area end tag.
		List<List<CinemaInfo>> mCinemaInfoLists = null;

		List<CinemaInfo> mCinemaInfos = null;
		// Maps cinema number to cinema for the current area only, so repeats are caught within one
		// area.
		Map<String, CinemaInfo> mCinemaInfoMap = null;
		AreaData mAreaData = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");
			int mEventType = mPullParser.getEventType();

			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:

					if ("areaList".equals(localName)) {
						mDataByArea = new AreasAndCinemasDataByArea();
						mAreaDatas = mDataByArea.getmAreaDatas();
						mCinemaInfoLists = mDataByArea.getmCinemaInfoLists();

						// Only the count attribute of the root is read, and it is kept as the raw
						// string.
						int attrCount = mPullParser.getAttributeCount();
						for (int i = 0; i < attrCount; i++) {
							String mNameStr = mPullParser.getAttributeName(i);
							String mValueStr = mPullParser
									.getAttributeValue(i);

							if ("count".equals(mNameStr)) {
								mDataByArea.setmAreaCount(mValueStr);
							}
						}

					} else if ("area".equals(localName)) {
						// Area tags before areaList are ignored because the list is still null.
						if (mAreaDatas != null) {
							// A fresh list and map per area mean the same cinema number may still
							// appear under two different areas.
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

									// Y becomes 1 and N becomes -1 before storing; any other value
									// is stored unchanged. Example: isHasPaiQi=Y and
									// isHasCTicket=N are stored as 1 and -1.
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

								// The flags are read only after the loop has stored every
								// attribute of this cinema.
								int mTempPaiQiFlag = mCinemaInfo
										.getmIsHasPaiQi();
								int mTempCTicketFlag = mCinemaInfo
										.getmIsHasCTicket();

								if (mTempCTicketFlag == 1 || mTempPaiQiFlag == 1) {
									CinemaInfo mTempCinemaInfo = mCinemaInfoMap
											.get(mCinemaInfo.getmCinemaNo());

									// The first cinema with a given number in this area is kept;
									// later ones with that number are discarded even if their
									// other attributes differ.
									if (mTempCinemaInfo == null) {
										mCinemaInfos.add(mCinemaInfo);
										mCinemaInfoMap.put(
												mCinemaInfo.getmCinemaNo(),
												mCinemaInfo);
									}

									//如果影院已经存在，皆暂时不添加
								}

								//如果两种都没有，皆暂时不添加
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("area".equals(localName)) {
						// An area with no kept cinemas adds nothing to either list, so the two
						// lists stay the same length. Example: an area whose three cinemas all
						// lack both flags is dropped.
						if (mAreaData != null && mCinemaInfos != null
								&& mCinemaInfos.size() > 0) {
							mAreaDatas.add(mAreaData);
							mCinemaInfoLists.add(mCinemaInfos);

							// After a committed area, cinema tags before the next area start fail
							// the null check above and are ignored.
							mCinemaInfos = null;
							mCinemaInfoMap = null;
						}
					}
					break;
				}
				mEventType = mPullParser.next();
			}

			mInputStream.close();
			return mDataByArea;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception; returns the partly built result, or null.
		return mDataByArea;
	}

}
