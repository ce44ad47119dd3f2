/*
 * Holds a currency code and an amount as plain strings. CupMobileData writes them into the
 * transAmount element.
 */
package com.talrirel.ui.pay;

public class Amount {
	private String mCurrency;
	private String mAmount;

	public String getCurrency() {
		return mCurrency;
	}

	public void setCurrency(String value) {
		mCurrency = value;
	}

	public String getAmount() {
		return mAmount;
	}

	public void setAmount(String value) {
		mAmount = value;
	}
}
