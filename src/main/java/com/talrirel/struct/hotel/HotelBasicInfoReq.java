/*
 * Carries a city, begin and end dates as strings, and minimum price, maximum price and star level
 * as ints, all stored without checks.
 */
package com.talrirel.struct.hotel;

public class HotelBasicInfoReq {
	public HotelBasicInfoReq(){
	}
	
	//设置城市
	public void setCity(String szCity){
		this.City = szCity;
	}
	
	public String getCity(){
		return this.City;
	}
	
	//设置开始日期
	public void setBeginDate(String szDate){
		this.BeginDate = szDate;
	}
	
	public String getBeginDate(){
		return this.BeginDate;
	}
	
	//设置结束日期
	public void setEndDate(String szDate){
		this.EndDate = szDate;
	}
	
	public String getEndDate(){
		return this.EndDate;
	}
	
	//设置最小价格
	public void setMinPrice(int nPrice){
		this.MinPrice = nPrice;
	}
	
	public int getMinPrice(){
		return this.MinPrice;
	}
	
	//设置最大价格
	public void setMaxPrice(int nPrice){
		this.MaxPrice = nPrice;
	}
	
	public int getMaxPrice(){
		return this.MaxPrice;
	}
	
	//设置星级
	public void setStarLevel(int nLevel){
		this.StarLevel = nLevel; 
	}
	
	public int getStarLevel(){
		return this.StarLevel;
	}
	
	private String City;
	private String BeginDate;
	private String EndDate;
	private int MinPrice;
	private int MaxPrice;
	private int StarLevel;
}
