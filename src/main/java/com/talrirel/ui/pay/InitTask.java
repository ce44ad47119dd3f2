/*
 * Starts the payment plugin's activity with the order XML in the "xml" extra. getUrlData must be
 * called before execute. doInBackground only passes the stored XML through, and onPostExecute then
 * starts PLUGIN_ACTIVITY in PLUGIN_PACKAGE from the held activity on the main thread.
 */
package com.talrirel.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * 把订单报文交给银联支付控件（com.unionpay.uppay），结果由广播 com.unionpay.uppay.payResult 返回
 */
public class InitTask extends AsyncTask<Void, Void, String> {
	public static final String PLUGIN_PACKAGE = "com.unionpay.uppay";
	public static final String PLUGIN_ACTIVITY = "com.unionpay.uppay.PayActivity";

	private Activity mActivity;
	private String mXml;

	public InitTask(Activity activity) {
		mActivity = activity;
	}

	public void getUrlData(String xml) {
		mXml = xml;
	}

	@Override
	protected String doInBackground(Void... params) {
		return mXml;
	}

	@Override
	protected void onPostExecute(String xml) {
		Intent intent = new Intent();
		intent.setClassName(PLUGIN_PACKAGE, PLUGIN_ACTIVITY);
		intent.putExtra("xml", xml);
		mActivity.startActivity(intent);
	}
}
