/*
 * Shows one page of hotel search results: the search criteria arrive as intent extras, are posted
 * to a hotel-list service one page at a time, and each response fills a ListView. onCreate defers
 * building the title bar, the result area and the bottom function bar to a posted runnable, so the
 * screen size is known first. InitResultLayout sends the first request. Each response callback
 * stores the parsed response, recomputes the page count and rebuilds the list. The page buttons
 * and the sort-order result only change the page index or order and call SendSearchRequest again.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.json.hotel.HotelItem;
import com.talrirel.struct.json.hotel.HotelListReq;
import com.talrirel.struct.json.hotel.HotelListRsp;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;
import com.talrirel.ui.common.DialogWaiting;
import com.talrirel.ui.main.LogOn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/*
 * 功能说明：酒店搜索结果页面
 */
public class UIHotelSearchResult extends Activity{
	
	
	/**
	 * Views are built in code, not inflated; they are created inside the runnable posted in
	 * onCreate, so they are null until it runs.
	 */
	private LinearLayout MainLayout=null;
	private LinearLayout TitleLayout=null;
	private LinearLayout ResultLayout=null;
	private LinearLayout FuncLayout=null;	//功能图标列表
	/**
	 * Built once and reused as the header and footer of every new ListView that SetListViewData
	 * creates.
	 */
	private LinearLayout mPreLayout = null;
	private LinearLayout mNextLayout = null;
	private LinearLayout mListViewLayout=null;
	private TextView mTotalPageView=null;
	
	private String mCityName;
	private String mHotelName;
	private String mCheckInDate;
	private String mCheckOutDate;
	/**
	 * Star and price filters default to 0 when the launching intent has no such extra.
	 */
	private int mStarCode=0;
	private int mHighestPrice=0;
	private int mLowestPrice=0;
	private List<Map<String, Object>> mHotelList;
	/**
	 * Last parsed response; getHotelData and the row click listener both index into its HotelList.
	 */
	private HotelListRsp mHotelListRsp=null;
	
	private AdapterView.OnItemClickListener mLvClickListener=null;
	
	/**
	 * Zero-based; the label shows it plus one, and it is sent as PageIndex.
	 */
	private int mCurrentPageIndex=0;		//当前页数
	private int mPageSize=20;				//每页酒店数量
	private int mOrderBy=0;					//排序方式
	/**
	 * Starts at 1 and is overwritten from HotelCount after every successful response.
	 */
	private int mTotalPageCount=1;			//总页数
	
	private UIHotelSearchResult act;

