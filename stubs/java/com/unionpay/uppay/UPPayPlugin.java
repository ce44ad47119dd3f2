/*
 * Stand-in for the UnionPay payment plugin app (package com.unionpay.uppay), a billing service
 * that cannot be had. The app's InitTask starts the plugin with the cupMobile order XML in the
 * extra "xml"; the plugin answers by the broadcast com.unionpay.uppay.payResult with the extra
 * PayResult. This stand-in reads the order it is handed and answers unpaid: "cancel" for an order
 * that carries an order id, an amount and a signature, "fail" for one that does not. Only a
 * test's own call to answerSuccessForTest makes the next answer "success".
 */
package com.unionpay.uppay;

import android.content.Context;
import android.content.Intent;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public final class UPPayPlugin {

	public static final String PACKAGE = "com.unionpay.uppay";
	public static final String RESULT_ACTION = "com.unionpay.uppay.payResult";

	private static boolean answerSuccess;

	private UPPayPlugin() {
	}

	/** For tests only: the next order with an id, an amount and a signature is answered "success". */
	public static synchronized void answerSuccessForTest() {
		answerSuccess = true;
	}

	/** Takes the intent the app started the plugin with, answers by broadcast, returns the answer. */
	public static String pay(Context context, Intent started) {
		String answer = isCompleteOrder(started.getStringExtra("xml")) ? takeAnswer() : "fail";
		context.sendBroadcast(new Intent(RESULT_ACTION).putExtra("PayResult", answer));
		return answer;
	}

	private static synchronized String takeAnswer() {
		String answer = answerSuccess ? "success" : "cancel";
		answerSuccess = false;
		return answer;
	}

	private static boolean isCompleteOrder(String xml) {
		if (xml == null) {
			return false;
		}
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
			Element order = (Element) doc.getElementsByTagName("order").item(0);
			String amount = doc.getElementsByTagName("transAmount").item(0).getTextContent();
			String signature = doc.getElementsByTagName("senderSignature").item(0).getTextContent();
			return order.getAttribute("id").length() > 0 && amount.matches("\\d{12}")
					&& Long.parseLong(amount) > 0 && signature.trim().length() > 0;
		} catch (Exception e) {
			return false;
		}
	}
}
