/*
 * Reads vouchers from the local database instead of the network and returns one status group of
 * them to a TaskCompleteListener. doInBackground selects one of four MovieDBHelper queries by
 * mVoucherStatus, each filtered with the same date string, and transferToVoucherBeans maps the
 * resulting cursor rows to VoucherBean objects. A cancelable progress dialog with a refresh
 * message is shown during the read and dismissed in onPostExecute.
 */
package org.ellator.movie.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.ellator.db.MovieDBHelper;
import org.ellator.movie.data.VoucherBean;
import org.ellator.movie.link.EllatorResLink.drawable;
import org.ellator.movie.link.EllatorResLink.string;
import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 券管理,读取本地数据
 * @ClassName: VoucherManagerTask 
 */
public class VoucherManagerTask extends AsyncTask<Void, Integer, List<VoucherBean>> {
	private ProgressDialog mDataDialog;
	private boolean completeFlag;
	private Context mContext;
	private TaskCompleteListener taskCompleteListener;
	/**
	 * Database helper supplied by the caller; the task only queries it and does not close it.
	 */
	private MovieDBHelper mDbHelper;
	private int mVoucherStatus;
	/**
	 * Date string passed unchanged to every one of the four queries.
	 */
	private String mNowDateStr;

	public VoucherManagerTask(Context mContext, MovieDBHelper mDbHelper, 
			int mVoucherStatus,String mNowDateStr,TaskCompleteListener taskCompleteListener) {
		this.mContext = mContext;
		this.mDbHelper = mDbHelper;
		this.mVoucherStatus = mVoucherStatus;
		this.mNowDateStr = mNowDateStr;
		mDataDialog = new ProgressDialog(mContext);
		this.taskCompleteListener = taskCompleteListener;
	}

