/*
 * Loads one page of orders for the user name stored in the shared user info and delivers it to a
 * TaskCompleteListener on the UI thread. The page index selects the page and the constant 20 is
 * passed alongside it. A cancelable progress dialog appears only for page 1; protocol and I/O
 * failures become toasts through progress codes 1 and 2, and the listener then gets null.
 */
package org.ellator.movie.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.modify.OrderDatas;
import org.ellator.movie.link.EllatorResLink.drawable;
import org.ellator.movie.link.EllatorResLink.layout;
import org.ellator.movie.link.EllatorResLink.string;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 订单列表
 * @ClassName: OrderTask 
 */
public class OrderTask extends AsyncTask<Void, Integer, OrderDatas> {
	private ProgressDialog mDataDialog;
	private boolean completeFlag;
	private Activity context;
	private TaskCompleteListener taskCompleteListener;
	/**
	 * Defaults to 1 but is always overwritten by the constructor.
	 */
	private int mPageIndex = 1;
	
	public OrderTask(Activity context, TaskCompleteListener taskCompleteListener,int mPageIndex) {
		this.context = context;
		mDataDialog = new ProgressDialog(context);
		this.taskCompleteListener = taskCompleteListener;
		this.mPageIndex = mPageIndex;
	}

	@Override
	protected void onPreExecute() {
		if (mPageIndex == 1) {
			CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
					drawable.get_system_prompt_img(), string
							.get_system_prompt_text(),
					context.getString(
							string.get_get_data_show_info_text()), true);
			completeFlag = false;
			mDataDialog.setOnCancelListener(new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (!isCancelled() && !completeFlag) {
						// Only a running, unfinished task is cancelled; once cancelled, AsyncTask
						// skips onPostExecute and the listener is not called.
						cancel(true);
					}
				}
			});
		}
		super.onPreExecute();
	}

	@Override
	protected OrderDatas doInBackground(Void... params) {
		OrderDatas mOrderDatas = null;
		try {
			// The stored user name is read when the task runs, not when it is built.
			mOrderDatas = MovieDataUtil.getOrderInfos(
					"GFB",
					 "CHANNEL_KEY_PLACEHOLDER",
					MovieDataUtil.getSharedUserInfo(context)
							.getmUserName(),mPageIndex, 20);
		} catch (ClientProtocolException e) {
			publishProgress(1);
			e.printStackTrace();
		} catch (IOException e) {
			publishProgress(2);
			e.printStackTrace();
		}
		// Null after either failure, so the listener must check the result.
		return mOrderDatas;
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
	protected void onPostExecute(OrderDatas result) {
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);
		if (taskCompleteListener != null) {
			taskCompleteListener.doTaskComplete(result);
		}
		super.onPostExecute(result);
	}
}
