/*
 * Loads one page of reviews for a movie on a worker thread and passes the result to a
 * TaskCompleteListener on the UI thread. A cancelable progress dialog is shown only for the first
 * page (index 1), so later pages load without it. Request failures are reported through
 * publishProgress codes 1 and 2, which onProgressUpdate turns into toast messages, and the
 * listener then receives null.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.modify.FilmReviews;
import org.ellator.movie.link.EllatorResLink.drawable;
import org.ellator.movie.link.EllatorResLink.layout;
import org.ellator.movie.link.EllatorResLink.string;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 获取电影详情
 * @ClassName: MovieDetailTask 
 */
public class MovieDetailTask extends AsyncTask<Void, Integer, FilmReviews> {
	private ProgressDialog mDataDialog;
	/**
	 * Set in onPostExecute so that a cancel of the dialog arriving after the result is delivered
	 * does not cancel the task.
	 */
	private boolean completeFlag;
	private Activity context;
	private TaskCompleteListener taskCompleteListener;
	private String movieNo;
	/**
	 * Page requested from the server; the value 1 also switches on the progress dialog in
	 * onPreExecute and its dismissal in onPostExecute.
	 */
	private int index;

	public MovieDetailTask(Activity context,
			String movieNo, int index,
			TaskCompleteListener taskCompleteListener) {
		this.index = index;
		this.context = context;
		this.movieNo = movieNo;
		mDataDialog = new ProgressDialog(context);
		this.taskCompleteListener = taskCompleteListener;
	}

	@Override
	protected void onPreExecute() {
		if (index == 1) {
			CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
					drawable.get_system_prompt_img(), string
							.get_system_prompt_text(),
					context.getString(
							string.get_get_data_show_info_text()), true);
			completeFlag = false;
			mDataDialog.setOnCancelListener(new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancels only a task that is still running; cancel(true) may interrupt the
					// worker, and AsyncTask then calls onCancelled instead of onPostExecute, so
					// the listener is not notified.
					if (!isCancelled() && !completeFlag) {
						cancel(true);
					}
				}
			});
		}
		super.onPreExecute();
	}

	@Override
	protected FilmReviews doInBackground(Void... params) {
		FilmReviews filmReviews = null;
		try {
			// ClientProtocolException extends IOException, so it must be caught first to get its
			// own message code.
			filmReviews = MovieDataUtil.getFilmReviewInfos("GFB", 
							"CHANNEL_KEY_PLACEHOLDER", movieNo, index, 5);
		} catch (ClientProtocolException e) {
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}
		return filmReviews;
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
	protected void onPostExecute(FilmReviews result) {
		if (index == 1) {
			completeFlag = true;
			CommonOpptionUtil.dismissDialog(mDataDialog);
		}
		if (taskCompleteListener != null) {
			taskCompleteListener.doTaskComplete(result);
		}
		super.onPostExecute(result);
	}
}