	@Override
	protected void onPreExecute() {
		String mDataMessage = mContext.getString(string.get_data_get_and_refresh_text());
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
				drawable.get_system_prompt_img(), string
						.get_system_prompt_text(),
				mDataMessage, true);
		completeFlag = false;
		mDataDialog.setOnCancelListener(new OnCancelListener() {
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
	protected List<VoucherBean> doInBackground(Void... params) {
		// 1 未使用券；2 已使用券；3 失效券；4 保险箱券
		List<VoucherBean> mVoucherBeans = null;
		// Any status outside 1 to 4 leaves the list null, so the listener receives null.
		switch (mVoucherStatus) {
		case 1:
			mVoucherBeans = getUnUsedVouchers();
			break;
        case 2:
        	mVoucherBeans = getUsedVouchers();
        	break;
        case 3:
        	mVoucherBeans = getDisableVouchers();
        	break;
        case 4:
        	mVoucherBeans = getSafeVouchers();
        	break;
		default:
			break;
		}
		return mVoucherBeans;
	}
	
	/**
	 * Each loader queries, converts and then closes its cursor; the null check covers a helper
	 * that returns no cursor.
	 */
	private List<VoucherBean> getUnUsedVouchers(){
		Cursor mUnUsedCursor = mDbHelper.findUnUsedVoucherInfo(mNowDateStr);
		List<VoucherBean> mUnUsedVoucherBeans = transferToVoucherBeans(mUnUsedCursor, 0);
		if (mUnUsedCursor != null) {
			mUnUsedCursor.close();
		}
		return mUnUsedVoucherBeans;
	}
	
	private List<VoucherBean> getUsedVouchers(){
		Cursor mUsedCursor = mDbHelper.findUsedVoucherInfo(mNowDateStr);
		List<VoucherBean> mUsedVoucherBeans = transferToVoucherBeans(mUsedCursor, 0);
		if (mUsedCursor != null) {
			mUsedCursor.close();
		}
		return mUsedVoucherBeans;
	}
	
	private List<VoucherBean> getDisableVouchers(){
		Cursor mDisableCursor = mDbHelper.findDisableVoucherInfo(mNowDateStr);
		List<VoucherBean> mDisableVoucherBeans = transferToVoucherBeans(mDisableCursor, 0);
		if (mDisableCursor != null) {
			mDisableCursor.close();
		}
		return mDisableVoucherBeans;
	}
	
	private List<VoucherBean> getSafeVouchers(){
		Cursor mSafeCursor = mDbHelper.findSafeBoxVoucherInfo(mNowDateStr);
		List<VoucherBean> mSafeVoucherBeans = transferToVoucherBeans(mSafeCursor, 0);
		if (mSafeCursor != null) {
			mSafeCursor.close();
		}
		return mSafeVoucherBeans;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(List<VoucherBean> result) {
		// Marked complete before dismissing, so the cancel listener cannot cancel a task whose
		// result is being delivered.
		completeFlag = true;
		CommonOpptionUtil.dismissDialog(mDataDialog);
		if (taskCompleteListener != null) {
			taskCompleteListener.doTaskComplete(result);
		}
		super.onPostExecute(result);
	}

	/**
	 * Called instead of onPostExecute after a dialog cancel stops the task, so the listener is not
	 * notified of a cancelled read.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
	
	/**
	 * Returns null, not an empty list, when the cursor is null or has no rows. Columns are read by
	 * position, 0 and 2 through 15, so the query's column order must match; two more are looked up
	 * by name, and getColumnIndexOrThrow throws IllegalArgumentException if either is absent.
	 * moveToFirst must come before the loop because a new cursor starts before the first row.
	 */
	private List<VoucherBean> transferToVoucherBeans(Cursor mVoucherCursor, int mStatus){
		List<VoucherBean> mVoucherBeans = null;
		if (mVoucherCursor != null && mVoucherCursor.getCount() > 0) {
			mVoucherBeans = new ArrayList<VoucherBean>();
			mVoucherCursor.moveToFirst();
			VoucherBean mVoucherBean;
			while (!mVoucherCursor.isAfterLast()) {
				mVoucherBean = new VoucherBean();
				mVoucherBean.setmVoucherNo(mVoucherCursor.getString(0));
				// Status is taken from the argument, not from the cursor.
				mVoucherBean.setmVoucherStatus(mStatus);
				mVoucherBean.setmPayOrderNo(mVoucherCursor.getString(2));
				mVoucherBean.setmVoucherDate(mVoucherCursor.getString(3));
				mVoucherBean.setmIsHasPwd(mVoucherCursor.getInt(4));
				mVoucherBean.setmTicketType(mVoucherCursor.getInt(5));
				mVoucherBean.setmSource(mVoucherCursor.getString(6));
				mVoucherBean.setmStartDate(mVoucherCursor.getString(7));
				mVoucherBean.setmEndDate(mVoucherCursor.getString(8));
				mVoucherBean.setmPassword(mVoucherCursor.getString(9));
				mVoucherBean.setmQrCodeUrl(mVoucherCursor.getString(10));
				mVoucherBean.setmVoucherDesc(mVoucherCursor.getString(11));
				mVoucherBean.setmContent(mVoucherCursor.getString(12));
				mVoucherBean.setmHasRead(mVoucherCursor.getInt(13));
				mVoucherBean.setmDelFlag(mVoucherCursor.getInt(14));
				// Looked up by name, so these two columns may sit anywhere in the result.
				mVoucherBean.setmInfoType(mVoucherCursor.getInt(mVoucherCursor.getColumnIndexOrThrow("infoType")));
				mVoucherBean.setmSmsInfo(mVoucherCursor.getString(mVoucherCursor.getColumnIndexOrThrow("smsInfo")));
				mVoucherBean.setmInSafeFlag(mVoucherCursor.getInt(15));
				mVoucherBeans.add(mVoucherBean);
				mVoucherCursor.moveToNext();
			}
			mVoucherCursor.close();
		}
		return mVoucherBeans;
	}
}
