package org.ellator.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.ellator.movie.data.CinemaInfo;

/**
 * <p>
 * Title: 本地数据库管理类
 * </p>
 * 
 */
public class MovieDBHelper {
	private static final int DATABASE_VERSION = 4;
	private static final String RECENT_CINEMA_DATABASE_TABLE = "recent_cinema_info";

	private static final String ORDER_DATABASE_TABLE = "movie_order";
	private static final String VOUCHER_DATABASE_TABLE = "voucher_info";
	private MovieDBOpenHelper mDbOpenHelper;
	private SQLiteDatabase mSqLiteDatabase;
	private Context mContext;
	
	
	/**
	 * CREATE TABLE IF NOT EXISTS means that running this against an existing table does not alter
	 * its columns. Schema changes reach old databases only through onUpgrade.
	 */
	private static final String MOVIE_ORDER_SQL = 
								"CREATE TABLE IF NOT EXISTS movie_order("
								+ "orderNo text primary key, "
								+ "cinemaNo text, "
								+ "hallNo text, "
								+ "seats text, "
								+ "seqNo text, "
								+ "showDate text, "
								+ "showTime text, "
								+ "statusInd integer, "
								+ "delFlag integer" 
								+ ")";
	private static final String MOVIE_VOUCHER_SQL =
								"CREATE TABLE IF NOT EXISTS voucher_info("
									+ "voucherNo text primary key, "
									+ "infoType integer, "
									+ "voucherStatus integer, "
									+ "payOrderNo text, "
									+ "voucherDate text, "
									+ "isHasPwd integer, "
									+ "ticketType integer, "
									+ "source text, "
									+ "startDate text, "
									+ "endDate text, "
									+ "Password text, "
									+ "qrCodeUrl text, "
									+ "voucherDesc text, "
									+ "content text, "
									+ "smsInfo text, " 
									+ "hasRead integer, " 
									+ "delFlag integer, " 
									+ "inSafeFlag integer)";
	
	private static final String RECENT_CINEMA_SQL = 
		"CREATE TABLE IF NOT EXISTS recent_cinema_info("
			+ "_id integer primary key autoincrement, "
			+ "recentCNo text not null unique, "
			+ "recentCName text, "
			+ "recentCArea text, "	
			+ "recentCHallCount integer, "
			+ "recentCIsCanSale integer, " 
			+ "recentCDescr text, " 
			+ "recentCRoute text, " 
			+ "recentCAdvertise text, " 
			+ "recentCAddress text, " 
			+ "recentCLinkMethod text, "
			+ "recentCCreateDate text, "
			+ "recentCChangeDate text" 
			+ ")";

	private static final String DATABASE_NAME = "data_movie";
	private static final String KEY_ID = "_id";
	public static final String KEY_MOVIE_ORDER_NO = "orderNo";
	public static final String KEY_CINEMA_NO = "cinemaNo";
	public static final String KEY_FILM_NO = "hallNo";
	/**
	 * KEY_FILM_NO names the hallNo column.
	 */
	public static final String KEY_SEATS = "seats";
	public static final String KEY_SEQ_NO = "seqNo";
	public static final String KEY_SHOW_DATE = "showDate";
	public static final String KEY_SHOW_TIME = "showTime";
	public static final String KEY_STATUS_IND = "statusInd";
	public static final String KEY_DEL_FLAG = "delFlag";
	public static final String KEY_IN_SAFE_FLAG = "inSafeFlag";
	/** 交易号 **/
	public static final String KEY_PAY_ORDER_NO = "payOrderNo";
	/** 代表是赠票还是兑换券 **/
	public static final String KEY_VOUCHER_INFO_TYPE = "infoType";
	/** 来自接口Attr 4 **/
	public static final String KEY_VOUCHER_STATUS = "voucherStatus";
	public static final String KEY_VOUCHER_NO = "voucherNo";
	/** 领取日期 **/
	public static final String KEY_VOUCHER_DATE = "voucherDate";
	/** 是否有密码(0:没有密码，1:有密码)值为attr 3 **/
	public static final String KEY_IS_HAS_PWD = "isHasPwd";
	/** 券类型(0:券，1:彩票号，2:红包) 值为Attr 5 **/
	public static final String KEY_TICKET_TYPE = "ticketType";
	/** 邀请好友的手机号，邀请送票才有 **/
	public static final String KEY_SOURCE = "source";
	/** 开始日期 **/
	public static final String KEY_START_DATE = "startDate";
	/** 结束日期 **/
	public static final String KEY_END_DATE = "endDate";
	/** 密码 值为Attr 6 **/
	public static final String KEY_PASSWORD = "Password";
	/** 二维码Url 值为Attr 7 **/
	public static final String KEY_QR_CODE_URL = "qrCodeUrl";
	/** 描述 值为Attr 8 **/
	public static final String KEY_VOUCHER_DESC = "voucherDesc";
	/** 影投内容 值为Content **/
	public static final String KEY_CONTENT = "content";
	/** 是否已读 **/
	public static final String KEY_HAS_READ = "hasRead";
	/** 关联短信信息，验证码 **/
	public static final String KEY_SMS_INFO = "smsInfo";
	
