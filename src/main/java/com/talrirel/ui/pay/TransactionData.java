/*
 * Groups one transaction's type and submit time with its merchant, order, terminal and amount
 * objects. CupMobileData.constructXML dereferences all four nested objects without null checks, so
 * each must be set before serializing. UPPayUtils.PayDemoInit fills every field. The setters store
 * the given references, so a nested object changed after being set shows up in the message built
 * later.
 */
package com.talrirel.ui.pay;

public class TransactionData {
	private String mType;
	private String mSubmitTime;
	private MerchantData mMerchant;
	private OrderData mOrder;
	private TerminalData mTerminal;
	private Amount mTransAmount;

	public String getType() {
		return mType;
	}

	public void setType(String value) {
		mType = value;
	}

	public String getSubmitTime() {
		return mSubmitTime;
	}

	public void setSubmitTime(String value) {
		mSubmitTime = value;
	}

	public MerchantData getMerchant() {
		return mMerchant;
	}

	public void setMerchant(MerchantData value) {
		mMerchant = value;
	}

	public OrderData getOrder() {
		return mOrder;
	}

	public void setOrder(OrderData value) {
		mOrder = value;
	}

	public TerminalData getTerminal() {
		return mTerminal;
	}

	public void setTerminal(TerminalData value) {
		mTerminal = value;
	}

	public Amount getTransAmount() {
		return mTransAmount;
	}

	public void setTransAmount(Amount value) {
		mTransAmount = value;
	}
}
