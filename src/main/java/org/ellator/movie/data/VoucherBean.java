/*
 * Holds one ticket voucher as plain fields, each with a getter and setter that read or assign it
 * directly with no checks or conversion. Three flags are public, so code can change them without
 * the setters, and both routes reach the same field. Ints start at 0 and strings at null until
 * set.
 */
package org.ellator.movie.data;

/**
 * 票券内容
 */
public class VoucherBean {

	/**
	 * Public like the two flags below it, so setmInSafeFlag and a direct write have the same
	 * effect.
	 */
	public int mInSafeFlag;// 是否在安全中心标志，0：安全中心，1：二维码码券
	/** 账户绑定成功以后，会处理绑定成功之前的出品未被查阅财务等等，用这个字段来标识 **/
	public int mHasRead;// 0未读，1已读
	public int mDelFlag;// 是否删除
	private String mVoucherNo;// 券码
	/**
	 * Defaults to 0, which is not one of the listed codes, so an unset status matches none of
	 * them.
	 */
	private int mVoucherStatus;// 券码的状态 1：生成未被使用 2: 已经使用过了 3已经过期的票券
	private String mPayOrderNo;// 对应购买券的购买交易码
	private String mVoucherDate;// 获取券码的时间
	/**
	 * Kept as an int rather than a boolean, and no range check is made, so any int is stored as
	 * given.
	 */
	private int mIsHasPwd; // 是否有密码
	private int mTicketType; // 电子票类型 1:电影
	private String mSource;
	private String mStartDate;
	private String mEndDate;
	private String mPassword;
	private String mQrCodeUrl;
	private String mVoucherDesc;
	private String mContent;
	private String mSmsInfo;
	/** 0表示普通票券信息，1表示恭喜您绑定成功信息，2表示出票时间标志 **/
	private int mInfoType;

	/**
	 * Leaves every field at its default, so callers fill the bean through the setters or the
	 * public flags.
	 */
	public VoucherBean() {
	}

	public String getmVoucherNo() {
		return mVoucherNo;
	}

	public void setmVoucherNo(String mVoucherNo) {
		this.mVoucherNo = mVoucherNo;
	}

	public int getmVoucherStatus() {
		return mVoucherStatus;
	}

	public void setmVoucherStatus(int mVoucherStatus) {
		this.mVoucherStatus = mVoucherStatus;
	}

	public String getmPayOrderNo() {
		return mPayOrderNo;
	}

	public void setmPayOrderNo(String mPayOrderNo) {
		this.mPayOrderNo = mPayOrderNo;
	}

	public String getmVoucherDate() {
		return mVoucherDate;
	}

	public void setmVoucherDate(String mVoucherDate) {
		this.mVoucherDate = mVoucherDate;
	}

	public int getmIsHasPwd() {
		return mIsHasPwd;
	}

	public void setmIsHasPwd(int mIsHasPwd) {
		this.mIsHasPwd = mIsHasPwd;
	}

	public int getmTicketType() {
		return mTicketType;
	}

	public void setmTicketType(int mTicketType) {
		this.mTicketType = mTicketType;
	}

	public String getmSource() {
		return mSource;
	}

	public void setmSource(String mSource) {
		this.mSource = mSource;
	}

	public String getmStartDate() {
		return mStartDate;
	}

	public void setmStartDate(String mStartDate) {
		this.mStartDate = mStartDate;
	}

	public String getmEndDate() {
		return mEndDate;
	}

	public void setmEndDate(String mEndDate) {
		this.mEndDate = mEndDate;
	}

	public String getmPassword() {
		return mPassword;
	}

	/**
	 * Stores the string as given and does not check it against mIsHasPwd.
	 */
	public void setmPassword(String mPassword) {
		this.mPassword = mPassword;
	}

	public String getmQrCodeUrl() {
		return mQrCodeUrl;
	}

	public void setmQrCodeUrl(String mQrCodeUrl) {
		this.mQrCodeUrl = mQrCodeUrl;
	}

	public String getmVoucherDesc() {
		return mVoucherDesc;
	}

	public void setmVoucherDesc(String mVoucherDesc) {
		this.mVoucherDesc = mVoucherDesc;
	}

	public String getmContent() {
		return mContent;
	}

	public void setmContent(String mContent) {
		this.mContent = mContent;
	}

	public int getmHasRead() {
		return mHasRead;
	}

	public void setmHasRead(int mHasRead) {
		this.mHasRead = mHasRead;
	}

	public int getmDelFlag() {
		return mDelFlag;
	}

	public String getmSmsInfo() {
		return mSmsInfo;
	}

	public void setmSmsInfo(String mSmsInfo) {
		this.mSmsInfo = mSmsInfo;
	}

	/**
	 * Sits after the SMS accessors but pairs with getmDelFlag, and both act on the public
	 * mDelFlag.
	 */
	public void setmDelFlag(int mDelFlag) {
		this.mDelFlag = mDelFlag;
	}

	public int getmInSafeFlag() {
		return mInSafeFlag;
	}

	public void setmInSafeFlag(int mInSafeFlag) {
		this.mInSafeFlag = mInSafeFlag;
	}

	public int getmInfoType() {
		return mInfoType;
	}

	/**
	 * Unlike VoucherInfo.setmInfoType this takes an int, so no parsing happens here.
	 */
	public void setmInfoType(int mInfoType) {
		this.mInfoType = mInfoType;
	}
}
