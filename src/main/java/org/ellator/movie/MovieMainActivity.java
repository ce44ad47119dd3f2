/*
 * Shows the hot films for the selected city as a cover gallery with a detail panel below it, plus
 * tab and title buttons that lead to other screens. On creation it checks the network, stores any
 * passed phone number in the shared DataApplication, then resolves the city and runs a
 * HotFilmTask; the task callback fills the title bar, then the gallery, then the text panel, in
 * that order. Each onStart registers a receiver for the close broadcast and reloads films when the
 * stored city no longer matches the city button. Back sends that broadcast and the receiver
 * finishes the activity. Voucher and order screens require a phone number and a successful login.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.WeakHashMap;

import org.ellator.adapter.MovieHotAdpater;
import org.ellator.gallery.Gallery2D;
import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.HotFilmTask;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.FileLocalUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * @describe 最近最热界面
 */
public class MovieMainActivity extends Activity implements View.OnClickListener {
	/**
	 * Application-wide holder for phone number, login flag and the clicked film; stays null when
	 * onCreate found no network.
	 */
	private DataApplication mDataApplication;
	// 正常点击按钮
	private Button mFilmBtn, mCinemaBtn, mVoucherBtn, mMoreBtn;
	/**
	 * City button; its label is compared with the stored city in onStart to decide whether to
	 * reload.
	 */
	private Button mChoiceBtn;
	private AlertDialog mExitDialog;
	/**
	 * Progress dialog shown while a login started from the voucher or order screen is running;
	 * created before the network check.
	 */
	private ProgressDialog mDataDialog;
	/**
	 * Created anew on each showPopWindow call; dismissPop relies on it being set, which holds
	 * because only buttons inside the popup reach it.
	 */
	private PopupWindow popWindow;
	// 用户帐号
	private String phoneNumber;
	// 当前浏览的数据

	private MovieHotAdpater movieAdapter;
	// 放置FilmInfo
	private List<FilmInfo> mHotFilmInfos;

	/**
	 * City whose films are shown; updated in the onStart reload callback only after the new list
	 * has arrived.
	 */
	private AreaData mSelectedCity;
	/**
	 * Film whose details fill the text panel; null when the gallery has no selected item, which
	 * hides the panel.
	 */
	private FilmInfo mSelectedFilmInfo;
	private Gallery2D mCoverGallery;
	private TextView mMovieNameView, mGradeView, mMovieDirectorView,
			mMoviePepolesView, mMovieTypeView, mMovieTimesView;
	/**
	 * Detail panel; also the anchor view passed to showAtLocation for the popup.
	 */
	private RelativeLayout mFilmInfoRootView;
	/**
	 * Registered in onStart and unregistered in onDestroy.
	 */
	private MoviePauseReceiver mPauseReceiver;

