/*
 * Shows a read-only summary of a voucher purchase order and starts payment for it. onCreate runs
 * getInitData first, which copies the order, voucher and area data from the shared DataApplication
 * into fields and binds the bottom tab buttons; initCommonTicketView then writes those fields into
 * the page. The pay button saves the order locally, then starts the "Pay" action for result, and
 * onActivityResult opens PayResultActivity with the outcome. Other taps open city, cinema, film,
 * voucher, order or help screens; voucher and order first check the stored phone number and login
 * flag. A "org.ellator.CLOSE_CLENT" broadcast, registered in onStart, finishes the activity.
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
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.ellator.db.MovieDBHelper;
import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.CommonTicketData;
import org.ellator.movie.data.modify.OrderPayData;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 
 * @ClassName: CommonSelectPayActivity
 * @Description: (通兑券预购展示界面)
 *
 */
public class CommonSelectPayActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Area name taken from the shared zone area data; stays null when that data is absent, so the
	 * area text view is then set to null.
	 */
	private String mZoneAreaName;
	/**
	 * 影城名称
	 */
	private String mCinemaNameStr;
	/**
	 * 影城编号
	 */
	private String mCinemaNoStr;
	/**
	 * 订单编号
	 */
	private String mOrderCodeNum;
	/**
	 * 券名称
	 */
	private String mCommonName;
	/**
	 * 券面额
	 */
	private double mCommonPrice;
	
	/**
	 * 购买券数量 
	 */
	private int mSelectedCounts;
	
	/**
	 * 有效期
	 */
	private String mEndDate;
	/**
	 * 备注
	 */
	private String mMemo;
	/**
	 * 显示图片标识
	 */
	private int mImageFlag=1;
	

	/**
	 * App-wide data holder, read for the phone number and written in onActivityResult when the
	 * login screen returns a user.
	 */
	private DataApplication mDataApplication;
	/**
	 * Created anew on each More tap by showPopWindow; dismissPop uses it, so it must have been
	 * shown before the popup's order or help buttons can be clicked.
	 */
	private PopupWindow popWindow;
	// 选择城市标识
	private final int selectCity=10;
	/**
	 * 城市列表 对象
	 */
	private AreaData mSelectedCity;

	// 数据库操作对象
	private MovieDBHelper mDbHelper;

	/**
	 * Bottom tab buttons, bound in getInitData; onStart relabels mChoiceBtn, so getInitData must
	 * have run before onStart.
	 */
	private Button mCinemaBtn, mChoiceBtn, mMoreBtn, mFilmBtn, mVoucherBtn;

	/**
	 * Anchor view that showPopWindow passes to showAtLocation.
	 */
	private RelativeLayout voucherManagerTypeView;
	/**
	 * 退出广播监听器
	 */
	private MoviePauseReceiver mPauseReceiver;

	/**
	 * 异步数据加载框
	 */
	private ProgressDialog mDataDialog;
	/**
	 * 是否登录标识
	 */
	private boolean mIsLoginFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before getInitData and initCommonTicketView, since both look up
		// views by id.
		setContentView(EllatorResLink.layout.get_pay_select_page());
		mDataApplication = 
			DataApplication.getApplication();
		mDataDialog = new ProgressDialog(this);

		// Must run before initCommonTicketView, which reads the fields filled here; each group of
		// fields is filled only when its shared object is non-null, otherwise the fields stay null
		// or zero.
		getInitData();
		initCommonTicketView();
	}	
	
	private void getInitData() {		
		DataApplication mDataApplication = 
			DataApplication.getApplication();
		OrderPayData mOrderPayData = 
			mDataApplication.getmOrderPayData();
		AreaData mZoneAreaData = 
			mDataApplication.getmZoneAreaData();
		CommonTicketData mCommonTicketData = 
			mDataApplication.getmCommonTicketData();
		
		if (mOrderPayData!=null) {
			mOrderCodeNum = 
				mOrderPayData.getmOrderCodeNum();
			mSelectedCounts = 
				mOrderPayData.getmSelectedCounts();
		}
		if (mCommonTicketData!=null) {
			mCinemaNoStr = 
				 mCommonTicketData.getmCinemaNo();
			mCinemaNameStr = 
				mCommonTicketData.getmCinemaName();
			mCommonName = 
				mCommonTicketData.getmCommTicketName();
			mCommonPrice = 
				 mCommonTicketData.getmCommTicketPrice();		
			mEndDate = 
				 mCommonTicketData.getmEndDate();
			mMemo = 
				mCommonTicketData.getmMemo();
			// Replaces the default image flag of 1 with the voucher's ticket type.
			mImageFlag = mCommonTicketData.getmTicketType();
		}
		if (mZoneAreaData!=null) {
			mZoneAreaName = mZoneAreaData.getmAreaName();
		}
		
		
		mDbHelper = new MovieDBHelper(this);
		// The helper is closed again in clearAllDatas when the activity is destroyed.
		mDbHelper.initation();// 初始化数据库

		voucherManagerTypeView = (RelativeLayout) findViewById(EllatorResLink.id
				.get_movie_detail_all_view());

		mFilmBtn = (Button) findViewById(EllatorResLink.id.get_tab_film_btn());
		mFilmBtn.setOnClickListener(this);

		mMoreBtn = (Button) findViewById(EllatorResLink.id.get_tab_more_btn());
		mMoreBtn.setOnClickListener(this);

		mCinemaBtn = (Button) findViewById(EllatorResLink.id.get_tab_cinema_btn());
		mCinemaBtn.setOnClickListener(this);

		mChoiceBtn = (Button) findViewById(EllatorResLink.id.get_tab_choice_btn());
		mChoiceBtn.setOnClickListener(this);

		mVoucherBtn = (Button) findViewById(EllatorResLink.id
				.get_tab_voucher_btn());
		mVoucherBtn.setOnClickListener(this);

		// 实例化广播监听器
		mPauseReceiver = new MoviePauseReceiver();
	
	}

	
	

	/**
	 * 通兑票详细信息界面块
	 */
	private void initCommonTicketView() {
		// Unit strings are appended as suffixes to the count, price and total texts below.
		String mTicketUnitName=getString(EllatorResLink.string.get_ticket_count_unit_text());
		String mTicketPriceUnit=getString(EllatorResLink.string.get_ticket_price_unit_text());
		// 顶部头
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id
				.get_title_left_button());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
		mTurnToPre.setOnClickListener(this);
		
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id
				.get_title_middle_text());
		mTitleMiddleText.setVisibility(View.VISIBLE);
		mTitleMiddleText.setText(EllatorResLink.string
				.get_order_ticket_information());
		//订单号
		TextView commonId = (TextView) findViewById(EllatorResLink.id
				.get_common_order_num());
		commonId.setText(mOrderCodeNum);
		// 券名称
		TextView commonName = (TextView) findViewById(EllatorResLink.id
				.get_movie_common_name());
		commonName.setText(mCommonName);
		//区域名称
		TextView cinemaAreaName = (TextView) findViewById(EllatorResLink.id
				.get_cinema_area_common_name());
		cinemaAreaName.setText(mZoneAreaName);
		
		//影院名称
		TextView cinemaCommonName = (TextView) findViewById(EllatorResLink.id
				.get_cinema_common_name());
		cinemaCommonName.setText(mCinemaNameStr);
		// 有效期
		TextView validityDate = (TextView) findViewById(EllatorResLink.id
				.get_validity_start_text());
		// Passes a string resource id, so the label is loaded from resources, not shown as a
		// number.
		validityDate.setText(EllatorResLink.string.get_validity_start_text());
		validityDate.setVisibility(View.VISIBLE);
		//有效期日期
		TextView commonEffectiveTime = (TextView) findViewById(EllatorResLink.id
				.get_movie_common_effective_time());
		commonEffectiveTime.setText(mEndDate);
		//券金额数
		TextView commonPrice = (TextView) findViewById(EllatorResLink.id
				.get_movie_common_price());
		// The double is concatenated unformatted, e.g. 35.5 shows as "35.5" plus the unit, while
		// the total below always has two decimals.
		commonPrice.setText(mCommonPrice + mTicketPriceUnit);
		//购买券数量
		TextView commonTicketNumber = (TextView) findViewById(EllatorResLink.id
				.get_movie_common_ticket_number());
		commonTicketNumber.setText(mSelectedCounts+ mTicketUnitName);
		//券备注说明
		TextView commonDeclare = (TextView) findViewById(EllatorResLink.id
				.get_movie_common_notice_declare());
		// The memo is inserted as the format argument of the voucher notice string resource.
		commonDeclare.setText(getString(
				EllatorResLink.string.get_movie_ticket_common(), mMemo));
		//总金额
		TextView commonTicketTotalPrice = (TextView) findViewById(EllatorResLink.id
				.get_movie_common_ticket_total_price());
		//购买券单价*购买数量
		double mFAllMoney = CommonOpptionUtil.multiply(mCommonPrice,
				mSelectedCounts);
		// Total is price times count in "##0.00"; e.g. 35.0 × 3 gives 105.0, shown as "105.00"
		// plus the unit.
		String mFAllMoneyStr = CommonOpptionUtil.numberFormat(mFAllMoney,
		"##0.00");
		//购买券单价*购买数量
		commonTicketTotalPrice.setText(mFAllMoneyStr + mTicketPriceUnit);

		//支付按钮块
		Button moiveCommonPay = (Button) findViewById(EllatorResLink.id
				.get_button_pay());
		moiveCommonPay.setOnClickListener(this);
	}

	

	/**
	 * 页面单击事件响应
	 */
	@Override
	public void onClick(View view) {
		// Dispatches on view id; the popup's order and help buttons also land here, since
		// showPopWindow registers this activity as their listener.
		int viewId = view.getId();
		if (viewId == EllatorResLink.id.get_title_left_button()) {
			String mDataMessage = getString(EllatorResLink.string
					.get_are_you_sure_back_text());
			AlertDialog mBackDialog = new AlertDialog.Builder(this).create();
			// The back title button asks for the same confirmation as the hardware back key; only
			// the positive button leaves the page.
			showAndSetBackDialogInfo(
					this,
					mBackDialog,
					EllatorResLink.drawable.get_system_prompt_img(),
					EllatorResLink.string.get_system_prompt_text(),
					mDataMessage, true);
			
		} else if (viewId == EllatorResLink.id.get_title_right_button()) {
			gotoVoucherPage();
		} else if (viewId == EllatorResLink.id.get_button_pay()) {	
			payCommit();
		}
		//城市选择按钮 
		else if (viewId == EllatorResLink.id.get_tab_choice_btn()) {
			// Request code selectCity (10); when this activity comes back, onStart re-reads the
			// preset area and relabels this button.
			Intent citySelect = new Intent(this,CitySelectActivity.class);
			startActivityForResult(citySelect, 
					selectCity);
			
		} else if (viewId == EllatorResLink.id.get_tab_cinema_btn()) {
			Intent intentDetail=new Intent(this,CinemaListActivity.class);
			startActivity(intentDetail);
			
		} else if (viewId == EllatorResLink.id.get_tab_film_btn()) {
			Intent intent=new Intent(this,MovieMainActivity.class);
			this.startActivity(intent);

		} else if (viewId == EllatorResLink.id.get_tab_more_btn()) {
			showPopWindow();
		} else if (viewId == EllatorResLink.id.get_tab_voucher_btn()) {
			showVoucherView();
		} else if (viewId == EllatorResLink.id.get_pop_my_order_btn()) {
			showOrderView();
		} else if (viewId == EllatorResLink.id.get_pop_help_btn()) {
			showHelpView();
		}
	}

	
	/**
	 * 
	 * @Title: payCommit 
	 * @Description: (支付提交) 
	 */
	private void payCommit(){
		// Recomputes the same total as the page shows, so the stored amount and the sent sum
		// agree.
		double mFAllMoney = CommonOpptionUtil.multiply(mCommonPrice,
				mSelectedCounts);
		String mFAllMoneyStr = CommonOpptionUtil.numberFormat(mFAllMoney,
		"##0.00");
		/**
		 *将下单成功的订单保存本地 
		 */
		MovieDataUtil.storeCommonTicketOrderInfo(this,mOrderCodeNum, mSelectedCounts,
				mCinemaNoStr, mFAllMoney, "GFB-B2C", "");
		Intent i = new Intent("Pay");
		i.putExtra("id", mOrderCodeNum);
		i.putExtra("sum", mFAllMoneyStr);

		// Request code 2 routes the payment result to the second branch of onActivityResult.
		startActivityForResult(i, 2);
		
	}
	
	/**
	 * 左边按钮操作
	 */
	private void leftBtnOpption() {
		Intent preIntent = new Intent(CommonSelectPayActivity.this,
				CommonDetailActivity.class);
		// Finishes first, then opens CommonDetailActivity, so this page is not left on the back
		// stack.
		finish();
		startActivity(preIntent);
	}

	/**
	 * 进入到券管理界面
	 */
	private void gotoVoucherPage() {
		Intent mIntent = new Intent(this, VoucherManagerActivity.class);
		startActivity(mIntent);
	}

	/**
	 * 返回事件捕捉机制
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Build.VERSION.SDK is a string, so it is parsed to an int before comparing.
		int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK)
				.intValue();
		// Below SDK level 7 the first non-repeated back key press calls onBackPressed directly;
		// the event is still passed to super afterward.
		if (sdkVersion < 7) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 点击返回事件提示框
	 */
	@Override
	public void onBackPressed() {
		String mDataMessage = getString(
				EllatorResLink.string.get_are_you_sure_back_text());
		AlertDialog mBackDialog = new AlertDialog.Builder(this).create();
		showAndSetBackDialogInfo(this, mBackDialog,
				EllatorResLink.drawable.get_system_prompt_img(),
				EllatorResLink.string.get_system_prompt_text(), mDataMessage,
				true);
	}
	/**
	 * 
	 * @Title: showAndSetBackDialogInfo 
	 * @Description: (显示确认对话框) 
	 * @param mContext
	 * @param mDialog
	 * @param mIcon
	 * @param mTitle
	 * @param mMessages
	 * @param mCancelFlag
	 */
	private void showAndSetBackDialogInfo(Activity mContext,
			AlertDialog mDialog, int mIcon, int mTitle, String mMessages,
			boolean mCancelFlag) {
		// A null dialog shows nothing.
		if (mDialog != null) {
			mDialog.setIcon(mIcon);// 设置图标
			mDialog.setTitle(mTitle);// 设置标题
			mDialog.setMessage(mMessages);// 设置提示内容
			mDialog.setCancelable(mCancelFlag);
			/**
			 * 按钮操作事件监听
			 */
			DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					// -1 is the positive button (set through setButton), which leaves the page
					// through leftBtnOpption.
					case -1:
						leftBtnOpption();
						break;
					// -2 is the negative button (set through setButton2), which only closes the
					// dialog.
					case -2:
						mDialog.cancel();
						break;
					default:
						break;
					}
				}
			};
			String mSureText = mContext.getString(EllatorResLink.string
					.get_sure_button_text());
			String mCancleText = mContext.getString(EllatorResLink.string
					.get_cancle_button_text());

			// Both buttons share one listener and are told apart by the which value.
			mDialog.setButton(mSureText, mListener);
			mDialog.setButton2(mCancleText, mListener);
			mDialog.show();
		}
	}

	/**
	 * 释放对象
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering must come before clearAllDatas, which nulls mPauseReceiver.
		unregisterReceiver(mPauseReceiver);
		clearAllDatas();
	}

	/**
	 * 重新加载数据
	 */
	@Override
	protected void onStart() {
		super.onStart();
		//初始化应用
		DataApplication application = 
			DataApplication.getApplication();
		// The login flag is refreshed on each start; showVoucherView and showOrderView rely on
		// this cached value.
		mIsLoginFlag = application.ismLoginFlag();
		//获取本地存储的默认地域 
		mSelectedCity = MovieDataUtil
				.getPreSettedAreaData(this);
		
		
		
		// Relabels the city tab with the locally stored area name each time the activity becomes
		// visible, including on return from city selection.
		mChoiceBtn.setText(mSelectedCity.getmAreaName());
		
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		// Registered on each start; the receiver finishes this activity when the close broadcast
		// arrives.
		registerReceiver(mPauseReceiver, mfilter);
	}

	/**
	 * 去除对象
	 */
	private void clearAllDatas() {
		// 城市列表
		mSelectedCity = null;
		// 定义一系列控件
		mMoreBtn = null;
		mFilmBtn = null;
		mVoucherBtn = null;
		mCinemaBtn = null;
		mChoiceBtn = null;
		voucherManagerTypeView = null;
		mOrderCodeNum = null;
		mCinemaNameStr =null;
		mCinemaNoStr = null;
		mCommonName = null;
		mEndDate = null;
		mMemo = null;
		mZoneAreaName = null;

		if (mDbHelper != null) {
			// Closes the database opened in getInitData before the reference is dropped.
			mDbHelper.closeDataBase();
			mDbHelper = null;
		}
		mPauseReceiver = null;
	}

	/**
	 * 
	 * @Title: showPopWindow
	 * @Description: (更多按钮视图)
	 */
	private void showPopWindow() {
		// Marks More as selected while the popup is open; each dismiss path clears it.
		mMoreBtn.setSelected(true);
		LayoutInflater inflater = LayoutInflater.from(this);
		// 引入窗口配置文件
		View popView = inflater
				.inflate(EllatorResLink.layout.get_bottom_pop_view(), null);

		LinearLayout popupWindowView = (LinearLayout) popView
				.findViewById(EllatorResLink.id.get_popup_window_view());
		Button popOrder = (Button) popView.findViewById(EllatorResLink.id
				.get_pop_my_order_btn());
		Button popAccount = (Button) popView.findViewById(EllatorResLink.id
				.get_pop_my_account_btn());
		Button popHelp = (Button) popView.findViewById(EllatorResLink.id
				.get_pop_help_btn());
		popOrder.setOnClickListener(this);
		popAccount.setOnClickListener(this);
		popHelp.setOnClickListener(this);

		// 创建PopupWindow对象
		popWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);

		DisplayMetrics display = this.getResources().getDisplayMetrics();

		// 按屏幕密度在底部显示
		switch (display.densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 70,
					60);
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 46,
					40);
			break;
		case DisplayMetrics.DENSITY_LOW:
			popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 35,
					30);
			break;
		default:
			popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 70,
					60);
			break;
		}

		// Outside touches can close it, and a touch on the popup view itself also dismisses it
		// through the listener below.
		popWindow.setOutsideTouchable(true);
		// 刷新状态
		popWindow.update();
		// 点击外部popueWindow消失
		popView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 点击dismiss消失
				popWindow.dismiss();
				mMoreBtn.setSelected(false);
				return true;
			}
		});

		// 返回键关闭popWindow
		popupWindowView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean mIsKeyCode = false;
				// Returns true only for a back key down event, which it consumes after closing the
				// popup; every other key passes on.
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_BACK)) {// 捕捉返回键
					popWindow.dismiss();
					mMoreBtn.setSelected(false);
					mIsKeyCode = true;
				}
				return mIsKeyCode;
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1 is the "LogOn" result from showVoucherView or showOrderView; the returned user is
		// kept as the phone number.
		if (1 == requestCode && data != null) {
			String user = data.getStringExtra("user");
			mDataApplication.setPhoneNumber(user);
		} else if (2 == requestCode && data != null) {
			// A missing "result" extra reads as -1 and goes down the failure path, where reason
			// may then be null.
			int result_code = data.getIntExtra("result", -1);
			if (result_code == 0) {
				Intent intent = new Intent(CommonSelectPayActivity.this,
						PayResultActivity.class);
				intent.putExtra("SUCCESS", "Y");
				startActivity(intent);

			} else {
				String reason = data.getStringExtra("reason");
				Intent intent = new Intent(CommonSelectPayActivity.this,
						PayResultActivity.class);
				intent.putExtra("SUCCESS", "N");
				intent.putExtra("reason", reason);
				startActivity(intent);

			}
		}

	}

	/**
	 * 重定向到对应的券管理界面或者登录号键页面
	 */
	private void showVoucherView() {
		// "".equals(null) is false, so a null phone number counts as present and takes the login
		// path.
		if (!"".equals(mDataApplication
				.getPhoneNumber())) {
			if (mIsLoginFlag)// 已经登陆的话
			{
				Intent intentData = new Intent(
						CommonSelectPayActivity.this,
						VoucherManagerActivity.class);
				startActivity(intentData);
			} else// 没有登陆的话,重新登陆传人手机号码
			{
				// Shows the loading dialog while the login runs; the callback dismisses it on
				// success and on failure.
				CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						getString(EllatorResLink.string
								.get_get_data_show_info_text()), true);
				CommonOpptionUtil.login(this, mDataApplication
						.getPhoneNumber(), new LoginCallBackInterface() {
					@Override
					public void LoginCallBack(boolean isTrue) {
						CommonOpptionUtil.dismissDialog(mDataDialog);
						// On a successful login it opens voucher management; on failure it shows
						// the network dialog.
						if (isTrue) {
							// 进入到券管理页面
							Intent intent = new Intent(
									CommonSelectPayActivity.this,
									VoucherManagerActivity.class);
							startActivity(intent);
						} else {
							CommonOpptionUtil
									.showTheNetDialog(CommonSelectPayActivity.this);
						}
					}
				});
			}
		} else {
			// With no phone number it opens the login screen; the returned user is stored in
			// onActivityResult under code 1.
			Intent i = new Intent("LogOn");
			startActivityForResult(i, 1);
		}
	}

	/**
	 * 跳转到对应的订单管理或则登陆页面
	 * 
	 */
	private void showOrderView() {
		// Closes the popup first, because this method is reached only from the popup's order
		// button.
		dismissPop();
		// Same three-way check as showVoucherView: stored number and logged in, stored number but
		// not logged in, or no number.
		if (!"".equals(mDataApplication.getPhoneNumber())) 
		{
			if (mIsLoginFlag)// 已经登陆的话
			{
				Intent intentData = new Intent(
						CommonSelectPayActivity.this,
						OrderActivity.class);
				startActivity(intentData);
			} else// 没有登陆的话,重新登陆传人手机号码
			{
				CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						getString(EllatorResLink.string
								.get_get_data_show_info_text()), true);
				CommonOpptionUtil.login(this,mDataApplication	
						.getPhoneNumber(), new LoginCallBackInterface() {
					@Override
					public void LoginCallBack(boolean isTrue) {
						CommonOpptionUtil.dismissDialog(mDataDialog);
						if (isTrue) {
							Intent intent = new Intent(
									CommonSelectPayActivity.this,
									OrderActivity.class);
							startActivity(intent);
						} else {
							CommonOpptionUtil
									.showTheNetDialog(CommonSelectPayActivity.this);
						}
					}
				});
			}

		} 
		else {
			Intent i = new Intent("LogOn");
			startActivityForResult(i, 1);
		}
	}

	/**
	 * 销毁window
	 * 
	 */
	private void dismissPop() {
		// Requires popWindow to exist, which holds because the callers are reached only from
		// buttons inside it.
		popWindow.dismiss();
		mMoreBtn.setSelected(false);
	}

	/**
	 * 进入到帮助页面
	 * 
	 */
	private void showHelpView() {

		Intent mIntent = new Intent(this, MovieHelpActivity.class);
		// Closes the popup before opening help, so it is not left showing.
		dismissPop();
		startActivity(mIntent);
	}

	/**
	 * 
	 * @ClassName: MoviePauseReceiver
	 * @Description: (主界面广播的监听器)
	 * 
	 */
	public class MoviePauseReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes this activity whatever intent arrives, since only the close action is
			// registered for it.
			finish();
		}
	}
}
