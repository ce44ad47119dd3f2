/*
 * Parses a voucher query response into a QryVoucherInfoReturnInfo. The wrapper's voucher info and
 * return info objects are captured when the qryVoucherInfo root starts and are then filled by the
 * child elements. voucherInfo attributes go into the voucher's map, result text becomes the result
 * code, and message attributes go into the return info's map. Nothing is recorded before the root
 * element, and null is returned when it is absent. On an exception the stack trace is printed and
 * the partial result is returned.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.ellator.movie.data.QryVoucherInfoReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.data.VoucherInfo;
import org.xmlpull.v1.XmlPullParser;

/**
 * <p>
 * Title:XMLContentQryVoucherInfoHandler
 * </p>
 * <p>
 * Description:QryVoucherInfo解析器
 * </p>
 */
public class XMLContentQryVoucherInfoHandler {

	public QryVoucherInfoReturnInfo parseXML(InputStream is) {

		// 获取pull解析对象
		XmlPullParser pullParser = Xml.newPullParser();

		// 返回调用结果和优惠券信息类
		QryVoucherInfoReturnInfo mQryVoucherInfoReturnInfo = null;

		// 优惠券信息
		VoucherInfo mVoucherInfo = null;

		// 调用结果信息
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

					if ("qryVoucherInfo".equals(tagName)) {

						// 实例化返回类
						mQryVoucherInfoReturnInfo = new QryVoucherInfoReturnInfo();

						mVoucherInfo = mQryVoucherInfoReturnInfo
								.getmVoucherInfo();

						mReturnInfo = mQryVoucherInfoReturnInfo
								.getmReturnInfo();

					} else if ("voucherInfo".equals(tagName)) {

						if (mVoucherInfo != null) {

							// 属性名和属性值
							String qName = null;
							String value = null;

							Map<String, String> mVoucherInfoAMap = mVoucherInfo
									.getmVoucherInfoAMap();
							if (mVoucherInfoAMap != null) {

								int count = pullParser.getAttributeCount();
								for (int i = 0; i < count; i++) {
									qName = pullParser.getAttributeName(i);
									value = pullParser.getAttributeValue(i);

									// isHasPwd values Y and N become 1 and -1, the same convention
									// the other parsers use for yes/no attributes; other values
									// pass through unchanged.
									if ("isHasPwd".equals(qName)) {
										if ("Y".equals(value)) {
											value = "1";
										} else if ("N".equals(value)) {
											value = "-1";
										}
									}

									// 把属性值放到优惠券信息中
									mVoucherInfoAMap.put(qName, value);
								}
							}
						}

					} else if ("result".equals(tagName)) {

						if (mReturnInfo != null) {

							String value = "";
							// nextText leaves the parser on the result end tag, so the next call
							// moves on to the following event.
							value = pullParser.nextText();

							// 装载调用结果
							mReturnInfo.setmResultCode(value);
						}

					} else if ("message".equals(tagName)) {

						if (mReturnInfo != null) {

							// 属性名和属性值
							String qName = null;
							String value = null;

							Map<String, String> mReturnInfoAMap = mReturnInfo
									.getmReturnInfoAMap();
							if (mReturnInfoAMap != null) {

								int count = pullParser.getAttributeCount();
								for (int i = 0; i < count; i++) {
									qName = pullParser.getAttributeName(i);
									value = pullParser.getAttributeValue(i);
									// 装载到HashMap集合中
									mReturnInfoAMap.put(qName, value);
								}
							}
						}
					}
					break;
				}

				eventType = pullParser.next();
			}

			// The stream is closed only after a complete parse; the exception path leaves it open.
			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return mQryVoucherInfoReturnInfo;
	}
}
