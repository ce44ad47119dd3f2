package com.talrirel.struct.json.hotel;

/**
 * 查询酒店详细信息请求
 */
public class HotelDetailReq extends HotelReq {
	public String HotelId;// 酒店专有的ID
	public String CheckInDate;     //入住时间。
	public String CheckOutDate;    //离店时间。
	/**
	 * Filter is a primitive int, so it is sent as 0 unless a client sets it.
	 */
	public int Filter;             //过滤器，控制特定客户端获取指定字段。AndroidPad 使用 8。
	/**
	 * Left unset, this field is sent as false.
	 */
	public boolean CurrencySupport;//币种支持是否有变化，确保当酒店所在城市、地区有变化时，返回该酒店支持所有币种信息。
}
