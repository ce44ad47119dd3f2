package com.talrirel.struct.json.hotel;

/**
 * 客户端类型
 */
public class TypeOfClient {
	/**
	 * ClientType in MHeader uses these codes.
	 */
	public static final int Wap = 0;		// 手机WEB客户端
	public static final int IPhone = 1;	// 苹果手机客户端
	public static final int J2Me = 2;		// Java手机客户端
	public static final int Android = 3;	// 安卓手机客户端
	public static final int IPad = 4;		// 苹果Pad客户端
	public static final int AndroidPad = 5;	// 安卓Pad客户端
	public static final int WindowsPhone = 6;	//windows phone客户端
}
