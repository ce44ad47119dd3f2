/*
 * Fetches the films showing at one cinema, chosen by cinema number, on a background thread behind
 * a cancellable progress dialog. onPreExecute shows the dialog, doInBackground calls
 * MovieDataUtil.getHotFilmsByCinema, and onPostExecute dismisses the dialog and passes the list,
 * or null after a failure, to the listener. ClientProtocolException and IOException become
 * progress codes 1 and 2, which onProgressUpdate shows as toasts.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 获取相关影院的热映影片信息的异步任务类，与后台服务交互，获取数据
 */
public class CinemaDetailTask extends
		AsyncTask<Void, Integer, List<FilmInfo>> {

	private TaskCompleteListener taskCompleteListener;
	private Activity context;
	/**
	 * 提示对话框
	 */
	private ProgressDialog mDataDialog;
	private String cinemaNo;

	/**
	 * Guards the cancel listener: it becomes true once onPostExecute runs, so a late dialog cancel
	 * does not cancel a finished task.
	 */
	private boolean completeFlag;

	/**
	 * 构造函数，初始化上下文、影院号、完成监听实例、提示对话框
	 * 
	 * @param context
	 *            上下文
	 * @param cinemaNo
	 *            影院编号Id
	 * @param taskCompleteListener
	 *            完成监听实例
	 */
	public CinemaDetailTask(Activity context, String cinemaNo,
			TaskCompleteListener taskCompleteListener) {
		this.context = context;
		this.cinemaNo = cinemaNo;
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
				// After cancel(true), AsyncTask runs onCancelled instead of onPostExecute, so the
				// listener never receives a result for this run.
				cancel(true);
			}
		});
		super.onPreExecute();
	}

	@Override
	protected List<FilmInfo> doInBackground(Void... params) {
		List<FilmInfo> filmInfo = null;

		try {
			filmInfo = MovieDataUtil.getHotFilmsByCinema(
					"GFB",
					"CLIENT_TOKEN_PLACEHOLDER", cinemaNo);
		} catch (ClientProtocolException e) {
			// Code 1 makes onProgressUpdate show the mobile-login service-failure text, the same
			// message the login task uses.
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}
		// Stays null when either exception was caught, so the listener must accept null.
		return filmInfo;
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
	protected void onPostExecute(List<FilmInfo> result) {
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);

		// The listener is optional; without one the fetched list is discarded.
		if (taskCompleteListener != null)
			taskCompleteListener.doTaskComplete(result);

		super.onPostExecute(result);
	}
}
