/*
 * Holds the hotel feature's endpoints, request parameter names, picker label tables and the latest
 * responses as mutable statics shared across screens. Endpoints come from two roots: the
 * JsonService paths use HotelServerRootAddress and the rest use ServerRootAddress. Each response
 * holder starts as an empty instance, not null.
 */
package com.talrirel.common;

import com.talrirel.struct.common.DeleteOrderRsp;
import com.talrirel.struct.common.QueryAllOrderRsp;
import com.talrirel.struct.hotel.CancelOrderRsp;
import com.talrirel.struct.hotel.CreateOrderRsp;
import com.talrirel.struct.hotel.HotelBasicInfoRsp;
import com.talrirel.struct.hotel.HotelCityListRsp;
import com.talrirel.struct.hotel.HotelDetailInfoRsp;
import com.talrirel.struct.hotel.QueryOneOrderRsp;
import com.talrirel.struct.json.hotel.CreditCardTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class HotelData extends CommonData{
	
	/**
	 * Detail and search resolve to the same path.
	 */
	public static final String HotelDetailReqAddress = HotelServerRootAddress + "JsonService/Hotel.aspx";
	public static final String HotelSearchReqAddress = HotelServerRootAddress + "JsonService/Hotel.aspx";
	public static final String HotelOrderReqAddress = HotelServerRootAddress + "JsonService/Partner.aspx";
	public static final String AllProdect = ServerRootAddress + "getPhoneChargeProducts";
	public static final String PaySignOrder =  ServerRootAddress +"getPaySign";
	public static final String PhoneChargeOrder =  ServerRootAddress +"addPhoneChargeOrder";
	
	public static final String CheckElongOrderAddress = ServerRootAddress + "addElongHotelOrder";
	
	/**
	 * Same value as MessageData.PhoneMessageReqAddress, and UserMgrAddress matches
	 * UserData.UserMgrAddress; when a path changes, keep each pair in step.
	 */
	public static final String PhoneMessageReqAddress = ServerRootAddress + "getRegistCode";
	
	public static final String SystemInfoGetAddress = ServerRootAddress + "notice";
	
	public static final String UserMgrAddress = ServerRootAddress + "userOpt";

	/**
	 * Both order roots end with a slash, unlike the other endpoints, so any text appended to them
	 * should not start with one.
	 */
	public static final String HotelOrderAddress = ServerRootAddress + "HotelOrder/";
	
	public static final String HotelOneOrderAddress = ServerRootAddress + "HotelOneOrder/";
	
	//最近一次搜索酒店的日期
	public static String HotelSearchBeginDate = "";
	public static String HotelSearchEndDate = "";
	
	public static HotelCityListRsp HotelCityList = new HotelCityListRsp();
	
	public static HotelBasicInfoRsp HotelSearchResult = new HotelBasicInfoRsp();
	
	public static HotelDetailInfoRsp HotelDetailInfo = new HotelDetailInfoRsp();
	
	public static CreateOrderRsp HotelCreateOrderResult = new CreateOrderRsp();
	
	public static CancelOrderRsp HotelCancelOrderResult = new CancelOrderRsp();
	
	public static DeleteOrderRsp HotelDeleteOrderResult = new DeleteOrderRsp();
	
	public static QueryAllOrderRsp HotelAllOrderResult = new QueryAllOrderRsp();
	
	public static QueryOneOrderRsp HotelOneOrderResult = new QueryOneOrderRsp();
	
	/**
	 * Parameter key names. Some constants differ from the text they hold (ParamRoomRatePlanId
	 * sends RatePlanId, ParamRoomAveragePrice sends AveragePrice), so match server fields by
	 * value.
	 */
	public static final String ParamPageSize = "PageSize";
	public static final String ParamStarCode = "StarCode";
	public static final String ParamPageIndex = "PageIndex";
	public static final String ParamOrderBy = "OrderBy";
	public static final String ParamCityName = "CityName";
	public static final String ParamCheckInDate = "CheckInDate";
	public static final String ParamCheckOutDate = "CheckOutDate";
	public static final String ParamHotelName = "HotelName";
	public static final String ParamLowestPrice = "LowestPrice";
	public static final String ParamHighestPrice = "HighestPrice";
	public static final String ParamHotelId = "HotelId";
	public static final String ParamRoomTypeId = "RoomTypeId";
	public static final String ParamRoomRatePlanId = "RatePlanId";
	public static final String ParamPrice = "Price";
	public static final String ParamOrderId = "OrderId";
	public static final String ParamContactName = "ContactName";
	public static final String ParamContactPhone = "ContactPhone";
	public static final String ParamCreditType = "CreditType";
	public static final String ParamRoomAveragePrice = "AveragePrice";
	public static final String ParamRoomFirstDayPrice = "FirstDayPrice";
	public static final String ParamRoomTotalPrice = "TotalPrice";
	public static final String ParamCurrency = "Currency";
	public static final String ParamGuestsNames = "GuestsNames";
	public static final String ParamVouch = "Vouch";
	public static final String ParamRoomInfo = "RoomInfo";
	public static final String ParamRoomName = "RoomName";
	public static final String ParamGuestType = "GuestType";
	public static final String ParamCertType = "CertType";
	public static final String ParamRemark = "Remark";
	
	/**
	 * Five star-filter labels: index 0 means no limit, followed by two stars or fewer through five
	 * stars.
	 */
	public static final String[] HotelStarString =
		{
		"不限",
		"2星及以下",
		"3星",
		"4星",
		"5星"
		};
	
	/**
	 * Seven price bands with index 0 meaning no limit; for example 300 falls in index 2 (151 to
	 * 300) and anything above 1000 falls in index 6.
	 */
	public static final String[] HotelPriceString =
		{
		"不限",
		"￥150及以下",
		"￥151~￥300",
		"￥301~￥450",
		"￥451~￥600",
		"￥601~￥1000",
		"￥1000以上"
		};
	
	/**
	 * Eight certificate-type labels read by index 0 to 7, with the ID card at 0.
	 */
	public static final String[] CertTypeString =
		{
		"身份证",
		"军官证",
		"回乡证",
		"港澳通行证",
		"护照",
		"居留证",
		"其他证件",
		"台胞证"
		};
	
	/**
	 * Starts as an empty, mutable list shared process-wide.
	 */
	public static List<CreditCardTypeInfo> CreditList = new ArrayList<CreditCardTypeInfo>();
}
