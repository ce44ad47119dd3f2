/*
 * Parses a show-schedule XML response with the Android pull parser into a ShowNumberOfFilmInfo,
 * and sorts the shows into up to three per-day lists that end up in the result's date-keyed map.
 * The constructor fixes the target dates before any parsing happens: only today when no start date
 * is given, otherwise the given day and the two days after it. parseXML walks the events once. It
 * keeps the enclosing show on a stack and uses a mode flag to decide whether a film element
 * describes the show's own film or one listed under its through element. The day lists are
 * instance fields that parseXML appends to and never clears, so each parse needs a new handler.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.ShowInfo;
import org.ellator.movie.data.ShowNumberOfFilmInfo;
import org.ellator.movie.data.ThroughFilmInfo;
import org.ellator.movie.util.FormatUtil;
import org.xmlpull.v1.XmlPullParser;

/**
 * <p>
 * Title:XMLContentQryShowHandler
 * </p>
 * <p>
 * Description:QryShow解析器
 * </p>
 */
public class XMLContentQryShowHandler {

	private static final String TAG = "XMLContentQryShowHandler";

	/**
	 * Mode set by the last show or through start tag: 1 after a show, 2 after a through. End tags
	 * do not reset it, so films that follow a through keep being treated as through films until
	 * the next show starts.
	 */
	private int isInShowOrThrough = 0;

	/**
	 * True when the constructor got no usable date. Grouping is then limited to the first
	 * (today's) list, and the second and third dates and lists stay null.
	 */
	private boolean mNullFlag = false;

	private List<ShowInfo> mFirstShowInfos;

	private List<ShowInfo> mSecondShowInfos;

	private List<ShowInfo> mThirdShowInfos;

	/**
	 * Target dates kept as yyyy-MM-dd text. A show only lands in a list when its date string
	 * matches one of them exactly.
	 */
	private String mFirstDateStr;

	private String mSecondDateStr;

	private String mThirdDateStr;

	public XMLContentQryShowHandler(String firstDateStr) {

		mFirstDateStr = firstDateStr;
		mFirstShowInfos = new ArrayList<ShowInfo>();

		// A null or blank argument falls back to today's date. Otherwise the next two days are
		// derived from the argument.
		if (firstDateStr == null || "".equals(firstDateStr.trim())) {
			mNullFlag = true;
			mFirstDateStr = FormatUtil.dateToString(new Date(), "yyyy-MM-dd");
		} else {
			mNullFlag = false;
			Date firstDate = FormatUtil
					.formatString2Date(firstDateStr, "yyyy-MM-dd");

			Date secondDate = new Date(firstDate.getTime());
			// Date normalizes an out-of-range day, so a first date on the last day of a month
			// yields the first and second days of the following month.
			secondDate.setDate(firstDate.getDate() + 1);
			mSecondDateStr = FormatUtil.dateToString(secondDate, "yyyy-MM-dd");

			Date ThirdDate = new Date(firstDate.getTime());
			ThirdDate.setDate(firstDate.getDate() + 2);
			mThirdDateStr = FormatUtil.dateToString(ThirdDate, "yyyy-MM-dd");

			mSecondShowInfos = new ArrayList<ShowInfo>();
			mThirdShowInfos = new ArrayList<ShowInfo>();
		}
	}

