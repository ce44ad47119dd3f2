/*
 * Stores a reply's outcome as text in a string map, with the result code under "result" and the
 * message under "msg". Getters return null for a key that was never set. getmReturnInfoAMap
 * exposes the live map, so direct puts show up through the getters.
 */
package org.ellator.movie.data;

import java.util.HashMap;
import java.util.Map;

public class ReturnInfo {
	private Map<String, String> mReturnInfoAMap;
	
	public ReturnInfo()
	{
		mReturnInfoAMap = new HashMap<String, String>();
	}
	
	public String getmResultCode() {
		String mResultCode = null;
		if (null!=mReturnInfoAMap)
		{
			mResultCode = mReturnInfoAMap.get("result");
		}
		return mResultCode;
	}
	public void setmResultCode(String mResultCode) {
		if (null!=mReturnInfoAMap)
		{
			mReturnInfoAMap.put("result", mResultCode);
		}
	}
	public String getmMessage() {
		String mMessage = null;
		if (null!=mReturnInfoAMap)
		{
			mMessage = mReturnInfoAMap.get("msg");
		}
		return mMessage;
	}
	public void setmMessage(String mMessage) {
		if (null!=mReturnInfoAMap)
		{
			mReturnInfoAMap.put("msg", mMessage);
		}
	}
	public Map<String, String> getmReturnInfoAMap() {
		return mReturnInfoAMap;
	}
	
}
