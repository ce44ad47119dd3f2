/*
 * Static helpers that give the app's screens their data, from four sources: SharedPreferences
 * files, a local cinema table read through MovieDBHelper, request methods on ParserDataUtil, and
 * plain string or number building. The preference files act as shared state between calls.
 * "pre_area_data" holds the chosen area and list indexes, "ellator_location_login_info" holds the
 * login user, "safe_box_info" holds a hashed pass, "order_confirm_info" holds the last order, and
 * "voucher_sys_info" holds a sync flag. Each reader returns a fallback such as null, -1, "" or
 * false until the matching store method has committed. The request wrappers forward their
 * arguments and let ClientProtocolException and IOException reach the caller.
 */
package org.ellator.movie.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.ellator.db.MovieDBHelper;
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
import org.ellator.movie.data.ShowInfo;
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
import org.ellator.movie.link.EllatorResLink;

/**
 * VIEW数据获取工具类
 */
public class MovieDataUtil {

	/**
	 * Fixed distance value handed out by getScreenDis; it does not depend on the device.
	 */
	private static final float SCREEN_DIS = 50.0f;
	/**
	 * 
	 * @param mContext
	 * @param dps
	 * @return
	 */
	public static float dp2Px(Activity mContext, float dps) {
		float baseFloat = 0;
		float heightFloat = 0;
		DisplayMetrics mBase = new DisplayMetrics();
		baseFloat = mBase.density;
		// getMetrics fills mBase with the metrics of the activity's default display, so only
		// density values read after this call belong to the real screen.
		mContext.getWindowManager().getDefaultDisplay().getMetrics(mBase);
		heightFloat = mBase.density;
		// Pixels are density times dp; for example, density 2.0 and 10 dp give 20.0 px, and
		// density 1.5 and 10 dp give 15.0 px.
		float mPxValue = mBase.density * dps;
		return mPxValue;
	}

	/**
	 * 获取保存的地区信息
	 * 
	 * @param mContext
	 * @return
	 */
	public static AreaData getPreSettedAreaData(Context mContext) {
		// Stays null unless all three keys exist, so callers must handle null, for example before
		// storeSelectedAreaData has ever run.
		AreaData mAreaData = null;
		SharedPreferences mAreaSharedPreferences = mContext
				.getSharedPreferences("pre_area_data", Activity.MODE_PRIVATE);
		if (null != mAreaSharedPreferences) {
			boolean type_bool = mAreaSharedPreferences.contains("area_type");
			boolean name_bool = mAreaSharedPreferences.contains("area_name");
			boolean code_bool = mAreaSharedPreferences.contains("area_code");

			// The area is read only when all three keys are present; a file holding just the
			// indexes written by storeSelectedAreaIndex still gives null.
			if (type_bool && name_bool && code_bool) {
				mAreaData = new AreaData();
				// The type is stored as an int and turned into a string by concatenation, so a
				// stored 4 becomes "4"; the -1 default never shows because the key's presence was
				// checked above.
				mAreaData.setmAreaType(""
						+ mAreaSharedPreferences.getInt("area_type", -1));
				mAreaData.setmAreaName(mAreaSharedPreferences.getString(
						"area_name", ""));
				mAreaData.setmAreaNo(mAreaSharedPreferences.getString(
						"area_code", ""));
			}
		}
		return mAreaData;
	}

	/**
	 * 
	 * @param mContext
	 * @return
	 */
	public static int getProvinceIndex(Context mContext) {
		SharedPreferences mAreaSharedPreferences = mContext
				.getSharedPreferences("pre_area_data", Activity.MODE_PRIVATE);
		// -1 means no province index was stored; getCityIndex uses the same convention.
		int mPIndex = -1;
		if (null != mAreaSharedPreferences) {
			boolean pIndexBool = mAreaSharedPreferences
					.contains("province_index");
			if (pIndexBool) {
				mPIndex = mAreaSharedPreferences.getInt("province_index", -1);
			}
		}
		return mPIndex;
	}

	/**
	 * 
	 * @param mContext
	 * @return
	 */
	public static int getCityIndex(Context mContext) {
		SharedPreferences mAreaSharedPreferences = mContext
				.getSharedPreferences("pre_area_data", Activity.MODE_PRIVATE);
		// Falls back to -1 when storeSelectedAreaIndex has not yet written "city_index" to
		// "pre_area_data".
		int mCIndex = -1;
		if (null != mAreaSharedPreferences) {
			boolean cIndexBool = mAreaSharedPreferences.contains("city_index");
			if (cIndexBool) {
				mCIndex = mAreaSharedPreferences.getInt("city_index", -1);
			}
		}
		return mCIndex;
	}

	/**
	 * Builds a fresh fallback area without reading or writing preferences. Its type and number are
	 * fixed literals and its name comes from a string resource, so the result does not depend on
	 * what the user last chose.
	 */
	public static AreaData getDefaultAreaData(Context context) {
		AreaData mAreaData = new AreaData();
		mAreaData.setmAreaType("4");
		mAreaData.setmAreaName(context.getString(EllatorResLink.string
				.get_default_city_name()));
		mAreaData.setmAreaNo("310000");
		return mAreaData;
	}

	/**
	 * 存储默认区域
	 * 
	 * @param mContext
	 * @param mAreaData
	 */
	public static void storeSelectedAreaData(Context mContext,
			AreaData mAreaData) {
		// Writes the same three keys that getPreSettedAreaData checks; mAreaData must be non-null,
		// because its getters are called with no check.
		SharedPreferences mAreaSharedPreferences = mContext
				.getSharedPreferences("pre_area_data", Activity.MODE_PRIVATE);
		if (null != mAreaSharedPreferences) {
			Editor mAreaEditor = mAreaSharedPreferences.edit();
			// The type is written with putInt, matching the getInt read in getPreSettedAreaData;
			// writing it as a string would make that read fail with a ClassCastException.
			mAreaEditor.putInt("area_type", mAreaData.getmAreaType());
			mAreaEditor.putString("area_name", mAreaData.getmAreaName());
			mAreaEditor.putString("area_code", mAreaData.getmAreaNo());
			// commit writes synchronously and returns only after the values are stored, so a read
			// right after this call sees the new area.
			mAreaEditor.commit();
		}
	}

