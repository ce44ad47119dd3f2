/*
 * Shows one cinema's screenings of the selected film for three days, plus the cinema's common
 * (exchange) tickets, as two tabs. onCreate reads the selected film and cinema from the shared
 * DataApplication, builds the view and starts MovieDataListingTask. The task's completion callback
 * turns its result into a message code for DataHandler. On code 5, DataHandler splits the per-day
 * map into three lists and opens a tab. mClickedTabBtn and mClickedTimeBtn remember the current
 * tab and day, so a repeated click does not rebuild the list. A chosen screening or ticket is
 * stored in DataApplication before the next activity starts, and a close broadcast or onDestroy
 * finishes the screen and clears its state.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.ellator.adapter.CommonsAdapter;
import org.ellator.adapter.DateListingAdapter;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.ShowInfo;
import org.ellator.movie.data.ShowNumberOfFilmInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.CinemaAndCommonInfo;
import org.ellator.movie.data.modify.CommonTicketData;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.MovieDataListingTask;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.FormatUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * <p>排期列表界面
 */
public class MovieDateListActivity extends Activity implements OnClickListener {

	private Button mDateListingBarLeftBtn;//Tab条左边的按钮
	private Button mDateListingBarMiddleBtn;//Tab条中间的按钮
	private ImageView mBarBottomImg;//Tab条底部的图片
	private LinearLayout mDateListingTabBar1;//Tab条布局
	private RelativeLayout mDateListingTabBar2;//Tab条布局
	private Button mClickedTabBtn;//点击了某个tab条上面的按钮
	private Button mClickedTimeBtn;//点击了某个时间的按钮
	private Button mCinemaDetailBtn;//影院详情按钮
	/**
	 * Created in getTheInitData and set to null in clearAllDatas; the task callback sends nothing
	 * once it is null, so a result that arrives after teardown is dropped.
	 */
	private Handler mHandler;//处理排期数据加载结果的Handler
	private ProgressDialog mDataDialog;//进度条Dialog
	private CinemaInfo mSelectedCinemaInfo;//选中的影院信息
	private FilmInfo mSelectedFilmInfo;//选中的影片Film

	/**
	 * Holds three entries built by getFilmDates, one for each day from the server's current day.
	 * Index 0 to 2 gives both the time-button labels and the keys for the map lookups.
	 */
	private List<Date> mThreeDates;//从当天起连续三天的时间
	/**
	 * Keys are days formatted "yyyy-MM-dd", which match the keys that getTheShowDateListing builds
	 * from mThreeDates; filled from the task result.
	 */
	private Map<String, List<ShowInfo>> mShowInfosDayMap;//放影排期信息 中的放影信息
	
	private List<CommonTicketData> mCommonTicketDatas;//通兑券信息

	private DataApplication mDataApplication;//应用程序对象
	/**
	 * Stays -1 when no cinema is selected. Only the value 1 enables the schedule tab in
	 * showDateListing; any other value sends the user straight to the tickets tab.
	 */
	private int mHasPaiQi = -1;//影院是否有排期，1表示有
	/**
	 * The task callback also sets this to 1 whenever a ticket list arrives, so the second tab
	 * appears beside the schedule tab.
	 */
	private int mHasCommon = -1;//影院是否有通兑券
	
	private MoviePauseReceiver mPauseReceiver;
	
	/**
	 * These three are filled by getTheShowDateListing. Each is null when the map has no entry for
	 * that day, and the empty view is then shown.
	 */
	private List<ShowInfo> mFirstShowInfos;//第一天
	private List<ShowInfo> mSecondShowInfos;//第二天
	private List<ShowInfo> mThirdShowInfos;//第三天

