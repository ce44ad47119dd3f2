/*
 * Shows the cinemas that play the film held in DataApplication, grouped by area, and records the
 * cinema the user picks. onCreate first loads the shared film and opens the database helper, then
 * builds the title bar and list, and only then starts CinemaSelectTask with the film number. The
 * task's callback fills the area and cinema lists and attaches the adapter. A child tap copies the
 * chosen area and cinema into DataApplication, saves the cinema as recent and opens
 * MovieDateListActivity. A receiver registered in onStart closes the screen, and onDestroy
 * unregisters it and releases the lists and database.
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

import org.ellator.adapter.CinemaExpandableListAdapter;
import org.ellator.db.MovieDBHelper;
import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.AreasAndCinemasDataByFilm;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.CinemaSelectTask;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 选择影院
 */
public class CinemaSelectActivity extends Activity implements View.OnClickListener {

	/**
	 * Two-level list: each group is an entry of mZoneAreaDatas, and its children are the cinemas
	 * in the matching entry of mCinemaInfoLists.
	 */
	private ExpandableListView mCinemaInformation;

	private FilmInfo mSelectedFilmInfo;

	private DataApplication mDataApplication;

	private List<AreaData> mZoneAreaDatas;

	/**
	 * Indexed in parallel with mZoneAreaDatas, so group 1's third cinema is
	 * mCinemaInfoLists.get(1).get(2), and its area is mZoneAreaDatas.get(1).
	 */
	private List<List<CinemaInfo>> mCinemaInfoLists;

	private MovieDBHelper mDbHelper;

