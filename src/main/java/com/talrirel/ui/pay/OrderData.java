/*
 * Holds the order id and info text. CupMobileData writes them as the order element's id attribute
 * and its body.
 */
package com.talrirel.ui.pay;

public class OrderData {
	private String mId;
	private String mInfo;

	public String getId() {
		return mId;
	}

	public void setId(String value) {
		mId = value;
	}

	public String getinfo() {
		return mInfo;
	}

	public void setinfo(String value) {
		mInfo = value;
	}
}
