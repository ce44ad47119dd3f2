/*
 * Parses a reply for one cinema into CinemaAndCommonInfo. The cinema element supplies the name and
 * number. Each commonticket element becomes a CommonTicketData that copies both values and adds
 * all of its own attributes. The copy is made when the ticket tag is read, so cinema attributes
 * must come before the tickets.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.modify.CinemaAndCommonInfo;
import org.ellator.movie.data.modify.CommonTicketData;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentQryCommTicketByCNoHandler {

	/**
	 * 查询影院对应的通用票
	 */
	public CinemaAndCommonInfo parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		CinemaAndCommonInfo mCinemaAndCommonInfo = null;
		List<CommonTicketData> mCommonTicketDatas = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");

			int mEventType = mPullParser.getEventType();
			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:

					// Another cinema element starts a new result; tickets already read stay with
					// the earlier object and are not returned.
					if ("cinema".equals(localName)) {
						mCinemaAndCommonInfo = new CinemaAndCommonInfo();
						mCommonTicketDatas = mCinemaAndCommonInfo
								.getmCommonTicketDatas();

						int attrCount = mPullParser.getAttributeCount();
						for (int i = 0; i < attrCount; i++) {
							String mNameStr = mPullParser.getAttributeName(i);
							String mValueStr = mPullParser.getAttributeValue(i);

							if ("cinemaName".equals(mNameStr)) {
								mCinemaAndCommonInfo
										.setmCinemaName(mValueStr);
							} else if ("cinemaNo".equals(mNameStr)) {
								mCinemaAndCommonInfo.setmCinemaNo(mValueStr);
							}
						}
					} else if ("commonticket".equals(localName)) {
						// Ticket tags before any cinema element are skipped because both values
						// are still null.
						if (mCinemaAndCommonInfo != null
								&& mCommonTicketDatas != null) {
							CommonTicketData mCommonTicketData = new CommonTicketData();
							// Name and number are copied from the cinema at this moment; a ticket
							// attribute of the same name goes only into the ticket's map, not into
							// these fields.
							mCommonTicketData
									.setmCinemaName(mCinemaAndCommonInfo
											.getmCinemaName());
							mCommonTicketData.setmCinemaNo(mCinemaAndCommonInfo
									.getmCinemaNo());

							Map<String, String> mCommonTicketAMap = mCommonTicketData
									.getmCommonTicketAMap();

							if (mCommonTicketAMap != null) {
								int attrCount = mPullParser.getAttributeCount();
								for (int i = 0; i < attrCount; i++) {
									String mNameStr = mPullParser
											.getAttributeName(i);
									String mValueStr = mPullParser
											.getAttributeValue(i);

									mCommonTicketAMap.put(mNameStr, mValueStr);
								}
							}
							
							// The ticket is added even when its map is null, carrying only the
							// cinema name and number.
							mCommonTicketDatas.add(mCommonTicketData);
						}
					}
					break;
				}
				mEventType = mPullParser.next();
			}

			mInputStream.close();
			return mCinemaAndCommonInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception; returns the partial result or null.
		return mCinemaAndCommonInfo;
	}

}
