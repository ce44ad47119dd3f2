/*
 * Shows the cinema held in DataApplication and loads its reviews through CinemaInformationTask,
 * which reports back to doTaskComplete. That callback shows the formatted overall score, also
 * stores it in the cinema's map, and rebuilds the review list adapter. Publishing a review opens
 * MovieCommentActivity for a result, and a matching result reloads the reviews. A receiver
 * registered from onStart to onStop closes the screen on the org.ellator.CLOSE_CLENT broadcast.
 */
package org.ellator.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.ellator.adapter.CinemaCommentAdapter;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.CinemaReviewInfo;
import org.ellator.movie.data.modify.CinemaReviews;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.CinemaInformationTask;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 影院信息：地址、电话、路线、综合评分和影院点评，可发表点评
 */
public class CinemaInformationActivity extends Activity implements View.OnClickListener,
		TaskCompleteListener {

	/**
	 * The cinema chosen on an earlier screen. onCreate reads it before initView, which
	 * dereferences it to fill the header.
	 */
	private CinemaInfo mCinemaInfo;

	private ListView mCommentList;

	private TextView mCommentEmptyView;

	private TextView mAvgGrade;

	/**
	 * A single list instance kept across loads. Each non-null result clears it and refills it.
	 */
	private List<CinemaReviewInfo> mReviewInfos = new ArrayList<CinemaReviewInfo>();

	/**
	 * Null until the first doTaskComplete. The list has no adapter and no rows before then, so the
	 * item click listener cannot run while this is null.
	 */
	private CinemaCommentAdapter mCommentAdapter;

	private MoviePauseReceiver mPauseReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_cinema_information());
		// Created here and registered only in onStart, so it exists before the first registration.
		mPauseReceiver = new MoviePauseReceiver();
		mCinemaInfo = DataApplication.getApplication().getmCinemaInfo();
		initView();
		loadReviews();
	}

	private void initView() {
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
		mTurnToPre.setOnClickListener(this);
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
		mTitleMiddleText.setVisibility(View.VISIBLE);
		mTitleMiddleText.setText(EllatorResLink.string.get_contact_info_title());

		mAvgGrade = (TextView) findViewById(EllatorResLink.id.get_cinema_avg_grade());
		((TextView) findViewById(EllatorResLink.id.get_cinema_info_name())).setText(mCinemaInfo.getmCinemaName());
		((TextView) findViewById(EllatorResLink.id.get_contact_way())).setText(mCinemaInfo.getmLinkMethod());
		((TextView) findViewById(EllatorResLink.id.get_dirve_circuit())).setText(mCinemaInfo.getmCinemaRoute());
		((TextView) findViewById(EllatorResLink.id.get_address())).setText(mCinemaInfo.getmCinemaAddress());
		// The publish button and the title back button share this onClick, which tells them apart
		// by view id.
		findViewById(EllatorResLink.id.get_publish_comment()).setOnClickListener(this);

		mCommentEmptyView = (TextView) findViewById(EllatorResLink.id.get_movie_comment_empty_view());
		mCommentEmptyView.setText(EllatorResLink.string.get_cinema_comment_empty_text());
		mCommentList = (ListView) findViewById(EllatorResLink.id.get_movie_comment_list());
		mCommentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mCommentAdapter.setItemClick(position);
			}
		});
	}

	private void loadReviews() {
		// This activity is passed as the listener, so the result arrives in doTaskComplete.
		// Calling this again after a review is published starts a fresh task.
		new CinemaInformationTask(this, mCinemaInfo.getmCinemaNo(), 1, this).execute();
	}

	@Override
	public void doTaskComplete(Object taskResult) {
		// A null result keeps the previous score and reviews, but the adapter and empty view are
		// still rebuilt from the current list.
		CinemaReviews mCinemaReviews = (CinemaReviews) taskResult;
		if (null != mCinemaReviews) {
			// Formatted with pattern ##0.0 to one decimal place, then both stored under zhScore in
			// the cinema's map and shown after the label.
			String mZhScore = CommonOpptionUtil.numberFormat(mCinemaReviews.getmZhScore(), "##0.0");
			mCinemaInfo.getmCinemaAMap().put("zhScore", mZhScore);
			mAvgGrade.setText(getString(EllatorResLink.string.get_cinema_avg_grade()) + mZhScore);
			mReviewInfos.clear();
			mReviewInfos.addAll(mCinemaReviews.getmCinemaReviewInfos());
		}
		// A new adapter is built on every load over the same list instance.
		mCommentAdapter = new CinemaCommentAdapter(this, mReviewInfos,
				EllatorResLink.layout.get_comment_list_item());
		mCommentList.setAdapter(mCommentAdapter);
		// The empty text is visible only when no reviews are held.
		mCommentEmptyView.setVisibility(mReviewInfos.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == EllatorResLink.id.get_publish_comment()) {
			Intent intent = new Intent(this, MovieCommentActivity.class);
			intent.putExtra("review_from", 2);
			startActivityForResult(intent, 101);
		} else {
			// Any other registered click, the title back button, closes the screen.
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 带 isClick 表示发表了点评，重新取点评
		if (resultCode == 101 && data != null && data.getBooleanExtra("isClick", false)) {
			loadReviews();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		// Registered in onStart and unregistered in onStop, so the receiver is active only while
		// the screen is started. The two calls must stay paired, because unregistering a receiver
		// that is not registered throws.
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
			CinemaInformationActivity.this.finish();
		}
	}
}
