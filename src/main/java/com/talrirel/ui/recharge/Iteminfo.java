/*
 * Plain holder for one result block of the pre-search reply, filled by MyitemSAXParse from item
 * name/value attributes. A field stays null when the reply omits that name.
 */
package com.talrirel.ui.recharge;

public class Iteminfo {
	
	String prodId;
	String orderid;
	String tranid;
	String resultno;
	String mark;
	String verifystring;
	public void setprodId(String prodId){
		this.prodId = prodId;
	}
	public  String getprodId(){
		return prodId;
	}
	public void setorderid(String orderid){
		this.orderid = orderid;
	}
	public  String getorderid(){
		return orderid;
	}
	public void settranid(String tranid){
		this.tranid = tranid;
	}
	public  String gettranid(){
		return tranid;
	}
	public void setresultno(String resultno){
		this.resultno = resultno;
	}
	public  String getresultno(){
		return resultno;
	}
	public void setmark(String mark){
		this.mark = mark;
	}
	public  String getmark(){
		return mark;
	}
	public void setverifystring(String verifystring){
		this.verifystring = verifystring;
	}
	public  String getverifystring(){
		return verifystring;
	}
}
