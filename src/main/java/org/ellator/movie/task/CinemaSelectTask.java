/*
 * Loads the areas-and-cinemas data for one film off the UI thread while a progress dialog is
 * shown. onPreExecute shows the dialog and ties its cancel to the task. doInBackground makes the
 * request with the app version code, the film number and the stored area. A failure becomes a
 * progress code that onProgressUpdate turns into a toast on the UI thread. onPostExecute closes
 * the dialog and hands the result to the listener, and completeFlag is shared between the cancel
 * listener and onPostExecute.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.modify.AreasAndCinemasDataByFilm;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

public class CinemaSelectTask extends AsyncTask<Void, Integer, AreasAndCinemasDataByFilm> {

	private Activity context;

	private ProgressDialog mDataDialog;

	private String mSelectedFilmNo;

	private TaskCompleteListener taskCompleteListener;

	/**
	 * Set false before the work starts and true once the result is delivered; the cancel listener
	 * reads it so that cancelling the dialog after completion does not cancel the task.
	 */
	private boolean completeFlag;

	public CinemaSelectTask(Activity context, String selectedFilmNo, TaskCompleteListener taskCompleteListener) {
		this.context = context;
		this.mSelectedFilmNo = selectedFilmNo;

		mDataDialog = new ProgressDialog(context);

		this.taskCompleteListener = taskCompleteListener;
	}

	@Override
	protected void onPreExecute() {
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog, EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(), context.getString(EllatorResLink.string
				.get_get_data_show_info_text()), true);

		completeFlag = false;

		// Cancelling the dialog cancels the task, and AsyncTask then skips onPostExecute, so the
		// listener is not told about a cancelled load.
		mDataDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (!isCancelled() && !completeFlag) {
					cancel(true);
				}
			}
		});

		super.onPreExecute();
	}

	@Override
	protected AreasAndCinemasDataByFilm doInBackground(Void... params) {

		AreasAndCinemasDataByFilm mTempDataByFilm = null;

		try {
			// The int version code becomes a string through concatenation, so a version code of 12
			// is sent as "12".
			mTempDataByFilm = MovieDataUtil.getCinemasInfosByFilmNew(CommonOpptionUtil.getAppVersionCode(context) + "", "YOUR_AUTH_NAME",
					"YOUR_AUTH_PASS", mSelectedFilmNo, MovieDataUtil.getPreSettedAreaData(context));
		} catch (ClientProtocolException e) {
			// ClientProtocolException extends IOException, so its catch must come first. It
			// reports code 1, any other IOException reports code 2, and in both cases the result
			// stays null.
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}

		return mTempDataByFilm;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Code 1 shows the service-failed text and code 2 the data-error text; any other code
		// shows nothing.
		switch (values[0]) {
			case 1: {
				CommonOpptionUtil.showCustomToast(context, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_mobile_login_service_failed_text());
				break;
			}
			case 2: {
				CommonOpptionUtil.showCustomToast(context, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_data_get_error_text());
				break;
			}
		}
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(AreasAndCinemasDataByFilm result) {

		completeFlag = true;

		CommonOpptionUtil.dismissDialog(mDataDialog);

		if (taskCompleteListener != null) {
			// The result is null when the request failed, so the listener must accept null.
			taskCompleteListener.doTaskComplete(result);
		}

		super.onPostExecute(result);
	}
}
