/*
 * Wrapper holding one PhoneOrder reference, stored as given.
 */
package com.talrirel.ui.recharge;

public class PhoneOrderReq {
	private PhoneOrder order;
	
	public void setPhoneOrder(PhoneOrder phoneorder) {order = phoneorder;}
	public PhoneOrder getPhoneOrder() {return order;}
}
