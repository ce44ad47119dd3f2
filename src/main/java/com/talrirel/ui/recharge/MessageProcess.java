/*
 * Keeps one shared progress dialog for the whole app. Each showBar call creates and shows a new
 * dialog and repoints the static field to it, so only the newest one can later be updated or
 * dismissed.
 */
package com.talrirel.ui.recharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

public class MessageProcess {
	private static AlertDialog bar = null;

	public static boolean isShow(){
		return bar != null && bar.isShowing();
	}
	
	public static void showBar(Activity ac) {
		bar = new ProgressDialog(ac);
		bar.setTitle("请等待");
		bar.setMessage("发送成功，请等待回应！");
		bar.show();
	}

	public static void showBar(Activity ac, String msg) {
		bar = new ProgressDialog(ac);
		bar.setTitle("请等待");
		bar.setMessage(msg);
		bar.show();
	}

	/**
	 * When miss is true the dialog is dismissed; otherwise only its message changes. Does nothing
	 * if showBar was never called.
	 */
	public static void dimissBar(String msg, boolean miss) {
		if (bar != null) {
			if (miss) {
				bar.dismiss();
			} else {
				bar.setMessage(msg);
			}
		}
	}

}
