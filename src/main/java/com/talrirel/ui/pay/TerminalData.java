/*
 * Holds the terminal id, which CupMobileData writes into the terminal element.
 */
package com.talrirel.ui.pay;

public class TerminalData {
	private String mId;

	public String getId() {
		return mId;
	}

	public void setId(String value) {
		mId = value;
	}
}