	/**
	 * <p>Function: 初始化
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The order of the calls below matters. getTheInitData must run first, because the view
		// setup reads the selected film and cinema, the task needs mThreeDates and mHandler, and
		// registerReceiver needs the receiver it creates.
		setContentView(EllatorResLink.layout.get_movie_date_listing_page());
		// 获取初始化数据
		getTheInitData();
		//初始化显示界面
		initMovieDateListingView();
		//加载影院排期的任务
		initTheDataThread();
		
		//注册接收器，用来退出程序
        IntentFilter mfilter = new IntentFilter();
        // Any sender of this action makes MoviePauseReceiver finish this activity; the receiver is
        // unregistered in onDestroy.
        mfilter.addAction("org.ellator.CLOSE_CLENT");
        this.registerReceiver(mPauseReceiver, mfilter);
        
	}

	// 获取初始化数据
	private void getTheInitData() {
		
		//获取从当天起连续三天的时间
		mThreeDates = getFilmDates();
		//消息处理
		mHandler = new DataHandler();
		//进度条Dialog
		mDataDialog = new ProgressDialog(MovieDateListActivity.this);
		//获取应用程序的全局数据对象
		mDataApplication = DataApplication.getApplication();
		//获取选中的影片信息
		mSelectedFilmInfo = mDataApplication.getmFilmInfo();
		//获取选中的影院信息
		mSelectedCinemaInfo = mDataApplication.getmCinemaInfo();
		// Without a selected cinema, both flags stay -1, so the schedule tab is never offered
		// unless ticket data later sets mHasCommon.
		if (mSelectedCinemaInfo != null) {
			mHasPaiQi = mSelectedCinemaInfo.getmIsHasPaiQi();//是否有排期
			mHasCommon = mSelectedCinemaInfo.getmIsHasCTicket();//是否有通兑券
		}
		// Must exist before onCreate passes it to registerReceiver.
		mPauseReceiver = new MoviePauseReceiver();//初始化接收器
	}

	// 加载电影排期和通兑券数据
	private void initTheDataThread() {
		// 初始化数据加载任务
		MovieDataListingTask movieDataListingTask =
			new MovieDataListingTask(MovieDateListActivity.this, mDataApplication, mThreeDates, 
				new MovieDataListingTask.DataListingCompleteListener() {
					@Override
					public void doTaskComplete(ShowNumberOfFilmInfo mShowNumberOfFilmInfo, 
							CinemaAndCommonInfo mCinemaAndCommonInfo) {
						
						//线程消息
						Message localMessage = new Message();
						// mFlag records the schedule outcome: 5 when a per-day map arrived, 3 when
						// a result came back without a map, and 4 when there was no result.
						// mCommonFlag becomes 1 only when a ticket list arrived, even an empty
						// one.
						int mFlag = -1, mCommonFlag = -1;
						
						if (mShowNumberOfFilmInfo != null) {
							mShowInfosDayMap = mShowNumberOfFilmInfo.getmShowInfosDayMap();
							if ((mShowInfosDayMap != null)) {
								//获取数据成功
								mFlag = 5;
							} else {
								//未获取到排期数据
								mFlag = 3;
							}
						} else {
							//未获取到数据
							mFlag = 4;
						}
						// Ticket data is checked on its own, whatever the schedule outcome was.
						if(mCinemaAndCommonInfo != null){
							mCommonTicketDatas = mCinemaAndCommonInfo.getmCommonTicketDatas();
							if(mCommonTicketDatas != null){
								mCommonFlag = 1;
								mHasCommon = 1;
							}
						}
						if (mHandler != null) {
							// Any ticket data turns a failure into code 5, so the tabs still open.
							// For example, mFlag 4 with mCommonFlag 1 sends 5, while mFlag 4 alone
							// sends 4 and DataHandler shows an error toast.
							switch (mFlag) {
							case -1:
							case 3:
								//未获取到排期数据，有通兑券时仍显示列表
								if(mCommonFlag == 1){
									localMessage.what = 5;
									mHandler.sendMessage(localMessage);
								}else{
									localMessage.what = 3;
									mHandler.sendMessage(localMessage);
								}
								break;
							case 4:
								//未获取到数据，有通兑券时仍显示列表
								if(mCommonFlag == 1){
									localMessage.what = 5;
									mHandler.sendMessage(localMessage);
								}else{
									localMessage.what = 4;
									mHandler.sendMessage(localMessage);
								}
								break;
							case 5:
								//获取数据成功
								localMessage.what = 5;
								mHandler.sendMessage(localMessage);
								break;
							}
						}
					}

				});

		// Results come back only through the listener above. The views must already be built,
		// because code 5 touches the tab views.
		movieDataListingTask.execute();
	}

	// 电影排期列表界面
	private void initMovieDateListingView() {

		// The title's left button leads through onClick to leftBtnOpption, which closes this
		// screen.
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
		if (mTurnToPre != null) {
            //转到放影影院界面
			mTurnToPre.setVisibility(View.VISIBLE);
			mTurnToPre.setText(EllatorResLink.string.get_select_the_cinema_of_film_text());
            //为按钮添加事件监听器
			mTurnToPre.setOnClickListener(this);

		}

		// The title shows the cinema name only when a cinema was selected; otherwise the text view
		// keeps its layout state.
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
		if (mTitleMiddleText != null) {
			if (mSelectedCinemaInfo != null) {
				// 设置当前的影院名称
				mTitleMiddleText.setVisibility(View.VISIBLE);
				String mCinemaNameStr = mSelectedCinemaInfo.getmCinemaName();//影院名称
				mTitleMiddleText.setText(mCinemaNameStr);
			}
		}

		TextView mFilmCinemaNameView = (TextView) findViewById(EllatorResLink.id.get_movie_date_listing_film_cinema_name());
		if ((mSelectedFilmInfo != null) && (mFilmCinemaNameView != null)) {
			// 影片名称
			String mFilmNameStr = mSelectedFilmInfo.getmCFilmName();
			mFilmCinemaNameView.setText(mFilmNameStr);
		}
		
		// These views are used later without null checks, so the layout must contain every one of
		// them.
		mDateListingBarLeftBtn = (Button)findViewById(EllatorResLink.id.get_movie_date_listing_tab1());
		mDateListingBarLeftBtn.setOnClickListener(MovieDateListActivity.this);
		mDateListingBarMiddleBtn = (Button)findViewById(EllatorResLink.id.get_movie_date_listing_tab2());
		mDateListingBarMiddleBtn.setOnClickListener(MovieDateListActivity.this);
		mBarBottomImg = (ImageView)findViewById(EllatorResLink.id.get_movie_date_listing_bar_bottom_img());
		mDateListingTabBar1 = (LinearLayout)findViewById(EllatorResLink.id.get_movie_date_listing_tab_view1());
		mDateListingTabBar2 = (RelativeLayout)findViewById(EllatorResLink.id.get_movie_date_listing_tab_view2());
		mCinemaDetailBtn = (Button)findViewById(EllatorResLink.id.get_cinema_detail());
		mCinemaDetailBtn.setOnClickListener(MovieDateListActivity.this);

	}

	/**
	 * Chooses the action by comparing the clicked view's id with ids from EllatorResLink; the
	 * branch for the title's right button does nothing.
	 */
	@Override
	/**
	 * <p>Function: 为button添加事件监听器
	 * @param view
	 */
	public void onClick(View view) {
		if (view.getId() == EllatorResLink.id.get_title_left_button()) {
			// 返回选择影院界面
			leftBtnOpption();
		} else if (view.getId() == EllatorResLink.id.get_title_right_button()) {
			// 右侧按钮不做处理
		}else if(view.getId() == EllatorResLink.id.get_movie_date_listing_tab1()){
			//显示排期列表
			showDateListing();
		}else if(view.getId() == EllatorResLink.id.get_movie_date_listing_tab2()){
			//显示通兑券信息
			showCommonTickets();
		}else if(view.getId() == EllatorResLink.id.get_cinema_detail()){
			//显示影院信息
			showCinemaInfo();
		}
	}

