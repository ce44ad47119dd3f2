/*
 * Builds SOAP 1.1 request strings for the ticketing service, and converts dates and locked-seat
 * strings. Each public format...RequestXML method passes an operation's start and end tags, plus
 * its parameter elements, to soap. soap wraps them in the XML header, envelope and body taken from
 * FormatXMLConstant. The SMS builders nest their values in a block built by trade, with each value
 * escaped twice, and carry no partner id or password. The date helpers create a new
 * SimpleDateFormat on every call, since that class is not safe to share between threads.
 */
package org.ellator.movie.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ellator.movie.constant.FormatXMLConstant;
import org.ellator.movie.data.SeatInfo;

/**
 * @描述：日期格式转换，已锁座位串的解析，以及各接口 SOAP 请求报文的组装
 */
public class FormatUtil implements FormatXMLConstant {

	/**
	 * payType 没有常量，这里补上
	 */
	private static final String mPayTypeTagStart = "<payType>";
	/**
	 * Used by the lock-seat and common-ticket order builders.
	 */
	private static final String mPayTypeTagEnd = "</payType>";

	/**
	 * @描述：按格式把日期转成字符串
	 */
	public static String dateToString(Date mDate, String mPattern) {
		// A null date gives null rather than the text "null".
		if (mDate == null) {
			return null;
		}
		// An invalid pattern makes the SimpleDateFormat constructor throw
		// IllegalArgumentException, which is not caught here.
		return new SimpleDateFormat(mPattern).format(mDate);
	}