	private MoviePauseReceiver mPauseReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout
				.get_movie_to_cinema_select_page());
		// Must run before initCinemaSelectView, which reads mSelectedFilmInfo for the title, and
		// before the task, whose callback needs mDbHelper.
		getSelectNeedData();
		initCinemaSelectView();
		// /得到影院业务数据
		if (null != mSelectedFilmInfo) {
			// With no film selected, no task runs and the list stays empty.
			String mSelectedFilmNo = mSelectedFilmInfo.getmFilmNo();
			CinemaSelectTask cinemaSelectTask = new CinemaSelectTask(this,
					mSelectedFilmNo, new TaskCompleteListener() {
						// 执行完了回调函数
						@Override
						public void doTaskComplete(Object result) {
							AreasAndCinemasDataByFilm mTempDataByFilm = (AreasAndCinemasDataByFilm) result;
							// mDbHelper is null once clearAllDatas has run in onDestroy, so a
							// result arriving after destroy is dropped.
							if (null != mTempDataByFilm && null != mDbHelper) {
								mZoneAreaDatas = mTempDataByFilm
										.getmAreaDatas();
								mCinemaInfoLists = mTempDataByFilm
										.getmCinemaInfoLists();
								// Runs for every non-null result before destroy, even when one of the lists below
								// turns out to be null.
								MovieDataUtil
										.deleteTheExpletoryData(mDbHelper);
								// The adapter is attached only when both lists exist, so no child
								// can be clicked before then; this is what lets selectedCommit
								// index the lists without null checks.
								if (null != mZoneAreaDatas
										&& null != mCinemaInfoLists) {
									showCinemaList();
								}
							}
						}
					});
			cinemaSelectTask.execute();
		}
	}

	private void getSelectNeedData() {
		mDbHelper = new MovieDBHelper(this);
		// The helper opened here is closed again in clearAllDatas.
		mDbHelper.initation();
		mDataApplication = DataApplication.getApplication();
		mSelectedFilmInfo = mDataApplication.getmFilmInfo();
		mPauseReceiver = new MoviePauseReceiver();
	}

	private void showCinemaList() {
		CinemaExpandableListAdapter mCinemaListAdapter = new CinemaExpandableListAdapter(
				this, mZoneAreaDatas, mCinemaInfoLists);
		mCinemaInformation.setAdapter(mCinemaListAdapter);
	}

	/**
	 * 初始化控件
	 */
	private void initCinemaSelectView() {
		Button mTurnToPre = (Button) this.findViewById(EllatorResLink.id
				.get_title_left_button());
		if (null != mTurnToPre) {
			mTurnToPre.setVisibility(View.VISIBLE);
			mTurnToPre.setText(EllatorResLink.string
					.get_return_back_text());
			mTurnToPre.setOnClickListener(this);
		}

		Button mTurnToNext = (Button) this.findViewById(EllatorResLink.id
				.get_title_right_button());
		if (null != mTurnToNext) {
			// The right title button is hidden here and is given no click listener.
			mTurnToNext.setVisibility(View.GONE);
		}

		TextView mTitleMiddleText = (TextView) this
				.findViewById(EllatorResLink.id
						.get_title_middle_text());
		if (null != mTitleMiddleText) {
			mTitleMiddleText.setVisibility(View.VISIBLE);
			if (null != mSelectedFilmInfo) {
				String mSelectedFilmName = mSelectedFilmInfo.getmCFilmName();
				mTitleMiddleText.setText(mSelectedFilmName);
			}
		}

		mCinemaInformation = (ExpandableListView) this
				.findViewById(EllatorResLink.id
						.get_movie_cinema_information());
		// Returning true marks the child click as handled.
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
	public void onClick(View view) {
		// The left title button closes the screen, and the right one opens VoucherManagerActivity.
		if (view.getId() == EllatorResLink.id
				.get_title_left_button()) {
			leftBtnOpption();
		} else if (view.getId() == EllatorResLink.id
				.get_title_right_button()) {
			rightBtnOpption();
		}
	}

	private void rightBtnOpption() {
		Intent mIntent = new Intent(this, VoucherManagerActivity.class);
		startActivity(mIntent);
	}

	private void selectedCommit(int mGroupPosition, int mChildPosition) {
		// Negative positions are ignored; otherwise the same group index picks both the area and
		// its cinema list.
		if ((mGroupPosition >= 0) && (mChildPosition >= 0)) {
			List<CinemaInfo> mCinemaInfosByZone = mCinemaInfoLists
					.get(mGroupPosition);
			AreaData mSelectedAreaData = mZoneAreaDatas.get(mGroupPosition);
			CinemaInfo mCinemaInfo = mCinemaInfosByZone.get(mChildPosition);
			// Nothing is stored or started when either entry is null.
			if (null != mCinemaInfo && null != mSelectedAreaData) {
				// / 把选中的影院添加到应用程序中
				mDataApplication.setmCinemaInfo(mCinemaInfo);
				mDataApplication.setmZoneAreaData(mSelectedAreaData);
				// The cinema is saved as a recent cinema before moving on to date selection.
				mDbHelper.insertRecentCinemaInfo(mCinemaInfo);
				Intent mIntent = new Intent(this, MovieDateListActivity.class);
				startActivity(mIntent);
			}
		}
	}

	private void leftBtnOpption() {
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onStart; it must come before clearAllDatas, which nulls
		// mPauseReceiver.
		this.unregisterReceiver(mPauseReceiver);
		clearAllDatas();
	}

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter mfilter = new IntentFilter();
		// Any broadcast with this action finishes the screen through MoviePauseReceiver.
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		this.registerReceiver(mPauseReceiver, mfilter);
	}

	private void clearAllDatas() {
		if (null != mZoneAreaDatas) {
			mZoneAreaDatas.clear();
			mZoneAreaDatas = null;
		}
		if (null != mCinemaInfoLists) {
			mCinemaInfoLists.clear();
			mCinemaInfoLists = null;
		}
		if (null != mDbHelper) {
			// Closes the database opened in getSelectNeedData.
			mDbHelper.closeDataBase();
			mDbHelper = null;
		}
		mCinemaInformation = null;
		mSelectedFilmInfo = null;
		mDataApplication = null;
		mPauseReceiver = null;
	}

	/**
	 * 广播接收者
	 * 
	 * @ClassName MoviePauseReceiver
	 * 
	 */
	public class MoviePauseReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes the enclosing activity for every broadcast that matches the filter
			// registered in onStart.
			CinemaSelectActivity.this.finish();
		}
	}

}
