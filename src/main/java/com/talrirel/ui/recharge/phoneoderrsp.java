/*
 * Order reply that adds the server's order id to GopayRsp's result flag and error text.
 */
package com.talrirel.ui.recharge;

import com.talrirel.struct.common.GopayRsp;

public class phoneoderrsp extends GopayRsp {

	private String orderid; //订单编号
	
	public void setorderid(String orderId) {
		orderid = orderId;
	}

	public String getorderid() {
		return orderid;
	}
	
	
}