	/**影院编号**/
	public static final String KEY_RECENT_NO = "recentCNo";
	/**影院名字**/
	public static final String KEY_RECENT_NAME = "recentCName";
	/**影院地址**/
	public static final String KEY_RECENT_ADDRESS = "recentCAddress";
	/**影院地区**/
	public static final String KEY_RECENT_AREA = "recentCArea";
	/**影院厅数**/
	public static final String KEY_RECENT_HALLCOUNT = "recentCHallCount";
	/**是否可以卖 0:不可以,1:可以**/
	public static final String KEY_RECENT_ISCANSALE = "recentCIsCanSale";
	/**影院描写**/
	public static final String KEY_RECENT_DESCR = "recentCDescr";
	/**影院路线**/
	public static final String KEY_RECENT_ROUTE = "recentCRoute";
	/**影院广告**/
	public static final String KEY_RECENT_ADVERTISE = "recentCAdvertise";
	/**影院电话**/
	public static final String KEY_RECENT_LINKMETHOD = "recentCLinkMethod";
	/**影院创建时间**/
	public static final String KEY_RECENT_CREATEDATE = "recentCCreateDate";
	/**影院改变时间**/
	public static final String KEY_RECENT_CHANGEDATE = "recentCChangeDate";

	/**
	 * 
	 * <p>
	 * Title: 构造函数
	 * </p>
	 * <p>
	 * Description: 保存上下文，数据库在 initation 中打开
	 * </p>
	 * 
	 * 
	 * @param context
	 */
	public MovieDBHelper(Context context) {
		this.mContext = context;
	}

	/**
	 * 
	 * <p>
	 * Title: 初始化
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @return
	 */
	public MovieDBHelper initation() {
		// The database is opened here and not in the constructor. Every query method dereferences
		// mSqLiteDatabase, so initation must be called first or they throw.
		mDbOpenHelper = new MovieDBOpenHelper(mContext);
		mSqLiteDatabase = mDbOpenHelper.getWritableDatabase();
		return this;
	}
	
	public void openDBHelper() {
		// Reopening relies on mDbOpenHelper, so this too is valid only after initation.
		if (mSqLiteDatabase == null || !mSqLiteDatabase.isOpen()) {
			mSqLiteDatabase = mDbOpenHelper.getWritableDatabase();
		}
	}

	/**
	 * 
	 * <p>
	 * Title: 插入一条订座信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mOrderNo
	 *            :订单号
	 * @return
	 */
	public long insertOrderInfo(String mOrderNo) {
		ContentValues orderInfo = new ContentValues();
		orderInfo.put(KEY_MOVIE_ORDER_NO, mOrderNo);
		// The query for undeleted orders matches exactly -1, so a row inserted with any other
		// delFlag is never listed there.
		orderInfo.put(KEY_DEL_FLAG, -1); //标志位-1 代表未删除
		// orderNo is the primary key. On a duplicate number, insert returns -1 and leaves the
		// existing row unchanged.
		return mSqLiteDatabase.insert(ORDER_DATABASE_TABLE, null, orderInfo);
	}

	/**
	 * 
	 * <p>
	 * Title: 查询订座单
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mOrderNo
	 *            :订单号
	 * @return
	 */
	public Cursor findOrderInfo(String mOrderNo) {
		String[] columns = new String[] { KEY_MOVIE_ORDER_NO, KEY_DEL_FLAG };
		String selection = KEY_MOVIE_ORDER_NO + " = ?";
		Cursor fCursor = mSqLiteDatabase.query(ORDER_DATABASE_TABLE, columns,
				selection, new String[] { String.valueOf(mOrderNo) }, null, null, null);
		if (fCursor != null) {
			// The cursor is returned already positioned on the first row. Callers must check the
			// result of moveToFirst, or the cursor count, before reading, because an empty result
			// leaves the cursor past the end. Callers own the cursor and must close it.
			fCursor.moveToFirst();
		}
		return fCursor;
	}
	
	/**
	 * 
	 * <p>
	 * Title: 查询未删除的订座单
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @return
	 */
	public Cursor findUnDelOrderInfo() {
		String[] columns = new String[] { KEY_MOVIE_ORDER_NO, KEY_DEL_FLAG };
		// -1 marks an order as not deleted, and 1 is written by the soft delete.
		String selection = KEY_DEL_FLAG + " = -1";
		Cursor fCursor = mSqLiteDatabase.query(ORDER_DATABASE_TABLE, columns,
				selection, null, null, null, null);
		if (fCursor != null) {
			fCursor.moveToFirst();
		}
		return fCursor;
	}

