/*
 * Fetches the list of films from getWillShowFilm for a given city and passes it to a
 * TaskCompleteListener on the UI thread. Every run shows a cancelable progress dialog before the
 * request and dismisses it once the list, or null after a failure, is delivered.
 * ClientProtocolException and other IOException failures publish codes 1 and 2, which
 * onProgressUpdate shows as toasts on the UI thread.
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
import org.ellator.movie.link.EllatorResLink.drawable;
import org.ellator.movie.link.EllatorResLink.layout;
import org.ellator.movie.link.EllatorResLink.string;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 即将上映电影
 * @ClassName: UpComingTask 
 */
public class UpComingTask extends AsyncTask<Void, Integer, List<FilmInfo>> {
	private ProgressDialog mDataDialog;
	private boolean completeFlag;
	private Activity context;
	private TaskCompleteListener taskCompleteListener;
	/**
	 * City identifier sent with the request; it is fixed for the life of the task.
	 */
	private String cityNo;

	public UpComingTask(Activity context, String cityNo,
			TaskCompleteListener taskCompleteListener) {
		this.context = context;
		mDataDialog = new ProgressDialog(context);
		this.cityNo = cityNo;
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
				// Cancels only while running; AsyncTask then calls onCancelled in place of
				// onPostExecute, so no result reaches the listener.
				if (!isCancelled() && !completeFlag) {
					cancel(true);
				}
			}
		});
		super.onPreExecute();
	}

	@Override
	protected List<FilmInfo> doInBackground(Void... params) {
		List<FilmInfo> lists = null;
		try {
			// Runs on the worker thread; the two string arguments are sent unchanged with every
			// request.
			lists = MovieDataUtil.getWillShowFilm("GFB",
					"CHANNEL_KEY_PLACEHOLDER", cityNo);
		} catch (ClientProtocolException e) {
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}
		// Null after a failure, so the listener must handle a null list.
		return lists;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Codes match the catches in doInBackground: 1 for ClientProtocolException, 2 for other
		// I/O errors.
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
	protected void onPostExecute(List<FilmInfo> result) {
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);
		if (taskCompleteListener != null) {
			taskCompleteListener.doTaskComplete(result);
		}
		super.onPostExecute(result);
	}
}
