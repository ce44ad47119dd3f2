/*
 * Holds the error flag and message that each response class here inherits.
 */
package com.talrirel.struct.json.hotel;

public class HotelRsp {
	public boolean IsError;// 错误标识
	public String ErrorMessage;// 错误信息
}
