/*
 * Fetches the full province list in the background behind a progress dialog and passes it to a
 * TaskCompleteListener. The dialog is shown in onPreExecute and its cancel cancels the task.
 * Request errors are sent as progress codes so that the toast is shown on the UI thread.
 * onPostExecute closes the dialog before notifying the listener.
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
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 
 * @ClassName: CitySelectTask
 * @Description: 获取城市
 * 
 */
public class CitySelectTask extends AsyncTask<Void, Integer, List<AreaData>> {

	private Activity context;

	private ProgressDialog mDataDialog;

	private TaskCompleteListener taskCompleteListener;

	/**
	 * True only after onPostExecute has run; it keeps a dialog cancel that arrives after
	 * completion from cancelling the finished task.
	 */
	private boolean completeFlag;

	public CitySelectTask(Activity context, TaskCompleteListener taskCompleteListener) {
		this.context = context;
		mDataDialog = new ProgressDialog(context);
		this.taskCompleteListener = taskCompleteListener;
	}

	@Override
	protected void onPreExecute() {
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog, EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(), context.getString(EllatorResLink.string
				.get_get_data_show_info_text()), true);

		completeFlag = false;

		// Only a task that is neither cancelled nor complete is cancelled here. A cancelled task
		// never reaches onPostExecute, so the listener gets no call.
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
	protected List<AreaData> doInBackground(Void... params) {

		List<AreaData> allProvinces = null;

		try {
			// The request sends the app version code as a string together with the credentials,
			// and needs no other input.
			allProvinces = MovieDataUtil.getAllProvince(CommonOpptionUtil.getAppVersionCode(context) + "", "YOUR_AUTH_NAME",
					"YOUR_AUTH_PASS");
		} catch (ClientProtocolException e) {
			// The more specific ClientProtocolException must be caught before IOException. Code 1
			// marks it, code 2 marks other I/O errors, and the list stays null in both cases.
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}

		return allProvinces;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Runs on the UI thread and maps code 1 to the service-failed toast and code 2 to the
		// data-error toast.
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
	protected void onPostExecute(List<AreaData> result) {
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);
		if (taskCompleteListener != null) {
			// A failed request delivers null rather than an empty list.
			taskCompleteListener.doTaskComplete(result);
		}
		super.onPostExecute(result);
	}
}
