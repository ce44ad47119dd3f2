/*
 * Sends a delete for one voucher to the server on a background thread while a cancellable progress
 * dialog is shown. onPreExecute shows the dialog and ties its cancel to the task. doInBackground
 * makes the call and reports failures as progress codes, and onProgressUpdate turns those codes
 * into toasts on the UI thread. onPostExecute closes the dialog and hands the result to the
 * listener.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.modify.SyncVoucherReturnInfo;
import org.ellator.movie.link.EllatorResLink.drawable;
import org.ellator.movie.link.EllatorResLink.layout;
import org.ellator.movie.link.EllatorResLink.string;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 删除电子券，与服务器同步
 * @ClassName: VoucherSyncToServerTask 
 */
public class VoucherSyncToServerTask extends AsyncTask<Void, Integer, SyncVoucherReturnInfo> {
	/**
	 * 同步操作：删除
	 */
	private static final int OPERATE_DELETE = 1;

	private ProgressDialog mDataDialog;
	/**
	 * Cleared in onPreExecute and set in onPostExecute, so cancelling the dialog after completion
	 * does not cancel the task.
	 */
	private boolean completeFlag;
	private Activity context;
	private TaskCompleteListener taskCompleteListener;
	private String voucherNo;
	private int infoType;

	/**
	 * Task deleting voucherNo (of type infoType) on the server behind a cancellable dialog.
	 */
	public VoucherSyncToServerTask(Activity context, String voucherNo, int infoType,
			TaskCompleteListener taskCompleteListener) {
		this.context = context;
		mDataDialog = new ProgressDialog(context);
		this.voucherNo = voucherNo;
		this.infoType = infoType;
		this.taskCompleteListener = taskCompleteListener;
	}

	@Override
	protected void onPreExecute() {
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
				drawable.get_system_prompt_img(), string
						.get_system_prompt_text(),
				context.getString(
						string.get_get_data_show_info_text()), true);
		completeFlag = false;
		mDataDialog.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancels with interruption only while the task is still running; a cancelled
				// AsyncTask gets onCancelled instead of onPostExecute, so the listener is not
				// called.
				if (!isCancelled() && !completeFlag) {
					cancel(true);
				}
			}
		});
		super.onPreExecute();
	}

	@Override
	protected SyncVoucherReturnInfo doInBackground(Void... params) {
		// Stays null when either exception is caught, and that null is passed on to the listener.
		SyncVoucherReturnInfo result = null;
		try {
			result = MovieDataUtil.SyncVoucherToServer("GFB",
					"CHANNEL_KEY_PLACEHOLDER", voucherNo, OPERATE_DELETE, infoType);
		} catch (ClientProtocolException e) {
			// ClientProtocolException is a subclass of IOException, so it must be caught first to
			// report its own code; progress values here are error codes, not percentages, with 1
			// for a protocol error.
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			// Code 2 covers every other I/O failure; onProgressUpdate shows the data-error toast
			// for it.
			publishProgress(2);
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		switch (values[0]) {
		case 1:
			CommonOpptionUtil
					.showCustomToast(
							context,
							layout.get_custom_dialog(),
							drawable.get_system_prompt_img(),
							string.get_system_prompt_text(),
							string.get_mobile_login_service_failed_text());
			break;
		case 2:
			CommonOpptionUtil.showCustomToast(context,
					layout.get_custom_dialog(),
					drawable.get_system_prompt_img(),
					string.get_system_prompt_text(),
					string.get_data_get_error_text());
			break;
		default:
			break;
		}
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(SyncVoucherReturnInfo result) {
		completeFlag = true;
		// The dialog is closed before the listener runs, both on the UI thread.
		CommonOpptionUtil.dismissDialog(mDataDialog);
		if (taskCompleteListener != null) {
			taskCompleteListener.doTaskComplete(result);
		}
		super.onPostExecute(result);
	}
}
