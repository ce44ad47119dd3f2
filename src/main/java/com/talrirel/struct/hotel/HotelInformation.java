/*
 * Describes one hotel through 24 independent scalar fields (identity, location, contact, price,
 * star level, arrival window, currency, cards and several free-text descriptions) plus a list of
 * HotelRoomType entries. Every scalar accessor is a direct store or read with no validation, so
 * unset strings are null and unset ints are 0. The room type list is created empty in the
 * constructor, so addHotelRoomType works at once, while setHotelRoomInfoList replaces it with the
 * caller's list. Each HotelRoomType holds its own RoomRate list, which nests rates inside room
 * types inside a hotel.
 */
package com.talrirel.struct.hotel;

import java.util.ArrayList;
import java.util.List;

public class HotelInformation {
	public HotelInformation(){
		// Because the list is created here, getHotelRoomInfoList never returns null unless
		// setHotelRoomInfoList was given null.
		this.HotelRoomInfoList = new ArrayList<HotelRoomType>();
	}
	
	/**
	 * The code is an int of the same type that HotelDetailInfoReq and HotelOrder carry, and it
	 * reads back as 0 when never set.
	 */
	public void setHotelCode(int code){
		this.HotelCode = code;
	}
	
	public int getHotelCode(){
		return this.HotelCode;
	}
	
	public void setHotelChsName(String szChsName){
		this.HotelChsName = szChsName;
	}
	
	public String getHotelChsName(){
		return this.HotelChsName;
	}
	
	public void setHotelEngName(String szEngName){
		this.HotelEngName = szEngName;
	}
	
	public String getHotelEngName(){
		return this.HotelEngName;
	}
	
	public void setHotelProvince(String province){
		this.HotelProvince = province;
	}
	
	public String getHotelProvince(){
		return this.HotelProvince;
	}
	
	public void setHotelCity(String city){
		this.HotelCity = city;
	}
	
	public String getHotelCity(){
		return this.HotelCity;
	}
	
	public void setHotelDistrict(String district){
		this.HotelDistrict = district;
	}
	
	public String getHotelDistrict(){
		return this.HotelDistrict;
	}
	
	public void setHotelChsAddress(String szChsAddr){
		this.HotelChsAddress = szChsAddr;
	}
	
	public String getHotelChsAddress(){
		return this.HotelChsAddress;
	}
	
	public void setHotelEngAddress(String szEngAddr){
		this.HotelEngAddress = szEngAddr;
	}
	
	public String getHotelEngAddress(){
		return this.HotelEngAddress;
	}
	
	/**
	 * The image link is a plain string; nothing checks that it is well formed.
	 */
	public void setHotelImgUrl(String szImgUrl){
		this.HotelImgUrl = szImgUrl;
	}
	
	public String getHotelImgUrl(){
		return this.HotelImgUrl;
	}
	
	
	public void setHotelPhone(String HotelPhone){
		this.HotelPhone = HotelPhone;
	}
	
	public String getHotelPhone(){
		return this.HotelPhone;
	}
	 
	/**
	 * The lowest price is an int, so it cannot hold fractional amounts, unlike the float charges
	 * kept in RoomRate.
	 */
	public void setHotelLowestPrice(int nLevel){
		this.HotelLowestPrice = nLevel;
	}
	
	public int getHotelLowestPrice(){
		return this.HotelLowestPrice;
	}
	
	public void setHotelStar(int nLevel){
		this.HotelStar = nLevel;
	}
	
	public int getHotelStar(){
		return this.HotelStar;
	}
	
	/**
	 * Arrival times are free-form strings; nothing checks that the earliest comes before the
	 * latest.
	 */
	public void setHotelEarliestArriveTime(String time){
		this.HotelEarliestArriveTime = time;
	}
	
	public String getHotelEarliestArriveTime(){
		return this.HotelEarliestArriveTime;
	}
	
	public void setHotelLatestArriveTime(String time){
		this.HotelLatestArriveTime = time;
	}
	
	public String getHotelLatestArriveTime(){
		return this.HotelLatestArriveTime;
	}
	