	/**
	 * Stores both list indexes in one commit, so getProvinceIndex and getCityIndex always read a
	 * pair written together.
	 */
	public static void storeSelectedAreaIndex(Context mContext, int mPIndex,
			int mCIndex) {
		SharedPreferences mAreaSharedPreferences = mContext
				.getSharedPreferences("pre_area_data", Activity.MODE_PRIVATE);
		if (null != mAreaSharedPreferences) {
			Editor mAreaEditor = mAreaSharedPreferences.edit();
			mAreaEditor.putInt("province_index", mPIndex);
			mAreaEditor.putInt("city_index", mCIndex);
			mAreaEditor.commit();
		}
	}

	/**
	 * 根据地区获取地区内的热映电影
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCityAreaData
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<FilmInfo> getHotFilmDatas(final String mClientVer,
			final String mPartnerId, final String mPartnerPass,
			AreaData mCityAreaData) throws ClientProtocolException, IOException {
		// The returned list comes straight from ParserDataUtil, which gets the area and the
		// partner id and pass; any request or parse exception passes through unchanged.
		List<FilmInfo> mFilmInfos = ParserDataUtil.getHotFilmsByArea(
				mPartnerId, mPartnerPass, mCityAreaData);
		return mFilmInfos;
	}

	/**
	 * 获取所有的省份列表
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<AreaData> getAllProvince(
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass) throws ClientProtocolException,
			IOException {
		// Returns the parser's province list unchanged; getAreaStringList can turn it into display
		// names.
		List<AreaData> mProvinceDatas = ParserDataUtil
				.getAllProvince(mPartnerId, mPartnerPass);
		return mProvinceDatas;
	}

	/**
	 * 获取所有的省/直辖市/城市/区县
	 * 
	 * @param mAreaDatas
	 * @return
	 */
	public static List<String> getAreaStringList(List<AreaData> mAreaDatas) {
		// The result is never null; a null input list gives an empty list.
		List<String> mAreaStringList = new ArrayList<String>();
		if (null != mAreaDatas) {
			for (int i = 0; i < mAreaDatas.size(); i++) {
				AreaData mAreaData = mAreaDatas.get(i);
				// Null entries are skipped, so positions can shift: input [A, null, B] gives ["A",
				// "B"], and position 1 of the result belongs to input index 2.
				if (null != mAreaData) {
					mAreaStringList.add(mAreaData.getmAreaName());
				}
			}
			return mAreaStringList;
		}else{
			return mAreaStringList;
		}
	}

	/**
	 * 先获取地区有的电影信息，返回影院信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mFilmNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static AreasAndCinemasDataByFilm getCinemasInfosByFilmNew(
			final String mClientVer, final String mPartnerId,
			final String mPartnerPass, final String mFilmNo,
			AreaData mCityAreaData) throws ClientProtocolException, IOException {
		// Forwards the film number and city area to ParserDataUtil.getCinemaByFilmNew and returns
		// its grouped area and cinema result as is.
		AreasAndCinemasDataByFilm mAreaCinemasInfos = ParserDataUtil
				.getCinemaByFilmNew(mPartnerId, mPartnerPass, mFilmNo,mCityAreaData);
		return mAreaCinemasInfos;
	}

	/**
	 * 读取最近访问的影院，最多3条
	 * 
	 * @param mDbHelper
	 */
	public static List<CinemaInfo> getRecentCinemaInfo(MovieDBHelper mDbHelper) {
		// Counts the rows copied so far and caps the result at 3, whatever the cursor holds.
		int mFlag = 0;
		final List<CinemaInfo> mRecentCinemaInfos = new ArrayList<CinemaInfo>();
		Cursor mCursor = mDbHelper.findRecentCinemaInfo();
		if (null != mCursor) {
			// On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
			// runs and an empty list is returned.
			mCursor.moveToFirst();
			while (!mCursor.isAfterLast() && (mFlag < 3)) {
				CinemaInfo mTCinemaInfo = new CinemaInfo();
				// Columns are read by position from 1 to 12; column 0 is not copied here and is
				// used as the row id in deleteTheExpletoryData. A change to the query's column
				// order in MovieDBHelper must be matched here.
				mTCinemaInfo.setmCinemaNo(mCursor.getString(1));
				mTCinemaInfo.setmCinemaName(mCursor.getString(2));
				mTCinemaInfo.setmCinemaArea(mCursor.getString(3));
				// Hall count and sale flag are stored as integers and turned into strings, so a
				// stored 8 becomes "8".
				mTCinemaInfo.setmHallCount("" + mCursor.getInt(4));
				mTCinemaInfo.setIsCanSale("" + mCursor.getInt(5));
				mTCinemaInfo.setmDescription(mCursor.getString(6));
				mTCinemaInfo.setmCinemaRoute(mCursor.getString(7));
				mTCinemaInfo.setmAdvertise(mCursor.getString(8));
				mTCinemaInfo.setmCinemaAddress(mCursor.getString(9));
				mTCinemaInfo.setmLinkMethod(mCursor.getString(10));
				mTCinemaInfo.setmCreateDate(mCursor.getString(11));
				mTCinemaInfo.setmChangeDate(mCursor.getString(12));
				mRecentCinemaInfos.add(mTCinemaInfo);
				mCursor.moveToNext();
				mFlag++;
			}
			// The cursor is closed only after the loop; an exception thrown inside the loop would
			// skip this close.
			mCursor.close();
		}
		return mRecentCinemaInfos;
	}

	/**
	 * 
	 * @param mDbHelper
	 */
	public static void deleteTheExpletoryData(MovieDBHelper mDbHelper) {
		// Uses the same query as getRecentCinemaInfo, so "position 5" means the sixth row in that
		// query's order.
		Cursor mCursor = mDbHelper.findRecentCinemaInfo();
		if (null != mCursor) {
			int mCount = mCursor.getCount();
			// Deletes at most one row per call; with 8 rows, one call leaves 7, and it takes three
			// calls to get down to 5.
			if (mCount > 5) {
				mCursor.moveToPosition(5);
				// Column 0 holds the id that delRecentCinemaInfo takes to remove that row.
				int mLastId = mCursor.getInt(0);
				mDbHelper.delRecentCinemaInfo(mLastId);
			}
			mCursor.close();
		}
	}