	// 查看其它放影影院
	private void leftBtnOpption() {
		// Finishing returns to the activity that started this one; the cleanup happens in
		// onDestroy.
		finish();
	}
	
	/**
	 * 获取排期列表数据
	 */
	private void getTheShowDateListing(){
		
		// Both conditions are required; otherwise the three day lists keep their earlier values
		// (null at first) and each day shows the empty view. For example, day two's list comes
		// from the key made by formatting mThreeDates.get(1) as "yyyy-MM-dd".
		if ((mHasPaiQi == 1) && (mShowInfosDayMap != null)) {
			
			mFirstShowInfos = mShowInfosDayMap.get(FormatUtil.dateToString(mThreeDates.get(0), "yyyy-MM-dd"));
			mSecondShowInfos = mShowInfosDayMap.get(FormatUtil.dateToString(mThreeDates.get(1), "yyyy-MM-dd"));
			mThirdShowInfos = mShowInfosDayMap.get(FormatUtil.dateToString(mThreeDates.get(2), "yyyy-MM-dd"));
		}
		
	}
	
	// 显示当前放影影院的各影片的排期
	private void showDateListing() {
		
		// Returns early when the schedule tab is already current, so listeners are not registered
		// again and the day selection is not reset.
		if(mClickedTabBtn != mDateListingBarLeftBtn){
			if(mHasPaiQi == 1){
				mClickedTabBtn = mDateListingBarLeftBtn;
				// With tickets, both tabs are shown and the left one is highlighted. Without
				// tickets, the middle tab is hidden and only the schedule tab appears.
				if(mHasCommon == 1){
					//如果有通兑券就执行
					mDateListingBarLeftBtn.setVisibility(View.VISIBLE);
					mDateListingBarLeftBtn.setTextColor(getResources().getColor(EllatorResLink.color.get_white_color()));
					mDateListingBarMiddleBtn.setVisibility(View.VISIBLE);
					mDateListingBarMiddleBtn.setTextColor(getResources().getColor(EllatorResLink.color.get_black_color()));
					mDateListingBarLeftBtn.setBackgroundResource(EllatorResLink.drawable.get_black_tab_selected());
					mDateListingBarMiddleBtn.setBackgroundResource(EllatorResLink.drawable.get_white_tab_unselected());
					mDateListingTabBar1.setVisibility(View.VISIBLE);
					mDateListingTabBar2.setVisibility(View.GONE);
				}else{
					mDateListingBarLeftBtn.setVisibility(View.VISIBLE);
					mDateListingBarMiddleBtn.setVisibility(View.GONE);
					mDateListingBarLeftBtn.setTextColor(getResources().getColor(EllatorResLink.color.get_white_color()));
					mDateListingBarLeftBtn.setBackgroundResource(EllatorResLink.drawable.get_black_tab_selected());
					mDateListingTabBar1.setVisibility(View.VISIBLE);
					mDateListingTabBar2.setVisibility(View.GONE);
				}
				Button mTimeButton1 = (Button)findViewById(EllatorResLink.id.get_movie_date_listing_tab_time1());
				Button mTimeButton2 = (Button)findViewById(EllatorResLink.id.get_movie_date_listing_tab_time2());
				Button mTimeButton3 = (Button)findViewById(EllatorResLink.id.get_movie_date_listing_tab_time3());
		        //显示影片排期列表的界面
				final ListView mDateListingView = (ListView) findViewById(EllatorResLink.id.get_movie_date_listing_content());
				// The listing goes into mDateListingView, or into this empty text when a day has
				// no screenings. The listeners below use both views.
				final TextView mDateListingEmpty = (TextView) findViewById(EllatorResLink.id.get_movie_date_listing_empty_view());

				if (mThreeDates != null) {
					// Labels are set only when getFilmDates produced all three days, each
					// formatted "MM-dd".
					if (mThreeDates.size() == 3) {
						//修改按钮上面的字体
						mTimeButton1.setText(FormatUtil.dateToString(mThreeDates.get(0),"MM-dd"));
						mTimeButton2.setText(FormatUtil.dateToString(mThreeDates.get(1),"MM-dd"));
						// After labelling, day one is shown by default. Because showTime1Datas
						// returns early when day one is already current, returning from the
						// tickets tab keeps the day-one list that is already set.
						mTimeButton3.setText(FormatUtil.dateToString(mThreeDates.get(2),"MM-dd"));
					}
				}
				//默认显示第一天排期信息
				showTime1Datas(mDateListingView, mDateListingEmpty, mTimeButton1, mTimeButton2, mTimeButton3);
				//显示第一天的排期列表
				mTimeButton1.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						showTime1Datas(mDateListingView, mDateListingEmpty, mTimeButton1, mTimeButton2, mTimeButton3);
					}
					
				});
				//显示第二天的排期列表
				mTimeButton2.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						// Each time button switches the list to its own day; the day index matches
						// the button order.
						showTime2Datas(mDateListingView, mDateListingEmpty, mTimeButton1, mTimeButton2, mTimeButton3);
					}
					
				});
				//显示第三天的排期列表
				mTimeButton3.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						showTime3Datas(mDateListingView, mDateListingEmpty, mTimeButton1, mTimeButton2, mTimeButton3);
					}
					
				});

				mDateListingView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// The default showTime1Datas call always sets mClickedTimeBtn, so clicks
						// after that reach the checks below.
						if (mClickedTimeBtn != null) {
							ShowInfo mShowInfo = (ShowInfo) parent.getItemAtPosition(position);//影片所放映的信息
							FilmInfo mNormalFilmInfo = mShowInfo.getmNormalFilmInfo();//选中的影片信息
							if ((mShowInfo != null) && (mNormalFilmInfo != null)) {
								
								String mShowDate = mShowInfo.getmShowDate();
								String mShowTime = mShowInfo.getmShowTime();
								boolean mFilmDateFlag = true;
								// Only screenings with sale flag 1 are checked against the time. A
								// saleable screening that lacks a date or a time goes through
								// unchecked, and any other flag value blocks the purchase.
								if(mShowInfo.getIsCanSale() == 1){
									//可售时检查放映时间是否已过
									if((mShowDate != null) && (mShowTime != null)){
										StringBuffer mBuffer = new StringBuffer();
										// Builds a full timestamp: the "yyyy-MM-dd" date, a space
										// and a time such as "19:30", followed by ":00", giving
										// "<date> 19:30:00". This is parsed with "yyyy-MM-dd
										// HH:mm:ss" and checked by
										// MovieDataUtil.filmDateIsAvailable.
										mBuffer.append(mShowDate).append(" ").append(mShowTime).append(":00");
										Date mShowAllDate = FormatUtil.formatString2Date(mBuffer.toString(), "yyyy-MM-dd HH:mm:ss");//放影时间
										mFilmDateFlag = MovieDataUtil.filmDateIsAvailable(mShowAllDate);
									}
									
								}else{
									//电影票不可售
									mFilmDateFlag = false;
								}
								if(mFilmDateFlag){
									// 点击某部影片，显示放影影院的影片的排期时间
									Intent mIntent = new Intent(
											MovieDateListActivity.this,
											CinemaHallInfoActivity.class);
									// The next screen receives the screening through the shared
									// DataApplication, not through Intent extras, so it must be
									// stored before startActivity.
									mDataApplication.setmShowInfo(mShowInfo);
									startActivity(mIntent);
								}else{
									//该部电影的放映时间已过或不可售。
									CommonOpptionUtil.showCustomToast(
											MovieDateListActivity.this, 
											EllatorResLink.layout.get_custom_dialog(), 
											EllatorResLink.drawable.get_system_prompt_img(), 
											EllatorResLink.string.get_system_prompt_text(), 
											EllatorResLink.string.get_overdue_film_date_item_text());
								}
								
							} else {
								//没有获取到服务器端数据，数据处理有误，程序异常
								CommonOpptionUtil.showCustomToast(
										MovieDateListActivity.this, 
										EllatorResLink.layout.get_custom_dialog(), 
										EllatorResLink.drawable.get_system_prompt_img(), 
										EllatorResLink.string.get_system_prompt_text(), 
										EllatorResLink.string.get_data_store_transfer_syserror());
							}
						}
					}
				});
			}else{
				// With no schedule, the tickets tab becomes the only tab and opens at once. If
				// there are no tickets, it shows its empty view.
				mDateListingBarLeftBtn.setVisibility(View.GONE);
				mDateListingBarMiddleBtn.setBackgroundResource(EllatorResLink.drawable.get_black_tab_selected());
				mDateListingBarMiddleBtn.setVisibility(View.VISIBLE);
				mDateListingBarMiddleBtn.setTextColor(Color.WHITE);
				mDateListingTabBar1.setVisibility(View.GONE);
				mDateListingTabBar2.setVisibility(View.VISIBLE);
				showCommonTickets();
			}
		}
	}
	//第一天的排期列表
	private void showTime1Datas(ListView mDateListingView,TextView mDateListingEmpty,Button mTimeButton1,Button mTimeButton2,Button mTimeButton3){
		// Returns early when day one is already current. Otherwise it highlights its button,
		// un-highlights the other two, and shows a new adapter over the day's list, or the empty
		// view when that list is null or empty.
		if (mClickedTimeBtn != mTimeButton1) {
			
			mClickedTimeBtn = mTimeButton1;
			mTimeButton1.setBackgroundResource(EllatorResLink.drawable.get_tab_bar_left_selected());
			mTimeButton2.setBackgroundResource(EllatorResLink.drawable.get_tab_bar_middle_unselected());
			mTimeButton3.setBackgroundResource(EllatorResLink.drawable.get_tab_bar_right_unselected());
			if((mFirstShowInfos != null) && (mFirstShowInfos.size() > 0)){
	            DateListingAdapter mAdapter = new DateListingAdapter(MovieDateListActivity.this, 
	            					EllatorResLink.layout.get_movie_date_listing_row(), mFirstShowInfos);
	            if(mDateListingView != null){
	            	mDateListingView.setVisibility(View.VISIBLE);
	            	mDateListingView.setAdapter(mAdapter);
	            }

	            if(mDateListingEmpty != null){
	            	mDateListingEmpty.setVisibility(View.GONE);
	            }
	            
			}else{
				if(mDateListingView != null){
					mDateListingView.setVisibility(View.GONE);
				}
				if(mDateListingEmpty != null){
					mDateListingEmpty.setVisibility(View.VISIBLE);
				}
			}
			
		}
	}
	//第二天的排期列表
	private void showTime2Datas(ListView mDateListingView,TextView mDateListingEmpty,Button mTimeButton1,Button mTimeButton2,Button mTimeButton3){
		// Same steps as showTime1Datas, using day two and the middle button's selected background.
		if (mClickedTimeBtn != mTimeButton2) {
			
			mClickedTimeBtn = mTimeButton2;
			mTimeButton1.setBackgroundResource(EllatorResLink.drawable.get_tab_bar_left_unselected());
			mTimeButton2.setBackgroundResource(EllatorResLink.drawable.get_tab_bar_middle_selected());
			mTimeButton3.setBackgroundResource(EllatorResLink.drawable.get_tab_bar_right_unselected());
			if((mSecondShowInfos != null) && (mSecondShowInfos.size() > 0)){
				
	            DateListingAdapter mAdapter = new DateListingAdapter(MovieDateListActivity.this, 
	    					EllatorResLink.layout.get_movie_date_listing_row(), mSecondShowInfos);
	            if(mDateListingView != null){
	            	mDateListingView.setVisibility(View.VISIBLE);
	            	mDateListingView.setAdapter(mAdapter);
	            }

	            if(mDateListingEmpty != null){
	            	mDateListingEmpty.setVisibility(View.GONE);
	            }
            
			}else{
				if(mDateListingView != null){
					mDateListingView.setVisibility(View.GONE);
				}
				if(mDateListingEmpty != null){
					mDateListingEmpty.setVisibility(View.VISIBLE);
				}
			}
			
		}
	}
	//第三天的排期列表
	private void showTime3Datas(ListView mDateListingView,TextView mDateListingEmpty,Button mTimeButton1,Button mTimeButton2,Button mTimeButton3){
		// Same steps as showTime1Datas, using day three and the right button's selected
		// background.
		if (mClickedTimeBtn != mTimeButton3) {
			
			mClickedTimeBtn = mTimeButton3;
			mTimeButton1.setBackgroundResource(EllatorResLink.drawable.get_tab_bar_left_unselected());
			mTimeButton2.setBackgroundResource(EllatorResLink.drawable.get_tab_bar_middle_unselected());
			mTimeButton3.setBackgroundResource(EllatorResLink.drawable.get_tab_bar_right_selected());
			
			if((mThirdShowInfos != null) && (mThirdShowInfos.size() > 0)){
	            DateListingAdapter mAdapter = new DateListingAdapter(MovieDateListActivity.this, 
	    					EllatorResLink.layout.get_movie_date_listing_row(), mThirdShowInfos);
	            if(mDateListingView != null){
	            	mDateListingView.setVisibility(View.VISIBLE);
	            	mDateListingView.setAdapter(mAdapter);
	            }

	            if(mDateListingEmpty != null){
	            	mDateListingEmpty.setVisibility(View.GONE);
	            }
			}else{
				if(mDateListingView != null){
					mDateListingView.setVisibility(View.GONE);
				}
				if(mDateListingEmpty != null){
					mDateListingEmpty.setVisibility(View.VISIBLE);
				}
			}
			
		}
	}

	//获取从当天起连续三天的时间
	private List<Date> getFilmDates() {
		
		//获取服务器端的当前时间
		Date mDate = CommonOpptionUtil.getServerDateTime();
		// Starts from the server's time, not the device clock. Each day is a clone, so the three
		// entries don't share one Date. setDate rolls over month ends: day 30 plus 1 in a 30-day
		// month becomes day 1 of the next month.
		List<Date> mDates = new ArrayList<Date>();
		for (int i = 0; i < 3; i++) {// 当天及之后两天
			Date tempDate = (Date) mDate.clone();
			tempDate.setDate(tempDate.getDate() + i);
			mDates.add(tempDate);
		}
		return mDates;
	}
	
	//显示通兑券信息
	private void showCommonTickets(){
		
		// Returns early when the tickets tab is already current. Otherwise it restyles both tabs,
		// swaps the visible bar, and fills or empties the ticket list.
		if(mClickedTabBtn != mDateListingBarMiddleBtn){
			mClickedTabBtn = mDateListingBarMiddleBtn;
			mDateListingBarLeftBtn.setTextColor(getResources().getColor(EllatorResLink.color.get_black_color()));
			mDateListingBarMiddleBtn.setTextColor(getResources().getColor(EllatorResLink.color.get_white_color()));
			mDateListingBarLeftBtn.setBackgroundResource(EllatorResLink.drawable.get_white_tab_unselected());
			mDateListingBarMiddleBtn.setBackgroundResource(EllatorResLink.drawable.get_black_tab_selected());
			mDateListingTabBar1.setVisibility(View.GONE);
			mDateListingTabBar2.setVisibility(View.VISIBLE);
			ListView mCommonListView = (ListView)this.findViewById(
					EllatorResLink.id.get_movie_common_ticket_listing_content());
			
			TextView mCommonEmptyView = (TextView)this.findViewById(
					EllatorResLink.id.get_movie_common_ticket_listing_empty_view());
			// A null or empty ticket list hides the list view and shows the empty text instead.
			if(mCommonTicketDatas != null && mCommonTicketDatas.size()>0){
				//自定义显示格式
				CommonsAdapter mAdapter = new CommonsAdapter(MovieDateListActivity.this, 
								EllatorResLink.layout.get_movie_common_listing_row(), mCommonTicketDatas);
				if(mCommonListView != null){
					mCommonListView.setVisibility(View.VISIBLE);
					mCommonListView.setAdapter(mAdapter);
				}
				if(mCommonEmptyView != null){
					mCommonEmptyView.setVisibility(View.GONE);
				}
			}else{
				if(mCommonListView != null){
					mCommonListView.setVisibility(View.GONE);
				}
				
				if(mCommonEmptyView != null){
					mCommonEmptyView.setVisibility(View.VISIBLE);
				}
				
			}
			// Captures the current list. Clicked positions index into it one-to-one, because
			// CommonsAdapter was built from this same list.
			List<CommonTicketData> mFinalDatas = mCommonTicketDatas;
			mCommonListView.setOnItemClickListener(new OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if(mFinalDatas != null){
						
						CommonTicketData mCommonTicketData = mFinalDatas.get(position);
						
						showCommonDetails(mCommonTicketData);
						
					}
				}
				
			});
		}
		
		
	}
	
	// 查看通兑券详情
		private void showCommonDetails(CommonTicketData mCommonTicketData) {

			Intent mIntent = new Intent(MovieDateListActivity.this,
					CommonDetailActivity.class);
			// Hands the ticket over through DataApplication, as is done for screenings, before the
			// detail screen starts.
			mDataApplication.setmCommonTicketData(mCommonTicketData);
			startActivity(mIntent);
			
		}
		
		//显示影院信息
		private void showCinemaInfo(){
			// Starts the cinema information screen with no Intent extras.
			Intent mIntent = new Intent(MovieDateListActivity.this,
					CinemaInformationActivity.class);
			startActivity(mIntent);
		}

	//清空所有的数据
	private void clearAllDatas() {
		
		mDateListingBarLeftBtn = null;
		mDateListingBarMiddleBtn = null;
		mBarBottomImg = null;
		mDateListingTabBar1 = null;
		mDateListingTabBar2 = null;
		mClickedTabBtn = null;
		mClickedTimeBtn=null;
		mCinemaDetailBtn = null;
		// clear() empties the list objects themselves, not only this activity's references, so any
		// other holder of the same list also sees it emptied.
		if(mThreeDates != null){
			mThreeDates.clear();
			mThreeDates = null;
		}
		
		if(mShowInfosDayMap != null){
			mShowInfosDayMap.clear();
			mShowInfosDayMap = null;
		}
		
		if(mFirstShowInfos != null){
			mFirstShowInfos.clear();
			mFirstShowInfos = null;
		}
		if(mSecondShowInfos != null){
			mSecondShowInfos.clear();
			mSecondShowInfos = null;
		}
		if(mThirdShowInfos != null){
			mThirdShowInfos.clear();
			mThirdShowInfos = null;
		}
		
		if(mCommonTicketDatas != null){
			mCommonTicketDatas.clear();
			mCommonTicketDatas = null;
		}
		if(mSelectedCinemaInfo != null){
			// The cinema object came from DataApplication, so its hall data is cleared on that
			// shared object.
			mSelectedCinemaInfo.clearAllHallInfosInCinema();
			mSelectedCinemaInfo = null;
		}
		mSelectedFilmInfo = null;
		if(mDataDialog != null){
			mDataDialog.dismiss();
			mDataDialog = null;
		}
		if(mHandler != null){
			// Passing null removes every pending message and callback, so DataHandler does not run
			// against the views that were just set to null.
			mHandler.removeCallbacksAndMessages(null);
		}
		mHandler = null;
		mDataApplication = null;
		mPauseReceiver = null;
	}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		//解除广播接收器
		unregisterReceiver(mPauseReceiver);
		// Runs after unregisterReceiver, which still needs mPauseReceiver; this call sets it to
		// null.
		clearAllDatas();
		
	}
	private class DataHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// The task callback sends codes 3, 4 and 5. Code 5 fills the day lists and opens the
			// schedule tab, or the tickets tab when the cinema has no schedule.
			switch (msg.what) {
			case 1:
				// 手机未注册信息
				CommonOpptionUtil.showCustomToast(
						MovieDateListActivity.this, 
						EllatorResLink.layout.get_custom_dialog(), 
						EllatorResLink.drawable.get_system_prompt_img(), 
						EllatorResLink.string.get_system_prompt_text(), 
						EllatorResLink.string.get_mobile_login_service_failed_text());
				break;
			case 2:
			case 3:
			case 4:
				// 未知错误 手机未获取到数据
				CommonOpptionUtil.showCustomToast(
						MovieDateListActivity.this, 
						EllatorResLink.layout.get_custom_dialog(), 
						EllatorResLink.drawable.get_system_prompt_img(), 
						EllatorResLink.string.get_system_prompt_text(), 
						EllatorResLink.string.get_data_get_error_text());
				break;
			case 5:
				getTheShowDateListing();
				// 显示影片排期列表的界面
				showDateListing();
				// The tab bar's bottom image appears only once data has loaded successfully.
				mBarBottomImg.setVisibility(View.VISIBLE);
				
				break;
				
			}
			// The progress dialog is dismissed after every message code, including unmatched ones.
			CommonOpptionUtil.dismissDialog(mDataDialog);
		}

	}
	
	/**
	 * Registered in onCreate for "org.ellator.CLOSE_CLENT". Finishing leads to onDestroy, which
	 * unregisters this receiver and clears all state.
	 */
	public class MoviePauseReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			MovieDateListActivity.this.finish();
		}
		
	}
}
