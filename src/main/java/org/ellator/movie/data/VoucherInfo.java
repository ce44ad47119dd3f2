/*
 * Stores one local voucher as string entries in a single HashMap, with one fixed key per field
 * instead of separate fields. Each setter puts its string under its key and each getter reads it
 * back. The int getters turn the text into a number and return 0 when the entry is missing or
 * CommonOpptionUtil.isNumberData rejects it. Because each getter and setter share a key, renaming
 * the key on one side alone breaks the pair. getmVoucherInfoAMap hands out the same map, so
 * entries that other code puts there are seen by every getter.
 */
package org.ellator.movie.data;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 本地票券信息类
 */
public class VoucherInfo {
	
	/**
	 * Created once here and never reassigned in this class, so every accessor and the map returned
	 * by getmVoucherInfoAMap are the same object, and all values, numbers included, are stored as
	 * text.
	 */
	private Map<String,String> mVoucherInfoAMap=new HashMap<String,String>();

	/**
	 * 获取信息类型 0表示普通票券信息，1表示恭喜您绑定成功信息，2表示出票时间标志
	 * @return int 信息类型
	 */
	public int getmInfoType() {
		// Example: after setmInfoType("1") the entry is "1". If isNumberData accepts it, parseInt
		// gives 1. If it is rejected or there is no entry, the result stays 0.
		int mInfoType=0;
		if(mVoucherInfoAMap!=null){
			String mInfoTypeStr=mVoucherInfoAMap.get("infoType");
			if(CommonOpptionUtil.isNumberData(mInfoTypeStr)){
				mInfoType=Integer.parseInt(mInfoTypeStr);
			}
		}
		
		return mInfoType;
	}

