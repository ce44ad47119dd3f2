/*
 * Asks the server to send an SMS code to a mobile number, passing the constant argument 0, and
 * hands the server's reply to a TaskCompleteListener. Unlike the paged tasks, every run shows a
 * cancelable progress dialog in onPreExecute and dismisses it in onPostExecute. Protocol and I/O
 * failures are turned into toasts through progress codes 1 and 2, and the listener then receives
 * null.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.modify.EllatorReturnInfo;
import org.ellator.movie.link.EllatorResLink.drawable;
import org.ellator.movie.link.EllatorResLink.layout;
import org.ellator.movie.link.EllatorResLink.string;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 验证码
 * @ClassName: SendSMSTask 
 */
public class SendSMSTask extends AsyncTask<Void, Integer, EllatorReturnInfo> {
	private ProgressDialog mDataDialog;
	/**
	 * Set once the result is delivered, so a later dialog cancel leaves the finished task alone.
	 */
	private boolean completeFlag;
	private Activity context;
	private TaskCompleteListener taskCompleteListener;
	private String mobileNumber;

	public SendSMSTask(Activity context, String mobileNumber,
			TaskCompleteListener taskCompleteListener) {
		this.context = context;
		this.mobileNumber = mobileNumber;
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
				// Cancelling the dialog cancels the request; AsyncTask then skips onPostExecute,
				// so the listener is not told.
				if (!isCancelled() && !completeFlag) {
					cancel(true);
				}
			}
		});
		super.onPreExecute();
	}

	@Override
	protected EllatorReturnInfo doInBackground(Void... params) {
		EllatorReturnInfo returnInfo = null;
		try {
			returnInfo = MovieDataUtil.sendSMSCode(mobileNumber,
					0);
		} catch (ClientProtocolException e) {
			// publishProgress is used here only to carry an error code to the UI thread, where
			// toasts can be shown.
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}
		// Null after a failure, and the listener must handle that case.
		return returnInfo;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Code 1 is published for ClientProtocolException and 2 for any other IOException; other
		// values are ignored.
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
	protected void onPostExecute(EllatorReturnInfo result) {
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);
		if (taskCompleteListener != null) {
			taskCompleteListener.doTaskComplete(result);
		}
		super.onPostExecute(result);
	}
}