	/**
	 * 通过影院号获取影院信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static CinemaInfo getCinemaInfoByNo(final String mClientVer,
			final String mPartnerId, final String mPartnerPass,
			final String mCinemaNo) throws ClientProtocolException, IOException {
		CinemaInfo mCinemaInfo = null;
		// A null or empty cinema number returns null without any request.
		if (null != mCinemaNo && !"".equals(mCinemaNo)) {
			List<CinemaInfo> mTempList = ParserDataUtil.getCinemaInfos(
					mPartnerId, mPartnerPass, mCinemaNo);
			// Only the first cinema of the parsed list is kept; an empty or null list gives null.
			if (null != mTempList && mTempList.size() > 0) {
				mCinemaInfo = mTempList.get(0);
			}
		}

		return mCinemaInfo;
	}

	/**
	 * 获取所有影院
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<CinemaInfo> getAllCinemaInfos(
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass) throws ClientProtocolException,
			IOException {
		List<CinemaInfo> mCinemaInfos = null;
		// Passes null as the cinema number; getCinemaInfoByNo never sends null or empty, so this
		// is the only path here that does.
		mCinemaInfos = ParserDataUtil.getCinemaInfos(mPartnerId, mPartnerPass,
				null);
		return mCinemaInfos;
	}

	/**
	 * 根据电影ID，影院编号及日期获取场次信息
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
	public static List<ShowInfo> getShowFilmInfos(final String mPartnerId,
			final String mPartnerPass, final String mShowDate,
			final String mCinemaNo, final String mFilmNo)
			throws ClientProtocolException, IOException {
		// Same request as getShowNumberOfFilmInfo, but only the show list is returned, and it is
		// null when the parser returns null.
		ShowNumberOfFilmInfo mShowNumberOfFilmInfo = ParserDataUtil
				.getShowNumberOfFilmInfo(mPartnerId, mPartnerPass, mShowDate,
						mCinemaNo, mFilmNo);
		List<ShowInfo> mShowInfos = null;
		if (null != mShowNumberOfFilmInfo) {
			mShowInfos = mShowNumberOfFilmInfo.getmShowInfos();
		}
		return mShowInfos;
	}

	/**
	 * Returns the whole parsed result rather than just its show list, for callers that need more
	 * than the shows.
	 */
	public static ShowNumberOfFilmInfo getShowNumberOfFilmInfo(
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mShowDate,
			final String mCinemaNo,
			final String mFilmNo) throws ClientProtocolException, IOException {
		ShowNumberOfFilmInfo mShowNumberOfFilmInfo = ParserDataUtil
				.getShowNumberOfFilmInfo(mPartnerId, mPartnerPass, mShowDate,
						mCinemaNo, mFilmNo);
		return mShowNumberOfFilmInfo;
	}

	/**
	 * 根据服务器时间和预留时间30分钟验证时间有效性
	 * 
	 * @param mShowDate
	 * @return
	 */
	public static boolean filmDateIsAvailable(Date mShowDate) {
		boolean mFlag = true;
		// Server time plus 30 minutes is the latest start a show may have and still count as
		// bookable.
		Date mNowDate = CommonOpptionUtil.getServerDateTime();
		// Date is lenient, so overflowing minutes roll into the hour: 19:45 plus 30 becomes 20:15.
		mNowDate.setMinutes(mNowDate.getMinutes() + 30);
		// A null show date is treated as available and returns true.
		if (null != mShowDate) {

			int mIntFlag = mNowDate.compareTo(mShowDate);

			// With server time 19:40 the limit is 20:10. A show at 20:00 compares greater and
			// returns false, while a show at exactly 20:10 compares equal and returns true.
			if (mIntFlag > 0) {
				mFlag = false;
			}
		}
		return mFlag;
	}

	/**
	 * 登录界面获取登录信息
	 * 
	 * @param mClientVer
	 *            客户端版本
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mMobileNo
	 * @param mImsiNo
	 * @param mClientVerNo
	 * @param mProjectID
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static MobileLoginReturnInfo getMobileLoginReturnInfo(
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mMobileNo,
			final String mImsiNo,
			final String mClientVerNo,
			final String mProjectID) throws ClientProtocolException, IOException {
		// Sends the user number, mobile, IMSI, client version text and project id with the partner
		// credentials; isRegisterOrLogin reads the result code from the returned object.
		MobileLoginReturnInfo mLoginReturnInfo = ParserDataUtil
				.getMobileLoginReturnInfo(mPartnerId, mPartnerPass, mUserNo,
						mMobileNo, mImsiNo, mClientVerNo, mProjectID);
		return mLoginReturnInfo;
	}

	/**
	 * 获取影厅详细信息
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @param mHallNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static HallShowSeatInfo getHallShowSeatInfo(
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mCinemaNo,
			final String mHallNo) throws ClientProtocolException, IOException {
		// Returns the hall seat layout for one cinema and hall exactly as ParserDataUtil parsed
		// it.
		HallShowSeatInfo mHallShowSeatInfo = ParserDataUtil.getHallShowSeatInfo(
				mPartnerId, mPartnerPass, mCinemaNo, mHallNo);
		return mHallShowSeatInfo;
	}

	/**
	 * 获取当前电影场次的影厅，坐位图和坐位数信息
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @param mShowSeqNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static FilmSeatInfo getFilmSeatInfo(final String mClientVer,
			final String mPartnerId, final String mPartnerPass,
			final String mCinemaNo, final String mShowSeqNo)
			throws ClientProtocolException, IOException {
		// The cinema number and show sequence number pick the show whose hall, seat map and seat
		// counts are returned.
		FilmSeatInfo mFilmSeatInfo = ParserDataUtil.getFilmSeatInfo(
				mPartnerId, mPartnerPass, mCinemaNo, mShowSeqNo);
		return mFilmSeatInfo;
	}

	/**
	 * 
	 * @param mContext
	 */
	public static UserInfo getSharedUserInfo(Context mContext) {
		// Never returns null; missing keys read as "", so a user who never logged in gets a
		// UserInfo with empty fields.
		UserInfo mUserInfo = new UserInfo();
		SharedPreferences mUserSharedPreferences = mContext
				.getSharedPreferences("ellator_location_login_info",
						Activity.MODE_PRIVATE);
		String mLoginName = mUserSharedPreferences.getString("login_user_name",
				"");
		String mLoginMobile = mUserSharedPreferences.getString(
				"login_user_mobile", "");
		String mLoginRemark = mUserSharedPreferences.getString(
				"login_user_remark", "");
		mUserInfo.setmUserName(mLoginName);
		mUserInfo.setmUserPhoneNum(mLoginMobile);
		mUserInfo.setmUserRemark(mLoginRemark);
		return mUserInfo;
	}

