/*
 * Lets the user pick a city from a two-level list of areas and their child areas, which
 * CitySelectTask loads in the background. The activity is itself the task's listener:
 * doTaskComplete keeps the returned list and attaches a CityAdapter, or hides the list and shows a
 * no-data text when the result is null or empty. Tapping a child stores that area through
 * MovieDataUtil, sets result code 10 for the caller and finishes. A receiver registered in onStart
 * closes the screen on the CLOSE_CLENT broadcast, and onDestroy unregisters it and drops the
 * references.
 */
package org.ellator.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.ellator.movie.data.AreaData;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.CitySelectTask;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.util.MovieDataUtil;

public class CitySelectActivity extends Activity implements View.OnClickListener,
		TaskCompleteListener {

	/**
	 * Set only in doTaskComplete; the adapter and the child-click handler both read it, so it is
	 * non-null whenever a child can be clicked.
	 */
	private List<AreaData> areaDatas;

	private ExpandableListView cityListView;

	private TextView noListData;

	private MoviePauseReceiver mPauseReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout
				.get_movie_select_city());
		// The receiver is created here but registered only in onStart.
		mPauseReceiver = new MoviePauseReceiver();
		initView();
	}

	private void initView() {

		cityListView = (ExpandableListView) findViewById(EllatorResLink.id
				.get_movie_city());
		noListData = (TextView) findViewById(EllatorResLink.id
				.get_no_select_list_data());

		Button mTurnToPre = (Button) this.findViewById(EllatorResLink.id
				.get_title_left_button());
		TextView mTitleMiddleText = (TextView) this
				.findViewById(EllatorResLink.id
						.get_title_middle_text());
		// Unlike the cinema screen, the title views are used without null checks, so the layout
		// must contain them.
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string
				.get_return_back_text());
		mTurnToPre.setOnClickListener(this);
		mTitleMiddleText.setVisibility(View.VISIBLE);
		mTitleMiddleText.setText(EllatorResLink.string
				.get_select_city());

		// The task starts before the child listener is set; clicks can only arrive after
		// doTaskComplete has attached an adapter.
		CitySelectTask selectTask = new CitySelectTask(this, this);
		selectTask.execute();
		cityListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				// Group g's child c is areaDatas.get(g).getChildAreaDatas().get(c), the same
				// lookup CityAdapter.getChild uses.
				AreaData areaData = areaDatas.get(groupPosition)
						.getChildAreaDatas().get(childPosition);
				if (areaData != null) {
					MovieDataUtil.storeSelectedAreaData(
							CitySelectActivity.this, areaData);
					// Result code 10 tells the starting activity that a city was stored; leaving
					// through the title button sets no result.
					setResult(10);
					finish();
				}
				// Returns false, so the click is reported as not handled even though the screen is
				// finishing.
				return false;
			}
		});

	}

	/**
	 * Only the left title button is given this listener, so any click here closes the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(mPauseReceiver);
		clearAllDatas();
	}

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		this.registerReceiver(mPauseReceiver, mfilter);
	}

	@Override
	public void doTaskComplete(Object taskResult) {
		// Both views are nulled by clearAllDatas in onDestroy, so a result arriving after destroy
		// is ignored.
		if (cityListView == null || noListData == null) {
			return;
		}
		// The task result must be a List of AreaData or null; any other type fails here with a
		// ClassCastException.
		areaDatas = (List<AreaData>) taskResult;
		if (null != areaDatas && areaDatas.size() > 0) {
			cityListView.setAdapter(new CityAdapter(this, areaDatas));
		} else {
			// A null or empty list hides the list view and shows the placeholder text instead.
			cityListView.setVisibility(View.GONE);
			noListData.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Groups are the top-level areas, and children are their getChildAreaDatas entries; every
	 * child list must be non-null because getChildrenCount calls size on it.
	 */
	class CityAdapter extends BaseExpandableListAdapter {
		private List<AreaData> cityLists;

		private LayoutInflater inflater;

		private GourpHolder gourpHolder;

		private ChildHolder childHolder;

		public CityAdapter(Context context, List<AreaData> cityLists) {
			this.cityLists = cityLists;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getGroupCount() {
			return cityLists.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return cityLists.get(groupPosition).getChildAreaDatas().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return cityLists.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return cityLists.get(groupPosition).getChildAreaDatas()
					.get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids are plain positions, and child ids restart at 0 in each group.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			AreaData areaData = cityLists.get(groupPosition);
			// A new row is inflated once and its views cached in a GourpHolder through setTag, and
			// recycled rows reuse that holder; the field only carries the current row's holder
			// within this call.
			if (convertView == null) {
				gourpHolder = new GourpHolder();
				convertView = inflater
						.inflate(
								EllatorResLink.layout
										.get_movie_select_city_gourp_item(),
								null);
				gourpHolder.movieCity = (TextView) convertView
						.findViewById(EllatorResLink.id
								.get_movie_city());
				gourpHolder.expandFlagImg = (ImageView) convertView
						.findViewById(EllatorResLink.id
								.get_expand_flag_img());
				convertView.setTag(gourpHolder);
			} else {
				gourpHolder = (GourpHolder) convertView.getTag();
			}
			gourpHolder.movieCity.setText(areaData.getmAreaName());
			// The flag image follows isExpanded and is set on every call, so a recycled row never
			// keeps another group's state.
			if (isExpanded) {
				gourpHolder.expandFlagImg
						.setBackgroundResource(EllatorResLink.drawable
								.get_gourp_list_prompt_flod());
			} else {
				gourpHolder.expandFlagImg
						.setBackgroundResource(EllatorResLink.drawable
								.get_gourp_list_prompt_unflod());
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			AreaData areaData = cityLists.get(groupPosition)
					.getChildAreaDatas().get(childPosition);
			// Uses the same inflate-once, cache-by-tag scheme as getGroupView, with a ChildHolder.
			if (convertView == null) {
				childHolder = new ChildHolder();
				convertView = inflater
						.inflate(
								EllatorResLink.layout
										.get_movie_select_city_child_item(),
								null);
				childHolder.moiveTicketImage = (ImageView) convertView
						.findViewById(EllatorResLink.id
								.get_moive_ticket_img());
				childHolder.movieChildCity = (TextView) convertView
						.findViewById(EllatorResLink.id
								.get_movie_child_city());
				convertView.setTag(childHolder);
			} else {
				childHolder = (ChildHolder) convertView.getTag();
			}
			childHolder.movieChildCity.setText(areaData.getmAreaName());
			// The ticket image shows only when getmIsCanSale returns 1; INVISIBLE rather than GONE
			// keeps the row layout the same for every child.
			if (areaData.getmIsCanSale() == 1) {
				childHolder.moiveTicketImage.setVisibility(View.VISIBLE);
			} else {
				childHolder.moiveTicketImage.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	/**
	 * Caches a group row's city name and expand flag views so recycled rows skip findViewById.
	 */
	class GourpHolder {
		TextView movieCity;
		ImageView expandFlagImg;
	}

	/**
	 * Caches a child row's name and ticket image views for the same reuse.
	 */
	class ChildHolder {
		TextView movieChildCity;
		ImageView moiveTicketImage;
	}

	/**
	 * Only drops references; the receiver itself has already been unregistered in onDestroy just
	 * before this call.
	 */
	private void clearAllDatas() {
		cityListView = null;
		noListData = null;
		areaDatas = null;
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
			CitySelectActivity.this.finish();
		}
	}
}