	/**
	 * @描述：按格式把字符串转成日期，空串或格式不对时返回 null
	 */
	public static Date formatString2Date(String mDateStr, String mPattern) {
		if (mDateStr == null) {
			return null;
		}
		try {
			// The default parser is lenient and ignores text after the last field it reads, so
			// with pattern "MM" the input "13" rolls over into January of the next year, and
			// "05abc" parses as May.
			return new SimpleDateFormat(mPattern).parse(mDateStr);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * @描述：按格式整理日期字符串，不能解析时原样返回
	 */
	public static String formatString2DateString(String mDateStr, String mPattern) {
		// Parsing and formatting with the same pattern normalizes the text. With pattern "MM", the
		// input "1" comes back as "01", and "13" also comes back as "01" because of lenient
		// rollover. A null input stays null.
		Date mDate = formatString2Date(mDateStr, mPattern);
		if (mDate == null) {
			return mDateStr;
		}
		return dateToString(mDate, mPattern);
	}

	/**
	 * @描述：解析已售、已锁的座位串 "rowId:columnId:status|rowId:columnId:status"（status 1 锁定，2 已售）
	 */
	public static List<SeatInfo> formatLockedStrToSeatList(List<SeatInfo> mSeatInfos, String mLockedSeat) {
		// The given list is appended to and returned, so seats build up across calls that pass the
		// same list; a null list starts a new one.
		if (mSeatInfos == null) {
			mSeatInfos = new ArrayList<SeatInfo>();
		}
		if (mLockedSeat == null) {
			return mSeatInfos;
		}
		// The bar is escaped because split takes a regex, where a bare "|" would match the empty
		// string between every character. For example, "1:2:1|3:4:2" yields two entries, and
		// trailing empty entries are dropped.
		for (String mSeatStr : mLockedSeat.split("\\|")) {
			String[] mParts = mSeatStr.trim().split(":");
			// Entries without exactly three fields, such as "5:6" or an empty string, are skipped
			// silently. Only the whole entry is trimmed, so "1 : 2:1" keeps the inner spaces in
			// its fields.
			if (mParts.length == 3) {
				SeatInfo mSeatInfo = new SeatInfo();
				mSeatInfo.setmRowId(mParts[0]);
				mSeatInfo.setmColumnId(mParts[1]);
				// The status is stored as raw text; nothing checks that it is 1 or 2.
				mSeatInfo.setmSeatStatus(mParts[2]);
				mSeatInfos.add(mSeatInfo);
			}
		}
		return mSeatInfos;
	}

	private static String escape(String mValue) {
		if (mValue == null) {
			// A null value becomes an empty string, so its element is still written, just empty.
			return "";
		}
		// The ampersand is replaced first, or the "&" inside the later entities would be escaped
		// again. For example, "a<b&c" becomes "a&lt;b&amp;c".
		return mValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * The non-SMS builders route every value through here. Numbers are first turned into text with
	 * String.valueOf, so an int count of 2 is sent as "2" and a double amount of 25 as "25.0".
	 */
	private static String param(String mTagStart, String mValue, String mTagEnd) {
		return mTagStart + escape(mValue) + mTagEnd;
	}

	/**
	 * @描述：SOAP 1.1 报文：信封、Body、操作元素，操作元素下每个参数一个元素
	 */
	private static String soap(String mOperationStart, String mOperationEnd, String... mParams) {
		StringBuilder mBuilder = new StringBuilder();
		// Parameters are appended verbatim in argument order, so each must already be a complete,
		// escaped element, and the element order in the request follows the call.
		mBuilder.append(mXMLHeader).append(mFirstTagStart).append(mBodyTagStart).append(mOperationStart);
		for (String mParam : mParams) {
			mBuilder.append(mParam);
		}
		// Closing tags are written in the reverse order of the opening tags, so the nesting
		// balances.
		mBuilder.append(mOperationEnd).append(mBodyTagEnd).append(mFirstTagEnd);
		return mBuilder.toString();
	}

	/**
	 * @描述：trade 报文已转义，作为 parameters 的文本；其中的值转义两次
	 */
	private static String trade(String... mEscapedParams) {
		// Returns one string, which soap then receives as a single parameter.
		StringBuilder mBuilder = new StringBuilder(mParametersTagStart).append(mTradeTagStart);
		for (String mParam : mEscapedParams) {
			// Callers escape each value twice because the trade markup is itself text inside
			// parameters. One escape is for the trade XML, the other for carrying that XML as
			// text, so "&" becomes "&amp;amp;".
			mBuilder.append(mParam);
		}
		return mBuilder.append(mTradeTagEnd).append(mParametersTagEnd).toString();
	}

	public static String formatSendSMSRequestXML(String mMobileNo, int mFlatType) {
		// The flat type is an int, so it is concatenated without escaping; only the mobile number
		// needs the double escape.
		return soap(mSendSMSTagStart, mSendSMSTagEnd,
				trade(mBigMobileNoTagStart + escape(escape(mMobileNo)) + mBigMobileNoTagEnd,
						mFlatTypeTagStart + mFlatType + mFlatTypeTagEnd));
	}

	public static String formatCheckSMSRequestXML(String mSmsCode, String mMobileNo) {
		// The code comes before the mobile number, because trade keeps its argument order.
		return soap(mCheckSMSTagStart, mCheckSMSTagEnd,
				trade(mSmsCodeTagStart + escape(escape(mSmsCode)) + mSmsCodeTagEnd,
						mBigMobileNoTagStart + escape(escape(mMobileNo)) + mBigMobileNoTagEnd));
	}

	public static String formatQryAreaRequestXML(String mPartnerId, String mPartnerPass) {
		// Every non-SMS request starts with the partner id and password elements, in that order.
		return soap(mQryAreaInfoTagStart, mQryAreaInfoTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd));
	}

	/**
	 * The city number is sent in the area-number element.
	 */
	public static String formatQryHotFilmRequestXML(String mPartnerId, String mPartnerPass, String mCityNo) {
		return soap(mQryHotFilmTagStart, mQryHotFilmTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mAreaNoTagStart, mCityNo, mAreaNoTagEnd));
	}

	public static String formatQryCinemaByFilmRequestXML(String mPartnerId, String mPartnerPass, String mFilmNo, String mCityNo) {
		// Sends film number then city number; the city again goes in the area-number element.
		return soap(mQryCinemaByFilmTagStart, mQryCinemaByFilmTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mFilmNoTagStart, mFilmNo, mFilmNoTagEnd),
				param(mAreaNoTagStart, mCityNo, mAreaNoTagEnd));
	}

