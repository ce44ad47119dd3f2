package com.talrirel.struct.gamecard;

/**
 * Holds the same flag and error pair as GopayRsp, but this type does not extend it.
 */
public class GameCardBasicRsp {

	private int ResFlag;
	private String ErrInfo;

	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	public String getErrInfo() {
		return ErrInfo;
	}

	/**
	 * 设置错误信息
	 * @param arg 错误信息
	 */
	public void setErrInfo(String arg) {
		ErrInfo = arg;
	}

	/**
	 * 获得标记
	 * @return 标记
	 */
	public int getResFlag(){
		return ResFlag;
	}

	/**
	 * 设置标记
	 * @param arg 标记
	 */
	public void setResFlag(int arg){
		ResFlag = arg;
	}
}
