/*
 * Wraps remote operations of two XML web services as static calls that return parsed Java objects.
 * Every method follows the same path: a FormatUtil method builds the request XML from the
 * arguments, ConnectServerUtil posts it with an action name, and, if a stream comes back, a newly
 * created pull handler's parseXML turns it into the result. When the sender returns no stream, the
 * method returns null without parsing. No fields exist and each call builds its own handler, so
 * calls share no state and need no particular order here. Network and protocol failures reach the
 * caller as ClientProtocolException or IOException.
 */
package org.ellator.movie.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.ConfirmCTicketOrderReturnInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.FilmSeatInfo;
import org.ellator.movie.data.HallShowSeatInfo;
import org.ellator.movie.data.MobileLoginReturnInfo;
import org.ellator.movie.data.OrderCommonTicketReturnInfo;
import org.ellator.movie.data.OrderConfirmReturnInfo;
import org.ellator.movie.data.OrderSeatLockReturnInfo;
import org.ellator.movie.data.PayGoldReturnInfo;
import org.ellator.movie.data.QryVoucherByOrderNoReturnInfo;
import org.ellator.movie.data.QryVoucherInfoReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.data.ShowNumberOfFilmInfo;
import org.ellator.movie.data.UserInfo;
import org.ellator.movie.data.VoucherInfo;
import org.ellator.movie.data.modify.AreasAndCinemasDataByArea;
import org.ellator.movie.data.modify.AreasAndCinemasDataByFilm;
import org.ellator.movie.data.modify.CinemaAndCommonInfo;
import org.ellator.movie.data.modify.CinemaReviews;
import org.ellator.movie.data.modify.FilmReviews;
import org.ellator.movie.data.modify.EllatorReturnInfo;
import org.ellator.movie.data.modify.OrderDatas;
import org.ellator.movie.data.modify.SyncVoucherReturnInfo;
import org.ellator.xml.pull.handler.XMLContentCCTicketOrderHandler;
import org.ellator.xml.pull.handler.XMLContentLockSeatHandler;
import org.ellator.xml.pull.handler.XMLContentMobileLoginHandler;
import org.ellator.xml.pull.handler.XMLContentOrderCommonTicketHandler;
import org.ellator.xml.pull.handler.XMLContentOrderConfirmHandler;
import org.ellator.xml.pull.handler.XMLContentPayGoldTicketHandler;
import org.ellator.xml.pull.handler.XMLContentQryAreaInfoHandler;
import org.ellator.xml.pull.handler.XMLContentQryCinemaHandler;
import org.ellator.xml.pull.handler.XMLContentQryHotFilmHandler;
import org.ellator.xml.pull.handler.XMLContentQrySeatHandler;
import org.ellator.xml.pull.handler.XMLContentQryShowHandler;
import org.ellator.xml.pull.handler.XMLContentQrySoldTicketHandler;
import org.ellator.xml.pull.handler.XMLContentQryUserVerifyHandler;
import org.ellator.xml.pull.handler.XMLContentQryVoucherInfoHandler;
import org.ellator.xml.pull.news.handler.XMLContentCheckSMSHandler;
import org.ellator.xml.pull.news.handler.XMLContentGetFilmByCinemaHandler;
import org.ellator.xml.pull.news.handler.XMLContentQryCinemaByAreaHandler;
import org.ellator.xml.pull.news.handler.XMLContentQryCinemaByFilmHandler;
import org.ellator.xml.pull.news.handler.XMLContentQryCinemaReviewHandler;
import org.ellator.xml.pull.news.handler.XMLContentQryCommTicketByCNoHandler;
import org.ellator.xml.pull.news.handler.XMLContentQryFilmReviewHandler;
import org.ellator.xml.pull.news.handler.XMLContentQryOrderListHandler;
import org.ellator.xml.pull.news.handler.XMLContentQryUserInfoHandler;
import org.ellator.xml.pull.news.handler.XMLContentQryVoucherByOrderNoHandler;
import org.ellator.xml.pull.news.handler.XMLContentQryWillShowFilmHandler;
import org.ellator.xml.pull.news.handler.XMLContentScoreCinemaHandler;
import org.ellator.xml.pull.news.handler.XMLContentScoreFilmHandler;
import org.ellator.xml.pull.news.handler.XMLContentSendSMSHandler;
import org.ellator.xml.pull.news.handler.XMLContentSyncVoucherListHandler;
import org.ellator.xml.pull.news.handler.XMLContentSyncVoucherToServerHandler;
import org.ellator.xml.pull.news.handler.XMLContentUpdateUserInfoHandler;

/**
 * 解析数据工具类
 * 
 * 
 */
