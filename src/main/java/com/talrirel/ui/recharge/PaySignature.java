/*
 * Body of the payment signature request: order id, amount and submit time. Numinfo fills it and
 * wraps it through Common.RaiseReqMsg as "PaySignatureReq".
 */
package com.talrirel.ui.recharge;

public class PaySignature {
	private String orderid;
	private String ordermoney;
	private String submittime;
	
	public void setorderid(String value) { orderid = value; }
	public String getorderid() { return orderid; }
	
	public void setordermoney(String value) { ordermoney = value; }
	public String getordermoney() { return ordermoney; }
	
	public void setsubmittime(String value) { submittime = value; }
	public String getsubmittime() { return submittime; }
}
