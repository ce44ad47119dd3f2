/*
 * Loads upcoming films with UpComingTask as soon as the views are set up. doTaskComplete then
 * fills the list or swaps it for a no-data message. The back button finishes the page, as does the
 * CLOSE_CLENT broadcast while the page is between onStart and onStop.
 */
package org.ellator.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.ellator.adapter.UpComingAdapter;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.task.UpComingTask;

/**
 * 即将上映的电影：按 extra "cityNo" 取得影片列表，没有数据时显示提示
 */
public class UpComingMovieActivity extends Activity implements View.OnClickListener,
		TaskCompleteListener {

	private ListView mUpComingList;

	private TextView mNoListData;

	private MoviePauseReceiver mPauseReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_up_coming());
		mPauseReceiver = new MoviePauseReceiver();
		initView();
	}

	private void initView() {
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
		mTurnToPre.setOnClickListener(this);
		mTitleMiddleText.setVisibility(View.VISIBLE);
		mTitleMiddleText.setText(EllatorResLink.string.get_in_no_time_screen());

		mUpComingList = (ListView) findViewById(EllatorResLink.id.get_up_coming_list());
		mNoListData = (TextView) findViewById(EllatorResLink.id.get_no_list_data());

		// The request starts inside initView, after both views above are found, so doTaskComplete
		// can use them; a missing cityNo extra passes null to the task.
		new UpComingTask(this, getIntent().getStringExtra("cityNo"), this).execute();
	}

	@Override
	public void doTaskComplete(Object taskResult) {
		@SuppressWarnings("unchecked")
		List<FilmInfo> mFilmInfos = (List<FilmInfo>) taskResult;
		// Null and empty results are handled alike: the list is hidden and the no-data message
		// shown.
		if (null != mFilmInfos && mFilmInfos.size() > 0) {
			// On success only the adapter is set; the no-data view keeps the visibility it has in
			// the layout.
			mUpComingList.setAdapter(new UpComingAdapter(this, mFilmInfos));
		} else {
			mUpComingList.setVisibility(View.GONE);
			mNoListData.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the title back button is registered, so every click here means going back.
		finish();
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

	public class MoviePauseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			UpComingMovieActivity.this.finish();
		}
	}
}
