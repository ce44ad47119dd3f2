/*
 * Fetches the business areas and cinemas for one AreaData through MovieDataUtil.getCinemaByArea on
 * a background thread, behind a progress dialog the user can cancel. onPreExecute shows the dialog
 * and arms cancellation, doInBackground performs the call, and onPostExecute marks completion,
 * dismisses the dialog and passes the result, or null after a failure, to the listener. Exceptions
 * become progress codes 1 and 2 that onProgressUpdate shows as toasts.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.modify.AreasAndCinemasDataByArea;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 获取某区域的商圈-影院信息的异步任务类，与后台服务交互，获取数据
 */
public class CinemaListTask extends
		AsyncTask<Void, Integer, AreasAndCinemasDataByArea> {

	private TaskCompleteListener taskCompleteListener;
	private Activity context;
	/**
	 * 提示对话框
	 */
	private ProgressDialog mDataDialog;
	/**
	 * Passed unchanged to getCinemaByArea; nothing in this class checks it for null.
	 */
	private AreaData data;

	private boolean completeFlag;

	/**
	 * 构造函数，初始化上下文、区域地理信息、完成监听实例、提示对话框
	 * 
	 * @param context
	 *            上下文
	 * @param data
	 *            区域地理信息
	 * @param taskCompleteListener
	 *            完成监听实例
	 */
	public CinemaListTask(Activity context, AreaData data,
			TaskCompleteListener taskCompleteListener) {
		this.context = context;
		this.data = data;
		this.mDataDialog = new ProgressDialog(context);
		this.taskCompleteListener = taskCompleteListener;
	}

	@Override
	protected void onPreExecute() {
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
				EllatorResLink.drawable.get_system_prompt_img(),
				EllatorResLink.string.get_system_prompt_text(), context
						.getString(EllatorResLink.string
								.get_get_data_show_info_text()), true);
		// Cleared here and set in onPostExecute; the cancel callback reads it so a task that has
		// already delivered its result is not cancelled.
		completeFlag = false;
		mDataDialog.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (isCancelled() || completeFlag)
					return;
				// Once cancelled, onCancelled runs instead of onPostExecute, so completeFlag stays
				// false and the listener is not called.
				cancel(true);
			}
		});
		super.onPreExecute();
	}

	@Override
	protected AreasAndCinemasDataByArea doInBackground(Void... params) {
		AreasAndCinemasDataByArea cinemasData = null;

		try {
			cinemasData = MovieDataUtil.getCinemaByArea(
					"GFB",
					"CLIENT_TOKEN_PLACEHOLDER", data);
		} catch (ClientProtocolException e) {
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}
		// Stays null if either exception was caught, because the assignment never completed.
		return cinemasData;
	}

	/**
	 * 若后台服务认证失败或者及连接异常，提示用户相应的错误信息。
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		switch (values[0]) {
		case 1:
			CommonOpptionUtil.showCustomToast(context, EllatorResLink.layout
					.get_custom_dialog(), EllatorResLink.drawable
					.get_system_prompt_img(), EllatorResLink.string
					.get_system_prompt_text(), EllatorResLink.string
					.get_mobile_login_service_failed_text());
			break;
		case 2:
			CommonOpptionUtil.showCustomToast(context, EllatorResLink.layout
					.get_custom_dialog(), EllatorResLink.drawable
					.get_system_prompt_img(), EllatorResLink.string
					.get_system_prompt_text(), EllatorResLink.string
					.get_data_get_error_text());
			break;
		default:
			break;
		}
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(AreasAndCinemasDataByArea result) {
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);

		if (taskCompleteListener != null)
			taskCompleteListener.doTaskComplete(result);

		super.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		// Adds nothing to the superclass; the dialog is not dismissed here, so it closes only
		// through onPostExecute or the user's own cancel.
		super.onCancelled();
	}
}
