/*
 * Describes one card offering for display: face value, title, price, card id, place of use and an
 * int naming the background layout, all as plain accessor pairs.
 */
package com.talrirel.struct.gamecard;

public class DetailEntity {
    private String pervalue;	  	//面值
    private String Title; 			//标题
    /**
     * The price is kept as text, and no conversion is done.
     */
    private String LowPrice;		//价格
    private String CardId;
    private String Usecity;		//使用地点
    /**
     * Read and written through getLayoutID and setLayoutID, and 0 until set.
     */
    private int LayoutId;			//显示的背景
    
	public String getpervalue(){
		return pervalue;
	}
	public void setpervalue(String temp){
		this.pervalue=temp;
	}
	public String getLowPrice(){
		return LowPrice;
	}
	public void setLowPrice(String temp){
		this.LowPrice=temp;
	}
	public String getTitle(){
		return Title;
	}
	public void setTitle(String temp){
		this.Title=temp;
	}
	public String getUsecity(){
		return Usecity;
	}
	public void setUsecity(String temp){
		this.Usecity=temp;
	}
	public String getCardId(){
		return CardId;
	}
	public void setCardId(String temp){
		this.CardId=temp;
	}
	public int getLayoutID(){
		return LayoutId;
	}
	public void setLayoutID(int layoutID){
		this.LayoutId=layoutID;
	}
}
