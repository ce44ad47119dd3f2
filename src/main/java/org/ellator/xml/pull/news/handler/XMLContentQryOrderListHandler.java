/*
 * Parses an orders reply into OrderDatas. The pageNum attribute of the root is kept as a string,
 * and each order element becomes an OrderInfo whose map holds all of its attributes. The list
 * exists only once orders has been seen, so order tags before it are dropped.
 */
package org.ellator.xml.pull.news.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.modify.OrderDatas;
import org.ellator.movie.data.modify.OrderInfo;
import org.xmlpull.v1.XmlPullParser;

public class XMLContentQryOrderListHandler {

	/**
	 * 查询订单列表
	 */
	public OrderDatas parseXML(InputStream mInputStream) {
		XmlPullParser mPullParser = Xml.newPullParser();
		OrderDatas mOrderDatas = null;
		List<OrderInfo> mOrderInfos = null;

		try {
			mPullParser.setInput(mInputStream, "UTF-8");

			int mEventType = mPullParser.getEventType();
			while (mEventType != XmlPullParser.END_DOCUMENT) {
				String localName = mPullParser.getName();

				switch (mEventType) {
				case XmlPullParser.START_TAG:

					// A repeated orders element starts over with an empty result.
					if ("orders".equals(localName)) {
						mOrderDatas = new OrderDatas();
						mOrderInfos = mOrderDatas.getmOrderInfos();

						int attrCount = mPullParser.getAttributeCount();
						for (int i = 0; i < attrCount; i++) {
							String mNameStr = mPullParser.getAttributeName(i);
							String mValueStr = mPullParser
									.getAttributeValue(i);

							// pageNum is the only root attribute that is read.
							if ("pageNum".equals(mNameStr)) {
								mOrderDatas.setmPageNum(mValueStr);
							}
						}
					} else if ("order".equals(localName)) {
						if (mOrderInfos != null) {
							OrderInfo mOrderInfo = new OrderInfo();
							Map<String, String> mOrderInfoAMap = mOrderInfo
									.getmOrderInfoAMap();

							int attrCount = mPullParser.getAttributeCount();
							for (int i = 0; i < attrCount; i++) {
								String mNameStr = mPullParser
										.getAttributeName(i);
								String mValueStr = mPullParser
										.getAttributeValue(i);

								// Values go into the map as raw attribute strings.
								mOrderInfoAMap.put(mNameStr, mValueStr);
							}
							mOrderInfos.add(mOrderInfo);
						}
					}
					break;
				}
				mEventType = mPullParser.next();
			}

			mInputStream.close();
			return mOrderDatas;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception; returns the partial result or null.
		return mOrderDatas;
	}

}
