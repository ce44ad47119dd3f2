/*
 * Parses a user verification response into a ReturnInfo. The userVerify element creates it, result
 * supplies the result code from its text, and message adds its attributes, not its text, to the
 * return info's map. Elements before userVerify are ignored because the object does not exist yet.
 * Null is returned if that element never appears, and parse errors are only printed.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.ellator.movie.data.ReturnInfo;
import org.xmlpull.v1.XmlPullParser;

/**
 * <p>
 * Title:XMLContentQryUserVerifyHandler
 * </p>
 * <p>
 * Description:QryUserVerify解析器
 * </p>
 */
public class XMLContentQryUserVerifyHandler {

	private static final String TAG = "XMLContentQryUserVerifyHandler";

	public XMLContentQryUserVerifyHandler() {

	}

	public ReturnInfo parseXML(InputStream is) {

		// 获取pull解析对象
		XmlPullParser pullParser = Xml.newPullParser();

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

					if ("userVerify".equals(tagName)) {

						// 实例化返回类
						mReturnInfo = new ReturnInfo();

					} else if ("result".equals(tagName)) {

						if (mReturnInfo != null) {

							String value = "";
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

								// Each attribute is stored under its own name, so a repeated
								// message element overwrites earlier values with the same name.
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

			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return mReturnInfo;
	}
}
