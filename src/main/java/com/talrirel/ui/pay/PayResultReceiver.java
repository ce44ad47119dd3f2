/*
 * Broadcast receiver for the payment plugin's result. Its onReceive body is empty, so a delivered
 * intent causes no action.
 */
package com.talrirel.ui.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 银联支付控件的结果广播 com.unionpay.uppay.payResult，PayResult = success/fail/cancel
 */
public class PayResultReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
