/*
 * Lists the cinemas of the chosen city, grouped by area, in an expandable list. onCreate opens
 * MovieDBHelper, takes the preset city or else the default, and starts CinemaListTask, whose
 * result arrives in doTaskComplete. Recently visited cinemas read from the database are inserted
 * as the first group. Choosing a cinema stores it and its group's area in DataApplication, records
 * it as recent, and opens CinemaDetailActivity. The database is closed in onDestroy, and the close
 * broadcast finishes the screen while it is started.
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
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.List;

import org.ellator.adapter.CinemaInformationAdapter;
import org.ellator.db.MovieDBHelper;
import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.AreasAndCinemasDataByArea;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.CinemaListTask;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 选定城市的全部影院，按区分组，最前面是去过的影院；点选影院进入影院详情
 */
public class CinemaListActivity extends Activity implements View.OnClickListener,
		TaskCompleteListener {

	private AreaData mSelectedCity;

	/**
	 * Group names, parallel to mCinemaInfoLists. Entry g names the group whose cinemas are at
	 * index g there, and selectedCommit indexes both lists with the same group position.
	 */
	private List<AreaData> mZoneAreaDatas;

	private List<List<CinemaInfo>> mCinemaInfoLists;

	private ExpandableListView mCinemaInformation;

	private TextView mNoListData;

	private MovieDBHelper mDbHelper;

	private MoviePauseReceiver mPauseReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_movie_to_cinema_select_page());
		mDbHelper = new MovieDBHelper(this);
		// The helper is initialised here, before the recent-cinema read in doTaskComplete and the
		// insert in selectedCommit use it.
		mDbHelper.initation();
		mPauseReceiver = new MoviePauseReceiver();
		mSelectedCity = MovieDataUtil.getPreSettedAreaData(this);
		// If no city was preset, the default area is used, so initView and the task always get a
		// city.
		if (null == mSelectedCity) {
			mSelectedCity = MovieDataUtil.getDefaultAreaData(this);
		}
		initView();
		// This activity is passed as the listener, so the grouped result comes back through
		// doTaskComplete.
		new CinemaListTask(this, mSelectedCity, this).execute();
	}

	private void initView() {
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
		mTurnToPre.setOnClickListener(this);
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
		mTitleMiddleText.setVisibility(View.VISIBLE);
		mTitleMiddleText.setText(EllatorResLink.string.get_select_cinema_title_middle_text());

		TextView mCityPrompt = (TextView) findViewById(EllatorResLink.id.get_cinema_prompt_text());
		mCityPrompt.setText(getString(EllatorResLink.string.get_city_prompt_text()) + mSelectedCity.getmAreaName());

		mNoListData = (TextView) findViewById(EllatorResLink.id.get_no_cinema_list_data());
		mCinemaInformation = (ExpandableListView) findViewById(EllatorResLink.id.get_movie_cinema_information());
		mCinemaInformation.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				selectedCommit(groupPosition, childPosition);
				return true;
			}
		});
	}

	@Override
	public void doTaskComplete(Object taskResult) {
		AreasAndCinemasDataByArea mCinemasData = (AreasAndCinemasDataByArea) taskResult;
		// A null result becomes an empty data set, so the recently visited group can still be
		// shown on its own.
		if (null == mCinemasData) {
			mCinemasData = new AreasAndCinemasDataByArea();
		}
		// 去过的影院放在最前面
		List<CinemaInfo> mRecentCinemas = MovieDataUtil.getRecentCinemaInfo(mDbHelper);
		if (null != mRecentCinemas && mRecentCinemas.size() > 0) {
			AreaData mRecentArea = new AreaData();
			mRecentArea.setmAreaName(getString(EllatorResLink.string.get_had_gone_to_cinema()));
			// Inserting at index 0 in both lists keeps names and cinema lists aligned. For
			// example, three areas plus recent cinemas give four groups, with the recent ones as
			// group 0. The recent group's AreaData carries only a name.
			mCinemasData.getmAreaDatas().add(0, mRecentArea);
			mCinemasData.getmCinemaInfoLists().add(0, mRecentCinemas);
		}
		mZoneAreaDatas = mCinemasData.getmAreaDatas();
		mCinemaInfoLists = mCinemasData.getmCinemaInfoLists();
		// With no groups at all, the list is hidden and the no-data text is shown instead.
		if (mZoneAreaDatas.size() > 0) {
			mCinemaInformation.setAdapter(new CinemaInformationAdapter(this, mCinemasData,
					mSelectedCity.getmAreaName()));
		} else {
			mCinemaInformation.setVisibility(View.GONE);
			mNoListData.setVisibility(View.VISIBLE);
		}
	}

	private void selectedCommit(int mGroupPosition, int mChildPosition) {
		// Assumes the click positions from the adapter match these lists, since both come from the
		// same data object built in doTaskComplete.
		CinemaInfo mCinemaInfo = mCinemaInfoLists.get(mGroupPosition).get(mChildPosition);
		DataApplication mDataApplication = DataApplication.getApplication();
		mDataApplication.setmCinemaInfo(mCinemaInfo);
		mDataApplication.setmZoneAreaData(mZoneAreaDatas.get(mGroupPosition));
		// Records the choice so that it appears in the recent group the next time the list loads.
		mDbHelper.insertRecentCinemaInfo(mCinemaInfo);
		startActivity(new Intent(this, CinemaDetailActivity.class));
	}

	@Override
	public void onClick(View v) {
		// The title back button is the only view that uses this listener, so any click closes the
		// screen.
		finish();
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database opened in onCreate. No query may run after this.
		mDbHelper.closeDataBase();
	}

	public class MoviePauseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			CinemaListActivity.this.finish();
		}
	}
}
