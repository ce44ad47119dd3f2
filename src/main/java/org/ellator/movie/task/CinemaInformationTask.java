/*
 * Loads one page of reviews for a cinema through MovieDataUtil.getCinemaReviewInfos on a
 * background thread, passing the page index and a fixed 5. The index decides the UI: only page 1
 * shows the cancellable progress dialog and only page 1 dismisses it, so other pages load with no
 * dialog. Exceptions become progress codes 1 and 2 shown as toasts, and the listener receives the
 * result, which is null after an exception.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.modify.CinemaReviews;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 获取与某一影院相关的影院评论信息的异步任务类，与后台服务交互，获取数据
 */
public class CinemaInformationTask extends
		AsyncTask<Void, Integer, CinemaReviews> {

	private TaskCompleteListener taskCompleteListener;
	private Activity context;
	/**
	 * 提示对话框
	 */
	private ProgressDialog mDataDialog;
	private String mCinemaNo;
	/**
	 * Page index; only the value 1 shows, arms and dismisses the progress dialog.
	 */
	private int index;

	private boolean completeFlag;

	/**
	 * 构造函数，初始化上下文、影院编号、页码索引、完成监听实例、提示对话框
	 * 
	 * @param context
	 *            上下文
	 * @param mCinemaNo
	 *            影院编号Id
	 * @param index
	 *            页码索引
	 * @param taskCompleteListener
	 *            完成监听实例
	 */
	public CinemaInformationTask(Activity context, String mCinemaNo, int index,
			TaskCompleteListener taskCompleteListener) {
		this.context = context;
		this.index = index;
		this.mCinemaNo = mCinemaNo;
		this.mDataDialog = new ProgressDialog(context);
		this.taskCompleteListener = taskCompleteListener;
	}

	@Override
	protected void onPreExecute() {
		// 只在加载第一页时弹出加载提示窗口
		if (index == 1) {
			CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
					EllatorResLink.drawable.get_system_prompt_img(),
					EllatorResLink.string.get_system_prompt_text(), context
							.getString(EllatorResLink.string
									.get_get_data_show_info_text()), true);
			// The cancel guard is set up only for page 1, because no dialog is shown on other
			// pages and nothing can trigger a cancel through it.
			completeFlag = false;
			mDataDialog.setOnCancelListener(new OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					if (isCancelled() || completeFlag)
						return;
					cancel(true);
				}
			});
		}
		super.onPreExecute();
	}

	@Override
	protected CinemaReviews doInBackground(Void... params) {
		CinemaReviews mCinemaReviews = null;

		try {
			// For example, index 2 requests that page with no dialog on screen; the 5 is passed
			// unchanged for every page.
			mCinemaReviews = MovieDataUtil.getCinemaReviewInfos(
					"GFB",
					"CLIENT_TOKEN_PLACEHOLDER", mCinemaNo, index,
					5);
		} catch (ClientProtocolException e) {
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}
		return mCinemaReviews;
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
	protected void onPostExecute(CinemaReviews result) {

		// Mirrors the index test in onPreExecute, so the dialog is dismissed only on the run that
		// showed it.
		if (index == 1) {
			completeFlag = true;
			CommonOpptionUtil.dismissDialog(mDataDialog);
		}

		// The listener is called for every page, including with null after an exception.
		if (taskCompleteListener != null)
			taskCompleteListener.doTaskComplete(result);

		super.onPostExecute(result);
	}
}