	public static String formatQryShowRequestXML(String mPartnerId, String mPartnerPass, String mShowDate, String mCinemaNo, String mFilmNo) {
		// The show date is sent as given. Callers wanting a fixed layout can produce it with
		// dateToString first.
		return soap(mQryShowTagStart, mQryShowTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mShowDateTagStart, mShowDate, mShowDateTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd),
				param(mFilmNoTagStart, mFilmNo, mFilmNoTagEnd));
	}

	public static String formatQryCinemaRequestXML(String mPartnerId, String mPartnerPass, String mCinemaNo) {
		// Sends the cinema-hall operation, with the cinema number as its only query field.
		return soap(mCinemaHallTagStart, mCinemaHallTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd));
	}

	public static String formatQrySeatRequestXML(String mPartnerId, String mPartnerPass, String mCinemaNo, String mHallNo) {
		// Hall numbers are meaningful together with the cinema number, and both are sent.
		return soap(mQrySeatTagStart, mQrySeatTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd),
				param(mHallNoTagStart, mHallNo, mHallNoTagEnd));
	}

	public static String formatQrySoldTicketRequestXML(String mPartnerId, String mPartnerPass, String mCinemaNo, String mShowSeqNo) {
		// Identifies a show by cinema number plus show sequence number.
		return soap(mQrySoldTicketTagStart, mQrySoldTicketTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd),
				param(mShowSeqNoTagStart, mShowSeqNo, mShowSeqNoTagEnd));
	}

	public static String formatMobileLoginRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, String mMobileNo, String mImsiNo, String mClientVerNo, String mProjectID) {
		// Seven elements in fixed order. A null value, such as a missing IMSI, is sent as an empty
		// element rather than left out.
		return soap(mMobileLoginTagStart, mMobileLoginTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mMobileNoTagStart, mMobileNo, mMobileNoTagEnd),
				param(mImsiNoTagStart, mImsiNo, mImsiNoTagEnd),
				param(mClientVerNoTagStart, mClientVerNo, mClientVerNoTagEnd),
				param(mProjectIDTagStart, mProjectID, mProjectIDTagEnd));
	}

	public static String formatLockSeatRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, int mTicketCount, String mCinemaNo, String mHallNo, String mSectionId, String mFilmId, String mShowSeqNo, String mShowDate, String mShowTime, String mSeatId, String mPriceList, int mPayType) {
		// Fourteen elements. The ticket count and pay type are ints converted with String.valueOf,
		// and pay type uses the tag pair declared in this class. The seat id and price list are
		// each escaped as one string, so any separators inside them pass through unchanged.
		return soap(mLockSeatTagStart, mLockSeatTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mTicketCountTagStart, String.valueOf(mTicketCount), mTicketCountTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd),
				param(mHallNoTagStart, mHallNo, mHallNoTagEnd),
				param(mSectionIdTagStart, mSectionId, mSectionIdTagEnd),
				param(mFilmIdTagStart, mFilmId, mFilmIdTagEnd),
				param(mShowSeqNoTagStart, mShowSeqNo, mShowSeqNoTagEnd),
				param(mShowDateTagStart, mShowDate, mShowDateTagEnd),
				param(mShowTimeTagStart, mShowTime, mShowTimeTagEnd),
				param(mSeatIdTagStart, mSeatId, mSeatIdTagEnd),
				param(mPriceListTagStart, mPriceList, mPriceListTagEnd),
				param(mPayTypeTagStart, String.valueOf(mPayType), mPayTypeTagEnd));
	}

	public static String formatConfirmOrderRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, String mOrderNo, String mPayMethod, String mPaymentNo) {
		// Payment method and payment number are escaped text like the other fields.
		return soap(mConfirmOrderTagStart, mConfirmOrderTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mOrderNoTagStart, mOrderNo, mOrderNoTagEnd),
				param(mPayMethodTagStart, mPayMethod, mPayMethodTagEnd),
				param(mPaymentNoTagStart, mPaymentNo, mPaymentNoTagEnd));
	}

	public static String formatQryVoucherByOrderNoRequestXML(String mPartnerId, String mPartnerPass, String mOrderNo) {
		// Looks up a voucher by the order number rather than the voucher number.
		return soap(mQryVoucherInfoByOrderNoTagStart, mQryVoucherInfoByOrderNoTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mOrderNoTagStart, mOrderNo, mOrderNoTagEnd));
	}

	public static String formatQryVoucherInfoRequestXML(String mPartnerId, String mPartnerPass, String mVoucherNo) {
		return soap(mQryVoucherInfoTagStart, mQryVoucherInfoTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mVoucherNoTagStart, mVoucherNo, mVoucherNoTagEnd));
	}

	public static String formatQryUserVerifyRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, String mQuestion, int mIsModify) {
		// isModify is an int sent as its decimal text, so 0 becomes "0"; no range is checked here.
		return soap(mQryUserVerifyTagStart, mQryUserVerifyTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mQuestionTagStart, mQuestion, mQuestionTagEnd),
				param(mIsModifyTagStart, String.valueOf(mIsModify), mIsModifyTagEnd));
	}

	public static String formatPayGoldTicketRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, String mOrderNo, int mTicketCount, String mTicketType, String mGoldTicket, String mCinemaNo, double mAmount) {
		// The amount is a double, so 12.5 is sent as "12.5" and 30 as "30.0".
		return soap(mPayGoldTicketTagStart, mPayGoldTicketTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mOrderNoTagStart, mOrderNo, mOrderNoTagEnd),
				param(mTicketCountTagStart, String.valueOf(mTicketCount), mTicketCountTagEnd),
				param(mTicketTypeTagStart, mTicketType, mTicketTypeTagEnd),
				param(mGoldTicketTagStart, mGoldTicket, mGoldTicketTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd),
				param(mAmountTagStart, String.valueOf(mAmount), mAmountTagEnd));
	}

	public static String formatOrderCommonTicketRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, int mTicketCount, String mCinemaNo, double mAmount, String mCommonTicketName, int mPayType) {
		// Same shape as the lock-seat request but without show details. Amount and pay type are
		// converted with String.valueOf.
		return soap(mOrderCommonTicketTagStart, mOrderCommonTicketTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mTicketCountTagStart, String.valueOf(mTicketCount), mTicketCountTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd),
				param(mAmountTagStart, String.valueOf(mAmount), mAmountTagEnd),
				param(mCommonTicketNameTagStart, mCommonTicketName, mCommonTicketNameTagEnd),
				param(mPayTypeTagStart, String.valueOf(mPayType), mPayTypeTagEnd));
	}

	public static String formatCCTicketOrderRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, String mOrderNo, double mAmount, String mPayMethod, String mPaymentNo) {
		// Confirms an order with its amount, in the same element order as
		// formatConfirmOrderRequestXML plus the amount after the order number.
		return soap(mConfirmCommonTicketOrderTagStart, mConfirmCommonTicketOrderTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mOrderNoTagStart, mOrderNo, mOrderNoTagEnd),
				param(mAmountTagStart, String.valueOf(mAmount), mAmountTagEnd),
				param(mPayMethodTagStart, mPayMethod, mPayMethodTagEnd),
				param(mPaymentNoTagStart, mPaymentNo, mPaymentNoTagEnd));
	}

	public static String formatQryCommTicketByCNoRequestXML(String mPartnerId, String mPartnerPass, String mCinemaNo) {
		// Queries by cinema number only.
		return soap(mQryCommTicketByCinemaTagStart, mQryCommTicketByCinemaTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd));
	}

	public static String formatScoreCinemaRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, String mCinemaNo, double mScore, double mEnvironment, double mSound, double mThreeD, double mPark, double mFood, double mService, String mContent) {
		// The seven ratings are doubles written with String.valueOf, so 4 is sent as "4.0". The
		// free text is escaped, so a "<" in a review does not break the request.
		return soap(mScoreCinemaTagStart, mScoreCinemaTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd),
				param(mScoreTagStart, String.valueOf(mScore), mScoreTagEnd),
				param(mEnvironmentTagStart, String.valueOf(mEnvironment), mEnvironmentTagEnd),
				param(mSoundTagStart, String.valueOf(mSound), mSoundTagEnd),
				param(mThreeDTagStart, String.valueOf(mThreeD), mThreeDTagEnd),
				param(mParkTagStart, String.valueOf(mPark), mParkTagEnd),
				param(mFoodTagStart, String.valueOf(mFood), mFoodTagEnd),
				param(mServiceTagStart, String.valueOf(mService), mServiceTagEnd),
				param(mContentTagStart, mContent, mContentTagEnd));
	}

	public static String formatScoreFilmRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, String mFilmNo, double mScore, String mTitle, String mContent) {
		// Title and content are escaped text, while the score is a double sent like "3.5".
		return soap(mScoreFilmTagStart, mScoreFilmTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mFilmNoTagStart, mFilmNo, mFilmNoTagEnd),
				param(mScoreTagStart, String.valueOf(mScore), mScoreTagEnd),
				param(mTitleTagStart, mTitle, mTitleTagEnd),
				param(mContentTagStart, mContent, mContentTagEnd));
	}

	public static String formatQryCinemaByAreaRequestXML(String mPartnerId, String mPartnerPass, String mCityNo) {
		// Same fields as the hot-film query, with the city number again in the area-number
		// element.
		return soap(mQryCinemaByAreaTagStart, mQryCinemaByAreaTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mAreaNoTagStart, mCityNo, mAreaNoTagEnd));
	}

	public static String formatQryFilmByCinemaRequestXML(String mPartnerId, String mPartnerPass, String mCinemaNo) {
		// Uses the get-film-by-cinema operation tags with the cinema number as the key.
		return soap(mGetFilmByCinemaTagStart, mGetFilmByCinemaTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd));
	}

	public static String formatQryWillShowFilmRequestXML(String mPartnerId, String mPartnerPass, String mAreaNo) {
		// Here the caller's area number goes directly into the area-number element.
		return soap(mQryWillShowFilmTagStart, mQryWillShowFilmTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mAreaNoTagStart, mAreaNo, mAreaNoTagEnd));
	}

	public static String formatQryCinemaReviewRequestXML(String mPartnerId, String mPartnerPass, String mCinemaNo, int mPageIndex, int mNumPerPage) {
		// Page index and page size are ints sent as given; zero or negative values are not
		// rejected here.
		return soap(mQryCinemaReviewTagStart, mQryCinemaReviewTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mCinemaNoTagStart, mCinemaNo, mCinemaNoTagEnd),
				param(mPageIndexTagStart, String.valueOf(mPageIndex), mPageIndexTagEnd),
				param(mNumPerPageTagStart, String.valueOf(mNumPerPage), mNumPerPageTagEnd));
	}

	public static String formatQryFilmReviewRequestXML(String mPartnerId, String mPartnerPass, String mFilmNo, int mPageIndex, int mNumPerPage) {
		// Pages through reviews of one film using the same paging elements as the cinema review
		// query.
		return soap(mQryFilmReviewTagStart, mQryFilmReviewTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mFilmNoTagStart, mFilmNo, mFilmNoTagEnd),
				param(mPageIndexTagStart, String.valueOf(mPageIndex), mPageIndexTagEnd),
				param(mNumPerPageTagStart, String.valueOf(mNumPerPage), mNumPerPageTagEnd));
	}

	public static String formatQryOrderListRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, int mPageIndex, int mNumPerPage) {
		// Pages through one user's orders.
		return soap(mQryOrderListTagStart, mQryOrderListTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mPageIndexTagStart, String.valueOf(mPageIndex), mPageIndexTagEnd),
				param(mNumPerPageTagStart, String.valueOf(mNumPerPage), mNumPerPageTagEnd));
	}

	public static String formatQryUserInfoRequestXML(String mPartnerId, String mPartnerPass, String mUserNo) {
		// Identifies the user only by user number alongside the partner credentials.
		return soap(mQryUserInfoTagStart, mQryUserInfoTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd));
	}

	public static String formatUpdateUserInfoRequestXML(String mPartnerId, String mPartnerPass, String mUserNo, String mOldPwd, String mNewPwd, String mMobileNo) {
		// Old and new passwords are escaped like any text, so a password containing "&" is sent as
		// "&amp;".
		return soap(mUpdateUserInfoTagStart, mUpdateUserInfoTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mOldPwdTagStart, mOldPwd, mOldPwdTagEnd),
				param(mNewPwdTagStart, mNewPwd, mNewPwdTagEnd),
				param(mMobileNoTagStart, mMobileNo, mMobileNoTagEnd));
	}

	public static String formatSyncVoucherToServerRequestXML(String mPartnerId, String mPartnerPass, String mVoucherNo, int mOperateNo, int mTicketType) {
		// Operate number and ticket type are ints converted to decimal text.
		return soap(mSyncVoucherToServerTagStart, mSyncVoucherToServerTagEnd,
				param(mPartnerIdTagStart, mPartnerId, mPartnerIdTagEnd),
				param(mPartnerPassTagStart, mPartnerPass, mPartnerPassTagEnd),
				param(mVoucherNoTagStart, mVoucherNo, mVoucherNoTagEnd),
				param(mOperateNoTagStart, String.valueOf(mOperateNo), mOperateNoTagEnd),
				param(mTicketTypeTagStart, String.valueOf(mTicketType), mTicketTypeTagEnd));
	}

	public static String formatSyncVoucherListRequestXML(String mUserNo, int mSyncType, int mVoucherStatus, int mOperatorStatus) {
		// Unlike the other builders except the SMS ones, this request carries no partner id or
		// password, only the user and three int flags.
		return soap(mSyncVoucherListTagStart, mSyncVoucherListTagEnd,
				param(mUserNoTagStart, mUserNo, mUserNoTagEnd),
				param(mSyncTypeTagStart, String.valueOf(mSyncType), mSyncTypeTagEnd),
				param(mVoucherStatusTagStart, String.valueOf(mVoucherStatus), mVoucherStatusTagEnd),
				param(mOperatorStatusTagStart, String.valueOf(mOperatorStatus), mOperatorStatusTagEnd));
	}
}
