/*
 * Shows the hot films playing at the cinema stored in DataApplication as a cover gallery, with a
 * detail panel for the selected film. onCreate reads the cinema number and name, sets up the title
 * bar and starts CinemaDetailTask with this activity as its listener. The task's result arrives in
 * doTaskComplete, which fills the gallery and panel, or shows a toast when the list is null or
 * empty. Selecting a cover refreshes the panel, and clicking one stores that film in
 * DataApplication and replaces this screen with MovieDetailInfoActivity. A receiver registered
 * between onStart and onStop closes the screen when the "org.ellator.CLOSE_CLENT" broadcast
 * arrives.
 */
package org.ellator.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.ellator.adapter.MovieHotAdpater;
import org.ellator.gallery.Gallery2D;
import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.CinemaDetailTask;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

public class CinemaDetailActivity extends Activity implements
		View.OnClickListener, TaskCompleteListener{
	//系统中，所有地点、电影院、影片、时间、价格和座位数据所对应的数据容器
	private DataApplication mDataApplication;
	
	/**
	 * These views are looked up only in initMovieShowDataView, so they stay null until a non-empty
	 * film list has been loaded and a film is selected.
	 */
	private TextView mMovieNameView;
	private TextView mMovieDirectorView;
	private TextView mMoviePepolesView;
	private TextView mGradeView;
	private TextView mMovieTimesView;
	private TextView mMovieTypeView;
	
	private Gallery2D mCoverGallery;
	//影院获取到的热映影片列表
	private List<FilmInfo> mHotFilmInfos = null;
	//当前选择的影片的信息		
	private FilmInfo  mSelectedFilmInfo;
		
	//当前选择的城市的信息		
	private AreaData  mSelectedCity;
	
	
	//当前选定的影院编码、影院名称
	private String cinemaNo = "";
	/**
	 * The empty defaults remain when DataApplication holds no cinema, so the task is then started
	 * with an empty cinema number and the title shows no text.
	 */
	private String cinemaName = "";
		
	/**
	 * Created once in onCreate, then registered in each onStart and unregistered in the matching
	 * onStop.
	 */
	private MoviePauseReceiver mPauseReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(EllatorResLink.layout.get_movie_recent_list());
			// The layout is shared with other movie screens, and its bottom bar is hidden here.
			findViewById(EllatorResLink.id.get_bottom_view()).setVisibility(View.GONE);
			mDataApplication = DataApplication.getApplication();
			//1 得到当前的预定影院信息
			CinemaInfo mCinemaInfo = mDataApplication.getmCinemaInfo();
			if(mCinemaInfo != null){
				//2 保存选择的影院的编号与名称
				cinemaNo = mCinemaInfo.getmCinemaNo();
				cinemaName = mCinemaInfo.getmCinemaName();
			}

		// The receiver must exist before onStart, which runs after onCreate and registers it.
		mPauseReceiver = new MoviePauseReceiver();
		//初始化主界面
		initMovieMainView();
		//通过后台线程去加载数据
		CinemaDetailTask cinemaDetailTask = new CinemaDetailTask(this, cinemaNo, this);
		// The task loads in the background and reports back through doTaskComplete, because this
		// activity is passed as its completion listener.
		cinemaDetailTask.execute();
	}
	
	
	private void initMovieMainView() {
		Button mTurnToPre = (Button)findViewById(EllatorResLink.id.get_title_left_button());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_movie_all_cinema());
		mTurnToPre.setOnClickListener(this);
		
		Button mTurnToNext = (Button)findViewById(EllatorResLink.id.get_title_right_button());
		mTurnToNext.setVisibility(View.VISIBLE);
		mTurnToNext.setText(EllatorResLink.string.get_cinema_detail());
		mTurnToNext.setOnClickListener(this);
		
		TextView mTitleMiddleText = (TextView)findViewById(EllatorResLink.id.get_title_middle_text());
		mTitleMiddleText.setVisibility(View.VISIBLE);
		// cinemaName must already be read from DataApplication, which is why onCreate does that
		// before calling this method.
		mTitleMiddleText.setText(cinemaName);
	}


	private void initMovieShowDataView() {
		// When the gallery has no selected item, the panel stays as the layout defines it.
		if(this.mSelectedFilmInfo != null){
			RelativeLayout layout = (RelativeLayout)findViewById(EllatorResLink.id.get_movie_detail_info_root_view());
			
			mMovieNameView = (TextView)findViewById(EllatorResLink.id.get_movie_name());
			mMovieDirectorView = (TextView)findViewById(EllatorResLink.id.get_movie_director());
			mMoviePepolesView = (TextView)findViewById(EllatorResLink.id.get_movie_peoples());
			mGradeView = (TextView)findViewById(EllatorResLink.id.get_movie_grade());
			
			mMovieTypeView = (TextView)findViewById(EllatorResLink.id.get_movie_type());
			mMovieTimesView = (TextView)findViewById(EllatorResLink.id.get_movie_times());
			
			layout.setVisibility(View.VISIBLE);
			
			mMovieNameView.setVisibility(View.VISIBLE);
			mMovieDirectorView.setVisibility(View.VISIBLE);
			mMoviePepolesView.setVisibility(View.VISIBLE);
			mMovieTimesView.setVisibility(View.VISIBLE);
			mMovieTypeView.setVisibility(View.VISIBLE);
			mGradeView.setVisibility(View.VISIBLE);
			
			mMovieTypeView.setText(mSelectedFilmInfo.getmFilmType());
			mMovieNameView.setText(mSelectedFilmInfo.getmCFilmName());
			mMovieDirectorView.setText(mSelectedFilmInfo.getmFilmDirector());
			mMoviePepolesView.setText(mSelectedFilmInfo.getmFilmActors());
			// Concatenating with an empty string turns the rating into text before it is passed to
			// setText.
			mGradeView.setText(""+mSelectedFilmInfo.getmFilmDegree());
			mMovieTimesView.setText(mSelectedFilmInfo.getmFilmDuration()+"");
		}
		
	}
	
	
	/**
	 * Builds the gallery only when a city is set and the list is non-empty, which doTaskComplete
	 * guarantees before calling. For example, with 5 films the selection moves to index 2, the
	 * third cover, while with 3 films the gallery keeps its default selection. The selected film
	 * read afterwards is the one initMovieShowDataView then shows.
	 */
	private void initTheCoverMovieInfo() {
		if(mSelectedCity != null && mHotFilmInfos != null){
			int mFilmSize = mHotFilmInfos.size();
			if(mFilmSize>0){
					mCoverGallery = (Gallery2D)findViewById(EllatorResLink.id.get_movie_cover_gallery());
					mCoverGallery.setBackgroundColor(Color.TRANSPARENT);
					MovieHotAdpater movieAdapter =
							new MovieHotAdpater(this, mHotFilmInfos);
					mCoverGallery.setAdapter(movieAdapter);
					mCoverGallery.setAnimationDuration(1500);
					//将中间的Item设置为指定的项
					if(mFilmSize > 3){
						mCoverGallery.setSelection(2);
					}
					//添加每一个Item项之间的间距
					mCoverGallery.setSpacing(-1);
					//根据当前的Item索引，得到当前选中的Item所对应的影片的信息
					mSelectedFilmInfo = (FilmInfo)mCoverGallery.getSelectedItem();
					//为转播列表Gallery的控件设置相关的监听器
					mCoverGallery.setOnItemClickListener(new CoverItemClickListener());
					mCoverGallery.setOnItemSelectedListener(new CoverItemSelectedListener());
				}
		}
		
	}
	
	
	
	private class CoverItemClickListener implements AdapterView.OnItemClickListener{
	    public void onItemClick(AdapterView<?> parent, View view,
	            int position, long id) {
	    	// mCoverGallery is assigned only once a non-empty list has arrived.
	    	if(mCoverGallery != null){
	    		FilmInfo mClickedFilm = (FilmInfo)mCoverGallery.getItemAtPosition(position);
		        
	    		mDataApplication.setmFilmInfo(mClickedFilm);
	    		
		        Intent mIntent = new Intent(CinemaDetailActivity.this, MovieDetailInfoActivity.class);
		        // The "entry" extra carries Integer.MAX_VALUE for MovieDetailInfoActivity to read.
		        mIntent.putExtra("entry", Integer.MAX_VALUE);
		        // Finishing first removes this screen from the back stack, so Back from the detail
		        // screen does not return here.
		        CinemaDetailActivity.this.finish();
				startActivity(mIntent);
	    	}
	        
	    }
	}
		
	private class CoverItemSelectedListener implements AdapterView.OnItemSelectedListener{
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			
			//首先得到当前选中项所对应的影片的信息
			mSelectedFilmInfo = (FilmInfo)mCoverGallery.getSelectedItem();
			
			//然后根据最新取得的影片的信息，更新界面上显示的影片信息
			if(mSelectedFilmInfo != null){
				// Refreshes the same six views that initMovieShowDataView filled, reading the film
				// from the gallery's current selection rather than from position.
				mMovieNameView.setText(mSelectedFilmInfo.getmCFilmName());
				mGradeView.setText(mSelectedFilmInfo.getmFilmDegree()+"");
				mMovieDirectorView.setText(mSelectedFilmInfo.getmFilmDirector());
				mMovieTypeView.setText(mSelectedFilmInfo.getmFilmType());
				mMoviePepolesView.setText(mSelectedFilmInfo.getmFilmActors());
				mMovieTimesView.setText(mSelectedFilmInfo.getmFilmDuration()+"");
			}
						
		}

		/**
		 * Leaves the panel showing the last selected film.
		 */
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	}


	//绑定左、右两个按钮的监听器
	public void onClick(View v) {
		// The left button, labelled with all cinemas, just finishes this screen. The right button
		// opens CinemaInformationActivity and keeps this screen on the stack.
		if(v.getId() == EllatorResLink.id.get_title_left_button()){
			finish();
		}else if(v.getId() == EllatorResLink.id.get_title_right_button()){
			Intent intent = new Intent(this, CinemaInformationActivity.class);
			startActivity(intent);
		}
	}		
	
	
	
	public void doTaskComplete(Object result) {
		// The task is expected to deliver a list of FilmInfo or null, and both null and an empty
		// list lead to the toast below.
		mHotFilmInfos = (List<FilmInfo>) result;
		
		if(mHotFilmInfos != null && mHotFilmInfos.size()>0){
			//初始化电影院的相关信息
			mSelectedCity = MovieDataUtil.getPreSettedAreaData(this);
			//如果保存着的城市的信息为Null，设置其为默认城市
			if(mSelectedCity == null){
				// Falls back to the default area when no area has been saved before.
				mSelectedCity = MovieDataUtil.getDefaultAreaData(this);	
			}
			// init the movie cover view;
			initTheCoverMovieInfo();
			// Must run after initTheCoverMovieInfo, which sets mSelectedFilmInfo from the gallery
			// selection.
			initMovieShowDataView();
		}else{
			CommonOpptionUtil.showCustomToast(this, 
					EllatorResLink.layout.get_custom_dialog(), 
					EllatorResLink.drawable.get_system_prompt_img(), 
					EllatorResLink.string.get_system_prompt_text(), 
					EllatorResLink.string.get_no_hot_film_data_in_the_cinema());
		}
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		// Unregistering here pairs with the registration in onStart, so the receiver is registered
		// only while the activity is visible.
		unregisterReceiver(mPauseReceiver);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		//在 Activity 的生命周期方法 onStart 和 onStop 中注册及注销监听程序
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		// Only this action is matched, and any broadcast with it closes the screen.
		registerReceiver(mPauseReceiver, mfilter);
	}


	public class MoviePauseReceiver extends BroadcastReceiver{
		public void onReceive(Context context, Intent intent) {
			// The intent's contents are ignored; receiving the action is enough to finish.
			CinemaDetailActivity.this.finish();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Runs after the receiver was already unregistered in onStop, so dropping the references
		// here does not affect the registration.
		clearAllDatas();
	}


	private void clearAllDatas() {
		mMovieNameView = null;
		mMovieDirectorView = null;
		mMoviePepolesView = null;
		mMovieTimesView = null;
		mGradeView = null;
		
		mCoverGallery = null;
		mSelectedFilmInfo = null;
		mSelectedCity = null;
		if(mHotFilmInfos != null){
			// The list is emptied before its reference is dropped, so any other holder of the same
			// list object also sees it empty.
			mHotFilmInfos.clear();
			mHotFilmInfos = null;
		}
		cinemaNo = null;
		cinemaName = null;
		mPauseReceiver = null;
	}
	
}
