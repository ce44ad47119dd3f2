/*
 * Holds one top-up product read from a server reply. Because it extends GopayRsp, the same object
 * also answers getResFlag and getErrInfo, which PhoneProductsReq checks before going on. Every
 * field is a string kept as received and changed only through plain getters and setters.
 */
package com.talrirel.ui.recharge;

import com.talrirel.struct.common.GopayRsp;

/**
 * 产品信息
 *
 */
public class Remarkinfo extends GopayRsp {

	String prodId;      //产品编号

	String prodContent; // 产品内容
	
	/**
	 * Kept as text; preBackgrouud sends it unchanged as the order money and onCreate shows it
	 * before "元".
	 */
	String prodPrice;   //产品价格
	
	String prodIsptype; //运营商
	
	String prodDelaytimes;//充值处理时间
	
	String prodProvinceid; //产品归属省份
	
	String prodType;	//产品类型
	
	public void setprodId(String id) {
		prodId = id;
	}

	public String getprodId() {
		return prodId;
	}

	public String getprodContent() {
		return prodContent;
	}

	public void setprodContent(String msg) {
		prodContent = msg;
	}
	
	public String getprodPrice() {
		return prodPrice;
	}

	public void setprodPrice(String msg) {
		prodPrice = msg;
	}
	
	public void setprodIsptype(String id) {
		prodIsptype = id;
	}

	public String getprodIsptype() {
		return prodIsptype;
	}

	public void setprodDelaytimes(String id) {
		prodDelaytimes = id;
	}

	public String getprodDelaytimes() {
		return prodDelaytimes;
	}

	public void setprodProvinceid(String id) {
		prodProvinceid = id;
	}

	public String getprodProvinceid() {
		return prodProvinceid;
	}

	public void setprodType(String id) {
		prodType = id;
	}

	public String getprodType() {
		return prodType;
	}
	
}