	// 收到关闭广播时结束界面
	public class MoviePauseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Triggered by the org.ellator.CLOSE_CLENT action, which onBackPressed sends.
			finish();
		}
	}

	/**
	 * Stays -1 until a cover is clicked, then holds that cover's gallery position.
	 */
	private int mCurrentPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_movie_recent_list());
		// The instance is not kept; only the constructor call is made.
		new FileLocalUtil(this);
		mDataDialog = new ProgressDialog(this);
		// Without a network only the settings dialog is shown, and the views, city and
		// DataApplication stay unset for the rest of the lifecycle.
		if (!CommonOpptionUtil.checkNetConnection(this)) {
			showTheNetDialog();
		} else {
			mDataApplication = DataApplication.getApplication();
			phoneNumber = getIntent().getStringExtra("user");
			// A missing or empty extra leaves the number already stored in DataApplication
			// unchanged.
			if (null != phoneNumber && !"".equals(phoneNumber)) {
				mDataApplication.setPhoneNumber(phoneNumber);
			}
			initTheString();
		}
	}

	/**
	 * 显示网络设置的提示对话框。
	 */
	private void showTheNetDialog() {
		// Both buttons and the back key finish the activity, so the screen never continues without
		// a network.
		AlertDialog netDialog = new AlertDialog.Builder(this).setTitle(
				EllatorResLink.string.get_no_available_net()).setMessage(
				EllatorResLink.string.get_check_the_net_text()).setPositiveButton(
				EllatorResLink.string.get_setting_the_net_btn_text(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// The "/" action is replaced by VIEW below; the explicit component picks
						// the platform's wireless settings screen.
						Intent mIntent = new Intent("/");
						ComponentName comp = new ComponentName(
								"com.android.settings",
								"com.android.settings.WirelessSettings");
						mIntent.setComponent(comp);
						mIntent.setAction("android.intent.action.VIEW");
						startActivity(mIntent);
						finish();
					}
				}).setNeutralButton(
				EllatorResLink.string.get_cancle_button_text(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
						finish();
					}
				}).create();
		netDialog.show();
		// Returning true for back consumes the key so the dialog does not also handle it.
		netDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				boolean mFlag = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					mFlag = true;
				}
				return mFlag;
			}
		});
	}

	/**
	 * @describe 初始化变量
	 */
	private void initTheString() {

		// Binds the tab buttons, resolves the city and starts the first film load; runs only when
		// the network check passed.
		mExitDialog = new AlertDialog.Builder(this).create();
		mFilmInfoRootView = (RelativeLayout) findViewById(EllatorResLink.id
				.get_movie_detail_info_root_view());
		mCoverGallery = (Gallery2D) findViewById(EllatorResLink.id
				.get_movie_cover_gallery());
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
		mPauseReceiver = new MoviePauseReceiver();

		// The stored city is preferred; if none exists the default is stored, so onStart later
		// finds a city whose name matches the button and skips a second load.
		mSelectedCity = MovieDataUtil.getPreSettedAreaData(this);
		if (null == mSelectedCity) {
			mSelectedCity = MovieDataUtil.getDefaultAreaData(this);
			MovieDataUtil.storeSelectedAreaData(this, mSelectedCity);
		}
		mChoiceBtn.setText(mSelectedCity.getmAreaName());
		// The callback runs once the task ends and receives the film list as an untyped result.
		HotFilmTask hotFilmTask = new HotFilmTask(this, null, mSelectedCity,
				new TaskCompleteListener() {
					@Override
					public void doTaskComplete(Object result) {
						mHotFilmInfos = (List<FilmInfo>) result;
						// An empty or null list still sets up the title bar but leaves the gallery
						// without an adapter and shows a no-data toast.
						if (null != mHotFilmInfos && mHotFilmInfos.size() > 0) {
							initMovieMainView();
							initTheCoverMovieInfo();
							initMovieShowDataView();
						} else {
							initMovieMainView();
							CommonOpptionUtil.showCustomToast(
									MovieMainActivity.this, EllatorResLink.layout
											.get_custom_dialog(), EllatorResLink.drawable
											.get_system_prompt_img(),
									EllatorResLink.string
											.get_system_prompt_text(),
									EllatorResLink.string
											.get_no_hot_film_data_in_the_area());
						}
					}
				});
		hotFilmTask.execute();
	}

	/**
	 * Unregisters the receiver before clearAllDatas sets it to null.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != mPauseReceiver) {
			unregisterReceiver(mPauseReceiver);
		}
		clearAllDatas();
	}

	/**
	 * On the first start after onCreate the button already shows the stored city, so no reload
	 * happens here.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		registerReceiver(mPauseReceiver, mfilter);

		final AreaData mLastCity = MovieDataUtil
				.getPreSettedAreaData(MovieMainActivity.this);
		// A reload runs only when the stored city's name differs from the button label; the check
		// is skipped when the views were never set up.
		if (mChoiceBtn != null && !mChoiceBtn.getText().equals(mLastCity.getmAreaName())) {
			HotFilmTask hotFilmTask = new HotFilmTask(this, mLastCity,
					mSelectedCity, new TaskCompleteListener() {
						@Override
						public void doTaskComplete(Object result) {
							mHotFilmInfos = (List<FilmInfo>) result;
							// Set before initMovieMainView so that method writes the new city name
							// onto the button.
							mSelectedCity = mLastCity;
							if (null != mHotFilmInfos
									&& mHotFilmInfos.size() > 0) {
								initMovieMainView();
								mCoverGallery.setVisibility(View.VISIBLE);
								initTheCoverMovieInfo();
								initMovieShowDataView();
							} else {
								initMovieMainView();
								// Unlike the onCreate path, this empty case also hides the panel
								// and gallery so films of the previous city are not left on
								// screen.
								mFilmInfoRootView.setVisibility(View.GONE);
								mCoverGallery.setVisibility(View.GONE);
								CommonOpptionUtil
										.showCustomToast(
												MovieMainActivity.this,
												EllatorResLink.layout
														.get_custom_dialog(),
												EllatorResLink.drawable
														.get_system_prompt_img(),
												EllatorResLink.string
														.get_system_prompt_text(),
												EllatorResLink.string
														.get_no_hot_film_data_in_the_area());
							}
						}
					});
			hotFilmTask.execute();
		}
	}

	/**
	 * @describe 初始化top中的变量
	 */
	private void initMovieMainView() {
		// Left title button always exists here; the right button and middle text are null-checked
		// before use.
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id
				.get_title_left_button());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_goto_back_index());
		mTurnToPre.setOnClickListener(this);

		Button mTurnToNext = (Button) findViewById(EllatorResLink.id
				.get_title_right_button());
		if (null != mTurnToNext) {
			mTurnToNext.setVisibility(View.VISIBLE);
			mTurnToNext.setText(EllatorResLink.string.get_in_no_time_screen());
			mTurnToNext.setOnClickListener(this);
		}

		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id
				.get_title_middle_text());
		String mTitleMiddleTextStr = getString(EllatorResLink.string
				.get_hot_film_title_text());
		if (mTitleMiddleText != null && null != mTitleMiddleTextStr) {
			mTitleMiddleText.setVisibility(View.VISIBLE);
			mTitleMiddleText.setText(mTitleMiddleTextStr);
		}
		// Keeps the city button in step with mSelectedCity after every load.
		mChoiceBtn.setText(mSelectedCity.getmAreaName());
	}

	/**
	 * 对电影文字信息进行填充
	 */
	private void initMovieShowDataView() {
		// Relies on initTheCoverMovieInfo having set mSelectedFilmInfo first; otherwise the panel
		// is hidden.
		if (null != mSelectedFilmInfo) {
			mFilmInfoRootView.setVisibility(View.VISIBLE);
			mMovieNameView = (TextView) findViewById(EllatorResLink.id
					.get_movie_name());
			mGradeView = (TextView) findViewById(EllatorResLink.id
					.get_movie_grade());
			// The grade is appended as is here, while the selection listener formats it with the
			// ##0.0 pattern.
			mGradeView.setText(new StringBuilder().append(
					mSelectedFilmInfo.getmFilmDegree()).toString());
			mMovieDirectorView = (TextView) findViewById(EllatorResLink.id
					.get_movie_director());
			mMoviePepolesView = (TextView) findViewById(EllatorResLink.id
					.get_movie_peoples());
			mMovieTypeView = (TextView) findViewById(EllatorResLink.id
					.get_movie_type());
			mMovieTimesView = (TextView) findViewById(EllatorResLink.id
					.get_movie_times());

			mMovieNameView.setText(mSelectedFilmInfo.getmCFilmName());
			mMovieDirectorView.setText(mSelectedFilmInfo.getmFilmDirector());
			mMoviePepolesView.setText(mSelectedFilmInfo.getmFilmActors());
			mMovieTypeView.setText(mSelectedFilmInfo.getmFilmType());
			// Duration is followed by the minute string, e.g. 120 then the localized minute text.
			mMovieTimesView.setText(new StringBuilder().append(
					mSelectedFilmInfo.getmFilmDuration()).append(
					getString(EllatorResLink.string.get_minute())).toString());
		} else {
			mFilmInfoRootView.setVisibility(View.GONE);
		}

	}

	/**
	 * 封面上的电影观察者对象适配器
	 */
	private void initTheCoverMovieInfo() {
		// Builds the adapter over the loaded list and wires the click and selection listeners.
		if (null != mSelectedCity && null != mHotFilmInfos) {
			int mFilmSize = mHotFilmInfos.size();
			if (mFilmSize > 0) {
				mCoverGallery.setBackgroundColor(Color.TRANSPARENT);
				movieAdapter = new MovieHotAdpater(this, mHotFilmInfos);
				mCoverGallery.setAdapter(movieAdapter);
				mCoverGallery.setAnimationDuration(1500);
				// Only with four or more films is the third cover preselected; with three or fewer
				// the gallery keeps its own initial selection.
				if (mFilmSize > 3) {
					mCoverGallery.setSelection(2);
				}
				mCoverGallery.setSpacing(-1);
				// Read after setSelection so the panel starts with the cover that is centered.
				mSelectedFilmInfo = (FilmInfo) mCoverGallery.getSelectedItem();
				mCoverGallery.setOnItemClickListener(new CoverItemClickListener());
				mCoverGallery
						.setOnItemSelectedListener(new CoverItemSelectedListener());
			}
		}
	}

	// 封面电影项点击事件
	private class CoverItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Position is recorded before the null check, so it updates even when the gallery is
			// gone.
			mCurrentPosition = position;
			if (null != mCoverGallery) {
				FilmInfo mClickedFilm = (FilmInfo) mCoverGallery
						.getItemAtPosition(position);
				// The detail screen gets the film through DataApplication, not through the intent.
				mDataApplication.setmFilmInfo(mClickedFilm);
				Intent mIntent = new Intent(MovieMainActivity.this,
						MovieDetailInfoActivity.class);
				// Integer.MIN_VALUE is passed as the entry extra.
				mIntent.putExtra("entry", Integer.MIN_VALUE);
				startActivity(mIntent);
			}
		}
	}

	// 封面电影项选择事件
	@SuppressWarnings({ "unused", "rawtypes" })
	private class CoverItemSelectedListener implements AdapterView.OnItemSelectedListener {
		// Refreshes every text view for the newly centered cover, then trims the adapter's bitmap
		// cache around the visible range.
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			mSelectedFilmInfo = (FilmInfo) mCoverGallery.getSelectedItem();
			if (null != mSelectedFilmInfo) {
				mMovieNameView.setText(mSelectedFilmInfo.getmCFilmName());
				// The ##0.0 pattern asks for at least one integer digit and exactly one decimal
				// place.
				mGradeView.setText(CommonOpptionUtil.numberFormat(
						mSelectedFilmInfo.getmFilmDegree(), "##0.0"));
				mMovieDirectorView.setText(mSelectedFilmInfo.getmFilmDirector());
				mMoviePepolesView.setText(mSelectedFilmInfo.getmFilmActors());
				mMovieTypeView.setText(mSelectedFilmInfo.getmFilmType());
				mMovieTimesView.setText(new StringBuilder().append(
						mSelectedFilmInfo.getmFilmDuration()).append(
						getString(EllatorResLink.string.get_minute())).toString());

				releaseBitmap();
			}
		}

		// Holds the adapter's bitmap map between releaseBitmap and freeBitmapFromIndex.
		WeakHashMap<String, SoftReference<Bitmap>> bitmaps;

		/**
		 * 释放Bitmap 对象。
		 */
		private void releaseBitmap() {
			// Indices below the first visible position and the twenty indices after the last
			// visible one are looked up; e.g. visible 3 to 6 covers 0 to 2 and 7 to 25.
			int start = mCoverGallery.getFirstVisiblePosition();
			int end = mCoverGallery.getLastVisiblePosition();
			bitmaps = movieAdapter.getBitmaps();
			// A bitmap is recycled only if its soft reference still holds it; recycled bitmaps
			// cannot be drawn again.
			for (int del = 0; del < start; del++) {
				SoftReference<Bitmap> mReference = bitmaps.get(del);
				bitmaps.remove(del);
				if (null != mReference) {
					Bitmap delBitmap = mReference.get();
					if (null != delBitmap) {
						delBitmap.recycle();
					}
				}
			}
			// Passing end + 20 as max makes the loop stop after end + 19.
			freeBitmapFromIndex(end, end + 20);
			// Only a request to the VM; collection is not guaranteed.
			System.gc();
		}

		/**
		 * 从某开始释放内存。
		 * 
		 * @param end
		 * @param max
		 */
		private void freeBitmapFromIndex(int end, int max) {
			// Starts just past end so the last visible cover keeps its bitmap.
			for (int del = end + 1; del < max; del++) {
				SoftReference<Bitmap> mReference = bitmaps.get(del);
				bitmaps.remove(del);
				if (null != mReference) {
					Bitmap delBitmap = mReference.get();
					if (null != delBitmap) {
						delBitmap.recycle();
					}
				}

			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Handles both the screen's own buttons and the popup buttons, since showPopWindow registers
	 * this activity as their listener.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();

		// The left title button goes through onBackPressed, so it closes via the broadcast like
		// the back key.
		if (viewId == EllatorResLink.id.get_title_left_button()) {
			// 也就是最近直接退出就好了。不用做其他处理
			onBackPressed();
			// 右上角，进入待月上映界面
		} else if (viewId == EllatorResLink.id.get_title_right_button()) {
			Intent upIntent = new Intent(this, UpComingMovieActivity.class);
			upIntent.putExtra("cityNo", mSelectedCity.getmAreaNo());
			startActivity(upIntent);

		} else if (viewId == EllatorResLink.id.get_tab_choice_btn()) {
			Intent citySelect = new Intent(this, CitySelectActivity.class);
			startActivity(citySelect);

		} else if (viewId == EllatorResLink.id.get_tab_cinema_btn()) {
			Intent intentDetail = new Intent(this, CinemaListActivity.class);
			startActivity(intentDetail);
		} else if (viewId == EllatorResLink.id.get_tab_film_btn()) {
			// The film tab starts another copy of this same activity.
			Intent intent = new Intent(this, MovieMainActivity.class);
			startActivity(intent);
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
	 * Also clears the selected state the more button took when the popup opened.
	 */
	private void dismissPop() {
		popWindow.dismiss();
		mMoreBtn.setSelected(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the LogOn request from the voucher and order flows; the returned user
		// becomes the stored phone number.
		if (1 == requestCode && null != data) {
			String user = data.getStringExtra("user");
			mDataApplication.setPhoneNumber(user);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * @describe 更多的向上弹出浮动窗口
	 */
	private void showPopWindow() {
		// The more button stays selected while the popup is open and every dismiss path resets it.
		mMoreBtn.setSelected(true);
		LayoutInflater inflater = LayoutInflater.from(this);
		View popView = inflater.inflate(
				EllatorResLink.layout.get_bottom_pop_view(), null);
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

		// The last argument makes the popup focusable so it can receive the back key.
		popWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		DisplayMetrics display = getResources().getDisplayMetrics();
		// X and Y offsets from the bottom are picked by screen density: high and unknown densities
		// use 70 and 60, medium 46 and 40, low 35 and 30.
		switch (display.densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			popWindow.showAtLocation(mFilmInfoRootView, Gravity.BOTTOM, 70, 60);
			break;
		case DisplayMetrics.DENSITY_LOW:
			popWindow.showAtLocation(mFilmInfoRootView, Gravity.BOTTOM, 35, 30);
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			popWindow.showAtLocation(mFilmInfoRootView, Gravity.BOTTOM, 46, 40);
			break;
		default:
			popWindow.showAtLocation(mFilmInfoRootView, Gravity.BOTTOM, 70, 60);
			break;
		}
		
		// update applies the outside-touch setting to the popup that is already showing.
		popWindow.setOutsideTouchable(true);
		popWindow.update();
		// Any touch on the popup's root view closes it and returns true to consume the event.
		popView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				popWindow.dismiss();
				mMoreBtn.setSelected(false);
				return true;
			}
		});
		// Back is acted on only for the down event, so one press dismisses once.
		popupWindowView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean mFlag = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN)
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						popWindow.dismiss();
						mMoreBtn.setSelected(false);
						mFlag = true;
					}
				return mFlag;
			}
		});
	}

	/**
	 * @describe 显示对话框
	 */
	private void backToMain() {
		// Shows the exit confirmation through the dialog created in initTheString.
		String mDataMessage = getString(EllatorResLink.string
				.get_are_you_sure_exit_text());
		CommonOpptionUtil.showAndSetCloseDialogInfo(this, mExitDialog,
				EllatorResLink.drawable.get_system_prompt_img(),
				EllatorResLink.string.get_system_prompt_text(), mDataMessage,
				true);
	}

	/**
	 * @describe 查询帮助文件
	 */
	private void showHelpView() {
		// Dismisses the popup before leaving, since this is reached from a popup button.
		Intent mIntent = new Intent(this, MovieHelpActivity.class);
		dismissPop();
		startActivity(mIntent);
	}

	/**
	 * @describe 显示票券
	 */
	private void showVoucherView() {
		// 进行登录
		if (!"".equals(mDataApplication.getPhoneNumber())) {
			// With a number already stored, a logged-in user goes straight in; otherwise a login
			// runs first behind the progress dialog.
			if (mDataApplication.ismLoginFlag()) {
				Intent intentData = new Intent(this, VoucherManagerActivity.class);
				startActivity(intentData);
			} else {
				// The dialog is dismissed in the login callback whatever the outcome.
				CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						getString(EllatorResLink.string
								.get_get_data_show_info_text()), true);
				CommonOpptionUtil.login(this, mDataApplication.getPhoneNumber(),
						new LoginCallBackInterface() {

							@Override
							public void LoginCallBack(boolean isTrue) {
								CommonOpptionUtil
										.dismissDialog(mDataDialog);
								// On failure the shared network dialog is shown instead of opening
								// the screen.
								if (isTrue) {
									Intent intent = new Intent(
											MovieMainActivity.this,
											VoucherManagerActivity.class);
									startActivity(intent);
								} else {
									CommonOpptionUtil
											.showTheNetDialog(MovieMainActivity.this);
								}
							}
						});
			}
		} else {
			// Without a phone number the LogOn action is started for result 1, handled in
			// onActivityResult.
			Intent logOnIntent = new Intent("LogOn");
			startActivityForResult(logOnIntent, 1);
		}
	}

	/**
	 * @describe 显示订单
	 */
	private void showOrderView() {
		// Reached from the popup, so it closes the popup before any login or navigation.
		dismissPop();
		// 进行登录
		if (!"".equals(mDataApplication.getPhoneNumber())) {
			if (mDataApplication.ismLoginFlag()) {
				Intent intentData = new Intent(this, OrderActivity.class);
				startActivity(intentData);
			} else {
				CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						getString(EllatorResLink.string
								.get_get_data_show_info_text()), true);
				CommonOpptionUtil.login(this, mDataApplication.getPhoneNumber(),
						new LoginCallBackInterface() {

							@Override
							public void LoginCallBack(boolean isTrue) {
								CommonOpptionUtil
										.dismissDialog(mDataDialog);
								if (isTrue) {
									Intent intent = new Intent(
											MovieMainActivity.this,
											OrderActivity.class);
									startActivity(intent);
								} else {
									CommonOpptionUtil
											.showTheNetDialog(MovieMainActivity.this);
								}
							}
						});
			}
		} else {
			Intent logOnIntent = new Intent("LogOn");
			startActivityForResult(logOnIntent, 1);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat check makes a held back key send the close broadcast only once.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity does not finish here; it ends when its own
		// receiver, registered while started, gets this broadcast.
		Intent intent = new Intent("org.ellator.CLOSE_CLENT");
		sendBroadcast(intent);
	}

	/**
	 * 释放界面和数据的引用
	 */
	private void clearAllDatas() {
		// Drops view and data references so nothing keeps them after destruction.
		mFilmInfoRootView = null;
		mMovieNameView = null;
		mGradeView = null;
		mMovieDirectorView = null;
		mMoviePepolesView = null;
		mMovieTimesView = null;
		mMovieTypeView = null;
		mCoverGallery = null;
		mSelectedFilmInfo = null;
		mSelectedCity = null;
		// Clears the application-wide holder, including the stored phone number and film.
		DataApplication.clearApplication();
		if (null != mHotFilmInfos) {
			// The list is emptied before the reference is dropped.
			mHotFilmInfos.clear();
			mHotFilmInfos = null;
		}
		mMoreBtn = null;
		mFilmBtn = null;
		mVoucherBtn = null;
		mCinemaBtn = null;
		mChoiceBtn = null;
		movieAdapter = null;
		// A still-open exit dialog is dismissed before its reference is cleared.
		if (null != mExitDialog) {
			mExitDialog.dismiss();
			mExitDialog = null;
		}
		popWindow = null;
		mPauseReceiver = null;
	}
}
