/*
 * Shows the common ticket held in DataApplication, lets the user pick a ticket count, and places
 * an order. Ordering first needs a phone number; without one, LogOn opens for a result and its
 * "user" extra becomes the number. It then needs a login, and CommonOpptionUtil.login reports back
 * through LoginCallBack. orderCommonTicket runs the request on a worker thread and posts the reply
 * to mOrderHandler on the main thread. On success it stores an OrderPayData and switches to
 * CommonSelectPayActivity; otherwise it shows a toast.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import org.ellator.movie.data.OrderCommonTicketReturnInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.CommonTicketData;
import org.ellator.movie.data.modify.OrderPayData;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 通兑票详情：名称、影院、有效期、单价；选择张数后下单，成功后进入通兑票支付
 */
public class CommonDetailActivity extends Activity implements View.OnClickListener,
		LoginCallBackInterface {

	private DataApplication mDataApplication;

	private CommonTicketData mCommonTicketData;

	/**
	 * Labels for counts 1..n built from the ticket's mCommonNum. The label at index i belongs to
	 * count i + 1.
	 */
	private List<CharSequence> mCountsList;

	/**
	 * The chosen count, starting at 1. The worker thread in orderCommonTicket also reads it for
	 * the quantity and total.
	 */
	private int mSelectedCounts = 1;

	private TextView mCountsView;

	private TextView mTotalView;

	private ProgressDialog mDataDialog;

	private MoviePauseReceiver mPauseReceiver;

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may touch
	 * views and start activities.
	 */
	private final Handler mOrderHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The progress dialog is closed first, whatever the outcome.
			CommonOpptionUtil.dismissDialog(mDataDialog);
			OrderCommonTicketReturnInfo mOrderInfo = (OrderCommonTicketReturnInfo) msg.obj;
			ReturnInfo mReturnInfo = mOrderInfo == null ? null : mOrderInfo.getmReturnInfo();
			// Success needs result code "0" and a non-null order number. The count stored is the
			// one selected when the reply is handled.
			if (mReturnInfo != null && "0".equals(mReturnInfo.getmResultCode())
					&& mOrderInfo.getmOrderNo() != null) {
				OrderPayData mOrderPayData = new OrderPayData();
				mOrderPayData.setmOrderCodeNum(mOrderInfo.getmOrderNo());
				mOrderPayData.setmSelectedCounts(mSelectedCounts);
				mDataApplication.setmOrderPayData(mOrderPayData);
				startActivity(new Intent(CommonDetailActivity.this, CommonSelectPayActivity.class));
				finish();
			} else if (mReturnInfo != null && mReturnInfo.getmMessage() != null) {
				showToast(mReturnInfo.getmMessage());
			} else {
				CommonOpptionUtil.showCustomToast(CommonDetailActivity.this,
						EllatorResLink.layout.get_custom_dialog(),
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_common_order_error_get_data_null());
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_movie_common_show_detail_page());
		mPauseReceiver = new MoviePauseReceiver();
		mDataDialog = new ProgressDialog(this);
		mDataApplication = DataApplication.getApplication();
		mCommonTicketData = mDataApplication.getmCommonTicketData();
		mCountsList = MovieDataUtil.getCommonCountsList(this, mCommonTicketData.getmCommonNum());
		initView();
	}

	private void initView() {
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
		mTurnToPre.setOnClickListener(this);
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
		mTitleMiddleText.setVisibility(View.VISIBLE);
		mTitleMiddleText.setText(EllatorResLink.string.get_common_ticket_middle_title_name());

		((TextView) findViewById(EllatorResLink.id.get_common_detail_name_show_view()))
				.setText(mCommonTicketData.getmCommTicketName());
		((TextView) findViewById(EllatorResLink.id.get_common_detail_cinema_name_show_view()))
				.setText(mCommonTicketData.getmCinemaName());
		((TextView) findViewById(EllatorResLink.id.get_common_detail_validity_date_show_view()))
				.setText(mCommonTicketData.getmEndDate());
		((TextView) findViewById(EllatorResLink.id.get_common_detail_price_show_view()))
				.setText(CommonOpptionUtil.numberFormat(mCommonTicketData.getmCommTicketPrice(), "##0.00"));
		mCountsView = (TextView) findViewById(EllatorResLink.id.get_common_detail_counts());
		mTotalView = (TextView) findViewById(EllatorResLink.id.get_common_detail_total_show_view());
		findViewById(EllatorResLink.id.get_common_detail_counts_select_view()).setOnClickListener(this);
		findViewById(EllatorResLink.id.get_common_detail_order_commit_btn()).setOnClickListener(this);
		showCounts();
	}

	private void showCounts() {
		// Count 3 shows the label at index 2. A count of 0, or one larger than the list, shows
		// blank text instead of going out of range.
		mCountsView.setText(mSelectedCounts > 0 && mCountsList.size() >= mSelectedCounts
				? mCountsList.get(mSelectedCounts - 1) : "");
		// The total is unit price times count. For example, 35.5 for each of 3 tickets gives
		// 106.5, formatted with pattern ##0.00.
		mTotalView.setText(CommonOpptionUtil.numberFormat(
				mCommonTicketData.getmCommTicketPrice() * mSelectedCounts, "##0.00"));
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == EllatorResLink.id.get_common_detail_counts_select_view()) {
			// With no count labels there is nothing to choose from, so only an error toast is
			// shown.
			if (mCountsList.isEmpty()) {
				CommonOpptionUtil.showCustomToast(this, EllatorResLink.layout.get_custom_dialog(),
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_ticket_get_counts_error_text());
				return;
			}
			new AlertDialog.Builder(this)
					.setItems(mCountsList.toArray(new CharSequence[mCountsList.size()]),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// which is the 0-based row in the dialog, so adding 1 gives
									// the count.
									mSelectedCounts = which + 1;
									showCounts();
								}
							}).show();
		} else if (viewId == EllatorResLink.id.get_common_detail_order_commit_btn()) {
			// 先要有手机号，再要登录，才能下单
			if ("".equals(mDataApplication.getPhoneNumber())) {
				// The LogOn action opens with request code 1. onActivityResult only stores the
				// returned number, so the user must tap order again.
				startActivityForResult(new Intent("LogOn"), 1);
			} else if (!mDataApplication.ismLoginFlag()) {
				// The progress dialog opens before login starts. Either the order handler or a
				// failed LoginCallBack closes it.
				CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						getString(EllatorResLink.string.get_get_data_show_info_text()), true);
				CommonOpptionUtil.login(this, mDataApplication.getPhoneNumber(), this);
			} else {
				orderCommonTicket();
			}
		} else {
			finish();
		}
	}

	private void orderCommonTicket() {
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
				EllatorResLink.drawable.get_system_prompt_img(),
				EllatorResLink.string.get_system_prompt_text(),
				getString(EllatorResLink.string.get_get_data_show_info_text()), true);
		// User name and version are read on the main thread before the worker starts, then
		// captured as finals.
		final String mUserNo = MovieDataUtil.getSharedUserInfo(this).getmUserName();
		final String mClientVer = CommonOpptionUtil.getAppVersionName(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				OrderCommonTicketReturnInfo mOrderInfo = null;
				try {
					// An exception leaves mOrderInfo null. The null is still posted, so the
					// handler closes the dialog and shows the generic error.
					mOrderInfo = MovieDataUtil.getOrderCommonReturnInfo(mClientVer, "GFB",
							"YOUR_SECRET_KEY", mUserNo, mSelectedCounts,
							mCommonTicketData.getmCinemaNo(),
							mCommonTicketData.getmCommTicketPrice() * mSelectedCounts,
							mCommonTicketData.getmCommTicketName());
				} catch (Exception e) {
					e.printStackTrace();
				}
				mOrderHandler.obtainMessage(0, mOrderInfo).sendToTarget();
			}
		}).start();
	}

	private void showToast(String mMessage) {
		CommonOpptionUtil.showCustomToast(this, EllatorResLink.layout.get_custom_dialog(),
				EllatorResLink.drawable.get_system_prompt_img(),
				EllatorResLink.string.get_system_prompt_text(), mMessage);
	}

	@Override
	public void LoginCallBack(boolean isTrue) {
		// After a successful login the order is placed at once. A failed login closes the progress
		// dialog and shows the network dialog.
		if (isTrue) {
			orderCommonTicket();
		} else {
			CommonOpptionUtil.dismissDialog(mDataDialog);
			CommonOpptionUtil.showTheNetDialog(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 登录界面返回的 user 作为手机号
		if (1 == requestCode && data != null) {
			mDataApplication.setPhoneNumber(data.getStringExtra("user"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		// Registered in onStart and unregistered in onStop; the pair must stay balanced, or
		// unregisterReceiver throws.
		this.registerReceiver(mPauseReceiver, mfilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.unregisterReceiver(mPauseReceiver);
	}

	public class MoviePauseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes the enclosing activity when the close broadcast arrives.
			CommonDetailActivity.this.finish();
		}
	}
}