	/**
	 * Total rooms is stored as given and is not derived from the size of the room type list.
	 */
	public void setHotelTotalRooms(int nNumbers){
		this.HotelTotalRooms = nNumbers;
	}
	
	public int getHotelTotalRooms(){
		return this.HotelTotalRooms;
	}
	
	/**
	 * Currency is a string here while RoomRate keeps an int currency code; this class does not
	 * link the two.
	 */
	public void setHotelCurrency(String szCurrency){
		this.HotelCurrency = szCurrency;
	}
	
	public String getHotelCurrency(){
		return this.HotelCurrency;
	}
	
	/**
	 * Accepted cards are held as one string rather than a list, so any separator format is set by
	 * whoever fills it.
	 */
	public void setHotelCreditCard(String szSupportCards){
		this.HotelCreditCard = szSupportCards;
	}
	
	public String getHotelCreditCard(){
		return this.HotelCreditCard;
	}
	
	public void setHotelBusinessItems(String szItems){
		this.HotelBusinessItems = szItems;
	}
	
	public String getHotelBusinessItems(){
		return this.HotelBusinessItems;
	}
	
	/**
	 * The summary, detail, facilities, environment, location and other-info fields are independent
	 * free text with no length limit in this class.
	 */
	public void setHotelSummaryInfo(String szInfo){
		this.HotelSummaryInfo = szInfo;
	}
	
	public String getHotelSummaryInfo(){
		return this.HotelSummaryInfo;
	}
	
	public void setHotelDetailInfo(String szInfo){
		this.HotelDetailInfo = szInfo;
	}
	
	public String getHotelDetailInfo(){
		return this.HotelDetailInfo;
	}
	
	public void setHotelFacilities(String szFacilities){
		this.HotelFacilities = szFacilities;
	}
	public String getHotelFacilities(){
		return this.HotelFacilities;
	}
	
	public void setHotelEnvironment(String szEnviron){
		this.HotelEnvironment = szEnviron;
	}
	
	public String getHotelEnvironment(){
		return this.HotelEnvironment;
	}
	
	public void setHotelLocation(String szLocation){
		this.HotelLocation = szLocation;
	}
	
	public String getHotelLocation(){
		return this.HotelLocation;
	}
	
	public void setHotelOtherInfo(String szOther){
		this.HotelOtherInfo = szOther;
	}
	
	public String getHotelOtherInfo(){
		return this.HotelOtherInfo;
	}
	
	/**
	 * Appends in call order and allows duplicates; it throws NullPointerException if the list was
	 * set to null.
	 */
	public void addHotelRoomType(HotelRoomType roomType){
		this.HotelRoomInfoList.add(roomType);
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes on either side are
	 * visible to both.
	 */
	public void setHotelRoomInfoList(List<HotelRoomType> roomList){
		this.HotelRoomInfoList = roomList;
	}
	
	/**
	 * Returns the live list, so adding to it has the same effect as addHotelRoomType.
	 */
	public List<HotelRoomType> getHotelRoomInfoList(){
		return this.HotelRoomInfoList;
	}
	
	private int            HotelCode;

    private String         HotelChsName;

    private String         HotelEngName;
    
    private String         HotelProvince;
    
    private String         HotelCity;
    
    private String         HotelDistrict;
    
    private String         HotelChsAddress;

    private String         HotelEngAddress;

    private String         HotelImgUrl;

    private String         HotelPhone;

    private int            HotelLowestPrice;

    private int            HotelStar;

    private String         HotelEarliestArriveTime;

    private String         HotelLatestArriveTime;

    private int            HotelTotalRooms;

    private String         HotelCurrency;

    private String         HotelCreditCard;

    private String         HotelBusinessItems;

    private String         HotelSummaryInfo;

    private String         HotelDetailInfo;

    private String         HotelFacilities;

    private String         HotelEnvironment;

    private String         HotelLocation;

    private String         HotelOtherInfo;

    private List<HotelRoomType> HotelRoomInfoList;
   
	
}
