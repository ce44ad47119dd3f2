/*
 * Pairs a TransactionData with a sender signature and serializes both into the cupMobile order
 * message, without an XML declaration. constructXML reads the object passed to it, not this one.
 * It dereferences the transaction and its order, amount, terminal and merchant, so all of them
 * must be set first.
 */
package com.talrirel.ui.pay;

/**
 * 银联手机支付订单（cupMobile 报文），交给银联支付控件
 */
public class CupMobileData {
	private String mSenderSignature;
	private TransactionData mTransaction;

	public void setSenderSignature(String value) {
		mSenderSignature = value;
	}

	public void setTransaction(TransactionData value) {
		mTransaction = value;
	}

	// 生成订单报文（不含 XML 声明）
	public String constructXML(CupMobileData data) {
		TransactionData t = data.mTransaction;
		StringBuilder sb = new StringBuilder();
		sb.append("<cupMobile application=\"UPPay\" version=\"1.01\">");
		sb.append("<transaction type=\"").append(esc(t.getType())).append("\">");
		sb.append("<submitTime>").append(esc(t.getSubmitTime())).append("</submitTime>");
		sb.append("<order id=\"").append(esc(t.getOrder().getId())).append("\">")
				.append(esc(t.getOrder().getinfo())).append("</order>");
		sb.append("<transAmount currency=\"").append(esc(t.getTransAmount().getCurrency())).append("\">")
				.append(esc(t.getTransAmount().getAmount())).append("</transAmount>");
		sb.append("<terminal id=\"").append(esc(t.getTerminal().getId())).append("\"/>");
		sb.append("<merchant country=\"").append(esc(t.getMerchant().getCountry()))
				.append("\" id=\"").append(esc(t.getMerchant().getId()))
				.append("\" name=\"").append(esc(t.getMerchant().getName())).append("\"/>");
		sb.append("</transaction>");
		sb.append("<senderSignature>").append(esc(data.mSenderSignature)).append("</senderSignature>");
		sb.append("</cupMobile>");
		return sb.toString();
	}

	/**
	 * A null field becomes empty text. Otherwise &, <, > and " become entities, with & replaced
	 * first so the entities added afterwards are not escaped again. For example, a&"b becomes
	 * a&amp;&quot;b.
	 */
	private static String esc(String s) {
		if (s == null)
			return "";
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