	/**
	 * 存储用户的登录信息
	 * 
	 * @param mContext
	 * @param mLoginUser
	 */
	public static void storedUserInfoShared(Context mContext, UserInfo mLoginUser) {
		SharedPreferences mUserSharedPreferences = mContext
				.getSharedPreferences("ellator_location_login_info",
						Activity.MODE_PRIVATE);
		// A null user writes nothing, and the previous login stays stored.
		if (mUserSharedPreferences != null && mLoginUser != null) {
			Editor mUserEditor = mUserSharedPreferences.edit();
			String mUserName = mLoginUser.getmUserName();
			String mUserPhone = mLoginUser.getmUserPhoneNum();
			String mUserRemark = mLoginUser.getmUserRemark();
			// Under SharedPreferences, putString with a null value removes the key, and
			// getSharedUserInfo then reads it back as "".
			mUserEditor.putString("login_user_name", mUserName);
			mUserEditor.putString("login_user_mobile", mUserPhone);
			mUserEditor.putString("login_user_remark", mUserRemark);
			mUserEditor.commit();
		}
	}

	/**
	 * 锁定用户的订单信息
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mOrderNo
	 * @param mTicketCount
	 * @param mCinemaNO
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
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mOrderNo,
			final int mTicketCount,
			final String mCinemaNO,
			final String mHallNo,
			final String mSectionId,
			final String mFilmId,
			final String mShowSeqNo,
			final String mShowDate,
			final String mShowTime,
			final String mSeatId,
			final String mPriceList) throws ClientProtocolException,
			IOException {
		// The returned lock result comes straight from ParserDataUtil, with its exceptions passed
		// through.
		OrderSeatLockReturnInfo mLockReturnInfo = ParserDataUtil
				.getLockReturnInfo(mPartnerId, mPartnerPass, mUserNo,
						mTicketCount, mCinemaNO, mHallNo, mSectionId, mFilmId,
						mShowSeqNo, mShowDate, mShowTime, mSeatId, mPriceList);

		return mLockReturnInfo;
	}

	/**
	 * 
	 * @param count
	 * @return
	 */
	private static int getRandomNum(long count) {
		// Math.random is in [0, 1), so the cast truncates to a value from 0 to count - 1; count 50
		// gives 0 to 49.
		int num = (int) (Math.random() * count);
		return num;
	}

	/**
	 * 获取影厅座位图宽度
	 * 
	 * @param mResources
	 * @return
	 */
	public static int getSeatWidth(Resources mResources, int seatImgId) {
		int mSeatWidth = 0;
		// getDrawable throws Resources.NotFoundException for an unknown id; the intrinsic width is
		// in pixels for the current density and is -1 for drawables with no intrinsic size.
		Drawable mDrawable = mResources.getDrawable(seatImgId);
		mSeatWidth = mDrawable.getIntrinsicWidth();
		return mSeatWidth;
	}

	/**
	 * 获取影厅座位图高度
	 * 
	 * @param mResources
	 * @return
	 */
	public static int getSeatHeight(Resources mResources, int seatImgId) {
		int mSeatHeight = 0;
		// Reads the same way as getSeatWidth, so both come from one drawable and scale together.
		Drawable mDrawable = mResources.getDrawable(seatImgId);
		mSeatHeight = mDrawable.getIntrinsicHeight();
		return mSeatHeight;
	}

	/**
	 * 组合座位编号
	 * 
	 * @param mRowId
	 * @param mColumnId
	 * @return
	 */
	public static String getSeatAssemblyCode(String mRowId, String mColumnId) {
		// Row "3" and column "12" give "R3C12"; inputs are not checked, so a null row gives
		// "RnullC12".
		StringBuffer mBuffer = new StringBuffer("R");
		mBuffer.append(mRowId);
		mBuffer.append("C");
		mBuffer.append(mColumnId);
		return mBuffer.toString();
	}

	/**
	 * 获取组合位置
	 * 
	 * @param mRowId
	 * @param mColumnId
	 * @return
	 */
	public static String getSeatAssemblyPosition(String mRowId, String mColumnId) {
		// Row "3" and column "12" give "3:12", a form different from the one made by
		// getSeatAssemblyCode.
		StringBuffer mBuffer = new StringBuffer();
		mBuffer.append(mRowId);
		mBuffer.append(":");
		mBuffer.append(mColumnId);
		return mBuffer.toString();
	}

	/**
	 * 获取组合后的字符串，用于显示排和列
	 * 
	 * @param mRow
	 * @param mColumn
	 * @return
	 */
	public static String getSeatAssemblyShow(Resources mResources, String mRow,
			String mColumn) {
		String mRowUnit = null;
		String mColumnUnit = null;
		// Null resources skip the lookup and fall through to the fixed units below.
		if (mResources != null) {
			mRowUnit = mResources.getString(EllatorResLink.string
					.get_row_unit_name());
			mColumnUnit = mResources.getString(EllatorResLink.string
					.get_column_unit_name());
		}
		// A missing or blank unit string falls back to "Row" or "Num".
		if (mRowUnit == null || "".equals(mRowUnit.trim())) {
			mRowUnit = "Row";
		}
		if (mColumnUnit == null || "".equals(mColumnUnit.trim())) {
			mColumnUnit = "Num";
		}
		StringBuffer mBuffer = new StringBuffer("");
		// Parts are joined with no spaces, so null resources with "3" and "12" give "3Row12Num".
		mBuffer.append(mRow);
		mBuffer.append(mRowUnit);
		mBuffer.append(mColumn);
		mBuffer.append(mColumnUnit);
		return mBuffer.toString();
	}

	/**
	 * @return
	 */
	public static float getScreenWidth() {
		// Fixed value returned whatever the real screen size is.
		return 80.0F;
	}

	/**
	 * 
	 * @return
	 */
	public static float getScreenDis() {
		// Returns the class constant set to 50.0f.
		return SCREEN_DIS;
	}