	/**
	 * 页面基础方法
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		//构建布局
		MainLayout=new LinearLayout(this);
		MainLayout.setOrientation(LinearLayout.VERTICAL);
		MainLayout.setBackgroundResource(R.drawable.home_bg);
		MainLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		setContentView(MainLayout);
		act=this;
		// Publishes this activity through a static field on CommFuncCls.
		CommFuncCls.HotelListPage=this;
				
		//获取用户输入的信息
		mCityName=getIntent().getStringExtra("CityName");
		mHotelName=getIntent().getStringExtra("HotelName");
		mCheckInDate=getIntent().getStringExtra("CheckInDate");
		mCheckOutDate=getIntent().getStringExtra("CheckOutDate");
		mStarCode=getIntent().getIntExtra("StarCode", 0);
		mHighestPrice=getIntent().getIntExtra("HighestPrice", 0);
		mLowestPrice=getIntent().getIntExtra("LowestPrice", 0);
		
		//实时刷新布局，初始化TitleBar
		MainLayout.post(new Runnable(){
			public void run()
			{
				Common.setScreenSize(act);				//设定屏幕的宽和高
				
				//加载TitleLayout布局
				TitleLayout=new LinearLayout(act);
				LayoutParams param=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				TitleLayout.setLayoutParams(param);
				MainLayout.addView(TitleLayout);
				
				//加载搜索结果页面
				ResultLayout=new LinearLayout(act);
				// The result area gets whatever height the title bar and function bar leave; for
				// example, an 800 screen with a 60 title bar and an 80 function bar gets 660.
				param=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, Common.gScreenHeight-Common.gTitleBarHeight-Common.gFuncBarHeight);
				ResultLayout.setLayoutParams(param);
				MainLayout.addView(ResultLayout);
								
				//加载功能条
				FuncLayout=new LinearLayout(act);
				param=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				FuncLayout.setLayoutParams(param);
				MainLayout.addView(FuncLayout);
							
				//初始化布局
				InitTitleBar();
				InitResultLayout();
				InitFuncBar();
			}
		});
	}
	
	/**
	 * 初始化TitleBar
	 */
	private void InitTitleBar()
	{
		String szTitle=getResources().getString(R.string.hotel_list_str);
		CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight,szTitle);
	}
	
	/**
	 * 获取指定页面的信息，并通过listview把数据显示出来
	 */
	@SuppressWarnings("deprecation")
	private void InitResultLayout()
	{
		ResultLayout.setOrientation(LinearLayout.VERTICAL);				//设定显示的分布方式
		
		LinearLayout InfoLayout=new LinearLayout(this);					//设定信息提示框
		LayoutParams param=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT); 
		InfoLayout.setLayoutParams(param);
		ResultLayout.addView(InfoLayout);
		
		mTotalPageView=new TextView(this);
		mTotalPageView.setTextColor(getResources().getColor(android.R.color.black));
		InfoLayout.addView(mTotalPageView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		mListViewLayout=new LinearLayout(this);							//显示ListView
		mListViewLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		mListViewLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
		ResultLayout.addView(mListViewLayout);
		
		//设定上一页与下一页的HeaderView与FooterView
		mPreLayout = new LinearLayout(this);
		CpitButton PreBtn=new CpitButton(this,Common.gScreenWidth,50);
		PreBtn.setButtonStyle(0);
		PreBtn.setText("上一页");
		PreBtn.setTextColor(android.R.color.black);
		PreBtn.setTextSize(15);
		mPreLayout.addView(PreBtn);
		
		mNextLayout = new LinearLayout(this);
		CpitButton NextBtn=new CpitButton(this,Common.gScreenWidth,50);
		NextBtn.setButtonStyle(0);
		NextBtn.setText("下一页");
		NextBtn.setTextColor(android.R.color.black);
		NextBtn.setTextSize(15);
		mNextLayout.addView(NextBtn);
		
		CpitButtonClickListener PrePageListener = new CpitButtonClickListener(){
			@Override
			public void onClick(Object data) {
				// Only steps back while a lower page exists; on page 0 the click does nothing.
				if (mCurrentPageIndex-1 >= 0){
					mCurrentPageIndex--;
					SendSearchRequest();
				}
			}
		};
		
		CpitButtonClickListener NextPageListener = new CpitButtonClickListener(){
			@Override
			public void onClick(Object data) {
				// With 3 pages, index 2 is the last one, so the click is ignored there.
				if (mCurrentPageIndex < mTotalPageCount-1){
					mCurrentPageIndex++;
					SendSearchRequest();
				}
			}
		};
		
		PreBtn.setOnClickListener(PrePageListener);
		NextBtn.setOnClickListener(NextPageListener);
		
		//获取列表（在当前线程中直接执行）
		Thread listThread=new Thread(new Runnable() {
			@Override
			public void run() {
				SendSearchRequest();
			}
		});
		listThread.run();
		
		//增加ListView点击事件
		mLvClickListener=new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				Intent DetailIntent=new Intent(UIHotelSearchResult.this,HotelDetail.class);
				// A previous-page header shifts every row down by one, so position 1 maps to
				// HotelList index 0 when mBHeader is set.
				if (mBHeader){
					DetailIntent.putExtra("HotelId", mHotelListRsp.HotelList.get(position-1).HotelId);
					DetailIntent.putExtra("HotelName", mHotelListRsp.HotelList.get(position-1).HotelName);
				}
				else{					
					DetailIntent.putExtra("HotelId", mHotelListRsp.HotelList.get(position).HotelId);
					DetailIntent.putExtra("HotelName", mHotelListRsp.HotelList.get(position).HotelName);
				}
				DetailIntent.putExtra("CheckInDate", mCheckInDate);
				DetailIntent.putExtra("CheckOutDate", mCheckOutDate);
				startActivity(DetailIntent);
			}
		};
	}
					
	/**
	 * 设置ListView中的数据
	 */
	private boolean mBHeader=false;						//标记是否还有上一页的View	
	private void SetListViewData()
	{
		// Clears the old ListView's laid-out children first; these can include the reused
		// previous/next layouts, and a view can only have one parent.
		if (mListViewLayout.getChildCount()>0 && mListViewLayout.getChildAt(0) instanceof ListView)
			((ListView) mListViewLayout.getChildAt(0)).removeAllViewsInLayout();
		mListViewLayout.removeAllViews();	//清空所有View
		ListView ResultLv=new ListView(this);
		mListViewLayout.addView(ResultLv);
		ResultLv.setCacheColorHint(getResources().getColor(android.R.color.transparent));
		ResultLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		ResultLv.setOnItemClickListener(mLvClickListener);
		
		// Recomputed on every rebuild, because the header exists only when the current page is
		// past the first.
		mBHeader=false;
		if (mCurrentPageIndex>0){
			ResultLv.addHeaderView(mPreLayout);
			mBHeader=true;
		}
		// Relies on mTotalPageCount having been set by the response callback before this call;
		// with 0 or 1 page no footer is added.
		if (mCurrentPageIndex<mTotalPageCount-1){
			ResultLv.addFooterView(mNextLayout);
		}
		
		// The header and footer are added before setAdapter, which older Android ListView versions
		// require.
		mHotelList=getHotelData();
		HotelListAdapter adapter=new HotelListAdapter(this,mHotelList);
		ResultLv.setAdapter(adapter);
	}
	
	/**
	 * 发送酒店查询请求
	 */
	private void SendSearchRequest()
	{
		//组包
		HotelListReq req=new HotelListReq();
		req.CityName=mCityName;
		req.HotelName=mHotelName;
		req.CheckInDate=mCheckInDate;
		req.CheckOutDate=mCheckOutDate;
		req.StarCode=mStarCode;
		req.HighestPrice=mHighestPrice;
		req.LowestPrice=mLowestPrice;
		req.PageIndex=mCurrentPageIndex;
		req.PageSize=mPageSize;
		req.OrderBy=mOrderBy;
		
		//建立一个进度对话框
		final DialogWaiting dialog=new DialogWaiting(this,"请等待","正在向服务器请求");
			
		//请求服务器
		HttpRequest SearchHotel=new HttpRequest(act,"http://mobile-api.velralio.com/OpenApi/JsonService/Hotel.aspx");
		RespCallBack rcb=new RespCallBack(){
			@Override
			public void execute(String result) {
				// A null result waits one second and then leaves the page through onBackPressed.
				if (result==null)
				{
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
					onBackPressed();
				}
				else
				{
					try {
						//解析返回结果
						mHotelListRsp=HotelListRsp.toStruct(result);
						//设定当前页数
						mTotalPageView.setText(String.format("     当前页数：%d    共查询到%d家酒店",mCurrentPageIndex+1,mHotelListRsp.HotelCount));
						//计算总页数
						int iHotelCount=mHotelListRsp.HotelCount;
						// Rounds up: 45 hotels at 20 per page gives 2 remainder 5, so 3 pages; 40
						// hotels gives exactly 2.
						if (iHotelCount%mPageSize==0)
							mTotalPageCount=iHotelCount/mPageSize;
						else
							mTotalPageCount=iHotelCount/mPageSize+1;
						//刷新ListView
						SetListViewData();
					}
					catch (Exception e) {
						// A parse or display failure shows the exception message in a hint dialog,
						// and the list keeps its previous contents.
						CommFuncCls.ShowHintMessage(act, getResources().getString(R.string.err_str), e.getMessage());
					}
				}
				// The dialog is closed on every path, once the null or parsed result has been
				// handled.
				if (dialog.isShow())
					dialog.close();
			}
		};
		SearchHotel.SetRespInterface(rcb);
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("action", "GetHotelList")); 
		params.add(new BasicNameValuePair("compress", "false"));
		// The request object travels as a JSON string in the "req" form field, alongside the
		// action name and an uncompressed flag.
		params.add(new BasicNameValuePair("req", req.toGsonString()));
		SearchHotel.SetNameValuePair(params);
		
		// The waiting dialog is handed to the HTTP call, and the callback above closes it.
		SearchHotel.PostHttpData(dialog);
	}
	
	/**
	 * 初始化界面下方功能图标提示
	 */
	private void InitFuncBar()
	{
		int iFuncBtnNum=4;		//设置功能按钮个数
		int iFuncTextSize=15;	//设置功能按钮文字的大小
		int width = Common.gScreenWidth;
		int height = Common.gFuncBarHeight;
		FuncLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		FuncLayout.setLayoutParams(params);
		FuncLayout.setGravity(Gravity.CENTER);
		GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,CommFuncCls.BarColors);
		FuncLayout.setBackgroundDrawable(grad);
	
		// Each button is sized to a quarter of the screen width, from iFuncBtnNum.
		CpitButton HotelOrderBtn=new CpitButton(act,width/iFuncBtnNum,height);
		HotelOrderBtn.setButtonStyle(3);
		HotelOrderBtn.setIconRes(R.drawable.hotelorder);
		HotelOrderBtn.setText("酒店订单");
		HotelOrderBtn.setTextSize(iFuncTextSize);
		HotelOrderBtn.setTextColor(android.R.color.white);
		FuncLayout.addView(HotelOrderBtn);
		HotelOrderBtn.setOnClickListener(new CpitButtonClickListener(){
			@Override
			public void onClick(Object data) {
				// Viewing orders requires a logged-in user; otherwise the login page opens
				// instead.
				if (Common.gIsLogin){
					Intent HotelOrderPageIntent=new Intent(UIHotelSearchResult.this,HotelOrderPage.class);
					startActivity(HotelOrderPageIntent);
				}
				else{
					Intent LogonPageIntent=new Intent(UIHotelSearchResult.this,LogOn.class);
					startActivity(LogonPageIntent);
				}
			}
		});
		
		CpitButton HotelBtn=new CpitButton(act,width/iFuncBtnNum,height);
		HotelBtn.setButtonStyle(3);
		HotelBtn.setIconRes(R.drawable.myhotel);
		HotelBtn.setText("我的酒店");
		HotelBtn.setTextSize(iFuncTextSize);
		HotelBtn.setTextColor(android.R.color.white);
		FuncLayout.addView(HotelBtn);
		HotelBtn.setOnClickListener(new CpitButtonClickListener(){
			@Override
			public void onClick(Object data) {
				Intent MyHotelPageIntent=new Intent(UIHotelSearchResult.this,MyHotelPage.class);
				MyHotelPageIntent.putExtra("CheckInDate", mCheckInDate);
				MyHotelPageIntent.putExtra("CheckOutDate", mCheckOutDate);
				startActivity(MyHotelPageIntent);
			}
		});
		
		CpitButton OrderBtn=new CpitButton(act,width/iFuncBtnNum,height);
		OrderBtn.setButtonStyle(3);
		OrderBtn.setIconRes(R.drawable.orderby);
		OrderBtn.setText("排序");
		OrderBtn.setTextSize(iFuncTextSize);
		OrderBtn.setTextColor(android.R.color.white);
		FuncLayout.addView(OrderBtn);
		OrderBtn.setOnClickListener(new CpitButtonClickListener(){
			@Override
			public void onClick(Object data) {
				Intent OrderByIntent=new Intent(UIHotelSearchResult.this,HotelOrderByPage.class);
				// The chosen order comes back through onActivityResult under ORDERBY_REQUEST.
				startActivityForResult(OrderByIntent,ORDERBY_REQUEST);
				
			}
		});
		
	}
	
	/**
	 * 获取需要显示的酒店列表
	 */
	private List<Map<String, Object>> getHotelData(){
		// Builds one map per hotel with the keys that HotelListAdapter receives, in response
		// order.
		List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();
		for (int i=0;i<mHotelListRsp.HotelList.size();i++)
		{
			HotelItem item=mHotelListRsp.HotelList.get(i);
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("id", item.HotelId);
			map.put("name", item.HotelName);
			map.put("address", item.Address);
			String szPicUrl=item.PicUrl;
			// Each picture is fetched in turn while the list is being built.
			Bitmap bitmap=CommFuncCls.getBitmapFromUrl(szPicUrl);
			if (bitmap!=null)
			{
				try {
					// Rounds the corners with radius 20; if conversion throws, the row falls back
					// to the placeholder.
					bitmap=CommFuncCls.ConvertRoundCorner(bitmap, 20);
				}catch(Exception e){
					bitmap=null;
				}
			}
			if (bitmap!=null)
				map.put("image", bitmap);
			else
				map.put("image", R.drawable.nopic);
			map.put("star", item.StarCode);
			map.put("lowestprice", item.LowestPrice);
			map.put("unit", item.Currency);
			list.add(map);
		}
		return list;
	}
	
	private final int ORDERBY_REQUEST=0;
	
	/**
	 * 当选择的排列方式被确认后重新进行搜索
	 */
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		// Only results returned with RESULT_OK are handled here; any other result goes to the
		// superclass.
		if (resultCode!=RESULT_OK)
			super.onActivityResult(requestCode, resultCode, data);
		else{
			switch(requestCode){
			case ORDERBY_REQUEST:
				try{
					//返回选择的排列方式
					mOrderBy=data.getIntExtra("OrderBy", 0);
					//初始化Index
					mCurrentPageIndex=0;
					//重新进行搜索
					SendSearchRequest();
				}
				catch(Exception e){}
			}
		}
	}	
}
