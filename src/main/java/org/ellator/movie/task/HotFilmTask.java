/*
 * Loads the hot-film list for a city in the background behind a progress dialog. It uses the newly
 * selected city or, when that is null, the previous one. Cancelling the dialog while loading
 * cancels the task and writes the previous city back to storage, so an abandoned city switch
 * leaves the old choice in place. Errors become toasts through progress codes, and onPostExecute
 * notifies the listener before dismissing the dialog.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

public class HotFilmTask extends AsyncTask<Void, Integer, List<FilmInfo>> {

	private Activity context;

	private AreaData mSelectedCity;

	/**
	 * The city in effect before this load; it is used as the request city when selectedCity is
	 * null and is restored on cancel.
	 */
	private AreaData mPreCity;

	private ProgressDialog mDataDialog;

	private TaskCompleteListener taskCompleteListener;

	private boolean completeFlag;

	public HotFilmTask(Activity context, AreaData selectedCity, AreaData preCity, TaskCompleteListener taskCompleteListener) {
		this.mPreCity = preCity;
		this.context = context;
		this.mSelectedCity = selectedCity;
		mDataDialog = new ProgressDialog(context);
		this.taskCompleteListener = taskCompleteListener;
	}

	@Override
	protected void onPreExecute() {
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog, EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(), context.getString(EllatorResLink.string
				.get_get_data_show_info_text()), true);

		completeFlag = false;

		mDataDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// The restore happens only while the task is still running, so cancelling after
				// the result arrived keeps the new city.
				if (!isCancelled() && !completeFlag) {
					cancel(true);

					// 取消时恢复之前选择的城市
					MovieDataUtil.storeSelectedAreaData(context, mPreCity);
				}
			}
		});

		super.onPreExecute();
	}

	@Override
	protected List<FilmInfo> doInBackground(Void... params) {

		List<FilmInfo> mHotFilmInfos = null;

		try {
			// A null selection falls back to the previous city, so a load with no new choice
			// refreshes the current city's films.
			if (mSelectedCity == null) {
				mHotFilmInfos = MovieDataUtil.getHotFilmDatas("1", "YOUR_AUTH_NAME", "YOUR_AUTH_PASS", mPreCity);
			} else {
				mHotFilmInfos = MovieDataUtil.getHotFilmDatas("1", "YOUR_AUTH_NAME", "YOUR_AUTH_PASS", mSelectedCity);
			}

		} catch (ClientProtocolException e) {
			// The protocol error is caught before the general IOException. Codes 1 and 2 pick the
			// toast, and the list stays null.
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}

		return mHotFilmInfos;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Runs on the UI thread: code 1 gives the service-failed text and code 2 the data-error
		// text.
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
	protected void onPostExecute(List<FilmInfo> result) {
		completeFlag = true;
		// Unlike the city and cinema tasks, the listener runs before the dialog is dismissed. The
		// result is null if the request failed.
		if (taskCompleteListener != null) {
			taskCompleteListener.doTaskComplete(result);
		}
		CommonOpptionUtil.dismissDialog(mDataDialog);
		super.onPostExecute(result);
	}
}
