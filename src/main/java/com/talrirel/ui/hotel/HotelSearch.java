/*
 * Shows a hotel search form with check-in and check-out dates, city, hotel name, star level and
 * price range, and starts UIHotelSearchResult with those values as intent extras. onCreate sets
 * the default dates to today and tomorrow. A posted Runnable then sizes the screen and builds the
 * title bar, the three blocks and the search button. Date rows open a CalendarWindow in place,
 * while city, star and price rows start child activities whose answers come back through
 * onActivityResult. onActivityResult updates both the shown text and the fields that the search
 * button sends.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.common.HotelData;
import com.talrirel.ui.calendar.CalendarDate;
import com.talrirel.ui.calendar.CalendarWindow;
import com.talrirel.ui.calendar.DateSel;
import com.talrirel.ui.common.BlockItem;
import com.talrirel.ui.common.BlockItemType;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;
import com.talrirel.ui.common.WhiteBlock;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class HotelSearch extends Activity{
	private LinearLayout MainLayout = null;		//页面主布局
	private LinearLayout TitleLayout = null;
	private LinearLayout SearchLayout = null;	// 查询界面布局
	
	/**
	 * Row height for every BlockItem, copied from Common.gWhiteBlockHeight in the posted Runnable;
	 * it stays 0 until then, so the Init methods must run after that copy.
	 */
	private int mBlockHeight;			// 单行白条控件的高度
	
	private WhiteBlock mDateBlock;		// 日期显示
	/**
	 * The picker changes only year, month and day; the time of day is kept from
	 * Calendar.getInstance.
	 */
	private Calendar mCheckInDate;		// 入住日期
	private Calendar mCheckOutDate;		// 离店日期
	
	private WhiteBlock mInfoBlock;
	private String mCityName;		// 入住城市
	private String mHotelName;		// 酒店名称
	
	private WhiteBlock mConditionBlock;	// 查询条件
	/**
	 * Star choice as sent to the result page: 0 until a star is picked, then the picked index plus
	 * one.
	 */
	private int mStarCode = 0;			// 酒店星级
	private int mHighestPrice = 0;			// 房间价格 0-全部价格 1-0-150 2-151-300 3-301-450 4-451-600 5-601-1000 6->1000
	/**
	 * Lower price bound sent with the search; it is set together with mHighestPrice from the
	 * chosen price index in onActivityResult.
	 */
	private int mLowestPrice = 0;

	// 可能出现的各种请求
	private final int STAR_REQUEST = 0; 	// 选择星级
	/**
	 * Request codes passed to startActivityForResult and matched in the onActivityResult switch;
	 * the three values must stay distinct for the switch to route answers correctly.
	 */
	private final int PRICE_REQUEST = 1;	// 选择价位
	private final int CITY_REQUEST = 2;		// 选择城市
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires requestWindowFeature before setContentView; here it also comes before
		// super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		mCheckInDate = Calendar.getInstance();
		mCheckOutDate = Calendar.getInstance();
		// The default stay is one night: check-out is the day after today, e.g. day 10 gives day
		// 11, with the month rolling over when needed.
		mCheckOutDate.add(Calendar.DAY_OF_MONTH, 1);
		
        MainLayout = new LinearLayout(this);
        MainLayout.setOrientation(LinearLayout.VERTICAL);	// 布局的排列方式：垂直
        MainLayout.setBackgroundResource(R.drawable.home_bg);
        MainLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        this.setContentView(MainLayout);
        // Building is deferred to the layout's message queue so it runs after setContentView.
        // setScreenSize and the block height are set first because every Init method reads Common
        // sizes and mBlockHeight.
        MainLayout.post(new Runnable(){
        	public void run(){
		        Common.setScreenSize(HotelSearch.this);
		        mBlockHeight = Common.gWhiteBlockHeight;

		        TitleLayout = new LinearLayout(HotelSearch.this);
		        TitleLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		        MainLayout.addView(TitleLayout);
		        
		        SearchLayout = new LinearLayout(HotelSearch.this);
		        // The search area fills the rest of the screen under the wrap-content title bar.
		        SearchLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		        MainLayout.addView(SearchLayout);

		        // The title is added first and the search blocks second, so the title stays on top
		        // in the vertical MainLayout.
		        InitTitleBar();
		        InitSearchLayout();
        	}
        });
	}
	
	// 标题
	private void InitTitleBar()
	{	        
		String szTitle = "酒店查询";
		CommFuncCls.AddPublicTitleBar(this, TitleLayout, Common.gTitleBarHeight, szTitle);
	}
	
	// 查询布局
	private void InitSearchLayout()
	{		
        SearchLayout.setOrientation(LinearLayout.VERTICAL);	// 布局的排列方式：垂直
        
        // 初始化日期
        InitDateLayout();
        
        // 初始化酒店信息
        InitInfoLayout();
        
        // 初始化查询条件
        InitConditionLayout();

        // 查询按钮
        LinearLayout BtnLayout = new LinearLayout(this);
        // The button holder fills the space left below the three blocks, and CENTER gravity places
        // the button in its middle.
        BtnLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		BtnLayout.setGravity(Gravity.CENTER);
        SearchLayout.addView(BtnLayout);

        // Button width is screen width minus 50 pixels, e.g. 480 gives 430.
        CpitButton SearchBtn = new CpitButton(this, Common.gScreenWidth - 50, Common.gButtonHeight);
		SearchBtn.setBackgroundNormalRes(R.drawable.button);
		SearchBtn.setText("查     询");
		SearchBtn.setTextColor(android.R.color.white);
		SearchBtn.setTextSize(Common.gButtonFontSize);
        BtnLayout.addView(SearchBtn);
        SearchBtn.setOnClickListener(new CpitButtonClickListener(){
			public void onClick(Object data)
			{		
				// Any exception while reading the fields or starting the activity is caught and
				// ignored, so the page just stays as it is.
				try {
					// 获取文本框内的数据
					mCityName = mInfoBlock.getTextView(0).getText().toString();
					// Values are read from the widgets at click time. The city item was added
					// first to mInfoBlock and the hotel-name input second, hence indexes 0 and 1.
					mHotelName = mInfoBlock.getEditText(1).getText().toString();				
					// A blank or space-only city stops the search with no message; the hotel name
					// may be empty.
					if(mCityName.trim().length() > 0)
					{
						// 跳转到酒店列表
						Intent ListIntent = new Intent(HotelSearch.this, UIHotelSearchResult.class);
						ListIntent.putExtra("CityName", mCityName);
						ListIntent.putExtra("HotelName", mHotelName);
						ListIntent.putExtra("StarCode", mStarCode);
						ListIntent.putExtra("HighestPrice", mHighestPrice);
						ListIntent.putExtra("LowestPrice", mLowestPrice);
						// %tF formats the Calendar as an ISO date: year-month-day with zero
						// padding.
						ListIntent.putExtra("CheckInDate", String.format("%tF", mCheckInDate));
						ListIntent.putExtra("CheckOutDate", String.format("%tF", mCheckOutDate));
						HotelSearch.this.startActivity(ListIntent);
					}
				} catch (Exception e) {}				
			}
		});
	}

	// 入住、离店日期布局
	private void InitDateLayout()
	{
		LinearLayout DateLayout = new LinearLayout(this);
		DateLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		SearchLayout.addView(DateLayout);
		
		// 选择日期的帮助函数
        CpitButtonClickListener listener = new CpitButtonClickListener(){
			public void onClick(Object data){
				// The Integer is the value given to setResult on the clicked BlockItem: 0 for
				// check-in and 1 for check-out. Any other value returns without opening a
				// calendar.
				if(data instanceof Integer)
				{
					final int result = (Integer)data;
					CalendarDate cdStart = null;
					CalendarDate cdEnd = null;
					CalendarDate cdSelect;
					if(0 == result) {
						// CalendarDate months are 1-based while Calendar.MONTH is 0-based, hence
						// the +1 here and the -1 when a date comes back.
						cdSelect = new CalendarDate(mCheckInDate.get(Calendar.YEAR), mCheckInDate.get(Calendar.MONTH) + 1, mCheckInDate.get(Calendar.DAY_OF_MONTH));
					} else if(1 == result) {
						cdSelect = new CalendarDate(mCheckOutDate.get(Calendar.YEAR), mCheckOutDate.get(Calendar.MONTH) + 1, mCheckOutDate.get(Calendar.DAY_OF_MONTH));
					} else return;

					Calendar CToday = Calendar.getInstance();
					CalendarDate cdToday = new CalendarDate(CToday.get(Calendar.YEAR), CToday.get(Calendar.MONTH) + 1, CToday.get(Calendar.DAY_OF_MONTH));
					CalendarDate cdCurrent = new CalendarDate(cdSelect);

					// Start date handed to show: today for check-in, or the day after the current
					// check-in for check-out, e.g. check-in on day 10 gives day 11. cdEnd stays
					// null in both cases.
					if(0 == result) {
						cdStart = new CalendarDate(cdToday);
						cdEnd = null;
					} else if(1 == result) {
						// The Calendar is cloned so adding a day does not move the stored check-in
						// date.
						Calendar cTemp = (Calendar)mCheckInDate.clone();
						cTemp.add(Calendar.DAY_OF_MONTH, 1);
						cdStart = new CalendarDate(cTemp.get(Calendar.YEAR), cTemp.get(Calendar.MONTH) + 1, cTemp.get(Calendar.DAY_OF_MONTH));
						cdEnd = null;
					}

					// The window opens on the current selection, with today passed alongside it.
					CalendarWindow cwCalendar = new CalendarWindow(cdCurrent, cdToday, cdSelect);
					cwCalendar.setOnClick(new DateSel(){
						public void onSelect(CalendarDate date)
						{
							// result is final and captured, so the callback knows which row opened
							// this window.
							if(0 == result) {
								TextView tvText = mDateBlock.getTextView(0);
								mCheckInDate.set(date.getYear(), date.getMonth() - 1, date.getDay());
								tvText.setText(String.format("%tF", mCheckInDate));

								// If the new check-in is on or after check-out, check-out moves to
								// the day after check-in and its row is updated, e.g. check-in
								// moved to day 12 while check-out is day 11 gives check-out day
								// 13.
								if(mCheckInDate.after(mCheckOutDate) || mCheckInDate.equals(mCheckOutDate)) {
									mCheckOutDate = (Calendar)mCheckInDate.clone();
									mCheckOutDate.add(Calendar.DAY_OF_MONTH, 1);

									mDateBlock.getTextView(1).setText(String.format("%tF", mCheckOutDate));
								}
							} else if(1 == result) {		
								TextView tvText = mDateBlock.getTextView(1);
								// Only check-out changes here; check-in and its row stay as they
								// are.
								mCheckOutDate.set(date.getYear(), date.getMonth() - 1, date.getDay());
								tvText.setText(String.format("%tF", mCheckOutDate));
							}
						}
					});
					cwCalendar.show(HotelSearch.this, MainLayout, cdStart, cdEnd);
				}
			}
        };
        
        // Both date rows share one listener and are told apart by setResult 0 and 1. Their order
        // also fixes the text view indexes 0 and 1 used in the callback.
        List<BlockItem> DateItems = new ArrayList<BlockItem>();
		BlockItem CheckInItem = new BlockItem(this);	// 入住日期
		CheckInItem.setItemHeight(mBlockHeight);
		CheckInItem.setText("入住日期:");
		CheckInItem.setInfo(String.format("%tF", mCheckInDate));
		CheckInItem.setType(BlockItemType.CLICKABLE_VIEW);
		CheckInItem.setResult(0);
		CheckInItem.setClickEvent(listener);
		DateItems.add(CheckInItem);

		BlockItem CheckOutItem = new BlockItem(this);	// 离店日期
		CheckOutItem.setItemHeight(mBlockHeight);
		CheckOutItem.setText("离店日期:");
		CheckOutItem.setInfo(String.format("%tF", mCheckOutDate));
		CheckOutItem.setType(BlockItemType.CLICKABLE_VIEW);
		CheckOutItem.setResult(1);
		CheckOutItem.setClickEvent(listener);
		DateItems.add(CheckOutItem);
		
        mDateBlock = new WhiteBlock(this, DateItems, Common.gScreenWidth);
        DateLayout.addView(mDateBlock);
	}
	
	// 查询信息布局
	private void InitInfoLayout() {
        LinearLayout InfoLayout = new LinearLayout(this);
        InfoLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        SearchLayout.addView(InfoLayout);
        
        ArrayList<HotelCityName> list = new ArrayList<HotelCityName>();
        
        try {
        	InputStream in = getResources().openRawResource(R.raw.hotel_cities); 
        	int length = in.available();
        	byte[] buffer = new byte[length];
	        in.read(buffer);
        	in.close();

	        String res = EncodingUtils.getString(buffer, "UTF-8"); 

	        String[] lines = res.split("\r\n");

	        for (int i = 0; i < lines.length; i++) {
	        	String city = lines[i];
	        	if(city.startsWith("["))
	        		// 以“[”开头的行不是城市，跳过
	        		continue;

	        	String[] temp = city.split(",");
	        	if(temp.length > 0) {
	        		HotelCityName name = new HotelCityName();
		        	name.setFullName(temp[0]);
		        	
		        	List<String> alias = new ArrayList<String>();
		        	for(int j = 1; j < temp.length; ++j) {
		        		alias.add(temp[j]);
		        	}

		        	name.setAliasNames(alias);
		        	list.add(name);
	        	}
	        }
        } catch (Exception e) {}

		List<BlockItem> InfoItems = new ArrayList<BlockItem>();
		BlockItem CityItem = new BlockItem(this);	// 城市
		CityItem.setItemHeight(mBlockHeight);
		CityItem.setText("入住城市:");
		CityItem.setType(BlockItemType.CLICKABLE_VIEW);
		// Default city shown before any choice. The search button reads this text, so a search can
		// run without visiting the city page.
		CityItem.setInfo("北京");
		CityItem.setClickEvent(new CpitButtonClickListener(){
			public void onClick(Object data)
			{				
				Intent CityIntent = new Intent(HotelSearch.this, HotelCityPage.class);
				// The chosen city comes back in onActivityResult under CITY_REQUEST.
				startActivityForResult(CityIntent, CITY_REQUEST);
			}
		});
		InfoItems.add(CityItem);

		BlockItem HotelItem = new BlockItem(this);	// 酒店名称
		HotelItem.setItemHeight(mBlockHeight);
		HotelItem.setText("酒店名称:");
		// INPUT_TEXT makes this the editable row that the search button reads with getEditText(1).
		HotelItem.setType(BlockItemType.INPUT_TEXT);
		InfoItems.add(HotelItem);
		
		mInfoBlock = new WhiteBlock(this, InfoItems, Common.gScreenWidth);
        InfoLayout.addView(mInfoBlock);
	}

	// 查询条件布局
	private void InitConditionLayout()
	{
        LinearLayout ConditionLayout = new LinearLayout(this);
        ConditionLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        SearchLayout.addView(ConditionLayout);
        
		List<BlockItem> ConditionItems = new ArrayList<BlockItem>();
		BlockItem StarItem = new BlockItem(this);	// 星级
		StarItem.setItemHeight(mBlockHeight);
		StarItem.setText("星      级:");
		// Shows entry 0 of the star table until a star is picked.
		StarItem.setInfo(HotelData.HotelStarString[0]);
		StarItem.setType(BlockItemType.CLICKABLE_VIEW);
		StarItem.setClickEvent(new CpitButtonClickListener(){
			public void onClick(Object data)
			{				
				Intent SearchStarPageIntent = new Intent(HotelSearch.this, StarSearch.class);
				startActivityForResult(SearchStarPageIntent, STAR_REQUEST);
			}
		});
		ConditionItems.add(StarItem);

		BlockItem PriceItem = new BlockItem(this);	// 价位
		PriceItem.setItemHeight(mBlockHeight);
		PriceItem.setText("价      格:");
		// Shows entry 0 of the price table, which goes with both price bounds starting at 0.
		PriceItem.setInfo(HotelData.HotelPriceString[0]);
		PriceItem.setType(BlockItemType.CLICKABLE_VIEW);
		PriceItem.setClickEvent(new CpitButtonClickListener(){
			public void onClick(Object data)
			{				
				Intent SearchPricePageIntent = new Intent(HotelSearch.this, PriceSearch.class);
				startActivityForResult(SearchPricePageIntent, PRICE_REQUEST);
			}
		});
		ConditionItems.add(PriceItem);

		mConditionBlock = new WhiteBlock(this, ConditionItems, Common.gScreenWidth);
        ConditionLayout.addView(mConditionBlock);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK answers are handled; cancelled or other results go to the superclass and
		// leave the fields unchanged.
		if(RESULT_OK == resultCode) {
			switch(requestCode) {
				case STAR_REQUEST:
				{
					// 星级查询
					int result = data.getIntExtra("StarCode", 0);
					// Out-of-range indexes are ignored. A valid index i shows the ith label and
					// stores i+1, e.g. index 2 gives mStarCode 3.
					if(result >= 0 && result < HotelData.HotelStarString.length) {
						mConditionBlock.getTextView(0).setText(HotelData.HotelStarString[result]);
						mStarCode = result + 1;
					}
				}break;
				case PRICE_REQUEST:
				{
					// 价格查询
					int result = data.getIntExtra("Price", 0);
					// The index is bounds-checked against the label table before either the label
					// or the bounds change.
					if(result >= 0 && result < HotelData.HotelPriceString.length) {
						mConditionBlock.getTextView(1).setText(HotelData.HotelPriceString[result]);

						// Index 0 sets both bounds to 0, which means all prices.
						// For indices 1 to 5, both bounds are inclusive, e.g. index 3 gives 301 to
						// 450.
						if(0 == result) {
							mLowestPrice = 0;
							mHighestPrice = 0;
						} else if(1 == result) {
							mLowestPrice = 0;
							mHighestPrice = 150;
						} else if(2 == result) {
							mLowestPrice = 151;
							mHighestPrice = 300;
						} else if(3 == result) {
							mLowestPrice = 301;
							mHighestPrice = 450;
						} else if(4 == result) {
							mLowestPrice = 451;
							mHighestPrice = 600;
						} else if(5 == result) {
							mLowestPrice = 601;
							mHighestPrice = 1000;
						} else if(6 == result) {
							// Index 6 stores 1000 as the lower bound and 0 as the upper bound.
							mLowestPrice = 1000;
							mHighestPrice = 0;
						}
					}
				}break;
				case CITY_REQUEST:
				{
					// 入住城市
					try {
						// Both the shown text and mCityName are updated, but the search button
						// reads the text again on click. Any exception here is caught and ignored.
						String szCityName = data.getStringExtra("CityName");
						mInfoBlock.getTextView(0).setText(szCityName);
						mCityName = szCityName;
					} catch(Exception e) {}
				}
			}
		} else super.onActivityResult(requestCode, resultCode, data);
	}

}
