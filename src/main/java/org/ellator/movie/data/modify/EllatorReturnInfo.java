/*
 * Holds a service result code and description in one string map under the keys "ErrorCode" and
 * "Description", so each getter and setter is a thin view over the map that getmReturnInfoAMap
 * exposes directly.
 */
package org.ellator.movie.data.modify;

import java.util.HashMap;
import java.util.Map;

public class EllatorReturnInfo {

	private Map<String, String> mReturnInfoAMap;

	public EllatorReturnInfo() {
		mReturnInfoAMap = new HashMap<String, String>();
	}

	/**
	 * Returns null when no code has been set, because HashMap.get yields null for an absent key.
	 */
	public String getmResultCode() {
		String mResultCode = null;
		if (mReturnInfoAMap != null)
			mResultCode = mReturnInfoAMap.get("ErrorCode");
		return mResultCode;
	}

	public void setmResultCode(String mResultCode) {
		if (mReturnInfoAMap != null)
			mReturnInfoAMap.put("ErrorCode", mResultCode);
	}

	public String getmMessage() {
		String mMessage = null;
		if (mReturnInfoAMap != null)
			mMessage = mReturnInfoAMap.get("Description");
		return mMessage;
	}

	public void setmMessage(String mMessage) {
		if (mReturnInfoAMap != null)
			mReturnInfoAMap.put("Description", mMessage);
	}

	public Map<String, String> getmReturnInfoAMap() {
		return mReturnInfoAMap;
	}
}
