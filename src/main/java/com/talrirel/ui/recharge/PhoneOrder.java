/*
 * Body of a phone recharge order. Myremarkinfo.preBackgrouud fills it with the current user, an
 * agent id, the product id, the mobile number and the product price as order money, then sends it
 * as "PhoneOrderReq".
 */
package com.talrirel.ui.recharge;

public class PhoneOrder {
	
	private String agentid;
	private String prodid;
	private String mobilenum;
	private String ordermoney;
	private String UserName;
	
	public void setUserName(String value) {UserName = value;}
	public String getUserName() {return UserName;}
	
	public void setagentid(String value) {agentid = value;}
	public String getagentid() {return agentid;}
	
	public void setprodid(String value) {prodid = value;}
	public String getprodid() {return prodid;}
	
	public void setmobilenum(String value) {mobilenum = value;}
	public String getmobilenum() {return mobilenum;}
	
	public void setordermoney(String value) {ordermoney = value;}
	public String getordermoney() {return ordermoney;}
	
}