	/**
	 * 设置信息类型
	 * @param mInfoType 信息类型
	 */
	public void setmInfoType(String mInfoType) {
		// Takes text, not an int, so the caller must pass the number as decimal digits for the
		// getter to read it back.
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("infoType", mInfoType);
		}
	}

	/**
	 * 获取票券ID
	 * @return String 票券ID
	 */
	public String getmVoucherNo() {
		String mVoucherNo=null;
		if(mVoucherInfoAMap!=null){
			mVoucherNo=mVoucherInfoAMap.get("voucherNo");
		}
		return mVoucherNo;
	}

	/**
	 * 设置票券ID
	 * @param mVoucherNo 票券ID 
	 */
	public void setmVoucherNo(String mVoucherNo) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("voucherNo", mVoucherNo);
		}
	}

	/**
	 * 获取票券状态
	 * @return int 票券状态
	 */
	public int getmVoucherStatus() {
		int mVoucherStatus=0;
		if(mVoucherInfoAMap!=null){
			// The key is spelled "voucheStatus" and must match the one in setmVoucherStatus
			// exactly, or the status reads as 0.
			String mVoucherStatusStr=mVoucherInfoAMap.get("voucheStatus");
			if(CommonOpptionUtil.isNumberData(mVoucherStatusStr)){
				mVoucherStatus=Integer.parseInt(mVoucherStatusStr);
			}
		}
		return mVoucherStatus;
	}

	/**
	 * 设置票券状态
	 * @param mVoucherStatus 票券状态
	 */
	public void setmVoucherStatus(String mVoucherStatus) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("voucheStatus", mVoucherStatus);
		}
	}

	/**
	 * 获取票券交易ID
	 * @return String 票券交易ID
	 */
	public String getmPayOrderNo() {
		String mPayOrderNo=null;
		if(mVoucherInfoAMap!=null){
			mPayOrderNo=mVoucherInfoAMap.get("payOrderNo");
		}
		return mPayOrderNo;
	}

	/**
	 * 设置票券交易ID
	 * @param mPayOrderNo 票券交易ID
	 */
	public void setmPayOrderNo(String mPayOrderNo) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("payOrderNo", mPayOrderNo);
		}
	}

	/**
	 * 获取生成时间
	 * @return String 票券的生成时间
	 */
	public String getmVoucherDate() {
		String mVoucherDate=null;
		if(mVoucherInfoAMap!=null){
			mVoucherDate=mVoucherInfoAMap.get("voucherDate");
		}
		
		return mVoucherDate;
	}

	/**
	 * 设置票券生成时间
	 * @param mVoucherDate 票券生成时间
	 */
	public void setmVoucherDate(String mVoucherDate) {
		if(mVoucherInfoAMap!=null){
			// The date is kept as whatever string is passed, and no format is checked or parsed.
			mVoucherInfoAMap.put("voucherDate", mVoucherDate); 
		}
	}

	/**
	 * 是否有密码
	 * @return int 票券是否有密码的标志
	 */
	public int getmIsHasPwd() {
		int mIsHasPwd=0;
		if(mVoucherInfoAMap!=null){
			String mIsHasPwdStr=mVoucherInfoAMap.get("isHasPwd");
			// Falls back to 0 when the flag is missing or isNumberData rejects it, so an absent
			// flag and a stored "0" read the same.
			if(CommonOpptionUtil.isNumberData(mIsHasPwdStr)){
				mIsHasPwd=Integer.parseInt(mIsHasPwdStr);
			}		
		}
		
		return mIsHasPwd;
	}

	/**
	 * 设置票券是否有密码
	 * @param mIsHasPwd 票券是否有密码的标志
	 */
	public void setmIsHasPwd(String mIsHasPwd) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("isHasPwd", mIsHasPwd);
		}
	}

	/**
	 * 获取票券类型
	 * @return int 票券的类型 1表示电影票券
	 */
	public int getmTicketType() {
		int mTicketType=0;
		if(mVoucherInfoAMap!=null){
			String mTicketTypeStr=mVoucherInfoAMap.get("ticketType");
			// Follows the same parse-or-0 rule as the other int getters, so a stored "1" comes
			// back as 1 once isNumberData accepts it.
			if(CommonOpptionUtil.isNumberData(mTicketTypeStr)){
				mTicketType=Integer.parseInt(mTicketTypeStr);
			}		
		}
		return mTicketType;
	}

	/**
	 * 设置票券类型
	 * @param mTicketType 票券类型
	 */
	public void setmTicketType(String mTicketType) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("ticketType", mTicketType);
		}
	}

	/**
	 * 获取票券来源
	 * @return String 票券来源
	 */
	public String getmSource() {
		String mSource=null;
		if(mVoucherInfoAMap!=null){
			mSource=mVoucherInfoAMap.get("source");
		}
		return mSource;
	}

	/**
	 * 设置票券来源
	 * @param mSource 票券来源
	 */
	public void setmSource(String mSource) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("source", mSource);
		}
	}

	/**
	 * 获取票券有效期起始时间
	 * @return String 票券有效期起始时间
	 */
	public String getmStartDate() {
		String mStartDate=null;
		if(mVoucherInfoAMap!=null){
			mStartDate=mVoucherInfoAMap.get("startDate");
		}
		return mStartDate;
	}

	/**
	 * 设置票券有效期起始时间
	 * @param mStartDate 票券有效期起始时间
	 */
	public void setmStartDate(String mStartDate) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("startDate", mStartDate);
		}
		
	}

	/**
	 * 获取票券有效期结束时间
	 * @return String 票券有效期结束时间
	 */
	public String getmEndDate() {
		String mEndDate=null;
		if(mVoucherInfoAMap!=null){
			mEndDate=mVoucherInfoAMap.get("endDate");
		}
		return mEndDate;
	}

	/**
	 * 设置票券有效期结束时间
	 * @param mEndDate 票券有效期结束时间
	 */
	public void setmEndDate(String mEndDate) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("endDate", mEndDate);
		}
	}

	/**
	 * 获取票券密码
	 * @return String 票券密码
	 */
	public String getmPassword() {
		String mPassword=null;
		if(mVoucherInfoAMap!=null){
			// The key starts with a capital P, unlike the other keys, and HashMap keys are
			// case-sensitive, so "password" would not find it.
			mPassword=mVoucherInfoAMap.get("Password");
		}
		return mPassword;
	}

	/**
	 * 设置票券密码
	 * @param mPassword 票券密码
	 */
	public void setmPassword(String mPassword) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("Password", mPassword);
		}
	}

	/**
	 * 获取票券二维码
	 * @return String 票券二维码
	 */
	public String getmQrCodeUrl() {
		String mQrCodeUrl=null;
		if(mVoucherInfoAMap!=null){
			mQrCodeUrl=mVoucherInfoAMap.get("qrCodeUrl");
		}
		return mQrCodeUrl;
	}

	/**
	 * 设置票券二维码
	 * @param mQrCodeUrl 票券二维码
	 */
	public void setmQrCodeUrl(String mQrCodeUrl) {
		if(mVoucherInfoAMap!=null){
			// Stores the URL text unchanged, and nothing here fetches or checks it.
			mVoucherInfoAMap.put("qrCodeUrl", mQrCodeUrl);
		}
	}

	/**
	 * 获取票券描述信息
	 * @return String 票券描述信息
	 */
	public String getmVoucherDesc() {
		String mVoucherDesc=null;
		if(mVoucherInfoAMap!=null){
			mVoucherDesc=mVoucherInfoAMap.get("voucherDesc");
		}
		return mVoucherDesc;
	}

	/**
	 * 设置票券的描述信息
	 * @param mVoucherDesc 票券描述信息
	 */
	public void setmVoucherDesc(String mVoucherDesc) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("voucherDesc", mVoucherDesc);
		}
	}

	/**
	 * 获取票券的内容详情
	 * @return String 票券内容详情
	 */
	public String getmContent() {
		String mContent=null;
		if(mVoucherInfoAMap!=null){
			mContent=mVoucherInfoAMap.get("content");
		}
		return mContent;
	}

	/**
	 * 设置票券的内容详情
	 * @param mContent 票券的内容详情
	 */
	public void setmContent(String mContent) {
		if(mVoucherInfoAMap!=null){
			mVoucherInfoAMap.put("content", mContent);
		}
	}

	/**
	 * Reads the "smsInfo" entry and returns null if it was never set.
	 */
	public String getmSmsInfo() {
		String mSmsInfo=null;
		if(mVoucherInfoAMap!=null){
			mSmsInfo=mVoucherInfoAMap.get("smsInfo");
		}
		return mSmsInfo;
	}

	public void setmSmsInfo(String mSmsInfo) {
		if(mVoucherInfoAMap!=null){
			// A later call overwrites the previous entry, since the map keeps one value per key.
			mVoucherInfoAMap.put("smsInfo", mSmsInfo);
		}
	}

	/**
	 * 获取本地票券信息的MAP集合
	 * @return Map<String,String> 票券信息MAP
	 */
	public Map<String, String> getmVoucherInfoAMap() {
		// Returns the live map, not a copy, so puts and removes made through it change what every
		// getter returns.
		return mVoucherInfoAMap;
	}
	
}
