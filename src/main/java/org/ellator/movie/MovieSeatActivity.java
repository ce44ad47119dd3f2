/*
 * Shows the seat map for the show picked earlier, keeps the seats the user has chosen, and locks
 * them on the server before moving on to payment. onCreate reads the show, cinema, hall layout,
 * seat statuses and login flag from the shared DataApplication into fields, draws the seat grid
 * and row-number strip, then wires the title and confirm buttons. The public put, remove, count
 * and builder methods hold the chosen seats' prices, positions, count and display text. On
 * confirm, initLockThread shows a progress dialog and starts LockThread, which calls
 * MovieDataUtil.getLockReturnInfo and posts a numeric result to LockHandler; on the UI thread
 * LockHandler then opens SeatsSelectPayActivity, shows a message, or starts the login screen. The
 * back key and the title's left button both ask for confirmation before returning to the date
 * list.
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
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.EffectiveInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.HallShowSeatInfo;
import org.ellator.movie.data.OrderSeatLockReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.data.SectionInfo;
import org.ellator.movie.data.ShowInfo;
import org.ellator.movie.data.UserInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.OrderPayData;
import org.ellator.movie.data.modify.SeatRowInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;
import org.ellator.seat.big.element.SeatStructure;
import org.ellator.seat.big.view.SeatRowNumSuiteView;

public class MovieSeatActivity extends Activity implements View.OnClickListener {

	// 已选座位展示text
	private TextView mSelectedSeatTextView;

	// 已经选择的座位价格Map
	private Map<String, Double> mSeatPriceMap;

	// 已经选择的座位position Map
	private Map<String, String> mSeatPositionMap;

	// 已经选择的座位string builder
	private StringBuilder mSelectedSeatBuilder;

	// 已选座位的个数
	private int mSelectedCounts = 0;

	// 后台返回的订单号
	private String mOrderNo;

	// 放映信息的唯一标识ID
	private String mFilmSeqNo = "";

	// 影厅编号
	private String mHallNoStr;

	// 影院编号
	private String mCinemaNoStr;

	// 影片编号
	private String mFilmNoStr;

	// 放映日期
	private String mFilmShowDate = "";

	// 放映时间
	private String mFilmShowTime = "";

	// 放映价格
	private double mFilmPrice;

	// 放映hallBigSeatView中的section值
	private String mSectionId;

	// 锁座加载提示Dialog
	private ProgressDialog mDataDialog;

	/**
	 * Copied once from DataApplication in getTheDatasAndDraw; when false, LockThread sends code 8
	 * without contacting the server, which opens the login screen.
	 */
	private boolean mIsLogin = false;

	// 锁座消息更改句柄
	private Handler mHandler;

	// 关闭客户端广播接收器
	private MoviePauseReceiver mPauseReceiver;

	/**
	 * Shared data holder: read in getTheDatasAndDraw, written by selectSureOpption and
	 * onActivityResult, and set to null in onDestroy.
	 */
	private DataApplication mDataApplication;

	/**
	 * The order matters: getTheDatasAndDraw creates mHandler, mDataDialog, mPauseReceiver and
	 * mSelectedSeatBuilder, and initHallBigSeatView's listeners and onStart's registerReceiver
	 * rely on them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_hall_big_seat_select_page());

		mSeatPositionMap = new HashMap<String, String>();
		mSeatPriceMap = new HashMap<String, Double>();

		// 实例化DataApplication
		mDataApplication = DataApplication.getApplication();

		// 获得数据并且绘制影院
		getTheDatasAndDraw();

		// 初始化HallBigSeatView
		initHallBigSeatView();
	}

	@Override
	protected void onStart() {
		super.onStart();

		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		registerReceiver(mPauseReceiver, mfilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Must stay paired with the registerReceiver in onStart; Android throws
		// IllegalArgumentException when unregistering a receiver that is not registered.
		unregisterReceiver(mPauseReceiver);
	}

	/**
	 * <p>
	 * 获得数据绘制影院
	 * </p>
	 * 
	 */
	private void getTheDatasAndDraw() {

		// These defaults hold when the hall seat info or its nested section is missing: a null row
		// list and a 0 by 0 grid are passed to SeatStructure and SeatRowNumSuiteView.
		List<SeatRowInfo> mSeatRowInfos = null;
		int mSeatRowCount = 0;
		int mSeatColumnCount = 0;
		ShowInfo mShowInfo = mDataApplication.getmShowInfo();
		CinemaInfo mCinemaInfo = mDataApplication.getmCinemaInfo();

		// Each null check leaves its fields at their initial values: "" for sequence number, date
		// and time, null for hall and film number, and 0.0 for price.
		if (null != mShowInfo) {
			mFilmSeqNo = mShowInfo.getmFilmSeqNo();
			mHallNoStr = mShowInfo.getmHallNo();
			mFilmShowDate = mShowInfo.getmShowDate();
			mFilmShowTime = mShowInfo.getmShowTime();

			FilmInfo mFilmInfo = mShowInfo.getmNormalFilmInfo();
			if (null != mFilmInfo) {
				mFilmNoStr = mFilmInfo.getmFilmNo();
				mFilmPrice = mFilmInfo.getmStandardPrice();
			}
		}

		if (null != mCinemaInfo) {
			mCinemaNoStr = mCinemaInfo.getmCinemaNo();
		}

		mIsLogin = mDataApplication.ismLoginFlag();

		DataApplication mDataApplication = DataApplication.getApplication();
		HallShowSeatInfo mHallShowSeatInfo = mDataApplication
				.getmHallShowSeatInfo();

		if (mHallShowSeatInfo != null) {
			mSeatRowCount = mHallShowSeatInfo.getmLineNum();
			mSeatColumnCount = mHallShowSeatInfo.getmRankNum();
			EffectiveInfo mEffectiveInfo = mHallShowSeatInfo
					.getmEffectiveInfo();
			if (mEffectiveInfo != null) {
				SectionInfo mSectionInfo = mEffectiveInfo.getmSectionInfo();
				if (mSectionInfo != null) {
					mSeatRowInfos = mSectionInfo.getmALLSeatInfos();

					mSectionId = mSectionInfo.getmSectionId();
				}
			}

		}

		List<SeatInfo> mSeatStatusInfos = mDataApplication
				.getmSeatStatusInfos();

		// These objects are created here rather than in field initializers; onStart registers
		// mPauseReceiver and LockThread posts to mHandler.
		mHandler = new LockHandler();
		mDataDialog = new ProgressDialog(this);
		mPauseReceiver = new MoviePauseReceiver();
		mSelectedSeatBuilder = new StringBuilder();

		// Builds the seat grid from the row layouts, seat statuses and row and column counts, then
		// draws it.
		SeatStructure mSeatStructure = new SeatStructure(this, this
				.getCurrentFocus(), mSeatRowInfos, mSeatStatusInfos,
				mSeatRowCount, mSeatColumnCount);

		mSeatStructure.draw();

		SeatRowNumSuiteView mSeatRowNumSuiteView = new SeatRowNumSuiteView(this,
				mSeatRowCount, mSeatColumnCount, mSeatRowInfos);

		// The row-number strip goes into the left-hand container beside the grid.
		LinearLayout mRowLayout = (LinearLayout) this
				.findViewById(EllatorResLink.id.get_seat_left_row_num_suite());
		mRowLayout.addView(mSeatRowNumSuiteView);

		// The status list taken from DataApplication is emptied once the grid has been drawn from
		// it.
		if (mSeatStatusInfos != null) {
			mSeatStatusInfos.clear();
		}
	}

	/**
	 * <p>
	 * 初始化HallBigSeatView
	 * </p>
	 * 
	 */
	private void initHallBigSeatView() {

		// The title's left button serves as this screen's back button; its click reaches onClick,
		// which shows the same confirmation dialog as onBackPressed.
		Button mTurnToPre = (Button) this
				.findViewById(EllatorResLink.id.get_title_left_button());
		if (mTurnToPre != null) {
			mTurnToPre.setVisibility(View.VISIBLE);
			mTurnToPre.setText(EllatorResLink
					.string.get_movie_date_listing_title_btn_text());
			mTurnToPre.setOnClickListener(this);

		}

		// 动态设置title中间的Text
		TextView mTitleMiddleText = (TextView) this
				.findViewById(EllatorResLink.id.get_title_middle_text());
		// 设置显示
		if (mTitleMiddleText != null) {
			mTitleMiddleText.setVisibility(View.VISIBLE);
			mTitleMiddleText.setText(EllatorResLink
					.string.get_select_seat_text());
		}

		// 设置已选座位显示
		mSelectedSeatTextView = (TextView) this
				.findViewById(EllatorResLink.id.get_selected_seat_info_show_view());

		// 已选座位确认按钮
		Button mSeatSelectedSureButton = (Button) this
				.findViewById(EllatorResLink.id.get_selected_sure_button());
		// Unlike the title views, this lookup is not null-checked, so the layout must contain this
		// id.
		mSeatSelectedSureButton.setOnClickListener(this);

	}

	/**
	 * <p>
	 * 设置SeatSelectedTextView
	 * </p>
	 * 
	 * @param mSelectedSeat
	 */
	public void setSelectedSeatText(String mSelectedSeat) {
		// A null argument leaves the previous text; an empty string clears the view.
		if (mSelectedSeat != null) {
			mSelectedSeatTextView.setText(mSelectedSeat);
		}
	}

	/**
	 * <p>
	 * 获取已经选择的座位价格Map
	 * </p>
	 * 
	 * @return mSeatPriceMap
	 */
	public Map<String, Double> getmSeatPriceMap() {
		return mSeatPriceMap;
	}

	/**
	 * <p>
	 * 将选中的座位价格存到Map中
	 * </p>
	 * 
	 * @param mKey
	 * @param mPrice
	 */
	public void putCheckedSeatPriceToMap(String mKey, double mPrice) {
		// Putting an existing key replaces that seat's price, so the map's size counts distinct
		// seats rather than put calls.
		if (mSeatPriceMap != null) {
			mSeatPriceMap.put(mKey, mPrice);
		}
	}

	/**
	 * <p>
	 * 获取已选定座位的Price的Map的Size
	 * </p>
	 * 
	 * @return checkedSize
	 */
	public int getCheckedPriceMapSize() {
		// Valid only before onDestroy, which sets the map to null.
		int checkedSize = mSeatPriceMap.size();
		return checkedSize;
	}

	/**
	 * <p>
	 * 移除已经存入Price的Map中的座位价格
	 * </p>
	 * 
	 */
	public void removeCheckedSeatPrice(String key) {
		if (mSeatPriceMap != null) {
			mSeatPriceMap.remove(key);
		}
	}

	/**
	 * <p>
	 * 获取已经选择的座位Position的Map
	 * </p>
	 * 
	 * @return mSeatPositionMap
	 */
	public Map<String, String> getmSeatPositionMap() {
		return mSeatPositionMap;
	}

	/**
	 * <p>
	 * 将选中的座位Position存到Map中
	 * </p>
	 * 
	 * @param mKey
	 * @param mPosition
	 */
	public void putCheckedSeatPositionToMap(String mKey, String mPosition) {
		if (mSeatPositionMap != null) {
			mSeatPositionMap.put(mKey, mPosition);
		}
	}

	/**
	 * <p>
	 * 获取已选定座位的Position的Map的Size
	 * </p>
	 * 
	 * @return checkedSize
	 */
	public int getCheckedPositionMapSize() {
		int checkedSize = mSeatPositionMap.size();
		return checkedSize;
	}

	/**
	 * <p>
	 * 移除已经存入Position的Map中的座位Position
	 * </p>
	 * 
	 */
	public void removeCheckedSeatPosition(String key) {
		if (mSeatPositionMap != null) {
			mSeatPositionMap.remove(key);
		}
	}

	/**
	 * <p>
	 * 判断已选座位数是否达到上限
	 * </p>
	 * 
	 * @return boolean
	 */
	public boolean isOutOfCheckedBounds(int checkedSizeMax) {
		// Counts the position map, not mSelectedCounts. For example, with a maximum of 4, three
		// stored positions give false and four give true.
		int checkedSize = mSeatPositionMap.size();
		return checkedSize >= checkedSizeMax;
	}

	/**
	 * <p>
	 * 获取已选座位showInfo的builder
	 * </p>
	 * 
	 * @return mSelectedSeatBuilder
	 */
	public StringBuilder getmSelectedSeatBuilder() {
		// Created on demand, so callers always get a builder, even after
		// setmSelectedSeatBuilder(null).
		if (mSelectedSeatBuilder == null) {
			mSelectedSeatBuilder = new StringBuilder();
		}
		return mSelectedSeatBuilder;
	}

	/**
	 * <p>
	 * 设置已选座位showInfo的builder
	 * </p>
	 * 
	 * @param mSelectedSeatBuilder
	 *            设置参数 mSelectedSeatBuilder
	 */
	public void setmSelectedSeatBuilder(StringBuilder mSelectedSeatBuilder) {
		this.mSelectedSeatBuilder = mSelectedSeatBuilder;
	}

	/**
	 * <p>
	 * 获取已选座位的个数
	 * </p>
	 * 
	 * @return mSelectedCounts
	 */
	public int getmSelectedCounts() {
		return mSelectedCounts;
	}

	/**
	 * <p>
	 * 设置已选座位的个数
	 * </p>
	 * 
	 * @param mSelectedCounts
	 *            设置参数 mSelectedCounts
	 */
	public void setmSelectedCounts(int mSelectedCounts) {
		this.mSelectedCounts = mSelectedCounts;
	}

	/**
	 * <p>
	 * 已选座位的个数加一
	 * </p>
	 * 
	 * @return 增加后的个数
	 */
	public int raiseSelectedCounts() {
		// Kept apart from the maps; LockThread sends this value as the seat count and uses it to
		// build the price string.
		int tCounts = mSelectedCounts + 1;
		mSelectedCounts = tCounts;
		return tCounts;
	}

	/**
	 * <p>
	 * 已选座位的个数减一
	 * </p>
	 * 
	 * @return 减少后的个数
	 */
	public int reduceSelectedCounts() {
		// Not clamped at zero.
		int tCounts = mSelectedCounts - 1;
		mSelectedCounts = tCounts;
		return tCounts;
	}

	/**
	 * <p>
	 * OnClick方法
	 * </p>
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {

		// 要点击控件的ID
		int viewId = v.getId();

		// Ids come from EllatorResLink getters, so they are compared here at run time, not through
		// a switch.
		if (viewId == EllatorResLink.id.get_title_left_button()) {

			String mDataMessage = getString(EllatorResLink.string.get_are_you_sure_back_text());
			// 生成对话框
			AlertDialog mBackDialog = new AlertDialog.Builder(this).create();
			showAndSetBackDialogInfo(this, mBackDialog, EllatorResLink.drawable.get_system_prompt_img(),
					EllatorResLink.string.get_system_prompt_text(), mDataMessage, true);
			

		} else if (viewId == EllatorResLink.id.get_selected_sure_button()) {

			// 执行与网络相关的操作,然后锁座,获取订单
			initLockThread();

		}
	}

	/**
	 * <p>
	 * 左边按钮的操作
	 * </p>
	 * 
	 */
	private void leftBtnOpption() {

		// Returns to the date list screen, and finishing this activity keeps it out of the back
		// stack.
		Intent mIntent = new Intent(MovieSeatActivity.this,
				MovieDateListActivity.class);
		finish();
		startActivity(mIntent);
	}

	/**
	 * <p>
	 * 启动锁座线程
	 * </p>
	 * 
	 */
	private void initLockThread() {

		// Non-blank builder text is what counts as "seats selected" here; the maps are not
		// checked.
		if (mSelectedSeatBuilder != null
				&& mSelectedSeatBuilder.toString().trim().length() > 0) {

			String mDataMessage = getString(EllatorResLink.string.get_get_data_show_info_text());

			// 展示加载等候提示
			CommonOpptionUtil.showAndSetDialogInfo(mDataDialog, EllatorResLink.drawable.get_system_prompt_img(),
					EllatorResLink.string.get_system_prompt_text(), mDataMessage, true);

			// The network call runs off the UI thread, and its outcome returns through mHandler,
			// where the dialog is dismissed.
			LockThread mLockThread = new LockThread();
			mLockThread.start();

		} else {

			CommonOpptionUtil.showCustomToast(this,
					EllatorResLink.layout.get_custom_dialog(),
					EllatorResLink.drawable.get_system_prompt_img(),
					EllatorResLink.string.get_system_prompt_text(),
					EllatorResLink.string.get_no_seat_selected_show_text());
		}
	}

	/**
	 * <p>
	 * 选择座位确认按钮的操作
	 * </p>
	 * 
	 */
	private void selectSureOpption() {

		if (mSelectedSeatBuilder != null
				&& mSelectedSeatBuilder.toString().trim().length() > 0) {

			// mOrderNo was set by LockThread just before it sent code 1, which is the only path
			// that reaches here.
			Intent mIntent = new Intent(MovieSeatActivity.this,
					SeatsSelectPayActivity.class);

			// 将数据传递到下一个activity中
			OrderPayData mOrderPayData = new OrderPayData();
			mOrderPayData.setmOrderCodeNum(mOrderNo);
			mOrderPayData.setmSelectedCounts(mSelectedCounts);
			mOrderPayData.setmSelectedSeatInfo(mSelectedSeatBuilder.toString());
			// The next screen reads the order through DataApplication rather than through Intent
			// extras.
			mDataApplication.setmOrderPayData(mOrderPayData);

			startActivity(mIntent);
			finish();
		} else {

			CommonOpptionUtil.showCustomToast(this,
					EllatorResLink.layout.get_custom_dialog(),
					EllatorResLink.drawable.get_system_prompt_img(),
					EllatorResLink.string.get_system_prompt_text(),
					EllatorResLink.string.get_no_seat_selected_show_text());
		}
	}

	/**
	 * 开启一个Activity，返回时处理Activity传过来的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches the startActivityForResult in LockHandler's cases 8 and 9; the
		// "user" extra is saved as the phone number, whatever the result code.
		if (1 == requestCode && null != data) {
			String mStringExtra = data.getStringExtra("user");
			mDataApplication.setPhoneNumber(mStringExtra);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * <p>
	 * 将MapToString的Position(PS:xxx+"|"+xxx+"|"+xxx)
	 * </p>
	 * 
	 * @param mSeatPositionMap
	 * @return mPositionStr
	 */
	private String getSeatsPositionAssembly(Map<String, String> mSeatPositionMap) {

		// Joins the map's values with "|" and drops the trailing bar. For example, values A and B
		// build "A|B|", which becomes "A|B". Order follows HashMap iteration, not the order in
		// which seats were picked. Returns null for a null or empty map.
		StringBuffer mPositionBuffer = null;

		if (mSeatPositionMap != null && mSeatPositionMap.size() > 0) {

			mPositionBuffer = new StringBuffer();

			// 遍历Map
			Iterator<Map.Entry<String, String>> mIterator = mSeatPositionMap
					.entrySet().iterator();
			while (mIterator.hasNext()) {
				Map.Entry<String, String> entry = mIterator.next();
				String mValue = entry.getValue();
				mPositionBuffer.append(mValue);
				mPositionBuffer.append("|");
			}
		}

		if (mPositionBuffer != null) {

			String mPositionStr = mPositionBuffer.toString();

			if (!"".equals(mPositionStr.trim())) {

				// If the only value is an empty string, the buffer is "|", end is 0, and "|" is
				// returned unchanged.
				int end = mPositionStr.length() - 1;

				if (end > 0) {
					mPositionStr = mPositionStr.substring(0, end);
				}
				return mPositionStr;
			}
		}

		return null;
	}

	/**
	 * <p>
	 * 对物理按键keyCode和KeyEvent event的处理
	 * </p>
	 * 
	 * @see android.app.Activity#onKeyDown(int,
	 *      android.view.KeyEvent)
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On devices reporting an SDK level below 7, the first back press is routed to
		// onBackPressed by hand; the event still goes on to super.
		if ((Integer.valueOf(Build.VERSION.SDK).intValue() < 7)
				&& (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * <p>
	 * 物理按键返回键的重写方法
	 * </p>
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	public void onBackPressed() {

		// super.onBackPressed is not called, so back never closes the screen directly; closing
		// goes through the dialog's confirm button.
		String mDataMessage = getString(EllatorResLink.string.get_are_you_sure_back_text());
		// 生成对话框
		AlertDialog mBackDialog = new AlertDialog.Builder(this).create();
		showAndSetBackDialogInfo(this, mBackDialog, EllatorResLink.drawable.get_system_prompt_img(),
				EllatorResLink.string.get_system_prompt_text(), mDataMessage, true);

	}

	/**
	 * <p>
	 * 显示并设置对话框(返回键)
	 * </p>
	 * 
	 * @param mContext
	 * @param mIcon
	 * @param mMessages
	 */
	private void showAndSetBackDialogInfo(final Activity mContext,
			final AlertDialog mDialog, int mIcon, int mTitle, String mMessages,
			boolean mCancelFlag) {

		// BUTTON1 and BUTTON2 are the older constants for the buttons set by setButton and
		// setButton2 below, so one listener serves both.
		if (mDialog != null) {

			mDialog.setIcon(mIcon);
			mDialog.setTitle(mTitle);
			mDialog.setMessage(mMessages);
			mDialog.setCancelable(mCancelFlag);

			// 设置监听
			DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					switch (which) {

					// 确定按钮
					case DialogInterface.BUTTON1:

						// Confirm finishes this screen and opens the date list.
						leftBtnOpption();
						break;

					// 取消按钮
					case DialogInterface.BUTTON2:
						mDialog.cancel();
						break;

					default:
						break;
					}

				}

			};

			String mSureText = mContext.getString(EllatorResLink.string.get_sure_button_text());
			String mCancleText = mContext.getString(EllatorResLink.string.get_cancle_button_text());
			mDialog.setButton(mSureText, mListener);
			mDialog.setButton2(mCancleText, mListener);

			mDialog.show();
		}

	}

	/**
	 * <p>
	 * 释放内存
	 * </p>
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	protected void onDestroy() {
		// Dismissing the progress dialog in clearAllDatas keeps it from outliving the window.
		super.onDestroy();

		clearAllDatas();
	}

	/**
	 * <p>
	 * 清除所有数据
	 * </p>
	 * 
	 */
	private void clearAllDatas() {
		mSelectedSeatTextView = null;
		mSelectedSeatBuilder = null;
		mOrderNo = null;
		mFilmNoStr = null;
		mFilmSeqNo = null;
		mHallNoStr = null;
		mCinemaNoStr = null;
		mFilmShowDate = null;

		mFilmShowTime = null;
		mSectionId = null;

		if (mSeatPriceMap != null) {
			mSeatPriceMap.clear();
			mSeatPriceMap = null;
		}

		if (mSeatPositionMap != null) {
			mSeatPositionMap.clear();
			mSeatPositionMap = null;
		}

		// LockThread checks mHandler before sending in its logged-in paths, so once this is null a
		// late lock result is dropped there.
		mHandler = null;

		if (mDataDialog != null) {
			mDataDialog.dismiss();
			mDataDialog = null;
		}

		mPauseReceiver = null;

		mDataApplication = null;

	}

	/**
	 * 
	 * <p>
	 * 锁座线程的ErrorCode信息句柄
	 * </p>
	 * 
	 */
	private class LockHandler extends Handler {

		/**
		 * Created on the UI thread in getTheDatasAndDraw, so it runs there. Codes: 1 lock success,
		 * 2, 5 and 7 show the server's message, 3 protocol error, 4 I/O error, 6 no data, 8 and 9
		 * open login. Any other code only dismisses the dialog.
		 */
		public void handleMessage(Message msg) {

			Bundle mBundle = msg.getData();

			// 消除加载
			CommonOpptionUtil.dismissDialog(mDataDialog);

			switch (msg.what) {

			case 1:

				CommonOpptionUtil.showCustomToast(
						MovieSeatActivity.this,
						EllatorResLink.layout.get_custom_dialog(),
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_lock_seat_success_and_prompt_text());

				// Carries the order number stored by LockThread on to the payment screen.
				selectSureOpption();
				break;

			case 2:
			case 5:
			case 7:
				// The bundle's message can be null when the server returned none.
				if (mBundle != null) {
					String mReturnMessage = mBundle
							.getString("lock_return_message");
					CommonOpptionUtil.showCustomToast(
							MovieSeatActivity.this,
							EllatorResLink.layout.get_custom_dialog(),
							EllatorResLink.drawable.get_system_prompt_img(),
							EllatorResLink.string.get_system_prompt_text(),
							mReturnMessage);
				}
				break;

			case 3:

				CommonOpptionUtil.showCustomToast(
						MovieSeatActivity.this,
						EllatorResLink.layout.get_custom_dialog(),
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_mobile_login_service_failed_text());

				break;

			case 4:

				CommonOpptionUtil.showCustomToast(
						MovieSeatActivity.this,
						EllatorResLink.layout.get_custom_dialog(),
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_data_get_error_text());
				break;

			case 6:

				CommonOpptionUtil.showCustomToast(
						MovieSeatActivity.this,
						EllatorResLink.layout.get_custom_dialog(),
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_lock_seat_error_get_data_null());
				break;

			case 8:
			case 9:

				// Implicit action "LogOn"; the result comes back through onActivityResult with
				// request code 1.
				Intent intent = new Intent("LogOn");
				startActivityForResult(intent, 1);
				break;

			default:
				break;

			}
		}
	}

	/**
	 * 
	 * <p>
	 * 锁座线程转载类
	 * </p>
	 * 
	 */
	private class LockThread extends Thread {

		/**
		 * Builds one Message and sends it once. It needs a login flag plus a non-blank user name
		 * and phone, otherwise code 8, and a non-empty position string before calling the server.
		 */
		public void run() {

			// ErrorCode发送句柄
			Message localMessage = new Message();

			// 验证是否登录
			if (mIsLogin) {

				// 获取UserInfo对象
				UserInfo mUserInfo = MovieDataUtil
						.getSharedUserInfo(MovieSeatActivity.this);

				if (mUserInfo != null) {

					String mLoginName = mUserInfo.getmUserName();
					String mLoginMobile = mUserInfo.getmUserPhoneNum();

					// Both the user name and the phone must be non-blank; either missing gives
					// code 8.
					if (mLoginName != null && (!"".equals(mLoginName.trim()))) {

						if (mLoginMobile != null
								&& (!"".equals(mLoginMobile.trim()))) {

							// Reads the position map, the count and the show fields set on the UI
							// thread.
							String mPositionStr = getSeatsPositionAssembly(mSeatPositionMap);

							// The price string comes from the seat count and the film's standard
							// price; mSeatPriceMap is not used here.
							String mPriceStr = MovieDataUtil.getPriceAssembly(
									mSelectedCounts, mFilmPrice);

							// If no position string can be built, `what` stays 0 and the handler
							// only dismisses the dialog.
							if (mPositionStr != null
									&& (!"".equals(mPositionStr.trim()))) {

								try {
									// Blocking network call; a ClientProtocolException gives code
									// 3 and any other IOException gives code 4.
									OrderSeatLockReturnInfo mLockReturnInfo = MovieDataUtil
											.getLockReturnInfo("1", "GFB",
													"YOUR_SECRET_KEY",
													mLoginName, "",
													mSelectedCounts,
													mCinemaNoStr, mHallNoStr,
													mSectionId, mFilmNoStr,
													mFilmSeqNo, mFilmShowDate,
													mFilmShowTime,
													mPositionStr, mPriceStr);

									if (mLockReturnInfo != null) {

										String tempOrderNo = mLockReturnInfo
												.getmOrderNo();
										ReturnInfo mReturnInfo = mLockReturnInfo
												.getmReturnInfo();

										// 处理后台返回结果
										if (tempOrderNo != null
												&& mReturnInfo != null) {

											String mResultCode = mReturnInfo
													.getmResultCode();
											String mReturnMessage = mReturnInfo
													.getmMessage();

											if (mResultCode != null) {

												if ("0".equals(mResultCode
														.trim())) {

													// Saved for selectSureOpption, which runs after the
													// handler receives code 1.
													mOrderNo = tempOrderNo;

													// 订单锁座成功
													localMessage.what = 1;

												} else {

													// 订单锁座失败
													localMessage.what = 2;

													// 返回发送错误信息
													Bundle mBundle = new Bundle();
													mBundle
															.putString(
																	"lock_return_message",
																	mReturnMessage);
													localMessage
															.setData(mBundle);
												}

											} else {

												// 返回结果码为空
												localMessage.what = 5;
												// 返回发送错误信息
												Bundle mBundle = new Bundle();
												mBundle
														.putString(
																"lock_return_message",
																mReturnMessage);
												localMessage.setData(mBundle);
											}

										} else if (mReturnInfo != null) {

											String mResultCode = mReturnInfo
													.getmResultCode();
											String mReturnMessage = mReturnInfo
													.getmMessage();

											if (mResultCode != null) {

												if ("-4".equals(mResultCode
														.trim())) {

													// 结果码为-4
													localMessage.what = 7;
												} else {
													// 发送错误信息
													localMessage.what = 5;
												}

											} else {
												// 发送错误信息
												localMessage.what = 5;
											}

											// 返回发送错误信息
											Bundle mBundle = new Bundle();
											mBundle.putString(
													"lock_return_message",
													mReturnMessage);
											localMessage.setData(mBundle);

										} else {
											// 获取数据为null
											localMessage.what = 6;
										}

									} else {
										// 获取数据为null
										localMessage.what = 6;
									}
								} catch (ClientProtocolException e) {

									// The early return skips the send at the end of the method,
									// since a Message already queued cannot be sent again.
									localMessage.what = 3;
									e.printStackTrace();

									if (mHandler != null) {
										mHandler.sendMessage(localMessage);
										return;
									}

								} catch (IOException e) {

									localMessage.what = 4;
									e.printStackTrace();

									if (mHandler != null) {
										mHandler.sendMessage(localMessage);
										return;
									}

								}
							}
						} else {
							localMessage.what = 8;
						}
					} else {

						// 信息不完善
						localMessage.what = 8;
					}
				} else {
					// 信息不完善
					localMessage.what = 8;
				}

				// The single send for every outcome that did not return early.
				if (mHandler != null) {
					mHandler.sendMessage(localMessage);
				}

			} else {
				// Not logged in: code 8 makes the handler start the login screen.
				localMessage.what = 8;
				mHandler.sendMessage(localMessage);
			}

		}
	}

	/**
	 * 
	 * <p>
	 * 广播接收类(收到广播后关闭当前Activity)
	 * </p>
	 * 
	 */
	public class MoviePauseReceiver extends BroadcastReceiver {

		/**
		 * Receives the close broadcast only while the activity is between onStart and onStop.
		 */
		public void onReceive(Context context, Intent intent) {
			// Any "org.ellator.CLOSE_CLENT" broadcast received while this screen is started closes
			// it.
			MovieSeatActivity.this.finish();
		}

	}

}
