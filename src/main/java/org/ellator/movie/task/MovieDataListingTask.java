/*
 * Loads, for the cinema and film held in DataApplication, the show schedule for the first given
 * date and the cinema's common info, behind a progress dialog. The schedule is stored in a field
 * and the cinema info is returned. onPostExecute passes both to a DataListingCompleteListener
 * before dismissing the dialog. Failures are reported as toasts through progress codes 1 and 2.
 * Cancelling the dialog while loading cancels the task, so the listener is not called.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.ShowNumberOfFilmInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.CinemaAndCommonInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.FormatUtil;
import org.ellator.movie.util.MovieDataUtil;

public class MovieDataListingTask extends AsyncTask<Void, Integer, CinemaAndCommonInfo> {

	private Activity context;

	private ProgressDialog mDataDialog;

	private DataApplication mDataApplication;

	/**
	 * Only the first element is read, and only when a schedule is requested; in that case the list
	 * must hold at least one date.
	 */
	private List<Date> mThreeDates;

	/**
	 * Filled in doInBackground; it stays null when no schedule is requested or the request fails.
	 */
	private ShowNumberOfFilmInfo mShowNumberOfFilmInfo = null;

	private DataListingCompleteListener taskCompleteListener;

	private boolean completeFlag;

	public MovieDataListingTask(Activity context, DataApplication mDataApplication, List<Date> mThreeDates, DataListingCompleteListener taskCompleteListener) {
		this.context = context;
		this.mThreeDates = mThreeDates;
		this.mDataApplication = mDataApplication;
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
				if (!isCancelled() && !completeFlag) {
					cancel(true);
				}
			}
		});

		super.onPreExecute();
	}

	@Override
	protected CinemaAndCommonInfo doInBackground(Void... params) {

		CinemaAndCommonInfo mCinemaAndCommonInfo = null;

		try {
			// The cinema and film are read from shared application state when the task runs, not
			// when it is built.
			CinemaInfo cinemaInfo = mDataApplication.getmCinemaInfo();
			FilmInfo mFilmInfo = mDataApplication.getmFilmInfo();
			// With no selected film the film number stays null, and that null is passed to the
			// schedule request.
			String mFilmNoStr = null;

			if (mFilmInfo != null) {
				mFilmNoStr = mFilmInfo.getmFilmNo();
			}

			// With no selected cinema no request is made, and both results reach the listener as
			// null.
			if (cinemaInfo != null) {
				String mCinemaNoStr = cinemaInfo.getmCinemaNo();
				// Only a value of exactly 1 triggers the schedule request; any other value skips
				// it.
				if (cinemaInfo.getmIsHasPaiQi() == 1) {
					// The first date is formatted as year-month-day with zero padding before it is
					// sent.
					mShowNumberOfFilmInfo = MovieDataUtil.getShowNumberOfFilmInfo("1", "YOUR_AUTH_NAME", "YOUR_AUTH_PASS",
							FormatUtil.dateToString(mThreeDates.get(0), "yyyy-MM-dd"), mCinemaNoStr, mFilmNoStr);
				}
				// The cinema info is requested whatever the schedule flag says. If the schedule
				// succeeded and this call throws, the listener gets the schedule with null cinema
				// info.
				mCinemaAndCommonInfo = MovieDataUtil.getCinemaAndCommonInfo("YOUR_AUTH_NAME", "YOUR_AUTH_PASS", mCinemaNoStr);
			}
		} catch (ClientProtocolException e) {
			// The protocol error is caught before its parent IOException. Code 1 or 2 selects the
			// toast.
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}

		return mCinemaAndCommonInfo;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Runs on the UI thread: code 1 shows the service-failed toast and code 2 the data-error
		// toast.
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
	protected void onPostExecute(CinemaAndCommonInfo result) {
		completeFlag = true;
		// The listener runs before the dialog is dismissed and may receive null for either value.
		if (taskCompleteListener != null) {
			taskCompleteListener.doTaskComplete(mShowNumberOfFilmInfo, result);
		}

		CommonOpptionUtil.dismissDialog(mDataDialog);

		super.onPostExecute(result);
	}

	/**
	 * Callback that receives the optional schedule and the cinema info in one call.
	 */
	public interface DataListingCompleteListener {
		public void doTaskComplete(ShowNumberOfFilmInfo mShowNumberOfFilmInfo, CinemaAndCommonInfo mCinemaAndCommonInfo);
	}
}
