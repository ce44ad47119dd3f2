/*
 * Purchase response adding an order id, a user name and price text to GopayRsp's flag and error
 * fields.
 */
package com.talrirel.struct.gamecard;

import com.talrirel.struct.common.GopayRsp;

public class BuyGameCardRsp extends GopayRsp {
	/**
	 * All three fields start as empty strings, so each getter returns "" rather than null until
	 * its setter runs.
	 */
	String UserName = "";
	String OrderId = "";
	String TotalPrice = "";

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String temp) {
		this.OrderId = temp;
	}

	public void setUserName(String temp) {
		this.UserName = temp;
	}

	public String getUserName() {
		return this.UserName;
	}

	public void setTotalPrice(String temp) {
		this.TotalPrice = temp;
	}

	public String getTotalPrice() {
		return this.TotalPrice;
	}
}
