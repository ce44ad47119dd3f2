/*
 * Runs a mobile-number login request off the UI thread while a cancellable progress dialog is
 * shown. onPreExecute shows the dialog and arms cancellation, doInBackground calls
 * MovieDataUtil.getMobileLoginReturnInfo and, on result code "0", calls
 * MovieDataUtil.clearSafePass and saves the returned user info, and onPostExecute dismisses the
 * dialog and hands the result, possibly null, to the listener. Network exceptions are reported
 * through publishProgress codes that onProgressUpdate turns into toasts on the UI thread.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.MobileLoginReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 手机号登录验证异步任务类，与后台服务交互，请求验证，并获取数据
 */
public class CheckSMSTask extends AsyncTask<Void, Integer, MobileLoginReturnInfo> {

	private TaskCompleteListener taskCompleteListener;
	private Activity context;
	/**
	 * 提示对话框
	 */
	private ProgressDialog mDataDialog;
	private String mobileNumber;

	/**
	 * Set in onPostExecute before the dialog is dismissed, so a cancel callback that arrives after
	 * completion is ignored.
	 */
	private boolean completeFlag;

	private String verifyString;

	/**
	 * 构造函数，初始化上下文、手机号、完成监听实例、提示对话框
	 * 
	 * @param context
	 *            上下文
	 * @param mobileNumber
	 *            手机号
	 * @param taskCompleteListener
	 *            完成监听实例
	 */
	public CheckSMSTask(Activity context, String mobileNumber,
			TaskCompleteListener taskCompleteListener) {
		this.context = context;
		this.mobileNumber = mobileNumber;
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
		completeFlag = false;
		mDataDialog.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (isCancelled() || completeFlag)
					return;
				// cancel(true) may interrupt the worker thread; once cancelled, AsyncTask calls
				// onCancelled instead of onPostExecute, so the listener is not notified and no
				// user info is delivered.
				cancel(true);
			}
		});
		super.onPreExecute();
	}

	@Override
	protected MobileLoginReturnInfo doInBackground(Void... params) {
		MobileLoginReturnInfo mLoginReturnInfo = null;

		try {
			String mEllatorClientName = CommonOpptionUtil
					.getAppVersionName(context);

			// 确保获取的版本号不为空
			if (mEllatorClientName != null
					&& !"".equals(mEllatorClientName.trim())) {
				// When the version name is null or blank this call is skipped and null is
				// returned, which reaches the listener like a failed request but without any
				// toast.
				mLoginReturnInfo = MovieDataUtil.getMobileLoginReturnInfo(
						"1",
						"GFB",
						"CLIENT_TOKEN_PLACEHOLDER",
						"", mobileNumber, "",
						mEllatorClientName,
						"GFBEllatorFilmClient");

				// 判断认证是否成功
				if (mLoginReturnInfo != null) {
					ReturnInfo mReturnInfo = mLoginReturnInfo
							.getmReturnInfo();
					// Only result code "0" counts as success; any other code, or a missing
					// ReturnInfo, still returns the whole object to the listener but stores
					// nothing.
					if (mReturnInfo != null
							&& "0".equals(mReturnInfo.getmResultCode())) {
						// 用户认证成功，清除密码框的数据并存储用户信息
						MovieDataUtil.clearSafePass(context);
						MovieDataUtil.storedUserInfoShared(context,
								mLoginReturnInfo.getmUserInfo());

					}
				}
			}
		} catch (ClientProtocolException e) {
			// 1 marks a protocol failure and shows the service-failure toast; the listener still
			// receives null.
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			// 2 marks an I/O failure, and onProgressUpdate shows the generic data-error text for
			// it.
			publishProgress(2);
			e.printStackTrace();
		}
		return mLoginReturnInfo;
	}

	/**
	 * 若后台服务认证失败或者及连接异常，提示用户相应的错误信息。
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		// Only the first value is read; every publishProgress call in this class passes a single
		// code.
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
	protected void onPostExecute(MobileLoginReturnInfo result) {
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);

		// A null listener is allowed, in which case the result is simply dropped.
		if (taskCompleteListener != null)
			taskCompleteListener.doTaskComplete(result);

		super.onPostExecute(result);
	}
}
