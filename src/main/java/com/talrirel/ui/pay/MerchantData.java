/*
 * Holds the merchant's country, id and name strings. CupMobileData writes them as attributes of
 * the merchant element, escaping each one and writing null as empty text.
 */
package com.talrirel.ui.pay;

public class MerchantData {
	private String mCountry;
	private String mId;
	private String mName;

	public String getCountry() {
		return mCountry;
	}

	public void setCountry(String value) {
		mCountry = value;
	}

	public String getId() {
		return mId;
	}

	public void setId(String value) {
		mId = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}
}
