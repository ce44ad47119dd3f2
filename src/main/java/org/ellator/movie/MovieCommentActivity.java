/*
 * Shows a page where the user rates and comments on a film or a cinema, picked by the
 * "review_from" extra (1 film, 2 cinema), with the item's name and current score taken from the
 * shared DataApplication. Tapping submit checks that there is both text and a positive rating,
 * then shows a progress dialog and starts a ReviewThread that sends the review off the main
 * thread. The thread reports the outcome as a numbered Message to ReviewHandler, which runs on the
 * main thread. In most cases the handler closes the dialog and shows a toast, and it may also
 * return to the previous page, open the login page or start a login. A receiver registered in
 * onStart closes the page on a close-client broadcast, and onDestroy unregisters it and nulls the
 * fields, after which late handler messages are dropped.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

public class MovieCommentActivity extends Activity implements View.OnClickListener,
		LoginCallBackInterface {
		
	private Handler mHandler;
	/**
	 * Current score of the film or cinema from DataApplication, only displayed and never sent.
	 */
	private double mScore;
	/**
	 * The user's rating, copied from the rating bar's integer progress; submission requires it to
	 * be above zero, and it is sent with the review.
	 */
	private double mRatingNum;
	/**
	 * Captured on submit on the main thread and read later by ReviewThread on its own thread.
	 */
	private String mComment;
	private String mFilmNo;
	private String mFilmName;
	private String mCinemaNo;
	private String mCinemaName;
	/**
	 * 1 for a film, 2 for a cinema, -1 when the extra is missing; any other value skips the name
	 * and score setup and makes a submission end with code 3.
	 */
	private int mReviewFrom;
	private EditText mCommentBox;
	private DataApplication mDataApplication;
	private MoviePauseReceiver mPauseReceiver;
	/**
	 * Shown by commitComment and dismissed by ReviewHandler or by clearAllDatas.
	 */
	private ProgressDialog mDataDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_movie_info_review_page());
		// Must run before initMovieReviewView, which reads the mReviewFrom and mDataApplication
		// values set here.
		getTheDatas();
		initMovieReviewView();
	}
	
	
	/**
	 * get the initial data
	 */
	private void getTheDatas() {
		mReviewFrom = getIntent().getIntExtra("review_from", -1);
		mDataApplication = DataApplication.getApplication();
		mPauseReceiver = new MoviePauseReceiver();
		mDataDialog = new ProgressDialog(this);
		// Created on the main thread, so messages posted from ReviewThread are handled where views
		// and dialogs may be touched.
		mHandler = new ReviewHandler();
	}
	
	
	/**
	 * init the movie review view
	 */
	private void initMovieReviewView() {
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id
				.get_title_left_button());
		if (mTurnToPre != null) {
			mTurnToPre.setVisibility(View.VISIBLE);
			mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
			mTurnToPre.setOnClickListener(this);
		}
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id
				.get_title_middle_text());
		if (mTitleMiddleText != null) {
			mTitleMiddleText.setVisibility(View.VISIBLE);
			mTitleMiddleText.setText(EllatorResLink.string.get_movie_to_review_text());
		}
		Button mSubmitBtn = (Button) findViewById(EllatorResLink.id
				.get_movie_review_commit_btn());
		mSubmitBtn.setOnClickListener(this);
		mCommentBox = (EditText) findViewById(EllatorResLink.id
				.get_movie_review_input());
		TextView mMovieOrCinemaName = (TextView) findViewById(EllatorResLink.id
				.get_movie_or_cinema_name());
		TextView mMarkNumView = (TextView)findViewById(EllatorResLink.id.get_mark_number_view());
		// user's rating bar
		final RatingBar mRatingBar = (RatingBar)findViewById(EllatorResLink.id.get_movie_rating_bar());
		// Starts from the bar's initial progress; String.valueOf on the double gives text such as
		// "3.0" for progress 3.
		mRatingNum = mRatingBar.getProgress();
		final TextView mRatingNumView = (TextView)findViewById(EllatorResLink.id.get_rating_bar_number());
		mRatingNumView.setText(String.valueOf(mRatingNum));
		String mScoreStr = null;
		switch (mReviewFrom) {
		case 1: // film review
			FilmInfo mFilmInfo = mDataApplication.getmFilmInfo();
			mFilmNo = mFilmInfo.getmFilmNo();
			mFilmName = mFilmInfo.getmCFilmName();
			mScore = mFilmInfo.getmFilmDegree();
			mScoreStr = CommonOpptionUtil.numberFormat(mScore,"##0.0");
			if (mFilmName != null && mMovieOrCinemaName != null) {
				mMovieOrCinemaName.setText(mFilmName);
			}
			if (mMarkNumView != null) {
				mMarkNumView.setText(mScoreStr);
			}
			break;
		case 2: // cinema review
			CinemaInfo mCinemaInfo = mDataApplication.getmCinemaInfo();
			mCinemaNo = mCinemaInfo.getmCinemaNo();
			mCinemaName = mCinemaInfo.getmCinemaName();
			mScore = mCinemaInfo.getmZhScore();
			mScoreStr = CommonOpptionUtil.numberFormat(mScore, "##0.0");
			if (mCinemaName != null && mMovieOrCinemaName != null) {
				mMovieOrCinemaName.setText(mCinemaName);
			}
			if (mMarkNumView != null) {
				mMarkNumView.setText(mScoreStr);
			}
			break;
		}
		mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				// Reads the captured bar's progress rather than the rating argument, so mRatingNum
				// keeps holding the integer progress.
				mRatingNum = mRatingBar.getProgress();
				mRatingNumView.setText(String.valueOf(mRatingNum));
			}
		});
	}
	
	
	/**
	 * show the prompt that the review can not be empty
	 */
	private void initShowDialog() {
		CommonOpptionUtil
		.showCustomToast(
				this , EllatorResLink.layout
						.get_custom_dialog(), EllatorResLink.drawable
						.get_system_prompt_img(), EllatorResLink.string
						.get_system_prompt_text(), EllatorResLink.string
						.get_movie_review_text_cannot_empty());
	}


	@Override
	public void onClick(View view) {
		// Both buttons share this listener and are told apart by view id.
		if (view.getId() == EllatorResLink.id.get_title_left_button()) {
			leftBtnOpption();
		} else if(view.getId() == EllatorResLink.id.get_movie_review_commit_btn()) {
			mComment = getInputComment();
			// Example: text "good" with rating 0 still counts as empty, so the prompt toast
			// appears and nothing is sent.
			if (checkCommentEmpty(mComment)) {
				initShowDialog();
			} else {
				commitComment();
			}
		}
	}
	

	/**
	 * back button clicked 
	 */
	private void leftBtnOpption() {
		finish();
	}
	
	
	/**
	 * commit the comment
	 */
	private void commitComment() {
		String mDataMessage = getString(EllatorResLink.string
				.get_get_data_show_info_text());
		// The dialog is shown before the thread starts and stays up until ReviewHandler handles
		// the thread's message.
		CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
				EllatorResLink.drawable
						.get_system_prompt_img(), EllatorResLink.string
						.get_system_prompt_text(), mDataMessage, true);
		ReviewThread mLockThread = new ReviewThread();
		mLockThread.start();
	}
	
	
	private class ReviewThread extends Thread {
		// Kept here so the result can still be posted after the page clears its own reference.
		private final Handler mHandler = MovieCommentActivity.this.mHandler;

		@Override
		public void run() {
			// A fresh Message per run; its what code selects the outcome: 1 success, 2 rejected by
			// the server, 3 no reply, 4 and 5 network errors, 6 no phone number, 7 not logged in.
			Message localMessage = new Message();
			try {
				// Only an exactly empty phone number leads to the login page (code 6); a number
				// with the login flag unset leads to code 7.
				if (!"".equals(mDataApplication.getPhoneNumber())) {
					if (mDataApplication.ismLoginFlag()) {
						if (mComment != null || mRatingNum > 0) {
							ReturnInfo mReturnInfo = null;
							switch (mReviewFrom) {
								case 1 : 
										mReturnInfo = MovieDataUtil.getScoreFilmReturnInfo("GFB",
												"YOUR_SECRET_KEY", mDataApplication.getPhoneNumber(), mFilmNo,
												mRatingNum, "", mComment);
										break;
								case 2 : 
										mReturnInfo = MovieDataUtil.getScoreCinemaReturnInfo("GFB",
												"YOUR_SECRET_KEY", mDataApplication.getPhoneNumber(),
												mCinemaNo, mRatingNum, mComment);
										break;
							}
							if (mReturnInfo != null) {
								String mResultCode = mReturnInfo.getmResultCode();
								String mReturnMessage = mReturnInfo.getmMessage();
								// Result code "0" means success; any other code, null included,
								// gives code 2, and both carry the server's message under
								// "lock_return_message" for the toast.
								if ("0".equals(mResultCode)) {
									localMessage.what = 1;
								}
								else {
									localMessage.what = 2;
								}
								Bundle mBundle = new Bundle();
								mBundle.putString("lock_return_message", mReturnMessage);
								localMessage.setData(mBundle);
								mHandler.sendMessage(localMessage);
							}
							else {
								// Reached when no ReturnInfo came back; for example, a page opened
								// without the extra has mReviewFrom -1, so neither case runs and
								// the user sees the review-failed toast.
								localMessage.what = 3;
								mHandler.sendMessage(localMessage);
							}
						}
					} else {
						localMessage.what = 7;
						mHandler.sendMessage(localMessage);
					}

				} else {
					localMessage.what = 6;
					mHandler.sendMessage(localMessage);
				}
			} catch (ClientProtocolException e) {
				localMessage.what = 4;
				mHandler.sendMessage(localMessage);
				e.printStackTrace();
			} catch (IOException e) {
				localMessage.what = 5;
				mHandler.sendMessage(localMessage);
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * get the input comment
	 * @return the text of the comment box, or null if there is none
	 */
	private String getInputComment() {
		// Stays null only when the comment box was not found in the layout.
		String mComment = null;
		if (mCommentBox != null) {
			mComment = mCommentBox.getText().toString();
		}
		return mComment;
	}
	
	
	/**
	 * check the comment empty
	 * @param mText
	 * @return true if the text is empty or no rating is given
	 */
	private boolean checkCommentEmpty(String mText) {
		boolean mFlag = CommonOpptionUtil.isEmpty(mText);
		return mFlag || mRatingNum <= 0;
	}
	
	
	/**
	 * retur to the pre-page
	 */
	private void returToPrePage() {
		Intent intent = new Intent();
		intent.putExtra("isClick", true);
		// Result code 101 with "isClick" true is sent after a successful submission; onBackPressed
		// sends 101 without this extra.
		setResult(101, intent);
		finish();
	}
	
	
	/**
	 * show the login page
	 */
	private void showLoginPage() {
		Intent i = new Intent("LogOn");
		// Request code 1 is the one onActivityResult checks to pick up the logged-in user.
		startActivityForResult(i, 1);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (1 == requestCode && data != null) {
			String user = data.getStringExtra("user");
			// The returned user becomes the phone number, so the next submit passes the
			// empty-number check; the review is not resent by itself.
			mDataApplication.setPhoneNumber(user);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/**
	 * handle with when the key is pressed
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 7 a first, non-repeated back press calls onBackPressed here, and the key
		// event still goes on to super.
		if (Integer.valueOf(Build.VERSION.SDK) < 7
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	public void onBackPressed() {
		setResult(101);
		finish();
	}
	
	
	/**
	 * closes the page when the client is closed
	 */
	public class MoviePauseReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Closes the page when the "org.ellator.CLOSE_CLENT" broadcast registered in onStart
			// arrives.
			finish();
		}

	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistered before clearAllDatas nulls mPauseReceiver; the reverse order would pass
		// null here.
		unregisterReceiver(mPauseReceiver);
		clearAllDatas();
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		registerReceiver(mPauseReceiver, mfilter);
	}
	
	
	/**
	 * clear all the resources
	 */
	private void clearAllDatas() {
		mCommentBox = null;
		mFilmNo = null;
		mFilmName = null;
		mCinemaNo = null;
		mCinemaName = null;
		mComment = null;
		// The handler is cleared here; a ReviewThread still running keeps its own reference, and
		// its late result is ignored.
		mHandler = null;
		mDataApplication = null;
		if (mDataDialog != null) {
			// Dismissed so the progress dialog does not remain after the page is gone.
			mDataDialog.dismiss();
			mDataDialog = null;
		}
		mPauseReceiver = null;
	}


	@Override
	public void LoginCallBack(boolean isTrue) {
		if (isTrue) {
			// The progress dialog from submit stays open through a code-7 login and is closed here
			// once it succeeds.
			CommonOpptionUtil.dismissDialog(mDataDialog);
			// After a successful login a new review page is opened for what this page was reviewing.
			Intent intent = new Intent(this , MovieCommentActivity.class);
			intent.putExtra("review_from", mReviewFrom);
			// Request code 101 is not checked in onActivityResult, so the new page's result only
			// reaches super.
			startActivityForResult(intent, 101);
		} else {
			CommonOpptionUtil.showTheNetDialog(this);
		}
	}
	
	
	private class ReviewHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// Reads the page's field, not ReviewThread's copy, so messages arriving after
			// clearAllDatas stop here before touching the cleared dialog or application.
			if (mHandler == null) {
				return;
			}
			String mReturnMessage;
			Bundle mBundle = msg.getData();
			switch (msg.what) {
			case 1: // comment success
				CommonOpptionUtil.dismissDialog(mDataDialog);
				if (mBundle != null) {
					mReturnMessage = mBundle
							.getString("lock_return_message");
					CommonOpptionUtil.showCustomToast(
							MovieCommentActivity.this,
							EllatorResLink.layout.get_custom_dialog(),
							EllatorResLink.drawable.get_system_prompt_img(),
							EllatorResLink.string.get_system_prompt_text(),
							mReturnMessage);
				}
				// Only success leaves the page; a failure keeps it open so the user can try again.
				returToPrePage();
				break;
			case 2: // comment failed
				CommonOpptionUtil.dismissDialog(mDataDialog);
				if (mBundle != null) {
					mReturnMessage = mBundle
							.getString("lock_return_message");
					CommonOpptionUtil.showCustomToast(
							MovieCommentActivity.this,
							EllatorResLink.layout.get_custom_dialog(),
							EllatorResLink.drawable.get_system_prompt_img(),
							EllatorResLink.string.get_system_prompt_text(),
							mReturnMessage);
				}
				break;
			case 3: // no result returned
				CommonOpptionUtil.showCustomToast(MovieCommentActivity.this,
						EllatorResLink.layout.get_custom_dialog(),
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_review_failed_text());
				CommonOpptionUtil.dismissDialog(mDataDialog);
				break;
			case 4: // client protocol exception
				CommonOpptionUtil
						.showCustomToast(
								MovieCommentActivity.this,
								EllatorResLink.layout.get_custom_dialog(),
								EllatorResLink.drawable.get_system_prompt_img(),
								EllatorResLink.string.get_system_prompt_text(),
								EllatorResLink.string.get_mobile_login_service_failed_text());
				CommonOpptionUtil.dismissDialog(mDataDialog);
				break;
			case 5: // io exception
				CommonOpptionUtil.showCustomToast(MovieCommentActivity.this,
						EllatorResLink.layout.get_custom_dialog(),
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_data_get_error_text());
				CommonOpptionUtil.dismissDialog(mDataDialog);
				break;
			case 6: // show login page
				showLoginPage();
				CommonOpptionUtil.dismissDialog(mDataDialog);
				break;
			case 7: // start login
				// Logs in with the stored phone number and this page as callback; LoginCallBack
				// then opens a new review page or shows the network dialog.
				CommonOpptionUtil.login(MovieCommentActivity.this, mDataApplication
						.getPhoneNumber(),
						MovieCommentActivity.this);
				break;
			}
		}

	}

}
