/*
 * Wraps a result code and a message in one string map; setters write the entries and getters read
 * them back, returning null for any key never set.
 */
package org.ellator.movie.data.modify;

import java.util.HashMap;
import java.util.Map;

/**
 * 同步电子凭证信息返回类
 */
public class SyncVoucherReturnInfo {

	/**
	 * Same shape as EllatorReturnInfo, but the keys here are "result" and "message".
	 */
	private Map<String, String> mReturnInfoAMap;

	public SyncVoucherReturnInfo() {
		mReturnInfoAMap = new HashMap<String, String>();
	}

	public String getmResultCode() {
		String mResultCode = null;
		if (mReturnInfoAMap != null)
			mResultCode = mReturnInfoAMap.get("result");
		return mResultCode;
	}

	public void setmResultCode(String mResultCode) {
		if (mReturnInfoAMap != null)
			mReturnInfoAMap.put("result", mResultCode);
	}

	public String getmMessage() {
		String mMessage = null;
		if (mReturnInfoAMap != null)
			mMessage = mReturnInfoAMap.get("message");
		return mMessage;
	}

	public void setmMessage(String mMessage) {
		if (mReturnInfoAMap != null)
			mReturnInfoAMap.put("message", mMessage);
	}

	/**
	 * Returns the live map, so entries put here by any caller are exactly what getmResultCode and
	 * getmMessage read.
	 */
	public Map<String, String> getmReturnInfoAMap() {
		return mReturnInfoAMap;
	}
}
