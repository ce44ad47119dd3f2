/*
 * Holds one rate entry: float total charges and back price, an int currency code, a posting date
 * string, an int rate plan code and an available count. HotelRoomType and RoomStay each keep lists
 * of these.
 */
package com.talrirel.struct.hotel;

public class RoomRate {
	
	/**
	 * Charges are float, so a value such as 0.1 is stored only approximately, and sums over many
	 * rates can drift.
	 */
	public void setTotalCharges(float fCharge){
		this.TotalCharges = fCharge;
	}
	
	public void setBackPrice(float fCharge){
		this.BackPrice = fCharge;
	}
	
	public void setCurrencyCode(int nCode){
		this.CurrencyCode = nCode;
	}
	
	public void setPostingDate(String szDate){
		this.PostingDate = szDate;
	}
	
	public void setRatePlanCode(int nCode){
		this.RatePlanCode = nCode;
	}
	
	/**
	 * The available count reads 0 when unset, the same as an explicit 0.
	 */
	public void setAvailableNum(int nNum){
		this.AvailableNum = nNum;
	}
	
	public float getTotalCharges(){
		return this.TotalCharges;
	}
	
	public float getBackPrice(){
		return this.BackPrice;
	}
	
	public int getCurrencyCode(){
		return this.CurrencyCode;
	}
	
	public String getPostingDate(){
		return this.PostingDate;
	}
	
	public int getRatePlanCode(){
		return this.RatePlanCode;
	}
	
	public int getAvailableNum(){
		return this.AvailableNum;
	}
	
    private float  TotalCharges;
    
    private float  BackPrice;

    private int    CurrencyCode;

    private String PostingDate;

    private int    RatePlanCode;

    private int    AvailableNum;
}
