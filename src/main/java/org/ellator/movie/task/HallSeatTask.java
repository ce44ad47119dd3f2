/*
 * Fetches two pieces of seat data for one show in the background behind a progress dialog: the
 * hall's seat layout by cinema and hall number, and the seat state by cinema and film sequence
 * number. The results are kept in fields rather than returned, and onPostExecute passes both to a
 * HallSeatTaskListener. Request failures are reported as progress codes that become toasts.
 * Cancelling the dialog while the task is still running cancels it, so the listener is not called.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.FilmSeatInfo;
import org.ellator.movie.data.HallShowSeatInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

public class HallSeatTask extends AsyncTask<Void, Integer, Void> {

	private String mCinemaNoStr;

	private String mFilmSeqNo;

	private String mHallNoStr;

	private Activity context;

	/**
	 * Filled in doInBackground and read in onPostExecute; it stays null if its request fails or is
	 * never reached.
	 */
	private HallShowSeatInfo mHallShowSeatInfo = null;

	private FilmSeatInfo mFilmSeatInfo = null;

	private ProgressDialog mDataDialog;

	private HallSeatTaskListener taskCompleteListener;

	private boolean completeFlag;

	public HallSeatTask(Activity context, String mCinemaNoStr, String mFilmSeqNo, String mHallNoStr, HallSeatTaskListener taskCompleteListener) {
		this.context = context;
		this.mCinemaNoStr = mCinemaNoStr;
		this.mFilmSeqNo = mFilmSeqNo;
		this.mHallNoStr = mHallNoStr;
		mDataDialog = new ProgressDialog(context);
		this.taskCompleteListener = taskCompleteListener;
	}

	@Override
	protected void onPreExecute() {
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog, EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(), context.getString(EllatorResLink.string
				.get_get_data_show_info_text()), true);

		completeFlag = false;

		// completeFlag stops a late dialog cancel from cancelling a task whose results were
		// already delivered.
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
	protected Void doInBackground(Void... params) {
		try {
			// The two requests run in order. If the first throws, the second is skipped and both
			// fields stay null, while a failure in the second keeps the first result.
			mHallShowSeatInfo = MovieDataUtil.getHallShowSeatInfo("1", "YOUR_AUTH_NAME", "YOUR_AUTH_PASS", mCinemaNoStr, mHallNoStr);
			mFilmSeatInfo = MovieDataUtil.getFilmSeatInfo("1", "YOUR_AUTH_NAME", "YOUR_AUTH_PASS", mCinemaNoStr, mFilmSeqNo);
		} catch (ClientProtocolException e) {
			// ClientProtocolException is caught before its parent IOException. Code 1 marks a
			// protocol error and code 2 any other I/O error.
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}

		// Nothing is returned; the results travel to onPostExecute in the two fields.
		return null;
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
	protected void onPostExecute(Void result) {
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);
		if (taskCompleteListener != null) {
			// Either argument may be null after a failure, so the listener has to check both.
			taskCompleteListener.doTaskComplete(mHallShowSeatInfo, mFilmSeatInfo);
		}
		super.onPostExecute(result);
	}

	/**
	 * Callback that receives the hall layout and the seat state together once both requests have
	 * been tried.
	 */
	public interface HallSeatTaskListener {
		public void doTaskComplete(HallShowSeatInfo mHallShowSeatInfo, FilmSeatInfo mFilmSeatInfo);
	}
}
