/*
 * Parses a sold-ticket seat query response into a FilmSeatInfo. It reads the root element's
 * attributes, the locked seats given on seatList elements, and the call's result code and message.
 * The root showSeats element must come first: it creates the result object and exposes the seat
 * list and return info that later elements write into.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.FilmSeatInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.util.FormatUtil;
import org.xmlpull.v1.XmlPullParser;

/**
 * <p>
 * Title:XMLContentQrySoldTicketHandler
 * </p>
 * <p>
 * Description:QrySoldTicket解析器
 * </p>
 */
public class XMLContentQrySoldTicketHandler {

	private static final String TAG = "XMLContentQrySoldTicketHandler";

	public XMLContentQrySoldTicketHandler() {

	}

	/**
	 * Returns null when no showSeats element is present. On any exception the stack trace is
	 * printed and the partly filled object is returned.
	 */
	public FilmSeatInfo parseXML(InputStream is) {

		// 获取pull解析对象
		XmlPullParser pullParser = Xml.newPullParser();

		// 返回单个影院的场次座位信息对象
		FilmSeatInfo mFilmSeatInfo = null;

		// 座位信息列表
		List<SeatInfo> mSeatInfos = null;

		// 调用结果信息对象
		ReturnInfo mReturnInfo = null;

		try {

			// 开始解析
			pullParser.setInput(is, "UTF-8");
			// 事件类型
			int eventType = pullParser.getEventType();

			// 文档结束标志
			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 元素标签名字
				String tagName = pullParser.getName();

				switch (eventType) {

				case XmlPullParser.START_TAG:

					// Root attributes are copied as they are. The seat list and return info
					// captured here are null-checked by the later branches before use.
					if ("showSeats".equals(tagName)) {
						// 属性名和属性值
						String qName = null;
						String value = null;

						// 实例化返回类
						mFilmSeatInfo = new FilmSeatInfo();

						Map<String, String> mFilmSeatInfoAMap = mFilmSeatInfo
								.getmFilmSeatInfoAMap();
						if (mFilmSeatInfoAMap != null) {

							int count = pullParser.getAttributeCount();

							for (int i = 0; i < count; i++) {
								qName = pullParser.getAttributeName(i);
								value = pullParser.getAttributeValue(i);

								// 装载到HashMap集合中
								mFilmSeatInfoAMap.put(qName, value);
							}
						}

						mSeatInfos = mFilmSeatInfo.getmSeatLists();
						mReturnInfo = mFilmSeatInfo.getmReturnInfo();

					} else if ("seatList".equals(tagName)) {

						if (mSeatInfos != null) {

							// 属性名和属性值
							String qName = null;
							String value = null;

							int count = pullParser.getAttributeCount();

							for (int i = 0; i < count; i++) {
								qName = pullParser.getAttributeName(i);
								value = pullParser.getAttributeValue(i);

								// Only the lockedseat attribute is used. The list returned by
								// FormatUtil replaces the local reference, so a second seatList
								// element builds on the first one's result.
								if ("lockedseat".equals(qName)) {

									mSeatInfos = FormatUtil
											.formatLockedStrToSeatList(
													mSeatInfos, value);
								}
							}
						}

					} else if ("result".equals(tagName)) {

						if (mReturnInfo != null) {

							String value = "";
							// nextText reads the element's text and leaves the parser on its end
							// tag, which the following next call steps past.
							value = pullParser.nextText();

							// 调用结果XML
							mReturnInfo.setmResultCode(value);
						}

					} else if ("message".equals(tagName)) {

						if (mReturnInfo != null) {

							String value = "";
							value = pullParser.nextText();

							// 调用结果XML
							mReturnInfo.setmMessage(value);
						}

					}
					break;
				}

				eventType = pullParser.next();
			}

			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return mFilmSeatInfo;
	}
}
