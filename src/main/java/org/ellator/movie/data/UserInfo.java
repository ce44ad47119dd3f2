package org.ellator.movie.data;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * Holds every user field as a string in one map, so the map returned by getmUserInfoAMap is the
 * live storage: writes through it change what every getter returns.
 */
public class UserInfo {
	/**
	 * Never reassigned after construction, so the null checks in the accessors never skip; a
	 * getter for an absent key returns null (or 0 for score).
	 */
	private Map<String,String> mUserInfoAMap=new HashMap<String,String>();
	/**
	 * 获取用户名
	 * @return String 用户名
	 */
	public String getmUserName() {
		String mUserName=null;
		if(mUserInfoAMap!=null){
			mUserName=mUserInfoAMap.get("name");
		}	
		return mUserName;
	}

	/***
	 * @param mUserName 用户名
	 */
	public void setmUserName(String mUserName) {
		if(mUserInfoAMap!=null){
			mUserInfoAMap.put("name", mUserName);
		}
	}

	/***
	 * 获取昵称
	 * @return String 返回昵称 
	 */
	public String getmNickName() {
		String mNickName=null;
		if(mUserInfoAMap!=null){
			mNickName=mUserInfoAMap.get("nickName");
		}
		return mNickName;
	}

	/***
	 * 设置昵称
	 * @param mNickName 昵称
	 */
	public void setmNickName(String mNickName) {
		if(mUserInfoAMap!=null){
			mUserInfoAMap.put("nickName", mNickName);
		}	
	}

	


	/***
	 * 获取电话号码
	 * @return String 返回获取的用户电话
	 */
	public String getmUserPhoneNum() {
		String mUserPhoneNum=null;
		if(mUserInfoAMap!=null){
			// Reads the same "mobileNo" key as getmMobileNo, so the phone-number and mobile-number
			// accessors are two names for one value; setting either overwrites the other.
			mUserPhoneNum=mUserInfoAMap.get("mobileNo");
		}
		return mUserPhoneNum;
	}

	/**
	 * 设置电话号码
	 * @param mUserPhoneNum 电话号码
	 */
	public void setmUserPhoneNum(String mUserPhoneNum) {
		if(mUserInfoAMap!=null){   
			mUserInfoAMap.put("mobileNo", mUserPhoneNum);
		}	
	}
	/**
	 * 获取备注
	 * @return String 备注信息
	 */
	public String getmUserRemark() {
		String mUserRemark=null;
		if(mUserInfoAMap!=null){
			mUserRemark=mUserInfoAMap.get("remark");
		}	
		return mUserRemark;
	}

	/**
	 * 设置备注
	 * @param mUserRemark 备注信息
	 */
	public void setmUserRemark(String mUserRemark) {
		if(mUserInfoAMap!=null){
			mUserInfoAMap.put("remark", mUserRemark);
		}	
	}

	/**
	 * 获取用户头像ID
	 * @return String 用户头像ID
	 */
	public String getmUserPicID() {
		String mUserPicID=null;
		if(mUserInfoAMap!=null){
			mUserPicID=mUserInfoAMap.get("userPicID");
		}
		return mUserPicID;
	}

	/**
	 * 设置用户头像ID
	 * @param mUserPicID 用户头像ID
	 */
	public void setmUserPicID(String mUserPicID) {
		if(mUserInfoAMap!=null){
			mUserInfoAMap.put("userPicID", mUserPicID);
		}
	}

	/**
	 * 获取用户头像URL地址
	 * @return String 用户头像URL地址
	 */
	public String getmUserPicUrl() {
		String mUserPicUrl=null;
		if(mUserInfoAMap!=null){
			mUserPicUrl=mUserInfoAMap.get("userPicUrl");
		}	
		return mUserPicUrl;
	}

	/**
	 * 设置用户头像URL地址
	 * @param mUserPicUrl 用户头像URL地址
	 */
	public void setmUserPicUrl(String mUserPicUrl) {
		if(mUserInfoAMap!=null){
			mUserInfoAMap.put("userPicUrl", mUserPicUrl);
		}	
	}

	/**
	 * 获取电话号码
	 * @return String 电话号码
	 */
	public String getmMobileNo() {
		String mMobileNo=null;
		if(mUserInfoAMap!=null){
			mMobileNo=mUserInfoAMap.get("mobileNo");
		}
		return mMobileNo;
	}

	/**
	 * 设置电话号码
	 * @param mMobileNo 电话号码
	 */
	public void setmMobileNo(String mMobileNo) {
		if(mUserInfoAMap!=null){
			// Shares the "mobileNo" key with setmUserPhoneNum; the last write wins.
			mUserInfoAMap.put("mobileNo", mMobileNo);
		}
	}

	/**
	 * 获取分数
	 * @return float 分数
	 */
	public float getmScore() {
		// Score is stored as text and parsed on every read; a missing or non-numeric value yields
		// 0, so 0 cannot be told apart from "not set".
		float mScore=0f;
		if(mUserInfoAMap!=null){
			String mScoreStr=mUserInfoAMap.get("score");
			// Guards parseFloat, which would throw on null or on text such as "abc"; a stored
			// "4.5" returns 4.5f.
			if(CommonOpptionUtil.isNumberData(mScoreStr)){
				mScore=Float.parseFloat(mScoreStr);
			}
		}
		return mScore;
	}

	/**
	 * 设置分数
	 * @param mScore 分数
	 */
	public void setmScore(String mScore) {
		// Takes the raw string unvalidated; bad text is only caught when read back by getmScore.
		if(mUserInfoAMap!=null){
			mUserInfoAMap.put("score", mScore);
		}	
	}

	/**
	 * 获取用户类型
	 * @return String 用户类型
	 */
	public String getmUserType() {
		String mUserType=null;
		if(mUserInfoAMap!=null){
			mUserType=mUserInfoAMap.get("userType");
		}
		return mUserType;
	}
	/**
	 * 设置用户类型
	 * @param mUserType 用户类型
	 */
	public void setmUserType(String mUserType) {
		if(mUserInfoAMap!=null){
			mUserInfoAMap.put("userType", mUserType);
		}
	}

	/**
	 * 获取所有的用户信息
	 * @return Map<String, String> 所有用户的信息 
	 */
	public Map<String, String> getmUserInfoAMap() {
		// Returns the backing map itself, not a copy.
		return mUserInfoAMap;
	}
       
}
