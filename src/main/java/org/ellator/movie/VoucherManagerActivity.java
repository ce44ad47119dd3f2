/*
 * Manages the user's e-vouchers across four tabs. onCreate opens the local database, then
 * syncVoucherList fetches vouchers on a worker thread, writes each one into the database and posts
 * to mSyncHandler, which shows the current tab. showTab either shows the safe-box password panel
 * or starts VoucherManagerTask to read that tab's vouchers from the database; the result lands in
 * doTaskComplete. onClick routes tab buttons, the two password commit buttons and back.
 * mSelectedTab and mSafeBoxOpened are shared by these steps and survive trips to the detail page,
 * and onRestart refreshes the list on return.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import org.ellator.adapter.VoucherListAdapter;
import org.ellator.db.MovieDBHelper;
import org.ellator.movie.data.VoucherBean;
import org.ellator.movie.data.VoucherInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.task.VoucherManagerTask;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.FormatUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 电子券管理：打开时从服务器取用户的券存入本地库；按未使用、已使用、失效、保险箱四个标签列出，
 * 保险箱要密码（第一次设置两遍）；点选一张券进入券详情
 */
public class VoucherManagerActivity extends Activity implements View.OnClickListener,
		TaskCompleteListener {

	/**
	 * Tab button ids in tab order: array index i is tab number i + 1, which both showTab and
	 * onClick rely on.
	 */
	private static final int[] TAB_IDS = { EllatorResLink.id.get_unused_voucher_tab_btn(),
			EllatorResLink.id.get_have_used_voucher_tab_btn(),
			EllatorResLink.id.get_disabled_voucher_tab_btn(),
			EllatorResLink.id.get_safe_voucher_tab_btn() };

	/**
	 * 当前标签：1 未使用，2 已使用，3 失效，4 保险箱
	 */
	private int mSelectedTab = 1;

	/**
	 * Set once the safe-box password is entered or first set, and never reset, so the box stays
	 * open for the rest of this activity's life.
	 */
	private boolean mSafeBoxOpened;

	/**
	 * Result of the last tab query; list row positions index into it, so it must be the same list
	 * the adapter shows.
	 */
	private List<VoucherBean> mVoucherBeans;

	private MovieDBHelper mDbHelper;

	private View mListingRootView;

	private ListView mListingView;

	private TextView mEmptyView;

	private View mSafeInputRootView;

	private View mSafeLoginRootView;

	private View mSafeFirstSetRootView;

	private ProgressDialog mDataDialog;

	private MoviePauseReceiver mPauseReceiver;

	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * views; what is 1 when the sync succeeded, 0 otherwise.
	 */
	private final Handler mSyncHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			CommonOpptionUtil.dismissDialog(mDataDialog);
			if (msg.what != 1) {
				showToast(EllatorResLink.string.get_voucher_refresh_error_text());
			}
			// The tab is shown after an unsuccessful sync too, listing whatever the local database
			// already holds.
			showTab(mSelectedTab);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_voucher_manager_page());
		mPauseReceiver = new MoviePauseReceiver();
		mDataDialog = new ProgressDialog(this);
		mDbHelper = new MovieDBHelper(this);
		// Called before syncVoucherList writes to the database and before any showTab query reads
		// from it.
		mDbHelper.initation();
		initView();
		syncVoucherList();
	}

	private void initView() {
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
		mTurnToPre.setOnClickListener(this);
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
		mTitleMiddleText.setVisibility(View.VISIBLE);
		mTitleMiddleText.setText(EllatorResLink.string.get_voucher_mannager_text());

		for (int mTabId : TAB_IDS) {
			findViewById(mTabId).setOnClickListener(this);
		}
		mListingRootView = findViewById(EllatorResLink.id.get_voucher_listing_content_root_view());
		mListingView = (ListView) findViewById(EllatorResLink.id.get_voucher_listing_content());
		mEmptyView = (TextView) findViewById(EllatorResLink.id.get_voucher_listing_empty_view());
		mSafeInputRootView = findViewById(EllatorResLink.id.get_voucher_manager_safe_input_root_view());
		mSafeLoginRootView = findViewById(EllatorResLink.id.get_voucher_safe_login_root_view());
		mSafeFirstSetRootView = findViewById(EllatorResLink.id.get_voucher_safe_first_set_root_view());
		findViewById(EllatorResLink.id.get_voucher_manager_pass_commit_btn()).setOnClickListener(this);
		findViewById(EllatorResLink.id.get_voucher_safe_first_set_pass_commit_btn()).setOnClickListener(this);

		mListingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String mVoucherNo = mVoucherBeans.get(position).getmVoucherNo();
				// Marks the voucher with read status 1 before opening its detail page.
				mDbHelper.updateVoucherReadStatus(mVoucherNo, 1);
				Intent mIntent = new Intent(VoucherManagerActivity.this, VoucherDetailInfoActivity.class);
				mIntent.putExtra("voucher_select_no", mVoucherNo);
				// Tells the detail page which tab the voucher came from, using the 1-to-4 tab
				// numbers.
				mIntent.putExtra("voucher_tab_clicked", mSelectedTab);
				startActivity(mIntent);
			}
		});
	}

	/**
	 * 从服务器取用户的券，本地没有的插入，已有的更新
	 */
	private void syncVoucherList() {
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
				EllatorResLink.drawable.get_system_prompt_img(),
				EllatorResLink.string.get_system_prompt_text(),
				getString(EllatorResLink.string.get_data_get_and_refresh_text()), true);
		// The user name is read here on the main thread and captured for the worker thread.
		final String mUserNo = MovieDataUtil.getSharedUserInfo(this).getmUserName();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays 0 when the server returns null or any exception is thrown; only a non-null
				// list whose entries were all stored sets it to 1.
				int mWhat = 0;
				try {
					List<VoucherInfo> mVoucherInfos = MovieDataUtil.syncVoucherList(mUserNo, 0, 0, 0);
					if (mVoucherInfos != null) {
						for (VoucherInfo mInfo : mVoucherInfos) {
							storeVoucherInfo(mInfo);
						}
						// Reached only after every voucher was written without an exception.
						MovieDataUtil.storeVoucherSysFlag(VoucherManagerActivity.this, true);
						mWhat = 1;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				mSyncHandler.sendEmptyMessage(mWhat);
			}
		}).start();
	}

	/**
	 * Writes one voucher keyed by its voucher number: an existing row is updated, otherwise a new
	 * row is inserted with the same fields.
	 */
	private void storeVoucherInfo(VoucherInfo mInfo) {
		Cursor mCursor = mDbHelper.findVoucherInfoByNo(mInfo.getmVoucherNo());
		// The cursor only tests existence and is closed before any write; a null cursor counts as
		// not found.
		boolean mExists = mCursor != null && mCursor.getCount() > 0;
		if (mCursor != null) {
			mCursor.close();
		}
		if (mExists) {
			mDbHelper.updateVoucherInfo(mInfo.getmVoucherNo(), mInfo.getmVoucherStatus(),
					mInfo.getmPayOrderNo(), mInfo.getmVoucherDate(), mInfo.getmIsHasPwd(),
					mInfo.getmTicketType(), mInfo.getmSource(), mInfo.getmStartDate(),
					mInfo.getmEndDate(), mInfo.getmPassword(), mInfo.getmQrCodeUrl(),
					mInfo.getmVoucherDesc(), mInfo.getmContent(), mInfo.getmSmsInfo(),
					mInfo.getmInfoType());
		} else {
			mDbHelper.insertVoucherInfo(mInfo.getmVoucherNo(), mInfo.getmVoucherStatus(),
					mInfo.getmPayOrderNo(), mInfo.getmVoucherDate(), mInfo.getmIsHasPwd(),
					mInfo.getmTicketType(), mInfo.getmSource(), mInfo.getmStartDate(),
					mInfo.getmEndDate(), mInfo.getmPassword(), mInfo.getmQrCodeUrl(),
					mInfo.getmVoucherDesc(), mInfo.getmContent(), mInfo.getmSmsInfo(),
					mInfo.getmInfoType());
		}
	}

	/**
	 * Records mTab as the current tab, highlights its button and shows either the safe-box panel
	 * or the voucher list; mTab must be 1 to 4. Example: showTab(2) selects TAB_IDS[1] and queries
	 * tab 2.
	 */
	private void showTab(int mTab) {
		mSelectedTab = mTab;
		for (int i = 0; i < TAB_IDS.length; i++) {
			findViewById(TAB_IDS[i]).setSelected(i == mTab - 1);
		}
		// Tab 4 never reaches the query while mSafeBoxOpened is false, so a locked box lists
		// nothing.
		if (mTab == 4 && !mSafeBoxOpened) {
			// 保险箱未打开：没有密码时先设置密码，否则输入密码
			boolean mHasPass = !"".equals(MovieDataUtil.getSafeBoxPass(this));
			mListingRootView.setVisibility(View.GONE);
			mSafeInputRootView.setVisibility(View.VISIBLE);
			mSafeLoginRootView.setVisibility(mHasPass ? View.VISIBLE : View.GONE);
			mSafeFirstSetRootView.setVisibility(mHasPass ? View.GONE : View.VISIBLE);
			return;
		}
		mSafeInputRootView.setVisibility(View.GONE);
		mListingRootView.setVisibility(View.VISIBLE);
		// Today's date, as text in the yyyy-MM-dd pattern, goes to the task with the tab number;
		// the list is re-read from the database on every call.
		new VoucherManagerTask(this, mDbHelper, mTab,
				FormatUtil.dateToString(new Date(), "yyyy-MM-dd"), this).execute();
	}

	@Override
	public void doTaskComplete(Object taskResult) {
		@SuppressWarnings("unchecked")
		List<VoucherBean> mBeans = (List<VoucherBean>) taskResult;
		// Kept even when null or empty, so item clicks always index the same data the list was
		// built from.
		mVoucherBeans = mBeans;
		if (mVoucherBeans != null && mVoucherBeans.size() > 0) {
			mListingView.setAdapter(new VoucherListAdapter(this,
					EllatorResLink.layout.get_voucher_film_listing_row(), mVoucherBeans));
			mListingView.setVisibility(View.VISIBLE);
			mEmptyView.setVisibility(View.GONE);
		} else {
			mListingView.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Tab buttons are matched first; tab n sits at index n - 1.
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (viewId == TAB_IDS[i]) {
				showTab(i + 1);
				return;
			}
		}
		if (viewId == EllatorResLink.id.get_voucher_manager_pass_commit_btn()) {
			String mPass = ((EditText) findViewById(EllatorResLink.id.get_voucher_manager_pass_input_view()))
					.getText().toString();
			// Empty input is rejected before any comparison.
			if ("".equals(mPass)) {
				showToast(EllatorResLink.string.get_password_not_null());
			} else if (CommonOpptionUtil.formatString2MD5UpperCase(mPass).equals(
					MovieDataUtil.getSafeBoxPass(this))) {
				// Reached only when the upper-case MD5 of the typed text equals the stored
				// safe-box value.
				mSafeBoxOpened = true;
				showTab(4);
			} else {
				showToast(EllatorResLink.string.get_password_error());
			}
		} else if (viewId == EllatorResLink.id.get_voucher_safe_first_set_pass_commit_btn()) {
			String mPass1 = ((EditText) findViewById(EllatorResLink.id.get_voucher_safe_first_set_pass_input_view1()))
					.getText().toString();
			String mPass2 = ((EditText) findViewById(EllatorResLink.id.get_voucher_safe_first_set_pass_input_view2()))
					.getText().toString();
			// Both fields must be non-empty and equal; only then is the first entry stored and the
			// box opened straight away.
			if ("".equals(mPass1) || "".equals(mPass2)) {
				showToast(EllatorResLink.string.get_password_not_null());
			} else if (!mPass1.equals(mPass2)) {
				showToast(EllatorResLink.string.get_twice_pass_not_same_text());
			} else {
				MovieDataUtil.storeSafePass(this, mPass1);
				showToast(EllatorResLink.string.get_safe_box_pass_set_success());
				mSafeBoxOpened = true;
				showTab(4);
			}
		} else {
			// Any other clicked view, which here is the title back button, closes the page.
			finish();
		}
	}

	private void showToast(int mMessage) {
		CommonOpptionUtil.showCustomToast(this, EllatorResLink.layout.get_custom_dialog(),
				EllatorResLink.drawable.get_system_prompt_img(),
				EllatorResLink.string.get_system_prompt_text(), mMessage);
	}

	@Override
	protected void onRestart() {
		// onRestart runs only on return from a stopped state, such as the detail page, not on
		// first launch, where the sync handler shows the first list instead.
		super.onRestart();
		// 从券详情返回时刷新当前标签
		showTab(mSelectedTab);
	}

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		this.registerReceiver(mPauseReceiver, mfilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with onStart, so the close broadcast is only heard while the page is started.
		this.unregisterReceiver(mPauseReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the database opened in onCreate.
		mDbHelper.closeDataBase();
	}

	public class MoviePauseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			VoucherManagerActivity.this.finish();
		}
	}
}