	/**
	 * 
	 * <p>
	 * Title: 删除一则订座信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mOrderNo
	 *            :订单号
	 * @return
	 */
	public boolean delOrderInfo(String mOrderNo) {
		boolean flag = false;
		String caluse = KEY_MOVIE_ORDER_NO + " = ?";
		int count = mSqLiteDatabase.delete(ORDER_DATABASE_TABLE, caluse,
				new String[] { String.valueOf(mOrderNo) });
		if (count > 0) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 
	 * <p>
	 * Title: 删除一则订座信息
	 * </p>
	 * <p>
	 * Description: 在删除的时候写入删除标志
	 * </p>
	 * 
	 * @param mOrderNo
	 *            :订单号
	 * @return
	 */
	public boolean delOrderInfoFake(String mOrderNo) {
		boolean flag = false;
		ContentValues orderInfo = new ContentValues();
		String caluse = KEY_MOVIE_ORDER_NO + " = ?";
		// Writing orderNo back to the same value it is matched on leaves the key unchanged. Only
		// delFlag actually changes.
		orderInfo.put(KEY_MOVIE_ORDER_NO, mOrderNo);
		orderInfo.put(KEY_DEL_FLAG, 1);
		int count = mSqLiteDatabase.update(ORDER_DATABASE_TABLE, orderInfo,
				caluse, new String[] { String.valueOf(mOrderNo) });
		if (count > 0) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 
	 * <p>
	 * Title: 插入一条兑换券或者赠票
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mVoucherNo
	 *            :兑换券号或者赠票号
	 * @param mVoucherStatus
	 *            :兑换券状态
	 * @param mPayOrderNo
	 *            ：付款订单号
	 * @param mVoucherDate
	 *            ：领取日期
	 * @param mIsHasPwd
	 *            ：是否有密码(0:没有密码，1:有密码)
	 * @param mTicketType
	 *            ：券类型(0:券，1:彩票号，2:红包)
	 * @param mSource
	 *            ：接口verify输出的source项，“邀请好友的手机号”，邀请送票才有
	 * @param mStartDate
	 *            ：接口 verify输出的startdate项，“兑换券的有效开始时间”
	 * @param mEndDate
	 *            ：接口verify输出的enddate项,即兑换券的有效期
	 * @param mPassWord
	 *            ：接口verify输出的Attr 6，密码，长度为0代表无密码
	 * @param mQrCodeUrl
	 *            ：接口verify输出的Attr 7，二维码链接，长度为0代表不显示
	 * @param mVoucherDesc
	 *            ：接口verify输出的Attr 8，显示在页面的描述文字，一般为使用规则
	 * @param mContent
	 *            ：接口verify输出的Content，影评
	 * @param mSmsInfo
	 *            ：关联短信
	 * @param mInfoType                    
	 * 			  ：代表是赠票还是兑换券，赠票为 1 兑换券 0
	 * @return
	 */
	public long insertVoucherInfo(String mVoucherNo, int mVoucherStatus,
			String mPayOrderNo, String mVoucherDate, int mIsHasPwd,
			int mTicketType, String mSource, String mStartDate,
			String mEndDate, String mPassWord, String mQrCodeUrl,
			String mVoucherDesc, String mContent, String mSmsInfo,int mInfoType) {
		ContentValues orderInfo = new ContentValues();
		orderInfo.put(KEY_VOUCHER_NO, mVoucherNo);
		orderInfo.put(KEY_VOUCHER_INFO_TYPE, mInfoType);
		orderInfo.put(KEY_VOUCHER_STATUS, mVoucherStatus);
		orderInfo.put(KEY_PAY_ORDER_NO, mPayOrderNo);
		orderInfo.put(KEY_VOUCHER_DATE, mVoucherDate);
		orderInfo.put(KEY_IS_HAS_PWD, mIsHasPwd);
		orderInfo.put(KEY_TICKET_TYPE, mTicketType);
		orderInfo.put(KEY_SOURCE, mSource);
		orderInfo.put(KEY_START_DATE, mStartDate);
		orderInfo.put(KEY_END_DATE, mEndDate);
		orderInfo.put(KEY_PASSWORD, mPassWord);
		orderInfo.put(KEY_QR_CODE_URL, mQrCodeUrl);
		orderInfo.put(KEY_VOUCHER_DESC, mVoucherDesc);
		orderInfo.put(KEY_CONTENT, mContent);
		orderInfo.put(KEY_SMS_INFO, mSmsInfo);
		// The list queries require delFlag and inSafeFlag to be -1, so a voucher starts visible in
		// the unused or used lists. A voucher inserted without these flags would never appear
		// there.
		orderInfo.put(KEY_HAS_READ, -1);
		orderInfo.put(KEY_DEL_FLAG, -1); //标志位-1 代表未删除
		orderInfo.put(KEY_IN_SAFE_FLAG, -1); //安全柜标志位-1 代表未删除
		// voucherNo is the primary key, so a second insert with the same number returns -1. Use
		// updateVoucherInfo to change an existing row.
		return mSqLiteDatabase.insert(VOUCHER_DATABASE_TABLE, null, orderInfo);
	}
	
	
	/**
	 * 
	 * <p>
	 * Title: 更新一条兑换券或者赠票 
	 * </p>
	 * <p>
	 * Description: 
	 * </p>
	 * 
	 * @param mVoucherNo
	 *            :兑换券号或者赠票号
	 * @param mVoucherStatus
	 *            :兑换券状态
	 * @param mPayOrderNo
	 *            ：付款订单号
	 * @param mVoucherDate
	 *            ：领取日期
	 * @param mIsHasPwd
	 *            ：是否有密码(0:没有密码，1:有密码)
	 * @param mTicketType
	 *            ：券类型(0:券，1:彩票号，2:红包)
	 * @param mSource
	 *            ：接口verify输出的source项，“邀请好友的手机号”，邀请送票才有
	 * @param mStartDate
	 *            ：接口 verify输出的startdate项，“兑换券的有效开始时间”
	 * @param mEndDate
	 *            ：接口verify输出的enddate项,即兑换券的有效期
	 * @param mPassWord
	 *            ：接口verify输出的Attr 6，密码，长度为0代表无密码
	 * @param mQrCodeUrl
	 *            ：接口verify输出的Attr 7，二维码链接，长度为0代表不显示
	 * @param mVoucherDesc
	 *            ：接口verify输出的Attr 8，显示在页面的描述文字，一般为使用规则
	 * @param mContent
	 *            ：接口verify输出的Content，影评
	 * @param mSmsInfo
	 *            ：关联短信
	 * @param mInfoType                    
	 * 			  ：代表是赠票还是兑换券，赠票为 1 兑换券 0
	 * @return
	 */
	public long updateVoucherInfo(String mVoucherNo, int mVoucherStatus,
			String mPayOrderNo, String mVoucherDate, int mIsHasPwd,
			int mTicketType, String mSource, String mStartDate,
			String mEndDate, String mPassWord, String mQrCodeUrl,
			String mVoucherDesc, String mContent, String mSmsInfo,int mInfoType) {
		// hasRead, delFlag and inSafeFlag are not written, so an update keeps the read state and
		// both delete flags. The return value is the number of rows changed, 0 when the number is
		// unknown.
		ContentValues orderInfo = new ContentValues();
		orderInfo.put(KEY_VOUCHER_NO, mVoucherNo);
		orderInfo.put(KEY_VOUCHER_INFO_TYPE, mInfoType);
		orderInfo.put(KEY_VOUCHER_STATUS, mVoucherStatus);
		orderInfo.put(KEY_PAY_ORDER_NO, mPayOrderNo);
		orderInfo.put(KEY_VOUCHER_DATE, mVoucherDate);
		orderInfo.put(KEY_IS_HAS_PWD, mIsHasPwd);
		orderInfo.put(KEY_TICKET_TYPE, mTicketType);
		orderInfo.put(KEY_SOURCE, mSource);
		orderInfo.put(KEY_START_DATE, mStartDate);
		orderInfo.put(KEY_END_DATE, mEndDate);
		orderInfo.put(KEY_PASSWORD, mPassWord);
		orderInfo.put(KEY_QR_CODE_URL, mQrCodeUrl);
		orderInfo.put(KEY_VOUCHER_DESC, mVoucherDesc);
		orderInfo.put(KEY_CONTENT, mContent);
		orderInfo.put(KEY_SMS_INFO, mSmsInfo);
		String caluse = KEY_VOUCHER_NO + " = ?";
		return mSqLiteDatabase.update(VOUCHER_DATABASE_TABLE, orderInfo, caluse,
				new String[] { String.valueOf(mVoucherNo) });
	}
	
	/**
	 * 
	 * <p>
	 * Title: 插入信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mVoucherNo
	 *            ：券号
	 * @return
	 */
	public long insertVoucherInfo(String mVoucherNo) {
		// Only the key and the three flags are set, leaving every other column null. Because
		// voucherStatus and endDate are null, the row matches none of the unused, used or safe-box
		// queries until updateVoucherInfo fills them in.
		ContentValues orderInfo = new ContentValues();
		orderInfo.put(KEY_VOUCHER_NO, mVoucherNo);
		orderInfo.put(KEY_HAS_READ, -1);
		orderInfo.put(KEY_DEL_FLAG, -1); //标志位-1 代表未删除
		orderInfo.put(KEY_IN_SAFE_FLAG, -1); //安全柜标志位-1 代表未删除
		return mSqLiteDatabase.insert(VOUCHER_DATABASE_TABLE, null, orderInfo);
	}
	
	
	/**
	 * 
	 * <p>
	 * Title: 更新券的阅读标识
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mVoucherNo
	 *            :券号
	 * @param mHasRead ： 设置是否读入
	 * 					1：已经阅读
	 * 					-1 ： 未曾阅读
	 * @return
	 */
	public long updateVoucherReadStatus(String mVoucherNo, int mHasRead) {
		ContentValues orderInfo = new ContentValues();
		orderInfo.put(KEY_HAS_READ, mHasRead);
		String caluse = KEY_VOUCHER_NO + " = ?";
		return mSqLiteDatabase.update(VOUCHER_DATABASE_TABLE, orderInfo, caluse,
				new String[] { String.valueOf(mVoucherNo) });
	}

	/**
	 * 
	 * <p>
	 * Title: 根据券编号查询兑换券或者赠票信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mVoucherNo
	 *            ：券号
	 * @return Cursor Set <br/>
	 * 01	voucherNo					券号 <br/>
	 * 02	voucherStatus				券状态 <br/>
	 * 03	payOrderNo					交易号 <br/>
	 * 04	voucherDate				领取时间<br/>
	 * 05	isHasPwd					是否有密码(0:没有密码，1:有密码) <br/>
	 * 06	ticketType					券类(0:券，1:彩票号，2:红包)<br/>
	 * 07	source						邀请好友手机号，只有邀请送票才有<br/>
	 * 08	startdate					兑换券的有效开始时间<br/>
	 * 09	enddate					兑换券的有效结束时间 <br/>
	 * 10	Password					密码，长度为0代表无密码 <br/>
	 * 11	qrCodeUrl					二维码链接，长度为0代表不显示 <br/>
	 * 12	voucherDesc				显示在页面的描述文字，一般为使用规则 <br/>
	 * 13	content						影评<br/>
	 * 14	hasRead					是否已读<br/>
	 * 15	delFlag						删除标志位 <br/>
	 * 16	inSafeFlag					安全柜标志<br/>
	 * 17	infoType					赠票或者兑换券<br/>
	 * 18	smsInfo						验证码
	 */
	public Cursor findVoucherInfoByNo(String mVoucherNo) {
		String[] columns = new String[] { KEY_VOUCHER_NO, KEY_VOUCHER_STATUS,
				KEY_PAY_ORDER_NO, KEY_VOUCHER_DATE, KEY_IS_HAS_PWD,
				KEY_TICKET_TYPE, KEY_SOURCE, KEY_START_DATE, KEY_END_DATE,
				KEY_PASSWORD, KEY_QR_CODE_URL, KEY_VOUCHER_DESC, KEY_CONTENT, 
				KEY_HAS_READ, KEY_DEL_FLAG, KEY_IN_SAFE_FLAG, KEY_VOUCHER_INFO_TYPE, KEY_SMS_INFO };
		String selection = KEY_VOUCHER_NO + "=?";
		Cursor fCursor = mSqLiteDatabase.query(VOUCHER_DATABASE_TABLE, columns,
				selection, new String[] { String.valueOf(mVoucherNo) }, null, null, null);
		if (fCursor != null) {
			fCursor.moveToFirst();
		}
		return fCursor;
	}

	/**
	 * 
	 * <p>
	 * Title:查询未使用的兑换券或者赠票信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mCurrentDate
	 *            当前日期
	 * @return
	 */
	public Cursor findUnUsedVoucherInfo(String mCurrentDate) {
		String[] columns = new String[] { KEY_VOUCHER_NO, KEY_VOUCHER_STATUS,
				KEY_PAY_ORDER_NO, KEY_VOUCHER_DATE, KEY_IS_HAS_PWD,
				KEY_TICKET_TYPE, KEY_SOURCE, KEY_START_DATE, KEY_END_DATE,
				KEY_PASSWORD, KEY_QR_CODE_URL, KEY_VOUCHER_DESC, KEY_CONTENT, 
				KEY_HAS_READ, KEY_DEL_FLAG, KEY_IN_SAFE_FLAG, KEY_VOUCHER_INFO_TYPE, KEY_SMS_INFO };
		// endDate is text, so ">=?" compares as strings. mCurrentDate must use the same
		// fixed-width, zero-padded format as stored endDate values for the comparison to follow
		// date order. For example, "2015-03-09" sorts before "2015-03-10", but "2015-3-9" does
		// not. Rows with a null endDate never match.
		String selection = KEY_VOUCHER_STATUS + "=" + "0" + " and "
				+ KEY_END_DATE + ">=?" + " and " + KEY_DEL_FLAG + " = -1 and " + KEY_IN_SAFE_FLAG + " = -1";
		String orderby = KEY_VOUCHER_DATE + " DESC";
		Cursor fCursor = mSqLiteDatabase.query(VOUCHER_DATABASE_TABLE, columns,
				selection, new String[] { String.valueOf(mCurrentDate) }, null, null, orderby);
		if (fCursor != null) {
			fCursor.moveToFirst();
		}
		return fCursor;
	}

	/**
	 * 
	 * <p>
	 * Title: 查询已使用的兑换券或者赠票信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mCurrentDate
	 *            当前日期
	 * @return
	 */
	public Cursor findUsedVoucherInfo(String mCurrentDate) {
		String[] columns = new String[] { KEY_VOUCHER_NO, KEY_VOUCHER_STATUS,
				KEY_PAY_ORDER_NO, KEY_VOUCHER_DATE, KEY_IS_HAS_PWD,
				KEY_TICKET_TYPE, KEY_SOURCE, KEY_START_DATE, KEY_END_DATE,
				KEY_PASSWORD, KEY_QR_CODE_URL, KEY_VOUCHER_DESC, KEY_CONTENT, 
				KEY_HAS_READ, KEY_DEL_FLAG, KEY_IN_SAFE_FLAG, KEY_VOUCHER_INFO_TYPE, KEY_SMS_INFO };
		// The same date, delFlag and inSafeFlag filters apply as for unused vouchers; only the
		// status differs (1 instead of 0).
		String selection = KEY_VOUCHER_STATUS + "=" + "1" + " and "
				+ KEY_END_DATE + ">=?" + " and " + KEY_DEL_FLAG + " = -1 and " + KEY_IN_SAFE_FLAG + " = -1";
		String orderby = KEY_VOUCHER_DATE + " DESC";
		Cursor fCursor = mSqLiteDatabase.query(VOUCHER_DATABASE_TABLE, columns,
				selection, new String[] { String.valueOf(mCurrentDate) }, null, null, orderby);
		if (fCursor != null) {
			fCursor.moveToFirst();
		}
		return fCursor;
	}
	
	/**
	 * 
	 * <p>
	 * Title: 查询安全柜赠票信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mCurrentDate
	 *            当前日期
	 * @return
	 */
	public Cursor findSafeBoxVoucherInfo(String mCurrentDate) {
		String[] columns = new String[] { KEY_VOUCHER_NO, KEY_VOUCHER_STATUS,
				KEY_PAY_ORDER_NO, KEY_VOUCHER_DATE, KEY_IS_HAS_PWD,
				KEY_TICKET_TYPE, KEY_SOURCE, KEY_START_DATE, KEY_END_DATE,
				KEY_PASSWORD, KEY_QR_CODE_URL, KEY_VOUCHER_DESC, KEY_CONTENT, 
				KEY_HAS_READ, KEY_DEL_FLAG, KEY_IN_SAFE_FLAG, KEY_VOUCHER_INFO_TYPE, KEY_SMS_INFO };
		// Only unused, unexpired, undeleted vouchers are returned, and only those whose inSafeFlag
		// is exactly 1. Any other non -1 value falls into neither this list nor the unused list.
		String selection = KEY_VOUCHER_STATUS + "=" + "0" + " and "
				+ KEY_END_DATE + ">=?" + " and " + KEY_DEL_FLAG + " = -1 and " + KEY_IN_SAFE_FLAG + " = 1";
		String orderby = KEY_VOUCHER_DATE + " DESC";
		Cursor fCursor = mSqLiteDatabase.query(VOUCHER_DATABASE_TABLE, columns,
				selection, new String[] { String.valueOf(mCurrentDate) }, null, null, orderby);
		if (fCursor != null) {
			fCursor.moveToFirst();
		}
		return fCursor;
	}

	/**
	 * 
	 * <p>
	 * Title: 查询过期或者作废的兑换券或者赠票信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mCurrentDate
	 *            当前日期
	 * @return
	 */
	public Cursor findDisableVoucherInfo(String mCurrentDate) {
		String[] columns = new String[] { KEY_VOUCHER_NO, KEY_VOUCHER_STATUS,
				KEY_PAY_ORDER_NO, KEY_VOUCHER_DATE, KEY_IS_HAS_PWD,
				KEY_TICKET_TYPE, KEY_SOURCE, KEY_START_DATE, KEY_END_DATE,
				KEY_PASSWORD, KEY_QR_CODE_URL, KEY_VOUCHER_DESC, KEY_CONTENT,
				KEY_HAS_READ, KEY_DEL_FLAG, KEY_IN_SAFE_FLAG, KEY_VOUCHER_INFO_TYPE, KEY_SMS_INFO };
		// The conditions are joined with "or" and the vouchers in the safe box are not filtered
		// out. A row matches if its status is 2, or its end date is before mCurrentDate, or its
		// delFlag is 1. A deleted voucher therefore appears here even while it is still valid.
		String selection = KEY_VOUCHER_STATUS + "=" + "2" + " or "
				+ KEY_END_DATE + "<?" + " or " + KEY_DEL_FLAG + " = 1";
		String orderby = KEY_VOUCHER_DATE + " DESC";
		Cursor fCursor = mSqLiteDatabase.query(VOUCHER_DATABASE_TABLE, columns,
				selection, new String[] { String.valueOf(mCurrentDate) }, null, null, orderby);
		if (fCursor != null) {
			fCursor.moveToFirst();
		}
		return fCursor;
	}

	/**
	 * 
	 * <p>
	 * Title: 关闭数据库
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 */
	public void closeDataBase() {
		// Closing the helper also closes the database it handed out. After this, openDBHelper can
		// reopen it.
		mDbOpenHelper.close();
		if (mSqLiteDatabase != null) {
			mSqLiteDatabase.close();
		}
	}

	/**
	 * 
	 * <p>
	 * Title: 删除一则兑换券信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mVoucherNo
	 *            :兑换券号
	 * @return
	 */
	public boolean delVoucherInfo(String mVoucherNo) {
		boolean flag = false;
		String caluse = KEY_VOUCHER_NO + " = ?";
		int count = mSqLiteDatabase
				.delete(VOUCHER_DATABASE_TABLE, caluse, new String[] { String.valueOf(mVoucherNo) });
		if (count > 0) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 
	 * <p>
	 * Title: 假删除一则兑换券信息
	 * </p>
	 * <p>
	 * Description:标志位进行假删除
	 * </p>
	 * 
	 * @param mVoucherNo
	 *            ：兑换券号
	 * @param mDelFlag     
	 * 					   ：删除标志位
	 * @return
	 */
	public long updateVoucherFake(String mVoucherNo, int mDelFlag) {
		ContentValues orderInfo = new ContentValues();
		orderInfo.put(KEY_DEL_FLAG, mDelFlag);
		String caluse = KEY_VOUCHER_NO + " = ?";
		return mSqLiteDatabase.update(VOUCHER_DATABASE_TABLE, orderInfo, caluse,
				new String[] { String.valueOf(mVoucherNo) });
	}
	
	/**
	 * 
	 * <p>
	 * Title: 标记是否存入安全柜
	 * </p>
	 * <p>
	 * Description: 标志位进行假删除
	 * </p>
	 * 
	 * @param mVoucherNo
	 *            ：兑换券号
	 * @param mInSafeBox
	 *            ：安全柜标记位-1 代表未删除
	 * @return
	 */
	public long updateVoucherSafeStatus(String mVoucherNo, int mInSafeBox ) {
		ContentValues orderInfo = new ContentValues();
		orderInfo.put(KEY_IN_SAFE_FLAG,mInSafeBox );
		String caluse = KEY_VOUCHER_NO + " = ?";
		return mSqLiteDatabase.update(VOUCHER_DATABASE_TABLE, orderInfo, caluse,
				new String[] { String.valueOf(mVoucherNo) });
	}
	
	
	
	/**
	 * An inner, non-static class: it can reach the outer SQL constants but holds a reference to
	 * the outer helper.
	 */
	class MovieDBOpenHelper extends SQLiteOpenHelper {

		public MovieDBOpenHelper(Context context) {
			// DATABASE_VERSION must be raised whenever any CREATE TABLE statement changes.
			// Otherwise existing installs keep the old schema, because onCreate runs only when the
			// file is new.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/*
		 *
		 * <p>Title: 创建表 </p> <p>Description: movie_order 表 ：
		 * 订单号、影院名称（暂留）、影厅名称（暂留）、座位号、座位序列号、放映日期、放映时间、 支付状态、删除标志（根据服务器返回）</p>
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			db.execSQL(MOVIE_ORDER_SQL);

			/**
			 * voucher_info表 包含字段： 券号、券状态（attr 4）、交易号(支付完成后返回)、
			 * 领取时间(系统时间)、是否需要密码(attr 3)、 券类型（ticket_type） 券类型(0:券，1:彩票号，2:红包)
			 * 接口verify输出项source、startdate、enddate、Password（Attr 6）、qrCodeUrl
			 * (Attr 7)、 描述(Attr
			 * 8)、内容(content)、短信、是否已读（1、已经阅读、-1，未曾阅读）、删除标志（根据服务器返回）、 券、票标识（1、赠票
			 * 、0、兑换券）、删除到安全柜标识(-1未删除,1删除）
			 */
			db.execSQL(MOVIE_VOUCHER_SQL);
			
			db.execSQL(RECENT_CINEMA_SQL);
		}

		/* 升级时把原来存在的表都删除掉再重新创建
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS movie_order");
			db.execSQL("DROP TABLE IF EXISTS voucher_info");
			db.execSQL("DROP TABLE IF EXISTS recent_cinema_info");
			onCreate(db);
		}
	}
	
	
	/**
	 * 
	 * <p>Title: 插入最近访问过的影院信息</p>
	 * <p>Description: 先删除同编号的已有记录,再插入到最后面</p>
	 * @param mCinemaInfo 影院信息
	 * @return 
	 */
	public long insertRecentCinemaInfo(CinemaInfo mCinemaInfo){
		// Returns -1 when the cinema or its number is null, and otherwise the row id from insert
		// (-1 on failure). Deleting any row with the same number first and then inserting gives
		// the cinema a fresh, larger autoincrement _id. Ordering by _id descending therefore lists
		// the most recently visited cinema first.
		long backCode=-1;
		if(mCinemaInfo!=null){
			String mRecentNo = mCinemaInfo.getmCinemaNo();
			if(mRecentNo!=null){
				//删除已经存在的某一间
				Cursor mCursor  = findRecentCinemaInfo(mRecentNo);
				// The query cursor is non-null even when no row matches, so the delete runs on
				// every call. That is harmless, since deleting a missing number removes nothing.
				// Without the delete, the unique constraint on recentCNo would make the insert
				// fail for a cinema already stored.
				if(mCursor!=null){
					delRecentCinemaInfo(mRecentNo);
					mCursor.close();
				}

				ContentValues recentInfo = new ContentValues();
				recentInfo.put(KEY_RECENT_NO, mRecentNo);
				recentInfo.put(KEY_RECENT_NAME, mCinemaInfo.getmCinemaName());
				recentInfo.put(KEY_RECENT_ADDRESS, mCinemaInfo.getmCinemaAddress());
				recentInfo.put(KEY_RECENT_AREA, mCinemaInfo.getmCinemaArea());
				recentInfo.put(KEY_RECENT_HALLCOUNT, mCinemaInfo.getmHallCount());
				recentInfo.put(KEY_RECENT_ISCANSALE, mCinemaInfo.getIsCanSale());
				recentInfo.put(KEY_RECENT_DESCR, mCinemaInfo.getmDescription());
				recentInfo.put(KEY_RECENT_ROUTE, mCinemaInfo.getmCinemaRoute());
				recentInfo.put(KEY_RECENT_ADVERTISE, mCinemaInfo.getmAdvertise());
				recentInfo.put(KEY_RECENT_LINKMETHOD, mCinemaInfo.getmLinkMethod());
				recentInfo.put(KEY_RECENT_CREATEDATE, mCinemaInfo.getmCreateDate());
				recentInfo.put(KEY_RECENT_CHANGEDATE, mCinemaInfo.getmChangeDate());
				backCode=mSqLiteDatabase.insert(RECENT_CINEMA_DATABASE_TABLE, null, recentInfo);
			}

		}
		return backCode;
	}
	
	/**
	 * 
	 * <p>
	 * Title: 删除最近影院信息
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param mRecentNo
	 * @return
	 */
	public boolean delRecentCinemaInfo(String mRecentNo) {
		boolean flag = false;
		String caluse = KEY_RECENT_NO + " = ?";
		int count = mSqLiteDatabase.delete(RECENT_CINEMA_DATABASE_TABLE, caluse,
				new String[] { String.valueOf(mRecentNo) });
		if (count > 0) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 
	 * <p>
	 * Title: 查询影院信息
	 * </p>
	 * <p>
	 * Description: 依据影院编号查寻
	 * </p>
	 * 
	 * @param mRecentNo
	 * @return Cursor Set<br/>
	 * 01	recentCNo						影院编号<br/>
	 * 02	recentCName					影院名称<br/>
	 * 03	recentCAddress					影院地址<br/>
	 * 04	recentCArea						影院区域<br/>
	 * 05	recentCHallCount				影院厅数<br/>  
	 * 06	recentCIsCanSale				是否可以售卖<br/> 
	 * 07	recentCDescr					影院描写<br/>
	 * 08	recentCRoute					影院路线<br/>
	 * 09	recentCAdvertise				影院广告位<br/>
	 * 10	recentCLinkMethod				影院电话<br/>
	 * 11	recentCCreateDate				影院创建时间<br/>
	 * 12	recentCChangeDate				影院改变时间
	 */
	public Cursor findRecentCinemaInfo(String mRecentNo) {
		// Unlike the full listing, this projection omits _id and puts the address third.
		// Index-based reads differ between the two cursors.
		String[] columns = new String[] { KEY_RECENT_NO, KEY_RECENT_NAME,
				KEY_RECENT_ADDRESS, KEY_RECENT_AREA, KEY_RECENT_HALLCOUNT,
				KEY_RECENT_ISCANSALE, KEY_RECENT_DESCR, KEY_RECENT_ROUTE,
				KEY_RECENT_ADVERTISE, KEY_RECENT_LINKMETHOD, KEY_RECENT_CREATEDATE,
				KEY_RECENT_CHANGEDATE};
		String selection = KEY_RECENT_NO + "=?";
		Cursor fCursor = mSqLiteDatabase.query(RECENT_CINEMA_DATABASE_TABLE, columns,
				selection, new String[] { String.valueOf(mRecentNo) }, null, null, null);
		if (fCursor != null) {
			fCursor.moveToFirst();
		}
		return fCursor;
	}
	
	/**
	 * 
	 * <p>
	 * Title: 查询影院信息
	 * </p>
	 * <p>
	 * Description: 按插入顺序倒序返回全部最近影院
	 * </p>
	 * 
	 * @return Cursor Set<br/>
	 * 01	_id								自增编号<br/>
	 * 02	recentCNo						影院编号<br/>
	 * 03	recentCName					影院名称<br/>
	 * 04	recentCArea						影院区域<br/>
	 * 05	recentCHallCount				影院厅数<br/>  
	 * 06	recentCIsCanSale				是否可以售卖<br/> 
	 * 07	recentCDescr					影院描写<br/>
	 * 08	recentCRoute					影院路线<br/>
	 * 09	recentCAdvertise				影院广告位<br/>
	 * 10	recentCAddress					影院地址<br/>
	 * 11	recentCLinkMethod				影院电话<br/>
	 * 12	recentCCreateDate				影院创建时间<br/>
	 * 13	recentCChangeDate				影院改变时间
	 */
	public Cursor findRecentCinemaInfo() {
		// The cursor columns follow the table's declared order, not the order of the query by
		// number. Here _id comes first and recentCAddress comes after recentCAdvertise, so read
		// columns by name rather than by position.
		String queryRecentSql = "select * from " + RECENT_CINEMA_DATABASE_TABLE 
										+ " order by " + "_id" + " desc";
		Cursor fCursor = mSqLiteDatabase.rawQuery(queryRecentSql, null);
		if (fCursor != null) {
			fCursor.moveToFirst();
		}
		return fCursor;
	}
	
	/**
	 * 
	 * <p>Title: 删除最近影院信息</p>
	 * <p>Description: 小于某个ID值的全部清空</p>
	 * @param keyId
	 * @return
	 */
	public boolean delRecentCinemaInfo(int keyId) {
		boolean flag = false;
		// keyId is concatenated into the SQL rather than bound, which works only because it is an
		// int. Every row with a smaller _id is removed, so passing the _id of the Nth newest row
		// keeps that row and everything newer.
		String caluse = "_id < " + keyId;
		int count = mSqLiteDatabase.delete(RECENT_CINEMA_DATABASE_TABLE, caluse, null);
		if (count > 0) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	
}