	/**
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mOrderNo
	 * @param mTicketCount
	 * @param mCinemaNo
	 * @param mHallNo
	 * @param mFilmId
	 * @param mShowSeqNo
	 * @param mShowDate
	 * @param mShowTime
	 * @param mPriceList
	 * @param mFeeList
	 * @param mPayMethod
	 * @param mPaymentNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static OrderConfirmReturnInfo getOrderConfirmReturnInfo(
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mOrderNo,
			final int mTicketCount,
			final String mCinemaNo,
			final String mHallNo,
			final String mFilmId,
			final String mShowSeqNo,
			final String mShowDate,
			final String mShowTime,
			final String mPriceList,
			final String mFeeList,
			final String mPayMethod,
			final String mPaymentNo) throws ClientProtocolException,
			IOException {
		// The request carries the user, order number, payment method and payment number with the
		// partner credentials; the parsed confirm result is returned as is.
		OrderConfirmReturnInfo mOrderCode = ParserDataUtil
				.getOrderConfirmReturnInfo(mPartnerId, mPartnerPass, mUserNo,
						mOrderNo, mPayMethod, mPaymentNo);

		return mOrderCode;
	}

	/**
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mOrderNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static QryVoucherByOrderNoReturnInfo getVoucherInfoByOrder(
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mOrderNo) throws ClientProtocolException, IOException {
		// Looks up the voucher tied to an order number and returns the parser's result unchanged.
		QryVoucherByOrderNoReturnInfo mVoucherByOrderNoReturnInfo = ParserDataUtil
				.getVoucherInfoByOrder(mPartnerId, mPartnerPass, mOrderNo);

		return mVoucherByOrderNoReturnInfo;
	}

	/**
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mVoucherNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static QryVoucherInfoReturnInfo getVoucherInfo(
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mVoucherNo) throws ClientProtocolException, IOException {
		// Looks up one voucher by its number and returns the parser's result unchanged.
		QryVoucherInfoReturnInfo mVoucherInfo = ParserDataUtil.getVoucherInfo(
				mPartnerId, mPartnerPass, mVoucherNo);
		return mVoucherInfo;
	}

	/**
	 * 获取保存的密码箱密码
	 * 
	 * @param mContext
	 * @return
	 */
	public static String getSafeBoxPass(Context mContext) {
		SharedPreferences mSafeSharedPreferences = mContext
				.getSharedPreferences("safe_box_info", Activity.MODE_PRIVATE);
		// Returns "" when nothing is stored or after clearSafePass; a stored value is the
		// upper-case MD5 written by storeSafePass, so callers must hash the entered pass the same
		// way before comparing.
		String mSafePass = "";
		if (null != mSafeSharedPreferences) {
			mSafePass = mSafeSharedPreferences.getString("safe_box_pass", "");
		}
		return mSafePass;
	}

	/**
	 * 保存安全信息
	 * 
	 * @param mContext
	 * @param mSafePass
	 */
	public static void storeSafePass(Context mContext, String mSafePass) {
		SharedPreferences mSafeSharedPreferences = mContext
				.getSharedPreferences("safe_box_info", Activity.MODE_PRIVATE);
		if (null != mSafeSharedPreferences) {
			Editor mSafeEditor = mSafeSharedPreferences.edit();

			// Only the hash is stored, so the plain pass cannot be read back from this file.
			String md5SafePass = CommonOpptionUtil
					.formatString2MD5UpperCase(mSafePass);

			mSafeEditor.putString("safe_box_pass", md5SafePass);
			mSafeEditor.commit();
		}
	}

	/**
	 * 清除保存的安全信息
	 * 
	 * @param mContext
	 */
	public static void clearSafePass(Context mContext) {
		SharedPreferences mSafeSharedPreferences = mContext
				.getSharedPreferences("safe_box_info", Activity.MODE_PRIVATE);
		if (null != mSafeSharedPreferences) {
			// clear drops every key in "safe_box_info", so getSafeBoxPass returns "" afterwards.
			mSafeSharedPreferences.edit().clear().commit();
		}
	}

	/**
	 * 用户验证
	 * 
	 * @param mClientVer
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mQuestion
	 * @param mIsModify
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static ReturnInfo getUserVerifyInfo(
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mQuestion,
			final int mIsModify) throws ClientProtocolException, IOException {
		// mIsModify is passed as an int together with the question text; the parsed result is
		// returned unchanged.
		ReturnInfo mUserVerifyInfo = ParserDataUtil.getUserVerifyInfo(
				mPartnerId, mPartnerPass, mUserNo, mQuestion, mIsModify);
		return mUserVerifyInfo;
	}

	/**
	 * 
	 * @param mClientVer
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
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mOrderNo,
			final int mTicketCount,
			final String mTicketType,
			final String mGoldTicket,
			final String mCinemaNo,
			final double mAmount) throws ClientProtocolException, IOException {
		// The amount is passed as a double along with ticket count, type and gold ticket value;
		// the result comes straight from the parser.
		return ParserDataUtil.getPayGoldTicketReturnInfo(mPartnerId,
				mPartnerPass, mUserNo, mOrderNo, mTicketCount, mTicketType,
				mGoldTicket, mCinemaNo, mAmount);
	}

	/**
	 * 
	 * @param mClientVer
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
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final int mTicketCount,
			final String mCinemaNo,
			final double mAmount,
			final String mCommonTicketName) throws ClientProtocolException,
			IOException {
		// Forwards ticket count, cinema, amount and ticket name; ParserDataUtil builds and parses
		// the request.
		return ParserDataUtil.getOrderCommonReturnInfo(mPartnerId,
				mPartnerPass, mUserNo, mTicketCount, mCinemaNo, mAmount,
				mCommonTicketName);
	}

	/**
	 * 
	 * @return
	 */
	public static List<CharSequence> getCommonCountsList(Context mContext,
			int maxCounts) {
		// maxCounts of 3 gives ["1<unit>", "2<unit>", "3<unit>"]; zero or a negative value gives
		// an empty list.
		List<CharSequence> mCommonCounts = new ArrayList<CharSequence>();
		String mUnitName = mContext.getString(EllatorResLink.string
				.get_ticket_count_unit_text());
		for (int i = 0; i < maxCounts; i++) {
			StringBuffer mBuffer = new StringBuffer("");
			mBuffer.append(i + 1);
			mBuffer.append(mUnitName);
			// The StringBuffer itself is added as a CharSequence, not turned into a String.
			mCommonCounts.add(mBuffer);
		}
		return mCommonCounts;
	}

