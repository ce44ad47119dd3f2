/*
 * Shows one film's details and its reviews, and leads on to buying a ticket or writing a review.
 * onCreate reads the film from the shared DataApplication holder and the "entry" extra, fills the
 * views in initView, then loadReviews starts MovieDetailTask. That task's result comes back
 * through doTaskComplete, which builds the review list. Publishing a review opens
 * MovieCommentActivity for a result, and a matching result reloads the reviews. A receiver
 * registered between onStart and onStop closes the page when the CLOSE_CLENT broadcast arrives.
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
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.ellator.adapter.FilmCommentAdapter;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.FilmReviewInfo;
import org.ellator.movie.data.modify.FilmReviews;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.MovieDetailTask;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.util.AsyncImageLoader;
import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 影片详情：海报、片名、评分、类型、片长、导演、主演、简介和影评；购票（entry 为 Integer.MIN_VALUE 时从热映进入，
 * 去选影院；为 Integer.MAX_VALUE 时从影院进入，去选场次），可发表影评
 */
public class MovieDetailInfoActivity extends Activity implements View.OnClickListener,
		TaskCompleteListener {

	/**
	 * Film shown on this page, taken from the application-wide holder; initView reads it without a
	 * null check, so a film must be set there before this activity starts.
	 */
	private FilmInfo mFilmInfo;

	/**
	 * Only Integer.MAX_VALUE changes the buy-ticket target, so a missing extra (read as
	 * Integer.MIN_VALUE) and any other value both lead to cinema selection.
	 */
	private int mEntry;

	private ListView mCommentList;

	private TextView mCommentEmptyView;

	/**
	 * Backing list handed to each new FilmCommentAdapter; doTaskComplete replaces its contents,
	 * never the list object itself.
	 */
	private List<FilmReviewInfo> mReviewInfos = new ArrayList<FilmReviewInfo>();

	/**
	 * Null until the first review task completes; the item-click listener uses it, and rows to
	 * click exist only once this adapter is set.
	 */
	private FilmCommentAdapter mCommentAdapter;

	private MoviePauseReceiver mPauseReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_movie_info_detail());
		mPauseReceiver = new MoviePauseReceiver();
		// Must be set before initView, which reads every text field from this object.
		mFilmInfo = DataApplication.getApplication().getmFilmInfo();
		mEntry = getIntent().getIntExtra("entry", Integer.MIN_VALUE);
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
		mTitleMiddleText.setText(EllatorResLink.string.get_movie_detail_middle_title());

		((TextView) findViewById(EllatorResLink.id.get_movie_detail_name())).setText(mFilmInfo.getmCFilmName());
		((TextView) findViewById(EllatorResLink.id.get_movie_detail_grade())).setText(
				getString(EllatorResLink.string.get_movie_detail_bar_score_text_colon())
						+ CommonOpptionUtil.numberFormat(mFilmInfo.getmFilmDegree(), "##0.0"));
		((TextView) findViewById(EllatorResLink.id.get_movie_detail_type())).setText(
				getString(EllatorResLink.string.get_movie_detail_type()) + mFilmInfo.getmFilmType());
		((TextView) findViewById(EllatorResLink.id.get_movie_detail_times())).setText(
				getString(EllatorResLink.string.get_movie_detail_times_text()) + mFilmInfo.getmFilmDuration()
						+ getString(EllatorResLink.string.get_minute()));
		((TextView) findViewById(EllatorResLink.id.get_movie_detail_director())).setText(
				getString(EllatorResLink.string.get_movie_detail_director()) + mFilmInfo.getmFilmDirector());
		((TextView) findViewById(EllatorResLink.id.get_movie_detail_peoples())).setText(
				getString(EllatorResLink.string.get_movie_detail_actors()) + mFilmInfo.getmFilmActors());
		((TextView) findViewById(EllatorResLink.id.get_movie_detail_info())).setText(mFilmInfo.getmFilmMemo());
		// These two buttons and the title back button share onClick, which tells them apart by
		// view id.
		findViewById(EllatorResLink.id.get_movie_buy_ticket()).setOnClickListener(this);
		findViewById(EllatorResLink.id.get_publish_comment()).setOnClickListener(this);

		final ImageView mBigImage = (ImageView) findViewById(EllatorResLink.id.get_movie_detail_big_img());
		// A non-null return is shown at once; otherwise the image is set only when the loader
		// later calls imageLoaded.
		Bitmap mCachedImage = new AsyncImageLoader(this).loadDrawable(mFilmInfo.getmBigImageUrl(),
				new AsyncImageLoader.ImageCallback() {
					public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
						mBigImage.setImageBitmap(imageDrawable);
					}
				});
		if (mCachedImage != null) {
			mBigImage.setImageBitmap(mCachedImage);
		}

		mCommentEmptyView = (TextView) findViewById(EllatorResLink.id.get_movie_comment_empty_view());
		mCommentEmptyView.setText(EllatorResLink.string.get_movie_comment_empty_text());
		mCommentList = (ListView) findViewById(EllatorResLink.id.get_movie_comment_list());
		mCommentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mCommentAdapter.setItemClick(position);
			}
		});
	}

	private void loadReviews() {
		// Runs asynchronously; the reviews arrive in doTaskComplete because this activity is
		// passed as the listener.
		new MovieDetailTask(this, mFilmInfo.getmFilmNo(),  1, this).execute();
	}

	@Override
	public void doTaskComplete(Object taskResult) {
		FilmReviews mFilmReviews = (FilmReviews) taskResult;
		// A null result keeps whatever reviews were already in the list, so an unsuccessful reload
		// leaves the old reviews on screen.
		if (null != mFilmReviews) {
			mReviewInfos.clear();
			mReviewInfos.addAll(mFilmReviews.getmFilmReviewInfos());
		}
		// A fresh adapter is made on every completion, including after a null result, so the
		// empty-view check below always reflects the current list.
		mCommentAdapter = new FilmCommentAdapter(this, mReviewInfos,
				EllatorResLink.layout.get_comment_list_item());
		mCommentList.setAdapter(mCommentAdapter);
		mCommentEmptyView.setVisibility(mReviewInfos.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Request code 101 is sent here; onActivityResult reloads only when the result code is 101
		// and the isClick extra is true.
		if (v.getId() == EllatorResLink.id.get_publish_comment()) {
			Intent intent = new Intent(this, MovieCommentActivity.class);
			intent.putExtra("review_from", 1);
			startActivityForResult(intent, 101);
		} else if (v.getId() == EllatorResLink.id.get_movie_buy_ticket()) {
			if (mEntry == Integer.MAX_VALUE) {
				startActivity(new Intent(this, MovieDateListActivity.class));
			} else {
				startActivity(new Intent(this, CinemaSelectActivity.class));
			}
		} else {
			// Any other clicked view, which here is the title back button, closes the page.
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
		this.registerReceiver(mPauseReceiver, mfilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the registration in onStart, so the receiver listens only while the page is
		// started.
		this.unregisterReceiver(mPauseReceiver);
	}

	public class MoviePauseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Closes this page whenever the close broadcast is received.
			MovieDetailInfoActivity.this.finish();
		}
	}
}
