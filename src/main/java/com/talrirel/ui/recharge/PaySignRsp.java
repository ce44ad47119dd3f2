/*
 * Response for the payment signature request: it adds an order id and signature to GopayRsp. First
 * and Third are static, so every instance shares them and the last value set wins.
 */
package com.talrirel.ui.recharge;

import com.talrirel.struct.common.GopayRsp;

public class PaySignRsp extends GopayRsp {
	
	private String orderid;
	private String signature;
	public static String First;
	public static  String Third;
	
	public void setorderid(String value) { orderid = value; }
	public String getorderid() { return orderid; }
	
	public void setsignature(String value) { signature = value; }
	public String getsignature() { return signature; }
	
	public void setFirst(String value) { First = value; }
	public String getFirst() { return First; }
	
	public void setThird(String value) {Third = value;}
	public String getThird() {return Third;}
}