class ParserDataUtil {
	/**
	 * 获取所有省份信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<AreaData> getAllProvince(final String mPartnerId,
			final String mPartnerPass) throws ClientProtocolException,
			IOException {
		// The action name goes to the sender together with the body built below; keep it and the
		// FormatUtil method naming the same operation, since nothing here checks that they match.
		String mAction = "qryAreaInfo";
		// Only the partner id and pass go into this request, with no area filter, so the result is
		// whatever area list the handler reads from the reply.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryAreaRequestXML(mPartnerId,
								mPartnerPass), mAction);
		// Stays null unless a stream arrives, so callers must check for null before iterating;
		// whether an empty reply becomes null or an empty list is up to the handler.
		List<AreaData> mProvinceAreaDatas = null;
		if (mInputStream != null) {
			// A fresh handler per call means no parse state can leak from one response into the
			// next.
			XMLContentQryAreaInfoHandler handler = new XMLContentQryAreaInfoHandler();
			mProvinceAreaDatas = handler.parseXML(mInputStream);
		}
		return mProvinceAreaDatas;
	}

	/**
	 * 根据城市获取所有电影信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCityAreaData
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<FilmInfo> getHotFilmsByArea(final String mPartnerId,
			final String mPartnerPass, AreaData mCityAreaData)
			throws ClientProtocolException, IOException {
		// The action for hot films by area; the city number below comes from the AreaData argument
		// rather than from a plain string.
		String mAction = "qryHotFilm";
		List<FilmInfo> mFilmInfos=null;
		// Starts as null so that a missing area is forwarded as a null city number instead of
		// throwing a NullPointerException on getmAreaNo.
		String mCityNo=null;
		if(mCityAreaData!=null){
			// Only the area number is used; any other data in the AreaData object is ignored by
			// this request.
			mCityNo=mCityAreaData.getmAreaNo();
		}
		// The possibly null mCityNo is passed to the formatter unchanged; what a null city
		// produces in the XML is decided by FormatUtil, not here.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryHotFilmRequestXML(mPartnerId,
								mPartnerPass,mCityNo), mAction);
		// A null stream leaves mFilmInfos null, so callers cannot tell a failed fetch from a null
		// handler result by the return value alone.
		if (mInputStream  != null) {
			XMLContentQryHotFilmHandler handler = new XMLContentQryHotFilmHandler();
			mFilmInfos = handler.parseXML(mInputStream);
		}
		return mFilmInfos;
	}

	/**
	 * 根据城市和电影编号获取电影所在的所有影院
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mFilmNo
	 * @param mCityAreaData
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static AreasAndCinemasDataByFilm getCinemaByFilmNew(
			final String mPartnerId, final String mPartnerPass,
			final String mFilmNo, AreaData mCityAreaData)
			throws ClientProtocolException, IOException {
		// Same city handling as getHotFilmsByArea: a null AreaData yields a null city number,
		// while mFilmNo is forwarded without any check.
		String mAction = "qryCinemaByFilm";
		AreasAndCinemasDataByFilm mAreaCinemasInfos = null;
		String mCityNo=null;
		if(mCityAreaData!=null){
			mCityNo=mCityAreaData.getmAreaNo();
		}
		// Film number comes before city number in the formatter call; both are strings, so
		// swapping them would compile but send the values in the wrong fields.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryCinemaByFilmRequestXML(
								mPartnerId, mPartnerPass, mFilmNo,mCityNo),
						mAction);
		if (mInputStream  != null) {
			// This handler yields one AreasAndCinemasDataByFilm object rather than a list, so the
			// caller gets a single container or null.
			XMLContentQryCinemaByFilmHandler handler = new XMLContentQryCinemaByFilmHandler();
			mAreaCinemasInfos = handler.parseXML(mInputStream);
		}
		return mAreaCinemasInfos;
	}

	/**
	 * 获取电影在给定影院的放映信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mShowDate
	 * @param mCinemaNo
	 * @param mFilmNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static ShowNumberOfFilmInfo getShowNumberOfFilmInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mShowDate, final String mCinemaNo, final String mFilmNo)
			throws ClientProtocolException, IOException {
		// Show times are requested for one film in one cinema on one date; all three come from the
		// caller as strings and are not validated here.
		String mAction = "qryShow";
		ShowNumberOfFilmInfo mShowNumberOfFilmInfo = null;
		// Argument order is date, cinema, film; all three are strings, so a transposed call
		// compiles silently.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryShowRequestXML(mPartnerId,
								mPartnerPass, mShowDate, mCinemaNo, mFilmNo),
						mAction);
		if (mInputStream  != null) {
			// The handler is built with the same mShowDate that went into the request, unlike most
			// handlers here, which take no arguments; keep the two in step if the date parameter
			// changes.
			XMLContentQryShowHandler handler = new XMLContentQryShowHandler(
					mShowDate);
			mShowNumberOfFilmInfo = handler.parseXML(mInputStream);
		}
		return mShowNumberOfFilmInfo;
	}

	/**
	 * 获取影院的详细信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<CinemaInfo> getCinemaInfos(final String mPartnerId,
			final String mPartnerPass, final String mCinemaNo)
			throws ClientProtocolException, IOException {
		// Although only one cinema number is sent, the result type is a list, so callers should
		// read the first element rather than assume a single object.
		String mAction = "qryCinema";
		List<CinemaInfo> mCinemaInfos = null;
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryCinemaRequestXML(mPartnerId,
								mPartnerPass, mCinemaNo), mAction);
		// With no stream the list stays null rather than empty.
		if (mInputStream  != null) {
			XMLContentQryCinemaHandler handler = new XMLContentQryCinemaHandler();
			mCinemaInfos = handler.parseXML(mInputStream);
		}
		return mCinemaInfos;
	}

	/**
	 * 获取某影院中某厅的所有座位信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @param mHallNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static HallShowSeatInfo getHallShowSeatInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mCinemaNo, final String mHallNo)
			throws ClientProtocolException, IOException {
		// Seat layout is requested by cinema and hall only, with no show number, so the result
		// describes the hall rather than a particular screening.
		String mAction = "qrySeat";
		HallShowSeatInfo mHallShowSeatInfo = null;
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQrySeatRequestXML(mPartnerId,
								mPartnerPass, mCinemaNo, mHallNo), mAction);
		// The parsed HallShowSeatInfo is returned directly; null means no stream came back or the
		// handler returned null.
		if (mInputStream  != null) {
			XMLContentQrySeatHandler handler = new XMLContentQrySeatHandler();
			mHallShowSeatInfo = handler.parseXML(mInputStream);
		}
		return mHallShowSeatInfo;
	}

	/**
	 * 获取某影片某场次中的所有座位信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @param mShowSeqNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static FilmSeatInfo getFilmSeatInfo(final String mPartnerId,
			final String mPartnerPass, final String mCinemaNo,
			final String mShowSeqNo) throws ClientProtocolException,
			IOException {
		// The action is qrySoldTicket while the result is a FilmSeatInfo; the show sequence number
		// scopes the query to one screening in the given cinema.
		String mAction = "qrySoldTicket";
		FilmSeatInfo mFilmSeatInfo = null;
		// Cinema number comes before show sequence number in the formatter call; both are strings,
		// so their order matters.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQrySoldTicketRequestXML(mPartnerId,
								mPartnerPass, mCinemaNo, mShowSeqNo), mAction);
		if (mInputStream  != null) {
			XMLContentQrySoldTicketHandler handler = new XMLContentQrySoldTicketHandler();
			mFilmSeatInfo = handler.parseXML(mInputStream);
		}
		return mFilmSeatInfo;
	}

	/**
	 * 用户登录获取用户的详细信息
	 * 
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static MobileLoginReturnInfo getMobileLoginReturnInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mUserNo, final String mMobileNo, final String mImsiNo,
			final String mClientVerNo,final String mProjectID   ) throws ClientProtocolException,
			IOException {
		// Login sends seven strings; the formatter takes them positionally as partner id, pass,
		// user number, mobile number, IMSI number, client version number and project id.
		String mAction = "mobileLogin";
		MobileLoginReturnInfo mLoginReturnInfo = null;
		// Any of these strings may be null when they reach FormatUtil; this method does no
		// checking of its own.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatMobileLoginRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mMobileNo, mImsiNo,
								mClientVerNo,mProjectID), mAction);
		// The handler result is returned unchanged; inspect the MobileLoginReturnInfo fields to
		// tell a successful login from a refused one.
		if (mInputStream  != null) {
			XMLContentMobileLoginHandler handler = new XMLContentMobileLoginHandler();
			mLoginReturnInfo = handler.parseXML(mInputStream);
		}
		return mLoginReturnInfo;
	}

	/**
	 * 获取锁定座位的返回信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mTicketCount
	 * @param mCinemaNo
	 * @param mHallNo
	 * @param mSectionId
	 * @param mFilmId
	 * @param mShowSeqNo
	 * @param mShowDate
	 * @param mShowTime
	 * @param mSeatId
	 * @param mPriceList
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static OrderSeatLockReturnInfo getLockReturnInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mUserNo, final int mTicketCount,
			final String mCinemaNo, final String mHallNo,
			final String mSectionId, final String mFilmId,
			final String mShowSeqNo, final String mShowDate,
			final String mShowTime, final String mSeatId,
			final String mPriceList) throws ClientProtocolException,
			IOException {
		// The pay type is fixed at 3 inside this method and is not a parameter, so every seat lock
		// sent from here carries the same value.
		final int payType=3;
		// The lock request carries the widest argument list in this class: one int ticket count
		// and eleven strings, followed by the fixed pay type.
		String mAction = "lockSeat";
		OrderSeatLockReturnInfo mLockReturnInfo = null;
		// Every argument is positional and most are strings, so adding or reordering a parameter
		// must be matched exactly in formatLockSeatRequestXML, or the values land in the wrong
		// fields without any compile error.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatLockSeatRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mTicketCount, mCinemaNo,
								mHallNo, mSectionId, mFilmId, mShowSeqNo,
								mShowDate, mShowTime, mSeatId, mPriceList,payType),
						mAction);
		// The parsed OrderSeatLockReturnInfo is returned as is; a null result covers both a
		// missing stream and a null from the handler.
		if (mInputStream  != null) {
			XMLContentLockSeatHandler handler = new XMLContentLockSeatHandler();
			mLockReturnInfo = handler.parseXML(mInputStream);
		}
		return mLockReturnInfo;
	}

	/**
	 * 确认订单
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mOrderNo
	 * @param mPayMethod
	 * @param mPaymentNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static OrderConfirmReturnInfo getOrderConfirmReturnInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mUserNo, final String mOrderNo,
			final String mPayMethod, final String mPaymentNo)
			throws ClientProtocolException, IOException {
		// Confirms an order by its number; the pay method and payment number are plain strings
		// forwarded without interpretation.
		String mAction = "confirmOrder";
		OrderConfirmReturnInfo mConfirmReturnInfo = null;
		// User number, order number, pay method and payment number all reach the formatter
		// unchanged and in that order.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatConfirmOrderRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mOrderNo, mPayMethod,
								mPaymentNo), mAction);
		// With no stream the confirm result stays null, so a caller cannot tell from null alone
		// whether the server processed the confirmation.
		if (mInputStream  != null) {
			XMLContentOrderConfirmHandler handler = new XMLContentOrderConfirmHandler();
			mConfirmReturnInfo = handler.parseXML(mInputStream);
		}
		return mConfirmReturnInfo;
	}

	/**
	 * 根据订单号查询券号
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mOrderNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static QryVoucherByOrderNoReturnInfo getVoucherInfoByOrder(
			final String mPartnerId, final String mPartnerPass,
			final String mOrderNo) throws ClientProtocolException, IOException {
		// Looks up vouchers by order number; apart from the partner id and pass, the order number
		// is the only input.
		String mAction = "qryVoucherInfoByOrderNo";
		QryVoucherByOrderNoReturnInfo mVoucherByOrderNoReturnInfo = null;
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryVoucherByOrderNoRequestXML(
								mPartnerId, mPartnerPass, mOrderNo), mAction);
		// The handler returns a single QryVoucherByOrderNoReturnInfo object or null.
		if (mInputStream  != null) {
			XMLContentQryVoucherByOrderNoHandler handler = new XMLContentQryVoucherByOrderNoHandler();
			mVoucherByOrderNoReturnInfo = handler.parseXML(mInputStream);
		}
		return mVoucherByOrderNoReturnInfo;
	}

	/**
	 * 根据券号查询券号相关信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mVoucherNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static QryVoucherInfoReturnInfo getVoucherInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mVoucherNo) throws ClientProtocolException, IOException {
		// Queries one voucher by its number; the request and the result type differ from
		// getVoucherInfoByOrder even though both deal with vouchers.
		String mAction = "qryVoucherInfo";
		QryVoucherInfoReturnInfo mVoucherInfo = null;
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryVoucherInfoRequestXML(mPartnerId,
								mPartnerPass, mVoucherNo), mAction);
		// A null stream leaves the result null, with no exception raised.
		if (mInputStream  != null) {
			XMLContentQryVoucherInfoHandler handler = new XMLContentQryVoucherInfoHandler();
			mVoucherInfo = handler.parseXML(mInputStream);
		}
		return mVoucherInfo;
	}

	/**
	 * 获取用户的验证信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mQuestion
	 * @param mIsModify
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static ReturnInfo getUserVerifyInfo(final String mPartnerId,
			final String mPartnerPass, final String mUserNo,
			final String mQuestion, final int mIsModify)
			throws ClientProtocolException, IOException {
		// The verify request carries a question string and an int mIsModify flag, both forwarded
		// as given; this method does not interpret them.
		String mAction = "qryUserVerify";
		ReturnInfo mUserVerifyInfo = null;
		// This call posts through sendXMLDataByPost rather than the sendXMLDataByApachePost used
		// by most methods here, so changes to either sender affect different sets of operations.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByPost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryUserVerifyRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mQuestion, mIsModify),
						mAction);
		if (mInputStream  != null) {
			// The generic ReturnInfo type is used here, the same type the scoring and user-update
			// calls return.
			XMLContentQryUserVerifyHandler handler = new XMLContentQryUserVerifyHandler();
			mUserVerifyInfo = handler.parseXML(mInputStream);
		}
		return mUserVerifyInfo;
	}

	/**
	 * 使用金点卡支付，购买电影票
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mOrderNo
	 * @param mTicketCount
	 * @param mTicketType
	 * @param mGoldTicket
	 * @param mCinemaNo
	 * @param mAmount
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static PayGoldReturnInfo getPayGoldTicketReturnInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mUserNo, final String mOrderNo,
			final int mTicketCount, final String mTicketType,
			final String mGoldTicket, final String mCinemaNo,
			final double mAmount) throws ClientProtocolException, IOException {
		// Pays for an order with a gold ticket; the ticket count is an int and the amount a
		// double, and both go to the formatter as numbers.
		String mAction = "payGoldTicket";
		PayGoldReturnInfo mPayGoldReturnInfo = null;
		// How mAmount is written into the XML, including decimal places, is decided inside
		// formatPayGoldTicketRequestXML; nothing here rounds or formats it.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatPayGoldTicketRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mOrderNo, mTicketCount,
								mTicketType, mGoldTicket, mCinemaNo, mAmount),
						mAction);
		// The PayGoldReturnInfo from the handler is returned directly, or null when no stream
		// arrives.
		if (mInputStream  != null) {
			XMLContentPayGoldTicketHandler handler = new XMLContentPayGoldTicketHandler();
			mPayGoldReturnInfo = handler.parseXML(mInputStream);
		}
		return mPayGoldReturnInfo;
	}

	/**
	 * 订购通用券
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mTicketCount
	 * @param mCinemaNo
	 * @param mAmount
	 * @param mCommonTicketName
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static OrderCommonTicketReturnInfo getOrderCommonReturnInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mUserNo, final int mTicketCount,
			final String mCinemaNo, final double mAmount,
			final String mCommonTicketName) throws ClientProtocolException,
			IOException {
		// As in getLockReturnInfo, the pay type is fixed at 3 here and passed last to the
		// formatter, so callers cannot choose it.
		final int mPayType=3;
		// Orders common tickets for one cinema, with an int count, a double amount and a ticket
		// name string.
		String mAction = "orderCommonTicket";
		OrderCommonTicketReturnInfo mOrderCommonTicketReturnInfo = null;
		// Like getUserVerifyInfo, this posts through sendXMLDataByPost instead of the Apache
		// variant.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByPost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatOrderCommonTicketRequestXML(
								mPartnerId, mPartnerPass, mUserNo, mTicketCount,
								mCinemaNo, mAmount, mCommonTicketName,mPayType), mAction);
		if (mInputStream  != null) {
			// The OrderCommonTicketReturnInfo is returned as parsed; null covers a missing stream.
			XMLContentOrderCommonTicketHandler handler = new XMLContentOrderCommonTicketHandler();
			mOrderCommonTicketReturnInfo = handler.parseXML(mInputStream);
		}
		return mOrderCommonTicketReturnInfo;
	}

	/**
	 * 确认通用券订单
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mOrderNo
	 * @param mAmount
	 * @param mPayMethod
	 * @param mPaymentNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static ConfirmCTicketOrderReturnInfo getCCTicketOrderReturnInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mUserNo, final String mOrderNo, final double mAmount,
			final String mPayMethod, final String mPaymentNo)
			throws ClientProtocolException, IOException {
		// Confirms a common ticket order; unlike getOrderConfirmReturnInfo, the amount is also
		// sent, as a double placed between the order number and the pay method.
		String mAction = "confirmCommonTicketOrder";
		ConfirmCTicketOrderReturnInfo mConfirmCTicketOrderReturnInfo = null;
		// Argument order is user number, order number, amount, pay method, payment number; the
		// three trailing strings can be swapped without a compile error.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatCCTicketOrderRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mOrderNo, mAmount,
								mPayMethod, mPaymentNo), mAction);
		if (mInputStream  != null) {
			// A ConfirmCTicketOrderReturnInfo or null is returned; there is no retry or fallback
			// on failure.
			XMLContentCCTicketOrderHandler handler = new XMLContentCCTicketOrderHandler();
			mConfirmCTicketOrderReturnInfo = handler.parseXML(mInputStream);
		}
		return mConfirmCTicketOrderReturnInfo;
	}

	/**
	 * 通过影院编号查询影院通用券信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static CinemaAndCommonInfo getCinemaAndCommonInfo(
			final String mPartnerId, final String mPartnerPass,
			final String mCinemaNo) throws ClientProtocolException, IOException {
		// Fetches the common ticket offers for one cinema, keyed only by the cinema number.
		String mAction = "qryCommTicketByCinema";
		CinemaAndCommonInfo mCinemaAndCommonInfo = null;
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryCommTicketByCNoRequestXML(
								mPartnerId, mPartnerPass, mCinemaNo), mAction);
		// The handler builds a single CinemaAndCommonInfo from the reply; with no stream the
		// method returns null.
		if (mInputStream  != null) {
			XMLContentQryCommTicketByCNoHandler handler = new XMLContentQryCommTicketByCNoHandler();
			mCinemaAndCommonInfo = handler.parseXML(mInputStream);
		}
		return mCinemaAndCommonInfo;
	}

	/**
	 * 影院评分信息返回信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mCinemaNo
	 * @param mScore
	 * @param mEnvironment
	 * @param mSound
	 * @param mThreeD
	 * @param mPark
	 * @param mFood
	 * @param mService
	 * @param mContent
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static ReturnInfo getScoreCinemaReturnInfo(final String mPartnerId,
			final String mPartnerPass, final String mUserNo,
			final String mCinemaNo, final double mScore,
			final double mEnvironment, final double mSound,
			final double mThreeD, final double mPark, final double mFood,
			final double mService, final String mContent)
			throws ClientProtocolException, IOException {
		// A cinema rating sends an overall score, six double sub-scores and a text comment; no
		// ranges are checked here, so any double reaches the formatter.
		String mAction = "scoreCinema";
		ReturnInfo mReturnInfo = null;
		// The seven doubles are passed positionally as score, environment, sound, 3D, parking,
		// food, service; swapping two compiles but rates the wrong aspect. This call uses
		// sendXMLDataByPost.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByPost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatScoreCinemaRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mCinemaNo, mScore,
								mEnvironment, mSound, mThreeD, mPark, mFood,
								mService, mContent), mAction);
		if (mInputStream  != null) {
			// The outcome comes back as the generic ReturnInfo rather than a rating-specific type.
			XMLContentScoreCinemaHandler handler = new XMLContentScoreCinemaHandler();
			mReturnInfo = handler.parseXML(mInputStream);
		}
		return mReturnInfo;
	}

	/**
	 * 电影评分信息返回
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mFilmNo
	 * @param mScore
	 * @param mTitle
	 * @param mContent
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static ReturnInfo getScoreFilmReturnInfo(final String mPartnerId,
			final String mPartnerPass, final String mUserNo,
			final String mFilmNo, final double mScore, final String mTitle,
			final String mContent) throws ClientProtocolException, IOException {
		// A film rating sends one double score plus a title and a content string; no range check
		// on the score is done here.
		String mAction = "scoreFilm";
		ReturnInfo mReturnInfo = null;
		// This call also posts through sendXMLDataByPost; title and content are forwarded
		// unchanged and in that order.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByPost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatScoreFilmRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mFilmNo, mScore, mTitle,
								mContent), mAction);
		if (mInputStream  != null) {
			// The resulting ReturnInfo is returned directly, or null when no stream arrives.
			XMLContentScoreFilmHandler handler = new XMLContentScoreFilmHandler();
			mReturnInfo = handler.parseXML(mInputStream);
		}
		return mReturnInfo;
	}

	/**
	 * 根据城市区域获取所有影院
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCityAreaData
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static AreasAndCinemasDataByArea getCinemaByArea(
			final String mPartnerId, final String mPartnerPass,
			AreaData mCityAreaData) throws ClientProtocolException,
			IOException {
		// Lists cinemas for a city; a null AreaData again gives a null city number, which is
		// forwarded as is.
		String mAction = "qryCinemaByArea";
		AreasAndCinemasDataByArea mAreaCinemasInfos = null;
		String mCityNo=null;
		if(mCityAreaData!=null){
			mCityNo=mCityAreaData.getmAreaNo();
		}
		// Only the city number is sent, with no film filter, in contrast to getCinemaByFilmNew.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryCinemaByAreaRequestXML(mPartnerId,
								mPartnerPass, mCityNo), mAction);

		if (mInputStream  != null) {
			// This handler yields an AreasAndCinemasDataByArea container rather than a list.
			XMLContentQryCinemaByAreaHandler handler = new XMLContentQryCinemaByAreaHandler();
			mAreaCinemasInfos = handler.parseXML(mInputStream);
		}
		return mAreaCinemasInfos;
	}

	/**
	 * 通过影院获得电影信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<FilmInfo> getHotFilmsByCinema(final String mPartnerId,
			final String mPartnerPass, final String mCinemaNo)
			throws ClientProtocolException, IOException {
		// This action starts with a capital letter, unlike most others here; it is passed exactly
		// as written.
		String mAction = "GetFilmByCinema";
		List<FilmInfo> mFilmInfos=null;
		// The cinema number is the only filter; the result is a list of FilmInfo objects, the same
		// type getHotFilmsByArea returns.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryFilmByCinemaRequestXML(mPartnerId,
								mPartnerPass, mCinemaNo), mAction);
		if (mInputStream  != null) {
			// A new handler parses the reply; the list stays null when no stream comes back.
			XMLContentGetFilmByCinemaHandler handler = new XMLContentGetFilmByCinemaHandler();
			mFilmInfos = handler.parseXML(mInputStream);
		}
		return mFilmInfos;
	}

	/**
	 * 查询即将上映的电影信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mAreaNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<FilmInfo> getWillShowFilm(final String mPartnerId,
			final String mPartnerPass, final String mAreaNo)
			throws ClientProtocolException, IOException {
		// Takes the area number as a plain string rather than an AreaData, so there is no null
		// guard here; a null mAreaNo goes straight to the formatter.
		String mAction = "qryWillShowFilm";
		List<FilmInfo> mFilmInfos=null;
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryWillShowFilmRequestXML(mPartnerId,
								mPartnerPass, mAreaNo), mAction);
		// The parsed list of upcoming films is returned, or null with no stream.
		if (mInputStream  != null) {
			XMLContentQryWillShowFilmHandler handler = new XMLContentQryWillShowFilmHandler();
			mFilmInfos = handler.parseXML(mInputStream);
		}
		return mFilmInfos;
	}

	/**
	 * 获取影院评论信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @param mPageIndex
	 * @param mNumPerPage
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static CinemaReviews getCinemaReviews(final String mPartnerId,
			final String mPartnerPass, final String mCinemaNo,
			final int mPageIndex, final int mNumPerPage)
			throws ClientProtocolException, IOException {
		// Reviews are paged: mPageIndex and mNumPerPage go to the formatter unchanged, so zero or
		// negative values are not rejected here.
		String mAction = "qryCinemaReview";
		CinemaReviews mCinemaReviews=null;
		// Cinema number comes before the two page ints; whether the page index starts at 0 or 1 is
		// not decided in this method.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryCinemaReviewRequestXML(mPartnerId,
								mPartnerPass, mCinemaNo, mPageIndex,
								mNumPerPage), mAction);
		if (mInputStream  != null) {
			// The handler builds one CinemaReviews object for the requested page.
			XMLContentQryCinemaReviewHandler handler = new XMLContentQryCinemaReviewHandler();
			mCinemaReviews = handler.parseXML(mInputStream);
		}
		return mCinemaReviews;
	}

	/**
	 * 获取电影评论信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mFilmNo
	 * @param mPageIndex
	 * @param mNumPerPage
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static FilmReviews getFilmReviews(final String mPartnerId,
			final String mPartnerPass, final String mFilmNo,
			final int mPageIndex, final int mNumPerPage)
			throws ClientProtocolException, IOException {
		// Paging here matches getCinemaReviews, but keyed by film number; the page values are not
		// validated.
		String mAction = "qryFilmReview";
		FilmReviews mFilmReviews = null;
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryFilmReviewRequestXML(mPartnerId,
								mPartnerPass, mFilmNo, mPageIndex, mNumPerPage),
						mAction);
		// A FilmReviews object or null is returned.
		if (mInputStream  != null) {
			XMLContentQryFilmReviewHandler handler = new XMLContentQryFilmReviewHandler();
			mFilmReviews = handler.parseXML(mInputStream);
		}
		return mFilmReviews;
	}

	/**
	 * 根据用户编号，获取多个订单信息信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mPageIndex
	 * @param mNumPerPage
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static OrderDatas getOrderInfos(final String mPartnerId,
			final String mPartnerPass, final String mUserNo,
			final int mPageIndex, final int mNumPerPage)
			throws ClientProtocolException, IOException {
		// Lists a user's orders page by page; user number and the two paging ints are forwarded as
		// given.
		String mAction = "qryOrderList";
		OrderDatas mOrderDatas=null;
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryOrderListRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mPageIndex, mNumPerPage),
						mAction);
		// The handler's OrderDatas is returned unchanged; null with no stream.
		if (mInputStream  != null) {
			XMLContentQryOrderListHandler handler = new XMLContentQryOrderListHandler();
			mOrderDatas = handler.parseXML(mInputStream);
		}
		return mOrderDatas;
	}

	/**
	 * 查询用会员信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static UserInfo getUserInfo(final String mPartnerId,
			final String mPartnerPass, final String mUserNo)
			throws ClientProtocolException, IOException {
		// Fetches member details for one user number, sent together with the partner id and pass.
		String mAction = "qryUserInfo";
		UserInfo mUserInfo=null;
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatQryUserInfoRequestXML(mPartnerId,
								mPartnerPass, mUserNo), mAction);
		// A UserInfo object or null is returned; there is no caching, so each call goes to the
		// server.
		if (mInputStream  != null) {
			XMLContentQryUserInfoHandler handler = new XMLContentQryUserInfoHandler();
			mUserInfo = handler.parseXML(mInputStream);
		}
		return mUserInfo;
	}

	/**
	 * 修改用户信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mOldPwd
	 * @param mNewPwd
	 * @param mMobileNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static ReturnInfo updateUserInfo(final String mPartnerId,
			final String mPartnerPass, final String mUserNo,
			final String mOldPwd, final String mNewPwd, final String mMobileNo)
			throws ClientProtocolException, IOException {
		// Sends old password, new password and mobile number together; the action name here also
		// begins with a capital letter.
		String mAction = "UpdateUserInfo";
		ReturnInfo mReturnInfo = null;
		// Old and new password are both strings and sit next to each other in the call, so their
		// order must match the formatter exactly.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatUpdateUserInfoRequestXML(mPartnerId,
								mPartnerPass, mUserNo, mOldPwd, mNewPwd,
								mMobileNo), mAction);
		if (mInputStream  != null) {
			// The update result comes back as the generic ReturnInfo.
			XMLContentUpdateUserInfoHandler handler = new XMLContentUpdateUserInfoHandler();
			mReturnInfo = handler.parseXML(mInputStream);
		}
		return mReturnInfo;
	}

	/**
	 * 获取验证码
	 * 
	 * @param mMobileNo
	 * @param mFlatType
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static EllatorReturnInfo sendSMSCode(final String mMobileNo,
			final int mFlatType) throws ClientProtocolException, IOException {
		// Requests an SMS code from the second service endpoint, not the one used above; no
		// partner id or pass is sent, only the mobile number and the int mFlatType.
		String mAction = "SendSMS";
		EllatorReturnInfo mReturnInfo = null;
		// This call posts through sendXMLDataByPost to that second endpoint.
		InputStream mInputStream  = ConnectServerUtil.sendXMLDataByPost(
				"http://203.0.113.10:4450/WebService/UnityUserService.asmx",
				FormatUtil.formatSendSMSRequestXML(mMobileNo, mFlatType),
				mAction);
		if (mInputStream  != null) {
			// The result is an EllatorReturnInfo, the type both SMS methods share.
			XMLContentSendSMSHandler handler=new XMLContentSendSMSHandler();
			mReturnInfo=handler.parseXML(mInputStream);
		}
		return mReturnInfo;
	}

	/**
	 * 验证验证码接口
	 * 
	 * @param mSmsCode
	 * @param mMobileNo
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static EllatorReturnInfo checkSMSCode(final String mSmsCode,
			final String mMobileNo) throws ClientProtocolException, IOException   {
		// Checks a code on the same endpoint as sendSMSCode; the code comes first and the mobile
		// number second, both as strings.
		String mAction = "CheckSMS";
		EllatorReturnInfo mReturnInfo = null;
		// The order of the code and mobile number must match formatCheckSMSRequestXML, since
		// swapping two strings still compiles.
		InputStream mInputStream  = ConnectServerUtil.sendXMLDataByPost(
				"http://203.0.113.10:4450/WebService/UnityUserService.asmx",
				FormatUtil.formatCheckSMSRequestXML(mSmsCode, mMobileNo),
				mAction);
		if (mInputStream  != null) {
			// The EllatorReturnInfo from the handler is returned, or null when no stream comes
			// back.
			XMLContentCheckSMSHandler handler=new XMLContentCheckSMSHandler();
			mReturnInfo=handler.parseXML(mInputStream);
		}
		return mReturnInfo;
	}

	/**
	 * 将券号 绑定到服务器 或者通知服务器 解绑券号
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mVoucherNo
	 * @param mOperateNo
	 * @param mTicketType
	 * @return
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static SyncVoucherReturnInfo syncVoucherToServer(
			final String mPartnerId, final String mPartnerPass,
			final String mVoucherNo, final int mOperateNo,
			final int mTicketType) throws ClientProtocolException, IOException {
		// mOperateNo and mTicketType are ints forwarded without interpretation; this method itself
		// does not pick between binding and unbinding.
		String mAction = "SyncVoucherToServer";
		SyncVoucherReturnInfo mReturnInfo = null;
		// Voucher number, operation number and ticket type follow the partner id and pass in the
		// formatter call.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatSyncVoucherToServerRequestXML(
								mPartnerId, mPartnerPass, mVoucherNo,
								mOperateNo, mTicketType), mAction);
		if (mInputStream  != null) {
			// A SyncVoucherReturnInfo or null is returned.
			XMLContentSyncVoucherToServerHandler handler = new XMLContentSyncVoucherToServerHandler();
			mReturnInfo = handler.parseXML(mInputStream);
		}
		return mReturnInfo;
	}

	/**
	 * 从服务器获取绑定到该用户的券号信息
	 * 
	 * @param mUserNo
	 * @param mSyncType
	 * @param mVoucherStatus
	 * @param mOperatorStatus
	 * @return
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static List<VoucherInfo> syncVoucherList(final String mUserNo,
			final int mSyncType, final int mVoucherStatus,
			final int mOperatorStatus) throws ClientProtocolException,
			IOException {
		// Unlike most calls to the main endpoint, this request carries no partner id or pass, only
		// the user number and three int filters.
		String mAction = "SyncVoucherList";
		List<VoucherInfo> mVoucherInfos = null;
		// The three ints go positionally as sync type, voucher status and operator status; each is
		// forwarded unchanged.
		InputStream mInputStream  = ConnectServerUtil
				.sendXMLDataByApachePost(
						"http://cinema-platform.example:4400/WebService/CinemaPlatWsTwo.asmx",
						FormatUtil.formatSyncVoucherListRequestXML(mUserNo,
								mSyncType, mVoucherStatus, mOperatorStatus),
						mAction);
		if (mInputStream  != null) {
			// The handler is held in a final local, unlike the rest of the class, but it is still
			// created fresh for each call.
			final XMLContentSyncVoucherListHandler handler = new XMLContentSyncVoucherListHandler();
			// The parsed voucher list is returned; it stays null when no stream arrives.
			mVoucherInfos = handler.parseXML(mInputStream);
		}
		return mVoucherInfos;
	}
}
