/*
 * Holds an int guarantee type and card details (code, number, expiry date, series code and holder
 * name) as plain fields, with no validation or formatting.
 */
package com.talrirel.struct.hotel;

public class GuaranteePlan {
	
	public GuaranteePlan(){
	}
	
	/**
	 * The type is an unbounded int that reads back as 0 if never set; this class gives its values
	 * no meaning.
	 */
	public void setGuaranteeType(int nType){
		this.GuaranteeType = nType;
	}
	
	public int getGuaranteeType(){
		return this.GuaranteeType;
	}
	
	public void setCardCode(String szCardCode){
		this.CardCode = szCardCode;
	}
	
	public String getCardCode(){
		return this.CardCode;
	}
	
	/**
	 * The card number is a String, so leading zeros and any spacing in the input are kept
	 * unchanged.
	 */
	public void setCardNumber(String szNumber){
		this.CardNumber = szNumber;
	}
	
	public String getCardNumber(){
		return this.CardNumber;
	}
	
	/**
	 * The expiry date is a free-form string, so no date format is enforced here.
	 */
	public void setExpireDate(String szDate){
		this.ExpireDate = szDate;
	}
	
	public String getExpireDate(){
		return this.ExpireDate;
	}
	
	public void setSeriesCode(String szSeriesCode){
		this.SeriesCode = szSeriesCode;
	}
	
	public String setSeriesCode(){
		return this.SeriesCode;
	}
	
	/**
	 * The holder name is stored as given, with no trimming or case change.
	 */
	public void setCardHolderName(String  szHolderName){
		this.CardHolderName = szHolderName;
	}
	
	public String getCardHolderName(){
		return this.CardHolderName;
	}

	 /**CardCode：	信用卡代码；

    CardNumber：	信用卡号码；

    ExpireDate：	信用卡到期日；

    SeriesCode：	信用卡安全码；

    CardHolderName：	持卡人姓名*/

     private int   GuaranteeType;
     
	 private String CardCode;
    
	 private String CardNumber;
    
	 private String ExpireDate;
    
	 private String SeriesCode;
    
	 private String CardHolderName;
    
    
}