	/**
	 * 
	 * @param mClientVer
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
			final String mClientVer,
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mOrderNo,
			final double mAmount,
			final String mPayMethod,
			final String mPaymentNo) throws ClientProtocolException,
			IOException {
		// Confirms a common-ticket order with its amount, payment method and payment number; the
		// parser result is returned as is.
		return ParserDataUtil.getCCTicketOrderReturnInfo(mPartnerId,
				mPartnerPass, mUserNo, mOrderNo, mAmount, mPayMethod,
				mPaymentNo);
	}

	/**
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static CinemaAndCommonInfo getCinemaAndCommonInfo(
			final String mPartnerId,
			final String mPartnerPass,
			final String mCinemaNo) throws ClientProtocolException, IOException {
		// Fetches cinema details together with its common ticket information in one call.
		return ParserDataUtil.getCinemaAndCommonInfo(mPartnerId, mPartnerPass,
				mCinemaNo);
	}

	/**
	 * 保存购买座位票的订单信息
	 * 
	 * @param mContext
	 * @param mOrderNo
	 * @param mTicketCount
	 * @param mCinemaNo
	 * @param mHallNo
	 * @param mFilmId
	 * @param mShowSeqNo
	 * @param mShowDate
	 * @param mShowTime
	 * @param mPriceList
	 * @param mFeeList
	 * @param mPayMethod
	 * @param mPaymentNo
	 */
	public static void storeSeatsTicketOrderInfo(Context mContext,
			 String mOrderNo, int mTicketCount,
			String mCinemaNo, String mHallNo, String mFilmId,
			String mShowSeqNo, String mShowDate, String mShowTime,
			String mPriceList, String mFeeList, String mPayMethod,
			String mPaymentNo) {
		SharedPreferences mOrderSharedPreferences = mContext
				.getSharedPreferences("order_confirm_info", Activity.MODE_PRIVATE);
		// Nothing is stored unless every listed field is non-blank and the ticket count is
		// positive; the fee list may be null or blank. A failed check returns silently with no
		// error.
		if (null != mOrderSharedPreferences 
				&& (mOrderNo != null && !"".equals(mOrderNo.trim())) 
				&& (mTicketCount > 0) 
				&& (mCinemaNo != null && !"".equals(mCinemaNo.trim())) 
				&& (mHallNo != null && !"".equals(mHallNo.trim())) 
				&& (mFilmId != null && !"".equals(mFilmId.trim())) 
				&& (mShowSeqNo != null && !"".equals(mShowSeqNo.trim()))
				&& (mShowDate != null && !"".equals(mShowDate.trim())) 
				&& (mShowTime != null && !"".equals(mShowTime.trim()))
				&& (mPriceList != null && !"".equals(mPriceList.trim()))
				&& (mPayMethod != null && !"".equals(mPayMethod.trim()))) {
			Editor mOrderEditor = mOrderSharedPreferences.edit();

			// Flag 1 marks a seat-ticket order. storeCommonTicketOrderInfo writes 2 into the same
			// file, and each method writes only its own keys, so readers must check this flag to
			// know which keys belong to the current order.
			mOrderEditor.putInt("order_type_flag", 1);
			mOrderEditor.putString("order_no", mOrderNo);
			mOrderEditor.putInt("order_ticket_count", mTicketCount);
			mOrderEditor.putString("order_cinemano", mCinemaNo);
			mOrderEditor.putString("order_hall_no", mHallNo);
			mOrderEditor.putString("order_film_id", mFilmId);
			mOrderEditor.putString("order_show_seqno", mShowSeqNo);
			mOrderEditor.putString("order_show_date", mShowDate);
			mOrderEditor.putString("order_show_time", mShowTime);
			mOrderEditor.putString("order_price_list", mPriceList);
			mOrderEditor.putString("order_fee_list", mFeeList);
			mOrderEditor.putString("order_paymethod", mPayMethod);
			mOrderEditor.commit();

		}

	}

	/**
	 * 保存普通票的订单信息
	 * 
	 * @param mContext
	 * @param mOrderNo
	 * @param mTicketCount
	 * @param mCinemaNo
	 * @param mAmount
	 * @param mPayMethod
	 * @param mPaymentNo
	 */
	public static void storeCommonTicketOrderInfo(Context mContext,
			String mOrderNo, int mTicketCount,
			String mCinemaNo, double mAmount, String mPayMethod,
			String mPaymentNo) {
		SharedPreferences mOrderSharedPreferences = mContext
				.getSharedPreferences("order_confirm_info", Activity.MODE_PRIVATE);
		// Only order number, cinema number and payment method are checked here; the ticket count
		// is stored even when zero.
		if (null != mOrderSharedPreferences 
				&& (mOrderNo != null && !"".equals(mOrderNo.trim()))
				&& (mCinemaNo != null && !"".equals(mCinemaNo.trim()))
				&& (mPayMethod != null && !"".equals(mPayMethod.trim()))) {
			Editor mOrderEditor = mOrderSharedPreferences.edit();
			mOrderEditor.putInt("order_type_flag", 2);
			mOrderEditor.putString("order_no", mOrderNo);
			mOrderEditor.putInt("order_ticket_count", mTicketCount);
			mOrderEditor.putString("order_cinemano", mCinemaNo);
			// The amount is stored as a string built by concatenation, so 35.0 becomes "35.0".
			mOrderEditor.putString("order_common_amount", mAmount + "");
			mOrderEditor.putString("order_paymethod", mPayMethod);
			mOrderEditor.commit();

		}

	}

	/**
	 * 组合票价列表，以"|"分隔
	 * 
	 * @param mSeatCounts
	 * @param mFilmPrice
	 * @return
	 */
	public static String getPriceAssembly(int mSeatCounts, double mFilmPrice) {
		// Three seats at 35.0 give "35.0|35.0|35.0"; zero or fewer seats give "", and no separator
		// follows the last entry.
		StringBuffer mPriceBuffer = new StringBuffer("");
		for (int i = 0; i < mSeatCounts; i++) {
			mPriceBuffer.append(mFilmPrice);
			if (i != mSeatCounts - 1) {
				mPriceBuffer.append("|");
			}
		}
		return mPriceBuffer.toString();
	}

