/*
 * Queries the server for the details of one selected voucher number and delivers the reply to a
 * TaskCompleteListener on the UI thread. A cancelable progress dialog covers the whole request and
 * is dismissed in onPostExecute. Failures do not reach the caller as exceptions: protocol errors
 * publish code 1, other I/O errors publish code 2, each shown as a toast, and the listener then
 * receives null.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.QryVoucherInfoReturnInfo;
import org.ellator.movie.link.EllatorResLink.drawable;
import org.ellator.movie.link.EllatorResLink.layout;
import org.ellator.movie.link.EllatorResLink.string;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 查看券详情
 * @ClassName: VoucherDetailTask 
 */
public class VoucherDetailTask extends AsyncTask<Void, Integer, QryVoucherInfoReturnInfo> {
	private ProgressDialog mDataDialog;
	/**
	 * Lets the cancel listener tell a finished task from a running one.
	 */
	private boolean completeFlag;
	private Activity context;
	private TaskCompleteListener taskCompleteListener;
	/**
	 * Voucher number passed to getVoucherInfo together with the constant arguments.
	 */
	private String mSelectedVoucherNo;

	public VoucherDetailTask(Activity context, String mSelectedVoucherNo,
			TaskCompleteListener taskCompleteListener) {
		this.context = context;
		this.mSelectedVoucherNo = mSelectedVoucherNo;
		mDataDialog = new ProgressDialog(context);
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
				// Cancelling the dialog cancels the request; with cancel(true) the worker may be
				// interrupted and onPostExecute is skipped, so the listener gets nothing.
				if (!isCancelled() && !completeFlag) {
					cancel(true);
				}
			}
		});
		super.onPreExecute();
	}

	@Override
	protected QryVoucherInfoReturnInfo doInBackground(Void... params) {
		QryVoucherInfoReturnInfo mVoucherInfoReturnInfo = null;
		try {
			// ClientProtocolException is a subclass of IOException, so its catch must come first.
			mVoucherInfoReturnInfo = MovieDataUtil.getVoucherInfo("1", "GFB",
					 "CHANNEL_KEY_PLACEHOLDER", mSelectedVoucherNo);
		} catch (ClientProtocolException e) {
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}
		return mVoucherInfoReturnInfo;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Runs on the UI thread, which is why the toasts are shown here rather than in
		// doInBackground.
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
	protected void onPostExecute(QryVoucherInfoReturnInfo result) {
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);
		if (taskCompleteListener != null) {
			taskCompleteListener.doTaskComplete(result);
		}
		super.onPostExecute(result);
	}
}