	/**
	 * Returns null when the stream has no shows element. Any exception, including one from a
	 * malformed document, is printed, and whatever was built so far is returned.
	 */
	public ShowNumberOfFilmInfo parseXML(InputStream is) {

		// 获取pull解析对象
		XmlPullParser pullParser = Xml.newPullParser();

		// 返回单个影院的排片信息对象
		ShowNumberOfFilmInfo showNumberOfFilmInfo = null;

		// 影片总表
		List<FilmInfo> mFilmInfos = null;

		// 根影片信息
		FilmInfo mRootFilmInfo = null;

		// 排片信息总表（日期Map形式）
		Map<String, List<ShowInfo>> mShowInfosDayMap = null;

		// 排片列表
		List<ShowInfo> mShowInfos = null;

		// 排片信息栈
		Stack<ShowInfo> mStack = new Stack<ShowInfo>();

		try {

			// 开始解析
			pullParser.setInput(is, "UTF-8");
			// 事件类型
			int eventType = pullParser.getEventType();

			// 文档结束标志
			while (eventType != XmlPullParser.END_DOCUMENT) {

				String tagName = pullParser.getName();

				switch (eventType) {

				case XmlPullParser.START_TAG:

					// The shows element creates the result and copies its attributes verbatim.
					// Show elements are only recorded once the show list and day map have been
					// captured here.
					if ("shows".equals(tagName)) {
						// 属性名和属性值
						String qName = null;
						String value = null;

						// 实例化返回类
						showNumberOfFilmInfo = new ShowNumberOfFilmInfo();

						Map<String, String> mShowsInfoAMap = showNumberOfFilmInfo
								.getmShowsInfoAMap();
						if (mShowsInfoAMap != null) {

							int count = pullParser.getAttributeCount();
							for (int i = 0; i < count; i++) {
								qName = pullParser.getAttributeName(i);
								value = pullParser.getAttributeValue(i);
								mShowsInfoAMap.put(qName, value);
							}
						}

						mShowInfos = showNumberOfFilmInfo.getmShowInfos();

						mShowInfosDayMap = showNumberOfFilmInfo
								.getmShowInfosDayMap();

					} else if ("show".equals(tagName)) {

						isInShowOrThrough = 1;

						if (mShowInfos != null) {

							// 属性名和属性值
							String qName = null;
							String value = null;

							// 实例化排片信息类
							ShowInfo showInfo = new ShowInfo();
							// Pushed here and popped at the matching end tag, so a nested film
							// element reads its enclosing show through peek.
							mStack.push(showInfo);

							Map<String, String> mShowInfoAMap = showInfo
									.getmShowInfoAMap();
							if (mShowInfoAMap != null) {

								int count = pullParser.getAttributeCount();
								for (int i = 0; i < count; i++) {
									qName = pullParser.getAttributeName(i);
									value = pullParser.getAttributeValue(i);

									// isCanSale values Y and N are stored as 1 and -1; any other
									// value is kept as it came.
									if ("isCanSale".equals(qName)) {
										if ("N".equals(value)) {
											value = "-1";
										} else if ("Y".equals(value)) {
											value = "1";
										}
									}

									mShowInfoAMap.put(qName, value);
								}
							}

							// 判断当前的设置的属性放在哪个集合中
							String tempDate = showInfo.getmShowDate();

							// A show with no date, or with a date matching none of the targets,
							// goes into no list. Without a start date the second and third date
							// strings are null, so equals returns false and the null lists are
							// never touched.
							if (tempDate != null) {

								if (tempDate.equals(mFirstDateStr)
										&& mFirstShowInfos != null) {
									mFirstShowInfos.add(showInfo);
								} else if (tempDate.equals(mSecondDateStr)
										&& mSecondDateStr != null) {
									mSecondShowInfos.add(showInfo);
								} else if (tempDate.equals(mThirdDateStr)
										&& mThirdDateStr != null) {
									mThirdShowInfos.add(showInfo);
								}
							}
						}

					} else if ("through".equals(tagName)) {

						isInShowOrThrough = 2;

						// Through data attaches to the film most recently read in show mode. Until
						// one has been read, a through element only switches the mode.
						if (mRootFilmInfo != null) {

							// 穿插影片信息类
							ThroughFilmInfo mThroughFilmInfo = mRootFilmInfo
									.getmThroughFilmInfo();

							if (mThroughFilmInfo != null) {

								// 穿插影片列表
								mFilmInfos = mThroughFilmInfo
										.getmThroughFilmList();

								Map<String, String> mThroughFilmAMap = mThroughFilmInfo
										.getmThroughFilmAMap();
								if (mThroughFilmAMap != null) {

									// 属性名和属性值
									String qName = null;
									String value = null;

									int count = pullParser.getAttributeCount();
									for (int i = 0; i < count; i++) {
										qName = pullParser.getAttributeName(i);
										value = pullParser.getAttributeValue(i);

										if ("flag".equals(qName)) {
											if ("N".equals(value)) {
												value = "-1";
											} else if ("Y".equals(value)) {
												value = "1";
											}
										}

										mThroughFilmAMap.put(qName, value);
									}
								}
							}
						}

					} else if ("film".equals(tagName)) {

						// peek throws EmptyStackException when no show is open, which ends the
						// parse through the catch below.
						ShowInfo showInfo = mStack.peek();

						if (showInfo != null) {

							switch (isInShowOrThrough) {

							case 1:
								// In show mode the film's attributes fill the show's own film
								// info. That film info also becomes the anchor for a following
								// through element.
								mRootFilmInfo = showInfo.getmNormalFilmInfo();

								if (mRootFilmInfo != null) {

									Map<String, String> mFilmInfoAMap = mRootFilmInfo
											.getmFilmInfoAMap();
									if (mFilmInfoAMap != null) {

										// 属性名和属性值
										String qName = null;
										String value = null;

										int count = pullParser
												.getAttributeCount();
										for (int i = 0; i < count; i++) {
											qName = pullParser
													.getAttributeName(i);
											value = pullParser
													.getAttributeValue(i);
											mFilmInfoAMap.put(qName, value);
										}
									}
								}

								break;

							case 2:
								// Skipped when no through list has been captured, for example when
								// a through element came before any show film.
								if (mFilmInfos != null) {
									FilmInfo mFilmInfo = new FilmInfo();

									Map<String, String> mFilmInfoAMap = mFilmInfo
											.getmFilmInfoAMap();
									if (mFilmInfoAMap != null) {

										// 属性名和属性值
										String qName = null;
										String value = null;

										int count = pullParser
												.getAttributeCount();
										for (int i = 0; i < count; i++) {
											qName = pullParser
													.getAttributeName(i);
											value = pullParser
													.getAttributeValue(i);

											mFilmInfoAMap.put(qName, value);
										}
									}

									mFilmInfos.add(mFilmInfo);
								}
								break;
							}
						}
					}
					break;

				case XmlPullParser.END_TAG:
					if ("show".equals(tagName)) {

						mStack.pop();

					} else if ("shows".equals(tagName)) {

						// A day's list is put into the map only if it is non-empty, so days
						// without shows get no key. For example, with a start date and shows only
						// on the day after it, the map holds just that day's list.
						if (mFirstDateStr != null
								&& !"".equals(mFirstDateStr.trim())) {
							if (mFirstShowInfos != null
									&& mFirstShowInfos.size() > 0)
								mShowInfosDayMap.put(mFirstDateStr,
										mFirstShowInfos);
						}

						// Without a start date only today's list is published.
						if (!mNullFlag) {

							if (mSecondDateStr != null
									&& !"".equals(mSecondDateStr.trim())) {
								if (mSecondShowInfos != null
										&& mSecondShowInfos.size() > 0)
									mShowInfosDayMap.put(mSecondDateStr,
											mSecondShowInfos);
							}

							if (mThirdDateStr != null
									&& !"".equals(mThirdDateStr.trim())) {
								if (mThirdShowInfos != null
										&& mThirdShowInfos.size() > 0)
									mShowInfosDayMap.put(mThirdDateStr,
											mThirdShowInfos);
							}
						}
					}
					break;
				default:
					break;
				}

				eventType = pullParser.next();
			}

			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return showNumberOfFilmInfo;
	}
}