	/**
	 * 组合服务费列表，以"|"分隔
	 * 
	 * @param mFeeCounts
	 * @param mFee
	 * @return
	 */
	public static String getFeeAssembly(int mFeeCounts, double mFee) {
		// Built the same way as getPriceAssembly: two fees of 2.5 give "2.5|2.5", and a count of 0
		// gives "".
		StringBuffer mFeeBuffer = new StringBuffer("");
		for (int i = 0; i < mFeeCounts; i++) {
			mFeeBuffer.append(mFee);
			if (i != mFeeCounts - 1) {
				mFeeBuffer.append("|");
			}
		}
		return mFeeBuffer.toString();
	}

	/**
	 * 通信费
	 * 
	 * @return
	 */
	public static double getTelephoneCharge() {
		// getRandomNum(50L) gives 0 to 49, so the charge is a whole number from 50.0 to 99.0 and
		// can differ on every call.
		double mCharge = getRandomNum(50L) + 50;
		return mCharge;
	}

	/**
	 * 评价电影院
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
	public static ReturnInfo getScoreCinemaReturnInfo(
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mCinemaNo,
			final double mScore,
			final double mEnvironment,
			final double mSound,
			final double mThreeD,
			final double mPark,
			final double mFood,
			final double mService,
			final String mContent) throws ClientProtocolException, IOException {
		// Sends the overall score, six sub-scores and text for one cinema; the shorter overload
		// calls the same request.
		return ParserDataUtil.getScoreCinemaReturnInfo(mPartnerId,
				mPartnerPass, mUserNo, mCinemaNo, mScore, mEnvironment, mSound,
				mThreeD, mPark, mFood, mService, mContent);
	}

	/**
	 * 评价影院
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @param mCinemaNo
	 * @param mScore
	 * @param mContent
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static ReturnInfo getScoreCinemaReturnInfo(
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mCinemaNo,
			final double mScore,
			final String mContent) throws ClientProtocolException, IOException {
		// The six sub-scores are sent as 0, so only the overall score and the content are filled.
		return ParserDataUtil.getScoreCinemaReturnInfo(mPartnerId,
				mPartnerPass, mUserNo, mCinemaNo, mScore, 0, 0, 0, 0, 0, 0,
				mContent);
	}

	/**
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
	public static ReturnInfo getScoreFilmReturnInfo(
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mFilmNo,
			final double mScore,
			final String mTitle,
			final String mContent) throws ClientProtocolException, IOException {
		// Sends a film score with its title and content, and returns the parsed result as is.
		return ParserDataUtil.getScoreFilmReturnInfo(mPartnerId, mPartnerPass,
				mUserNo, mFilmNo, mScore, mTitle, mContent);
	}

	/**
	 * 根据城市区域获取影院信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCityAreaData
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static AreasAndCinemasDataByArea getCinemaByArea(
			final String mPartnerId,
			final String mPartnerPass,
			AreaData mCityAreaData) throws ClientProtocolException, IOException {
		// Returns areas and cinemas grouped for the given city area, as parsed by
		// ParserDataUtil.getCinemaByArea.
		return ParserDataUtil.getCinemaByArea(mPartnerId, mPartnerPass,
				mCityAreaData);
	}

	/**
	 * 获取影院指定的电影信息列表
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mCinemaNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<FilmInfo> getHotFilmsByCinema(
			final String mPartnerId,
			final String mPartnerPass,
			final String mCinemaNo) throws ClientProtocolException, IOException {
		// Lists the films for one cinema, as returned by ParserDataUtil.
		List<FilmInfo> mFilmInfos = ParserDataUtil.getHotFilmsByCinema(
				mPartnerId, mPartnerPass, mCinemaNo);
		return mFilmInfos;
	}

	/**
	 * 获取即将上映的电影
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mAreaNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<FilmInfo> getWillShowFilm(
			final String mPartnerId,
			final String mPartnerPass,
			final String mAreaNo) throws ClientProtocolException, IOException {
		// Takes an area number string, not an AreaData like getHotFilmDatas takes.
		List<FilmInfo> mFilmInfos = ParserDataUtil.getWillShowFilm(mPartnerId,
				mPartnerPass, mAreaNo);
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
	public static CinemaReviews getCinemaReviewInfos(
			final String mPartnerId,
			final String mPartnerPass,
			final String mCinemaNo,
			final int mPageIndex,
			final int mNumPerPage) throws ClientProtocolException, IOException {
		// The page index and page size pass through unchanged, so their numbering rules are those
		// of ParserDataUtil.getCinemaReviews.
		CinemaReviews mCinemaReviews = ParserDataUtil.getCinemaReviews(
				mPartnerId, mPartnerPass, mCinemaNo, mPageIndex, mNumPerPage);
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
	public static FilmReviews getFilmReviewInfos(final String mPartnerId,
			final String mPartnerPass,
			final String mFilmNo,
			final int mPageIndex,
			final int mNumPerPage) throws ClientProtocolException, IOException {
		// Pages through film reviews with the same page arguments as getCinemaReviewInfos.
		FilmReviews mFilmReviews = ParserDataUtil.getFilmReviews(mPartnerId,
				mPartnerPass, mFilmNo, mPageIndex, mNumPerPage);
		return mFilmReviews;
	}

	/**
	 * 获取用户的订单信息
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
			final String mPartnerPass,
			final String mUserNo,
			final int mPageIndex,
			final int mNumPerPage) throws ClientProtocolException, IOException {
		// Fetches one page of the user's orders; the page arguments are forwarded unchanged.
		OrderDatas mOrderInfos = ParserDataUtil.getOrderInfos(mPartnerId,
				mPartnerPass, mUserNo, mPageIndex, mNumPerPage);
		return mOrderInfos;
	}

	/**
	 * 获取用户信息
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mUserNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static UserInfo getUserInfo(final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo) throws ClientProtocolException, IOException {
		// Returns the user as parsed from the server, unlike getSharedUserInfo, which reads only
		// the local copy.
		UserInfo mUserInfo = ParserDataUtil.getUserInfo(mPartnerId,
				mPartnerPass, mUserNo);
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
	public static ReturnInfo updateUserInfo(
			final String mPartnerId,
			final String mPartnerPass,
			final String mUserNo,
			final String mOldPwd,
			final String mNewPwd,
			final String mMobileNo) throws ClientProtocolException, IOException {
		// Old and new passwords and the mobile number are forwarded as given; nothing is hashed or
		// checked here.
		ReturnInfo mReturnInfo = ParserDataUtil.updateUserInfo(mPartnerId,
				mPartnerPass, mUserNo, mOldPwd, mNewPwd, mMobileNo);
		return mReturnInfo;
	}

	/**
	 * 
	 * @param mMobileNo
	 * @param mFlatType
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static EllatorReturnInfo sendSMSCode(final String mMobileNo,
			final int mFlatType) throws ClientProtocolException, IOException {
		// Sends only the mobile number and type flag, with no partner credentials.
		EllatorReturnInfo mReturnInfo = ParserDataUtil.sendSMSCode(mMobileNo,
				mFlatType);
		return mReturnInfo;

	}

	/**
	 * 
	 * @param mPartnerId
	 * @param mPartnerPass
	 * @param mVoucherNo
	 * @param mOperateNo
	 * @param mTicketType
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static SyncVoucherReturnInfo SyncVoucherToServer(
			final String mPartnerId,
			final String mPartnerPass,
			final String mVoucherNo,
			final int mOperateNo,
			final int mTicketType) throws ClientProtocolException, IOException {
		// Operation and ticket type are passed as ints; the parsed sync result is returned as is.
		SyncVoucherReturnInfo mReturnInfo = ParserDataUtil.syncVoucherToServer(
				mPartnerId, mPartnerPass, mVoucherNo, mOperateNo, mTicketType);
		return mReturnInfo;

	}

	/**
	 * 
	 * @param mUserNo
	 * @param mSyncType
	 * @param mVoucherStatus
	 * @param mOperatorStatus
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static List<VoucherInfo> syncVoucherList(final String mUserNo,
			final int mSyncType, final int mVoucherStatus,
			final int mOperatorStatus) throws ClientProtocolException,
			IOException {
		// Returns the voucher list parsed for the given user and sync, voucher and operator status
		// values.
		List<VoucherInfo> mReturnInfo = ParserDataUtil.syncVoucherList(mUserNo,
				mSyncType, mVoucherStatus, mOperatorStatus);
		return mReturnInfo;

	}

	/**
	 * 检查短信验证码是否有效
	 * 
	 * @param mSmsCode
	 * @param mMobileNo
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static EllatorReturnInfo checkSMSCode(final String mSmsCode,
			final String mMobileNo) throws ClientProtocolException, IOException {
		// Checks the code against the mobile number; the parsed result says whether it is valid.
		EllatorReturnInfo mReturnInfo = ParserDataUtil.checkSMSCode(mSmsCode,
				mMobileNo);
		return mReturnInfo;

	}

	/**
	 * 登录账号检测
	 * 
	 * @param mContext
	 * @param mVersionCode
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static int isRegisterOrLogin(Context mContext,int mVersionCode)
			throws ClientProtocolException, IOException {
		// -1 is the fallback for every case not set below: an invalid phone, a blank version name,
		// a null return info or a result code other than "0".
		int mLoginFlag = -1;

		UserInfo mLoginUserInfo = MovieDataUtil.getSharedUserInfo(mContext);
		// getSharedUserInfo never returns null, so the phone check below always runs.
		if (null != mLoginUserInfo) {
			String mPhoneNum = mLoginUserInfo.getmUserPhoneNum();
			boolean mPhoneFlag = CommonOpptionUtil
					.isPhoneNumAvailable(mPhoneNum);
			if (mPhoneFlag) {
				// 自动登录
				String mEllatorClientName = CommonOpptionUtil
						.getAppVersionName(mContext);
				MobileLoginReturnInfo mLoginReturnInfo;
				// The version name must be non-blank before any request is sent; otherwise the
				// result stays -1.
				if (null != mEllatorClientName
						&& !"".equals(mEllatorClientName.trim())) {
					// 判断是否注册
					mLoginReturnInfo = MovieDataUtil.getMobileLoginReturnInfo(
							mVersionCode + "", "YOUR_PARTNER_ID",
							"YOUR_PARTNER_PASSWORD", "", mPhoneNum, "",
							mEllatorClientName, "YOUR_PROJECT_ID");
					if (null != mLoginReturnInfo) {
						ReturnInfo mReturnInfo = mLoginReturnInfo
								.getmReturnInfo();
						if (null != mReturnInfo) {
							String mReturnCode = mReturnInfo.getmResultCode();
							// Only result code "0" sets 1; a non-null login result with any other
							// code leaves -1, not 0.
							if ("0".equals(mReturnCode)) {
								// 账号存在
								mLoginFlag = 1;
							}
						}
					} else {
						// 0 is returned only when the login call itself gives null.
						mLoginFlag = 0;
					}
				}
			}
		}
		return mLoginFlag;
	}

	/**
	 * 存储电子券同步信息
	 * 
	 * @param mContext
	 * @param mSysFlag
	 */
	public static void storeVoucherSysFlag(Context mContext, boolean mSysFlag) {
		// Writes the flag into its own file "voucher_sys_info", apart from the other preference
		// files.
		SharedPreferences mSharedPreferences = mContext
				.getSharedPreferences("voucher_sys_info", Activity.MODE_PRIVATE);
		if (null != mSharedPreferences) {
			Editor mSysEditor = mSharedPreferences.edit();
			mSysEditor.putBoolean("voucher_sys_flag", mSysFlag);
			mSysEditor.commit();
		}
	}

	/**
	 * 获取电子券同步操作判断依据
	 * 
	 * @param mContext
	 * @return
	 */
	public static boolean getVoucherSysFlag(Context mContext) {
		// Reads false when storeVoucherSysFlag has never committed a value.
		boolean mSysFlag = false;
		SharedPreferences mSharedPreferences = mContext
				.getSharedPreferences("voucher_sys_info", Activity.MODE_PRIVATE);
		if (null != mSharedPreferences) {
			mSysFlag = mSharedPreferences.getBoolean("voucher_sys_flag", false);
		}
		return mSysFlag;
	}

}
