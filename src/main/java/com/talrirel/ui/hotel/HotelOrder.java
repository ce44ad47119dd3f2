/*
 * Builds and submits a hotel booking form for one room type and rate plan whose details arrive in
 * the launching Intent. onCreate reads the booking and guarantee settings, then defers building
 * the UI until the root layout is attached, producing a summary header, two tabs (order details
 * and guarantee card details) and a submit button. Sub-screens started with startActivityForResult
 * feed values back through onActivityResult, which updates fields, labels and the guarantee state.
 * On submit, the form is validated, a JSON order (with encrypted card data when a guarantee
 * applies) is wrapped in an XML envelope and posted, and a successful reply opens the order page
 * and finishes this screen.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velralio.Utils;
import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.common.HotelData;
import com.talrirel.opr.HotelXmlOpr;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.hotel.CheckElongOrderReq;
import com.talrirel.struct.hotel.CheckElongOrderRsp;
import com.talrirel.struct.json.hotel.CreditCardInfo;
import com.talrirel.struct.json.hotel.CreditCardTypeInfo;
import com.talrirel.struct.json.hotel.HotelOrderReq;
import com.talrirel.struct.json.hotel.HotelOrderRsp;
import com.talrirel.ui.common.BlockItem;
import com.talrirel.ui.common.BlockItemType;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CommonChooseActivity;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;
import com.talrirel.ui.common.DialogWaiting;
import com.talrirel.ui.common.WhiteBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity holding all form state in fields; CheckVouch decides from room count and arrival times
 * whether the credit-card guarantee path is used for display, validation and the request.
 */
public class HotelOrder extends Activity
{
	/**
	 * Root vertical layout set as content view; the title bar and scrolling order area are added
	 * to it later inside a posted Runnable.
	 */
	private LinearLayout MainLayout=null;
	private LinearLayout TitleLayout=null;
	private LinearLayout OrderLayout=null;
	private LinearLayout UserDataLayout=null;
	private LinearLayout OrderInfoLayout=null;
	
	/**
	 * Blocks built by InitOrderBasicInfoLayout and InitVouchLayout; their text views and edit
	 * texts are fetched later by position in item order, so reordering items in those builders
	 * changes which field each index reaches.
	 */
	private WhiteBlock mUserDataBlock=null;
	private WhiteBlock mVouchInfoBlock=null;
	private TextView mVouchInfoTag=null;
	
	/**
	 * Labels for the order total and guarantee amount, rewritten whenever the room count or
	 * guarantee state changes; mLlVouchMoney is hidden when no guarantee applies.
	 */
	private TextView mTvTotalMoney=null;
	private LinearLayout mLlVouchMoney=null;
	private TextView mTvVouchMoney=null;
	
	/**
	 * Booking details copied from the launching Intent in onCreate and sent unchanged in the order
	 * request.
	 */
	private String mHotelId;
	private String mHotelName;
	private String mRoomTypeId;
	private int mRatePlanId;
	private String mRoomName;
	private String mCheckInDate;
	private String mCheckOutDate;
	/**
	 * Starts at 1 and changes only through the room-count chooser; it multiplies both the order
	 * total and the guarantee amount.
	 */
	private int mRoomCount=1;
	/**
	 * Per-room prices from the Intent; the displayed totals are these times mRoomCount.
	 */
	private float mFirstDayPrice;
	private float mTotalPrice;
	private float mOrderPrice;
	private String mGuestType;
	/**
	 * Guarantee amount last computed by SetVouchTag; mVouch says whether the rate plan can require
	 * a guarantee at all.
	 */
	private float mVouchPrice;
	private boolean mVouch;
	private String mRoomCurrency;
	
	/**
	 * Guarantee rules read only when mVouch is true: a room-count threshold, an arrival-time
	 * window, the description shown before submit, and whether the amount is based on the first
	 * day or the whole stay.
	 */
	private boolean mVouchRoomCountAvailable;
	private int mVouchRoomCount;
	private boolean mVouchArriveTimeAvailable;
	private String mVouchArriveTimeEarly;
	private String mVouchArriveTimeLate;
	private String mVouchDesc;
	private int mVouchMoneyType;
	
	/**
	 * Card type id and name picked from HotelData.CreditList through the CreditSelect screen.
	 */
	private String mCreditId;
	private String mCreditName;
	/**
	 * Guest names returned by the guests screen; submission requires exactly one name per room.
	 */
	private ArrayList<String> mGuestNames=new ArrayList<String>();
	/**
	 * Card details kept across tab switches: leaving the guarantee tab copies its edit texts here,
	 * and rebuilding the tab refills them from here.
	 */
	private CreditCardInfo mCreditInfo=new CreditCardInfo();
	
	private String mContactName;
	private String mContactPhone;
	private String mArriveTimeEarly;
	private String mArriveTimeLate;
	private String mNotesToHotel;
	
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult to route each
	 * returned value.
	 */
	private final int Guests_Request=0;
	private final int Remark_Request=1;
	private final int RoomCount_Request=2;
	private final int Early_Request=3;
	private final int Late_Request=4;
	private final int Cert_Request=5;
	private final int Credit_Request=6;
	
	/**
	 * Selected tab: 0 shows the order details, 1 shows the guarantee card form.
	 */
	private int mClickIndex=0;
	
	/**
	 * Reads all Intent extras first, then defers view construction so screen size is measured only
	 * after the root layout is attached.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		// Must run before setContentView; requesting a window feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		MainLayout=new LinearLayout(this);
		MainLayout.setOrientation(LinearLayout.VERTICAL);
		MainLayout.setBackgroundResource(R.drawable.home_bg);
		MainLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		setContentView(MainLayout);
		
		mHotelId=getIntent().getStringExtra("HotelId");
		mHotelName=getIntent().getStringExtra("HotelName");
		mCheckInDate=getIntent().getStringExtra("CheckInDate");
		mCheckOutDate=getIntent().getStringExtra("CheckOutDate");
		mRoomTypeId=getIntent().getStringExtra("RoomTypeId");
		mRatePlanId=getIntent().getIntExtra("RatePlanId",0);
		mFirstDayPrice=getIntent().getFloatExtra("FirstDayPrice", 0);
		mTotalPrice=getIntent().getFloatExtra("TotalPrice", 0);
		mGuestType=getIntent().getStringExtra("GuestType");
		mRoomName=getIntent().getStringExtra("RoomName");
		mVouch=getIntent().getBooleanExtra("Vouch",false);
		mRoomCurrency=getIntent().getStringExtra("Currency");
		
		// Guarantee rule extras are only read when the rate plan can require a guarantee;
		// otherwise they keep their defaults and CheckVouch returns false.
		if(mVouch)
		{
			mVouchRoomCountAvailable=getIntent().getBooleanExtra("VouchRoomCountAvailable",false);
			mVouchRoomCount=getIntent().getIntExtra("VouchRoomCount",0);
			mVouchArriveTimeAvailable=getIntent().getBooleanExtra("VouchArriveTimeAvailable",false);
			mVouchArriveTimeEarly=getIntent().getStringExtra("VouchArriveTimeEarly");
			mVouchArriveTimeLate=getIntent().getStringExtra("VouchArriveTimeLate");
			mVouchMoneyType=getIntent().getIntExtra("VouchMoneyType", 0);
			mVouchDesc=getIntent().getStringExtra("VouchDescription");
		}
		
		// Posting to the root view delays layout building until the view is attached, so
		// Common.setScreenSize can measure it before InitOrderLayout sizes views from the screen
		// globals.
		MainLayout.post(new Runnable()
		{
			public void run()
			{
				// Sets the Common screen and bar dimensions that the following builders divide and
				// subtract from.
				Common.setScreenSize(HotelOrder.this);
				TitleLayout=new LinearLayout(HotelOrder.this);
				TitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
				MainLayout.addView(TitleLayout);
		
				ScrollView svOrder=new ScrollView(HotelOrder.this);
				MainLayout.addView(svOrder,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
				OrderLayout=new LinearLayout(HotelOrder.this);
				OrderLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
				svOrder.addView(OrderLayout);
		
				InitTitleBar();
				InitOrderLayout();
			}
		});
	}
	
	/**
	 * Adds the shared title bar at the global title bar height.
	 */
	private void InitTitleBar()
	{
		CommFuncCls.AddPublicTitleBar(this,TitleLayout,Common.gTitleBarHeight,"填写订单");
	}
	
	
	/**
	 * Builds the order area: a fixed-height info region (summary plus tabs) and a submit button at
	 * the bottom whose handler validates the form and sends the order.
	 */
	private void InitOrderLayout()
	{
		OrderLayout.setOrientation(LinearLayout.VERTICAL);
		OrderLayout.setGravity(Gravity.BOTTOM);
		
		LinearLayout InfoLayout=new LinearLayout(this);
		InfoLayout.setOrientation(LinearLayout.VERTICAL);
		// Height is screen height minus title bar, button height and 5 pixels, matching the
		// button's bottom margin so the button fits below without scrolling.
		OrderLayout.addView(InfoLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,Common.gScreenHeight-Common.gTitleBarHeight-Common.gButtonHeight-5));
		
		LinearLayout OrderGeneralLayout=new LinearLayout(this);
		InfoLayout.addView(OrderGeneralLayout);
		InitOrderGeneralLayout(OrderGeneralLayout);
		
		//显示入住人等详细信息
		UserDataLayout=new LinearLayout(this);
		InfoLayout.addView(UserDataLayout);
		InitUserDataLayout();
		
		//显示提交按钮
		LinearLayout BtnLayout=new LinearLayout(this);
		LinearLayout.LayoutParams BtnParams=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		BtnParams.bottomMargin=5;
		BtnLayout.setLayoutParams(BtnParams);
		BtnLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		OrderLayout.addView(BtnLayout);
				
	    CpitButton SubmitBtn=new CpitButton(this,Common.gScreenWidth-50,Common.gButtonHeight);
	    SubmitBtn.setBackgroundNormalRes(R.drawable.button);
	    SubmitBtn.setText("提     交");
	    SubmitBtn.setTextColor(android.R.color.white);
	    SubmitBtn.setTextSize(20);
	    // Submit runs two validation passes, each stopping at the first failure and showing its
	    // message; only after both pass is the order sent, directly or after the guarantee notice
	    // is confirmed.
	    SubmitBtn.setOnClickListener(new CpitButtonClickListener()
	    {
	    	public void onClick(Object data)
	    	{
	    		try
	    		{
	    			// Missing contact name, phone or guests all produce the same prompt to enter
	    			// guest information.
	    			if(mContactName==null || mContactName.length()<=0)throw new Exception("请输入入住人信息");
	    			if(mContactPhone==null || mContactPhone.length()<=0)throw new Exception("请输入入住人信息");
	    			if(mGuestNames==null || mGuestNames.size()<=0)throw new Exception("请输入入住人信息");
	    			// With 3 rooms selected, exactly 3 guest names are needed; 2 or 4 fail here.
	    			if(mGuestNames.size()!=mRoomCount)throw new Exception("入住人个数需与房间数相等");
	    			if(mArriveTimeEarly==null || mArriveTimeEarly.length()<=0)throw new Exception("请选择最早到店时间");
	    			if(mArriveTimeLate==null || mArriveTimeLate.length()<=0)throw new Exception("请选择最晚到店时间");
	    		}
	    		catch(Exception e)
	    		{
	    			CommFuncCls.ShowHintMessage(HotelOrder.this,"错误",e.getMessage());
	    			return;
	    		}
	    		
	    		// Card fields are only checked when the rate plan supports a guarantee and
	    		// CheckVouch says this booking needs one.
	    		if(mVouch && CheckVouch())
	    		{
	    			try
	    			{
	    				// The guarantee block exists only once the user has opened the guarantee
	    				// tab, so a required guarantee with an unopened tab is rejected here.
	    				if(mVouchInfoBlock==null)throw new Exception("请填写担保信息");
	    				// Positions 1, 2, 3, 5, 6 and 7 are read as card number, holder name,
	    				// check code, certificate number, expiry year and expiry month, in that
	    				// order.
	    				String szCreditNum=mVouchInfoBlock.getEditText(1).getText().toString().trim();
	    				String szHolderName=mVouchInfoBlock.getEditText(2).getText().toString().trim();
	    				String szVerifyNum=mVouchInfoBlock.getEditText(3).getText().toString().trim();
	    				String szCertNum=mVouchInfoBlock.getEditText(5).getText().toString().trim();
	    				String szExpireYear=mVouchInfoBlock.getEditText(6).getText().toString().trim();
	    				String szExpireMonth=mVouchInfoBlock.getEditText(7).getText().toString().trim();
	    			
	    				// Each check throws with its own message, so the hint names the first
	    				// field that is empty.
	    				if(mCreditId==null || mCreditId.length()<=0 || mCreditName==null || mCreditName.length()<=0)throw new Exception("请选择信用卡类型");
			    		if(szCreditNum==null || szCreditNum.length()<=0)throw new Exception("请输入信用卡卡号");
			    		if(szHolderName==null || szHolderName.length()<=0)throw new Exception("请输入持卡人姓名");
			    		if(szVerifyNum==null || szVerifyNum.length()<=0)throw new Exception("请输入校验码");
	                    if(mCreditInfo.CertificateType<0)throw new Exception("请选择证件类型");
			    		if(szCertNum==null || szCertNum.length()<=0)throw new Exception("请输入证件号码");
			    		if(szExpireYear==null || szExpireYear.length()<=0)throw new Exception("请输入有效年份");
			    		if(szExpireMonth==null || szExpireMonth.length()<=0)throw new Exception("请输入有效月份");
			    		
			    		CreditCardTypeInfo CreditType=new CreditCardTypeInfo();
			    		CreditType.Id=mCreditId;
			    		CreditType.Name=mCreditName;
			    		mCreditInfo.CreditCardType=CreditType;//类型
			    		
			    		mCreditInfo.CreditCardNumber=szCreditNum;//卡号
			    		mCreditInfo.HolderName=szHolderName;//持卡人
			    		mCreditInfo.VerifyCode=szVerifyNum;//校验码
			    		mCreditInfo.CertificateNumber=szCertNum;//证件号码
			    		// Non-numeric year or month is reported with a distinct message; a value
			    		// like "28" parses to 28 and is accepted here without range checks.
			    		try
			    		{mCreditInfo.ExpireYear=Integer.parseInt(szExpireYear);}
			    		catch(Exception e){throw new Exception("请输入正确的有效年份");}//有效年
			    		try
			    		{mCreditInfo.ExpireMonth=Integer.parseInt(szExpireMonth);}
			    		catch(Exception e){throw new Exception("请输入正确的有效月份");}//有效月
	    			}
	    			catch(Exception e)
	    			{
	    				CommFuncCls.ShowHintMessage(HotelOrder.this,"错误",e.getMessage());
	    				return;
	    			}
	    			
	    			// With card data valid, the guarantee description is shown first and the order
	    			// is sent only if the user confirms.
	    			CommFuncCls.ShowHintMessage(HotelOrder.this,"提示",
	    	    			mVouchDesc,
	    	    			new DialogInterface.OnClickListener()
	    	    			{
	    	    				public void onClick(DialogInterface dialog,int which)
	    	    				{
	    	    					SendCheckElongRequest();
	    	    				}
	    	    			},null);
	    		}
	    		else
	    		{
	    			// No guarantee needed: the order is sent at once with no card data.
	    			SendCheckElongRequest();
	    		}
	    	}
	    });
	    BtnLayout.addView(SubmitBtn);
	}
	
	/**
	 * Builds the summary header: hotel and room names, check-in and check-out dates on half-width
	 * labels, and the order total and guarantee amount side by side.
	 */
	private void InitOrderGeneralLayout(LinearLayout GeneralLayout)
	{
		GeneralLayout.setOrientation(LinearLayout.VERTICAL);
		int iFontSize=13;
		
		//酒店名称
		TextView tvHotelName=new TextView(this);
		tvHotelName.setText(mHotelName);
		tvHotelName.setTextColor(getResources().getColor(android.R.color.black));
		tvHotelName.setTextSize(iFontSize);
		tvHotelName.setSingleLine(true);
		tvHotelName.setEllipsize(TextUtils.TruncateAt.END);
		GeneralLayout.addView(tvHotelName,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		//房型名称
		TextView tvRoomName=new TextView(this);
		tvRoomName.setText(mRoomName);
		tvRoomName.setTextColor(getResources().getColor(android.R.color.black));
		tvRoomName.setTextSize(iFontSize);
		tvRoomName.setSingleLine(true);
		tvRoomName.setEllipsize(TextUtils.TruncateAt.END);
		GeneralLayout.addView(tvRoomName,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		//到店，离店日期
		LinearLayout DateLayout=new LinearLayout(this);
		DateLayout.setOrientation(LinearLayout.HORIZONTAL);
		GeneralLayout.addView(DateLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		//入住时间
		TextView tvCheckInDate=new TextView(this);
		tvCheckInDate.setText("到店日期："+mCheckInDate);
		tvCheckInDate.setTextColor(getResources().getColor(android.R.color.black));
		tvCheckInDate.setTextSize(iFontSize);
		tvCheckInDate.setSingleLine(true);
		tvCheckInDate.setEllipsize(TextUtils.TruncateAt.END);
		DateLayout.addView(tvCheckInDate,new LinearLayout.LayoutParams(Common.gScreenWidth/2,LayoutParams.WRAP_CONTENT));
		//离店时间
		TextView tvCheckOutDate=new TextView(this);
		tvCheckOutDate.setText("离店日期："+mCheckOutDate);
		tvCheckOutDate.setTextColor(getResources().getColor(android.R.color.black));
		tvCheckOutDate.setTextSize(iFontSize);
		tvCheckOutDate.setSingleLine(true);
		tvCheckOutDate.setEllipsize(TextUtils.TruncateAt.END);
		DateLayout.addView(tvCheckOutDate,new LinearLayout.LayoutParams(Common.gScreenWidth/2,LayoutParams.WRAP_CONTENT));
		
		LinearLayout PriceLayout=new LinearLayout(this);
		PriceLayout.setOrientation(LinearLayout.HORIZONTAL);
		GeneralLayout.addView(PriceLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		LinearLayout TotalLayout=new LinearLayout(this);
		TotalLayout.setOrientation(LinearLayout.HORIZONTAL);
		PriceLayout.addView(TotalLayout,new LinearLayout.LayoutParams(Common.gScreenWidth/2,LayoutParams.WRAP_CONTENT));
		
		//订单金额
		TextView tvTotalName=new TextView(this);
		tvTotalName.setText("订单金额：");
		tvTotalName.setTextColor(Color.BLACK);
		tvTotalName.setTextSize(iFontSize);
		tvTotalName.setSingleLine(true);
		tvTotalName.setEllipsize(TextUtils.TruncateAt.END);
		TotalLayout.addView(tvTotalName);
		
		mTvTotalMoney=new TextView(this);
		// Initial total uses the default room count of 1, e.g. a stay total of 450.0 shows as
		// "450.0"; onActivityResult recomputes it when the room count changes.
		mOrderPrice=mTotalPrice*mRoomCount;
		mTvTotalMoney.setText(mOrderPrice+"");
		mTvTotalMoney.setTextColor(getResources().getColor(android.R.color.black));
		mTvTotalMoney.setTextSize(iFontSize);
		mTvTotalMoney.setSingleLine(true);
		mTvTotalMoney.setEllipsize(TextUtils.TruncateAt.END);
		TotalLayout.addView(mTvTotalMoney,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		//担保金额
		mLlVouchMoney=new LinearLayout(this);
		mLlVouchMoney.setOrientation(LinearLayout.HORIZONTAL);
		PriceLayout.addView(mLlVouchMoney,new LinearLayout.LayoutParams(Common.gScreenWidth/2,LayoutParams.WRAP_CONTENT));
		
		TextView tvVouchName=new TextView(this);
		tvVouchName.setText("担保金额：");
		tvVouchName.setTextColor(Color.BLACK);
		tvVouchName.setTextSize(iFontSize);
		tvVouchName.setSingleLine(true);
		tvVouchName.setEllipsize(TextUtils.TruncateAt.END);
		mLlVouchMoney.addView(tvVouchName);
		
		mTvVouchMoney=new TextView(this);
		mTvVouchMoney.setTextColor(getResources().getColor(android.R.color.black));
		mTvVouchMoney.setTextSize(iFontSize);
		mTvVouchMoney.setSingleLine(true);
		mTvVouchMoney.setEllipsize(TextUtils.TruncateAt.END);
		mLlVouchMoney.addView(mTvVouchMoney,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Builds the two-tab strip and the area beneath it; the dark background marks the active tab
	 * and each tab's click handler swaps the content via SetInfoLayout.
	 */
	private void InitUserDataLayout()
	{
		UserDataLayout.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout TagLayout=new LinearLayout(this);
		TagLayout.setBackgroundColor(0xFFAD3330);
		TagLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		UserDataLayout.addView(TagLayout);
		
	    final TextView tvOrderInfo=new TextView(this);
	    tvOrderInfo.setWidth(Common.gScreenWidth/2);
	    tvOrderInfo.setHeight(Common.gScreenHeight/16);
	    tvOrderInfo.setText("订单信息");
	    tvOrderInfo.setTextColor(Color.WHITE);
	    tvOrderInfo.setGravity(Gravity.CENTER);
	    tvOrderInfo.setBackgroundColor(0xFF620000);
	    TagLayout.addView(tvOrderInfo);
	    
	    // Guarantee tab starts transparent; SetVouchTag greys and disables it when no guarantee
	    // applies.
	    mVouchInfoTag=new TextView(this);
	    mVouchInfoTag.setWidth(Common.gScreenWidth/2);
	    mVouchInfoTag.setHeight(Common.gScreenHeight/16);
	    mVouchInfoTag.setText("担保信息");
	    mVouchInfoTag.setTextColor(Color.WHITE);
	    mVouchInfoTag.setGravity(Gravity.CENTER);
	    TagLayout.addView(mVouchInfoTag);
	    
	    //商品具体信息
	    ScrollView svOrderInfo=new ScrollView(this);
	    UserDataLayout.addView(svOrderInfo,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
	    OrderInfoLayout=new LinearLayout(this);
	    svOrderInfo.addView(OrderInfoLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
	    // Builds the initial tab, which is the order details since mClickIndex starts at 0.
	    SetInfoLayout(mClickIndex);
	    
	    // Runs after SetInfoLayout and InitOrderGeneralLayout so the tab and the amount row it
	    // toggles already exist.
	    SetVouchTag();
	    
	    // Clicking the already active tab does nothing, so its content is not rebuilt and no input
	    // is lost.
	    tvOrderInfo.setOnClickListener(new OnClickListener()
	    {
			public void onClick(View v)
			{
				if(mClickIndex!=0)
				{
					mVouchInfoTag.setBackgroundColor(Color.TRANSPARENT);
				    tvOrderInfo.setBackgroundColor(0xFF620000);
				    
				    mClickIndex=0;
				    SetInfoLayout(mClickIndex);
				}
			}
	    });
	    
	    mVouchInfoTag.setOnClickListener(new OnClickListener()
	    {
			public void onClick(View v)
			{
				if(mClickIndex!=1)
				{
				    tvOrderInfo.setBackgroundColor(Color.TRANSPARENT);
				    mVouchInfoTag.setBackgroundColor(0xFF620000);
				    
				    mClickIndex=1;
				    SetInfoLayout(mClickIndex);
				}
			}
	    });
	}
	
	/**
	 * Replaces the tab content: index 0 rebuilds the order details block, index 1 rebuilds the
	 * guarantee form; any other index changes nothing.
	 */
	private void SetInfoLayout(int index)
	{
		if(index==0 || index==1)
		{
			OrderInfoLayout.removeAllViews();
		}
		
		if(index==0)
		{
			InitOrderBasicInfoLayout();
			
			// When leaving the guarantee tab, the old block is detached but still holds the typed
			// text, so its values are saved into mCreditInfo for InitVouchLayout to restore later.
			if(mVouchInfoBlock!=null)
			{
				mCreditInfo.CreditCardNumber=mVouchInfoBlock.getEditText(1).getText().toString().trim();
				mCreditInfo.HolderName=mVouchInfoBlock.getEditText(2).getText().toString().trim();
				mCreditInfo.VerifyCode=mVouchInfoBlock.getEditText(3).getText().toString().trim();
				mCreditInfo.CertificateNumber=mVouchInfoBlock.getEditText(5).getText().toString().trim();
				
				// Empty or non-numeric year or month is stored as 0, which InitVouchLayout treats
				// as blank when refilling the edit text.
				try
				{
					mCreditInfo.ExpireYear=Integer.parseInt(mVouchInfoBlock.getEditText(6).getText().toString().trim());
				}
				catch(NumberFormatException e)
				{
					mCreditInfo.ExpireYear=0;
				}
				
				try
				{
					mCreditInfo.ExpireMonth=Integer.parseInt(mVouchInfoBlock.getEditText(7).getText().toString().trim());
				}
				catch(NumberFormatException e)
				{
					mCreditInfo.ExpireMonth=0;
				}
			}
		}
		else if(index==1)
		{
			InitVouchLayout();
		}
	}
	
	/**
	 * Enables or disables the guarantee tab and amount from CheckVouch, and recomputes the
	 * guarantee amount when one applies.
	 */
	private void SetVouchTag()
	{
		// Also covers rate plans with no guarantee at all, since CheckVouch returns false when
		// mVouch is false.
		if(!CheckVouch())
		{
			mVouchInfoTag.setClickable(false);
			mVouchInfoTag.setBackgroundColor(Color.GRAY);
			mVouchInfoTag.setEnabled(false);
			mLlVouchMoney.setVisibility(View.GONE);
		}
		else
		{
			mVouchInfoTag.setClickable(true);
			mVouchInfoTag.setBackgroundColor(Color.TRANSPARENT);
			mVouchInfoTag.setEnabled(true);
			mLlVouchMoney.setVisibility(View.VISIBLE);
			
			// Type 0 uses the first night, e.g. 2 rooms at 300.0 give 600.0; type 1 uses the whole
			// stay; any other type keeps the previous amount.
			if(mVouchMoneyType==0)//首日时间的投保金额
			{
				mVouchPrice=mRoomCount*mFirstDayPrice;
			}
			else if(mVouchMoneyType==1)//总价时间的投保金额
			{
				mVouchPrice=mRoomCount*mTotalPrice;
			}
			
			mTvVouchMoney.setText(mVouchPrice+"");
		}
	}
	
	/**
	 * Builds the order details block with five clickable rows in fixed order (guests, room count,
	 * earliest and latest arrival, notes); onActivityResult reaches each row's text by that
	 * position.
	 */
	private void InitOrderBasicInfoLayout()
	{
		List<BlockItem> UserDataItems=new ArrayList<BlockItem>();
		
		BlockItem ContactItem=new BlockItem(this);
		ContactItem.setItemHeight(Common.gWhiteBlockHeight*2);
		ContactItem.setText("入住信息:");
		ContactItem.setType(BlockItemType.CLICKABLE_VIEW);
		// Guests row opens HotelGuests with the current contact and guest list so earlier input is
		// shown for editing.
		ContactItem.setResult(3);
		ContactItem.setClickEvent(new CpitButtonClickListener()
		{
			public void onClick(Object data)
			{
				Intent GuestsIntent=new Intent(HotelOrder.this,HotelGuests.class);
				GuestsIntent.putExtra("ContactName",mContactName);
				GuestsIntent.putExtra("ContactPhone",mContactPhone);
				GuestsIntent.putStringArrayListExtra("GuestsNames",mGuestNames);
				startActivityForResult(GuestsIntent,Guests_Request);
			}
		});
		UserDataItems.add(ContactItem);
		
		BlockItem RoomCountItem=new BlockItem(this);
		RoomCountItem.setItemHeight(Common.gWhiteBlockHeight);
		RoomCountItem.setText("间     数:");
		RoomCountItem.setInfo(mRoomCount+"");
		RoomCountItem.setType(BlockItemType.CLICKABLE_VIEW);
		RoomCountItem.setResult(0);
		RoomCountItem.setClickEvent(new CpitButtonClickListener()
		{
			public void onClick(Object data)
			{
				Intent RoomCountIntent=new Intent(HotelOrder.this,CommonChooseActivity.class);
				// The chooser returns the picked string as "Result", which onActivityResult parses
				// as the room count, so every entry here must be an integer.
				String[] list=new String[]{"1","2","3","4","5","6","7","8","9","10"};
				RoomCountIntent.putExtra("select_items",list);
				startActivityForResult(RoomCountIntent,RoomCount_Request);
			}
		});
		UserDataItems.add(RoomCountItem);
		
		BlockItem ArriveEarlyItem=new BlockItem(this);
		ArriveEarlyItem.setItemHeight(Common.gWhiteBlockHeight);
		ArriveEarlyItem.setText("最早到店时间:");
		ArriveEarlyItem.setInfo(mArriveTimeEarly);
		ArriveEarlyItem.setType(BlockItemType.CLICKABLE_VIEW);
		ArriveEarlyItem.setResult(1);
		UserDataItems.add(ArriveEarlyItem);
		// Earliest and latest arrival rows offer the same half-hour list; the picked "HH:MM"
		// string is later combined with the check-in date in the request.
		ArriveEarlyItem.setClickEvent(new CpitButtonClickListener()
		{
			public void onClick(Object data)
			{
				Intent ArriveEarlyIntent=new Intent(HotelOrder.this,CommonChooseActivity.class);
				String[] list=new String[]{"12:00","12:30","13:00","13:30","14:00","14:30","15:00","15:30","16:00","16:30","17:00","17:30",
                                           "18:00","18:30","19:00","19:30","20:00","20:30","21:00","21:30","22:00","22:30","23:00","23:30"};
				ArriveEarlyIntent.putExtra("select_items",list);
				startActivityForResult(ArriveEarlyIntent,Early_Request);
			}
		});
		
		BlockItem ArriveLateItem=new BlockItem(this);
		ArriveLateItem.setItemHeight(Common.gWhiteBlockHeight);
		ArriveLateItem.setText("最晚到店时间:");
		ArriveLateItem.setInfo(mArriveTimeLate);
		ArriveLateItem.setType(BlockItemType.CLICKABLE_VIEW);
		ArriveLateItem.setResult(2);
		UserDataItems.add(ArriveLateItem);
		ArriveLateItem.setClickEvent(new CpitButtonClickListener()
		{
			public void onClick(Object data)
			{
				Intent ArriveLateIntent=new Intent(HotelOrder.this,CommonChooseActivity.class);
				String[] list=new String[]{"12:00","12:30","13:00","13:30","14:00","14:30","15:00","15:30","16:00","16:30","17:00","17:30",
                                           "18:00","18:30","19:00","19:30","20:00","20:30","21:00","21:30","22:00","22:30","23:00","23:30"};
				ArriveLateIntent.putExtra("select_items",list);
				startActivityForResult(ArriveLateIntent,Late_Request);
			}
		});
		
		// Notes row passes the current note to HotelRemark so it can be edited rather than
		// retyped.
		BlockItem RemarkItem=new BlockItem(this);
		RemarkItem.setItemHeight(Common.gWhiteBlockHeight);
		RemarkItem.setText("附加要求:");
		RemarkItem.setInfo(mNotesToHotel);
		RemarkItem.setType(BlockItemType.CLICKABLE_VIEW);
		RemarkItem.setResult(5);
		RemarkItem.setClickEvent(new CpitButtonClickListener()
		{
			public void onClick(Object data)
			{
				Intent RemarkIntent=new Intent(HotelOrder.this,HotelRemark.class);
				RemarkIntent.putExtra("Remark",mNotesToHotel);
				startActivityForResult(RemarkIntent,Remark_Request);
			}
		});
		UserDataItems.add(RemarkItem);
		
		// Kept in a field so onActivityResult can update individual rows after sub-screens return.
		mUserDataBlock=new WhiteBlock(this,UserDataItems,Common.gScreenWidth);
		OrderInfoLayout.addView(mUserDataBlock);
		
		// Refills the guests row when the tab is rebuilt after switching back.
		setGuestsInfoDisplay();
	}
	
	/**
	 * Builds the guarantee form, prefilled from mCreditInfo and the chosen card type so values
	 * survive tab switches; the expiry year and month are plain edit texts inside one custom row.
	 */
	private void InitVouchLayout()
	{
		OrderInfoLayout.setOrientation(LinearLayout.VERTICAL);
		List<BlockItem> VouchDataItems=new ArrayList<BlockItem>();
		
		BlockItem CreditTypeItem=new BlockItem(this);
		CreditTypeItem.setItemHeight(Common.gWhiteBlockHeight);
		CreditTypeItem.setText("信用卡类型:");
		CreditTypeItem.setInfo(mCreditName);
		CreditTypeItem.setType(BlockItemType.CLICKABLE_VIEW);
		CreditTypeItem.setClickEvent(new CpitButtonClickListener()
		{
			public void onClick(Object data)
			{
				InitCreditTypeInfo();
				Intent CreditIntent=new Intent(HotelOrder.this,CreditSelect.class);
				startActivityForResult(CreditIntent,Credit_Request);
			}
		});
		VouchDataItems.add(CreditTypeItem);
		
		BlockItem CreditNumItem=new BlockItem(this);
		CreditNumItem.setItemHeight(Common.gWhiteBlockHeight);
		CreditNumItem.setText("信用卡号:");
		CreditNumItem.setInfo(mCreditInfo.CreditCardNumber);
		CreditNumItem.setType(BlockItemType.INPUT_TEXT);
		VouchDataItems.add(CreditNumItem);
		
		BlockItem HolderItem=new BlockItem(this);
		HolderItem.setItemHeight(Common.gWhiteBlockHeight);
		HolderItem.setText("持卡人:");
		HolderItem.setInfo(mCreditInfo.HolderName);
		HolderItem.setType(BlockItemType.INPUT_TEXT);
		VouchDataItems.add(HolderItem);
		

		BlockItem VerifyItem=new BlockItem(this);
		VerifyItem.setItemHeight(Common.gWhiteBlockHeight);
		VerifyItem.setText("校验码:");
		VerifyItem.setInfo(mCreditInfo.VerifyCode);
		VerifyItem.setType(BlockItemType.INPUT_TEXT);
		VouchDataItems.add(VerifyItem);
		

		BlockItem CertTypeItem=new BlockItem(this);
		CertTypeItem.setItemHeight(Common.gWhiteBlockHeight);
		CertTypeItem.setText("证件类型:");
		// A negative certificate type leaves the row blank; otherwise it indexes
		// HotelData.CertTypeString.
		if(mCreditInfo.CertificateType>=0)
		{
		    CertTypeItem.setInfo(HotelData.CertTypeString[mCreditInfo.CertificateType]);
		}
		CertTypeItem.setType(BlockItemType.CLICKABLE_VIEW);
		CertTypeItem.setClickEvent(new CpitButtonClickListener()
		{
			public void onClick(Object data)
			{
				Intent CertIntent=new Intent(HotelOrder.this,CertSelect.class);
				startActivityForResult(CertIntent,Cert_Request);
			}
		});
		VouchDataItems.add(CertTypeItem);
		

		BlockItem CertNumItem=new BlockItem(this);
		CertNumItem.setItemHeight(Common.gWhiteBlockHeight);
		CertNumItem.setText("证件号码:");
		CertNumItem.setInfo(mCreditInfo.CertificateNumber);
		CertNumItem.setType(BlockItemType.INPUT_TEXT);
		VouchDataItems.add(CertNumItem);
		

		// Custom row splitting the width in half between the year and month edit texts.
		BlockItem ExpireItem=new BlockItem(this);
		ExpireItem.setItemHeight(Common.gWhiteBlockHeight);
		ExpireItem.setType(BlockItemType.USER_DEFINE);
		
		LinearLayout ExpireLayout=new LinearLayout(this);
		ExpireLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout YearLayout=new LinearLayout(this);
		YearLayout.setOrientation(LinearLayout.HORIZONTAL);
		ExpireLayout.addView(YearLayout,Common.gScreenWidth/2,Common.gWhiteBlockHeight);
			TextView tvYear=new TextView(this);
		    tvYear.setText("卡有效年：");
		    tvYear.setTextColor(Color.BLACK);
		    tvYear.setTextSize(Common.gTableFontSize);
		    YearLayout.addView(tvYear);
		    EditText etYear=new EditText(this);
		    // Zero means unset, so the field stays empty instead of showing "0"; the month below
		    // follows the same rule.
		    if(mCreditInfo.ExpireYear>0)
		    {
		        etYear.setText(""+mCreditInfo.ExpireYear);
		    }
		    YearLayout.addView(etYear,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		    
		LinearLayout MonthLayout=new LinearLayout(this);
		MonthLayout.setOrientation(LinearLayout.HORIZONTAL);
		ExpireLayout.addView(MonthLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
			TextView tvMonth=new TextView(this);
			tvMonth.setText("月：");
			tvMonth.setTextColor(Color.BLACK);
			tvMonth.setTextSize(Common.gTableFontSize);
			MonthLayout.addView(tvMonth);
			EditText etMonth=new EditText(this);
			if(mCreditInfo.ExpireMonth>0)
			{
				etMonth.setText(""+mCreditInfo.ExpireMonth);
			}
		    MonthLayout.addView(etMonth,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		
	    ExpireItem.setView(ExpireLayout);
	    VouchDataItems.add(ExpireItem);
	    
	    // Replaces any earlier guarantee block, which is why SetInfoLayout saves the old block's
	    // values before this runs.
	    mVouchInfoBlock=new WhiteBlock(this,VouchDataItems,Common.gScreenWidth);
		OrderInfoLayout.addView(mVouchInfoBlock);
	}
	
	/**
	 * Refills the shared card type list immediately before CreditSelect opens; the returned index
	 * is a position in this list, so add order decides which id and name onActivityResult picks.
	 */
	private void InitCreditTypeInfo()
	{
		HotelData.CreditList.clear();
		HotelData.CreditList.add(new CreditCardTypeInfo("1","招商银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("2","中国银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("3","中国工商银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("4","中国建设银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("10","交通银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("5","中信银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("6","广发银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("21","中国民生银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("8","兴业银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("22","上海浦东发展银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("9","中国光大银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("28","中国农业银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("23","平安银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("7","深圳发展银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("24","北京银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("26","上海银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("25","华夏银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("27","中国邮政储蓄银行"));
		HotelData.CreditList.add(new CreditCardTypeInfo("29","宁波银行"));
		
		HotelData.CreditList.add(new CreditCardTypeInfo("11","VISA"));
		HotelData.CreditList.add(new CreditCardTypeInfo("12","MASTERCARD"));
		HotelData.CreditList.add(new CreditCardTypeInfo("13","AMEX"));
		HotelData.CreditList.add(new CreditCardTypeInfo("15","JCB"));
	}
	
	/**
	 * Applies values returned by sub-screens; cancelled results and unknown request codes go to
	 * the superclass unchanged.
	 */
	protected void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		if(resultCode==RESULT_OK)
		{
			switch(requestCode)
			{
				case Guests_Request:
					{
						// The guest list is replaced as a whole, then the guests row is redrawn.
						mContactName=data.getStringExtra("ContactName");
						mContactPhone=data.getStringExtra("ContactPhone");
						mGuestNames=data.getStringArrayListExtra("GuestsNames");
						setGuestsInfoDisplay();
					}
					break;
				case Remark_Request:
					{
						// Position 4 is the notes row in the order details block.
						TextView tvRemark=mUserDataBlock.getTextView(4);
						mNotesToHotel=data.getStringExtra("Remark");
						tvRemark.setText(mNotesToHotel);
						tvRemark.setSingleLine(true);
						tvRemark.setEllipsize(TextUtils.TruncateAt.END);
					}
					break;
				case RoomCount_Request:
					{
						TextView tvRoomCount=mUserDataBlock.getTextView(1);
						// The chooser only offers "1" to "10"; the new count updates the total,
						// e.g. 3 rooms at 450.0 give 1350.0.
						mRoomCount=Integer.parseInt(data.getStringExtra("Result"));
						tvRoomCount.setText(mRoomCount+"");
						mOrderPrice=mRoomCount*mTotalPrice;
						mTvTotalMoney.setText(mOrderPrice+"");
						// Room count can cross the guarantee threshold, so the tab state and
						// guarantee amount are refreshed.
						SetVouchTag();
					}
					break;
				case Early_Request:
					{
						TextView tvEarlyTime=mUserDataBlock.getTextView(2);
						mArriveTimeEarly=data.getStringExtra("Result");
						tvEarlyTime.setText(mArriveTimeEarly);
						
						// Arrival times can move into or out of the guarantee window, so the
						// guarantee state is refreshed after each change.
						SetVouchTag();
					}
					break;
				case Late_Request:
					{
						TextView tvLateTime=mUserDataBlock.getTextView(3);
						mArriveTimeLate=data.getStringExtra("Result");
						tvLateTime.setText(mArriveTimeLate);
						
						SetVouchTag();
					}
					break;
				case Cert_Request:
					{
						TextView tvCert=mVouchInfoBlock.getTextView(4);
						// The returned certificate type defaults to 0 and is used directly as an
						// index into HotelData.CertTypeString.
						mCreditInfo.CertificateType=data.getIntExtra("CertType", 0);
						tvCert.setText(HotelData.CertTypeString[mCreditInfo.CertificateType]);
					}
					break;
				case Credit_Request:
					{
						TextView tvCredit=mVouchInfoBlock.getTextView(0);
						// Index into HotelData.CreditList as filled by InitCreditTypeInfo before
						// CreditSelect started.
						int result=data.getIntExtra("CreditType",0);
						mCreditId=HotelData.CreditList.get(result).Id;
						mCreditName=HotelData.CreditList.get(result).Name;
						tvCredit.setText(mCreditName);
					}
					break;
				default:
					super.onActivityResult(requestCode,resultCode,data);
					break;
			}
		}
		else
		{
			super.onActivityResult(requestCode,resultCode,data);
		}
	}
	
	/**
	 * Shows contact, phone and guest names in the guests row once any of them is non-empty;
	 * otherwise the row keeps its original text.
	 */
	private void setGuestsInfoDisplay()
	{
		if((mContactName!=null && mContactName.trim().length()!=0) || (mContactPhone!=null && mContactPhone.trim().length()!=0) || (mGuestNames!=null && mGuestNames.size()!=0))
		{
			TextView tvGuests=mUserDataBlock.getTextView(0);
			tvGuests.setText("联系人："+mContactName+"\n电话："+mContactPhone+"\n入住人：");
			// Names are appended one by one with a separator before every name except the first,
			// e.g. guests A and B end the text with A、B.
			for(int i=0;i<mGuestNames.size();i++)
			{
				String guestName=mGuestNames.get(i);
				if(i==0)
				{
					tvGuests.setText(tvGuests.getText()+guestName);
				}
				else
				{
					tvGuests.setText(tvGuests.getText()+"、"+guestName);
				}
			}
			tvGuests.setMinLines(3);
			tvGuests.setEllipsize(TextUtils.TruncateAt.END);
		}
	}
	
	/**
	 * Builds the order JSON, wraps it in an XML envelope, posts it with a waiting dialog, and
	 * handles the reply in a callback.
	 */
	private void SendCheckElongRequest()
	{
		HotelOrderReq req=new HotelOrderReq();
		
		req.HotelId=mHotelId;
		req.RoomTypeId=mRoomTypeId;
		req.RatePlanID=mRatePlanId;
		req.ArriveDate=mCheckInDate;
		req.LeaveDate=mCheckOutDate;
		// Arrival times are sent as the check-in date followed by the chosen time with seconds,
		// e.g. an arrival of 18:30 becomes the check-in date plus " 18:30:00".
		req.ArriveTimeEarly=String.format("%s %s:00", mCheckInDate,mArriveTimeEarly);
		req.ArriveTimeLate=String.format("%s %s:00", mCheckInDate,mArriveTimeLate);
		req.TotalPrice=mOrderPrice;
		req.RoomCount=mRoomCount;
		req.GuestNames=mGuestNames;
		req.GuestType=mGuestType;
		req.ConnectorMobile=mContactPhone;
		req.ConnectorName=mContactName;
		req.NotesToHotel=mNotesToHotel;
		req.Currency=mRoomCurrency;
		
		// Plain card and certificate numbers are saved so they can be put back after encryption.
		String szPlainCardNum=mCreditInfo.CreditCardNumber;
		String szPlainCertNum=mCreditInfo.CertificateNumber;
		// Same guarantee test as on submit, so card data is attached exactly when it was
		// validated.
		if(mVouch && CheckVouch())
		{
			req.VouchSetType=1;//信用卡担保
			mCreditInfo.CreditCardNumber=Utils.encryptAndEncoding(mCreditInfo.CreditCardNumber);
			mCreditInfo.CertificateNumber=Utils.encryptAndEncoding(mCreditInfo.CertificateNumber);
			req.CreditCard=mCreditInfo;
			req.VouchMoney=mVouchPrice;
		}
		else
		{
			req.VouchSetType=0;	//无担保
		}
		
		// The JSON is produced while mCreditInfo still holds the encrypted numbers; restoring the
		// plain numbers must come after this call.
		CheckElongOrderReq CpitReq=new CheckElongOrderReq();
		CpitReq.setUserName(Common.gCurrentUser);
		CpitReq.setOrderString(req.toGsonString());
		// Restoring the plain values keeps the form showing what the user typed and avoids
		// encrypting twice on a later submit.
		mCreditInfo.CreditCardNumber=szPlainCardNum;
		mCreditInfo.CertificateNumber=szPlainCertNum;
		
		// XML envelope carrying the current user name and the order JSON.
		String szReq="<CpitMsg><CheckElongOrderReq>";
		szReq+="<UserName>"+CpitReq.getUserName()+"</UserName>";
		szReq+="<ElongOrderString>"+CpitReq.getOrderString()+"</ElongOrderString>";
		szReq+="</"+"CheckElongOrderReq"+">";
		szReq+="</CpitMsg>";
		
		// The waiting dialog is handed to the HTTP request and closed first thing in the callback.
		final DialogWaiting dialog=new DialogWaiting(this,"请等待","正在向服务器请求");
		HttpRequest CheckElongOrder=new HttpRequest(this,"http://203.0.113.10:81/Pay_Server/addElongHotelOrder");
		RespCallBack rcb=new RespCallBack()
		{
			// Runs when the post completes; a null result only closes the dialog, with no message.
			public void execute(String result)
			{
				dialog.close();
				
				if(result!=null)
				{
					try
					{
						CheckElongOrderRsp OrderRsp=HotelXmlOpr.GetElongOrderResult(result);
						// The outer XML reply reports transport success; the inner order string
						// still has its own error flag, checked below.
						if(OrderRsp.getResFlag()==Common.FLAG_SUCCESS)
						{
							String szElongOrderString=OrderRsp.getElongString();
							
							// Inner failures show the server's message under a booking-failed
							// title and the form stays open for retry.
							HotelOrderRsp rsp=HotelOrderRsp.toStruct(szElongOrderString);
							if(rsp.IsError)//此处判断请求下单有无错误
							{
								CommFuncCls.ShowHintMessage(HotelOrder.this,"预定失败",rsp.ErrorMessage);
							}
							else
							{
								//下单成功后跳到订单列表
								Intent OrderListIntent=new Intent(HotelOrder.this,HotelOrderPage.class);
								// On success the order page receives the order id and whether a
								// guarantee was used, and this screen finishes so back does not
								// return to the submitted form.
								OrderListIntent.putExtra("OrderId",OrderRsp.getOrderId());//订单号
								
								if(mVouch && CheckVouch())
								{
									OrderListIntent.putExtra("Vouch",true);
								}
					    		else
								{
					    			OrderListIntent.putExtra("Vouch",false);		    			
								}
								
								startActivity(OrderListIntent);
								finish();
							}
						}
						else
						{
							// Server error text is shown when present, otherwise a generic
							// unknown-error string; both reach the catch below.
							String szErrInfo=OrderRsp.getErrInfo();
							if(szErrInfo!=null && szErrInfo.trim().length()!=0)throw new Exception(szErrInfo);
							throw new Exception(getResources().getString(R.string.unknown_err_str));
						}
					}
					catch(Exception e)
					{
						CommFuncCls.ShowHintMessage(HotelOrder.this,getResources().getString(R.string.err_str),e.getMessage());
					}
				}		
			}
		};
		CheckElongOrder.SetRespInterface(rcb);
		CheckElongOrder.PostHttpData(szReq,dialog);
	}
	
	/**
	 * True only when the rate plan supports a guarantee and at least one enabled rule matches, or
	 * when neither rule is enabled.
	 */
	private boolean CheckVouch()
	{
		boolean canVouch=true;
		if(mVouch)
		{
			// Room rule: with a threshold of 3, booking 3 or more rooms requires a guarantee.
			if(mVouchRoomCountAvailable && mRoomCount>=mVouchRoomCount)
			{
				return canVouch;
			}
			
			if(mVouchArriveTimeAvailable)
			{
				try 
				{
					// Window rule: the chosen arrival span overlaps the guarantee window when it
					// starts before the window ends and ends after it starts; comparison errors,
					// such as unchosen times, are ignored and the check falls through.
					if(Common.CompareTimeString(mArriveTimeEarly,mVouchArriveTimeLate)<0 && Common.CompareTimeString(mArriveTimeLate,mVouchArriveTimeEarly)>0)
					{
						return canVouch;
					}
				} 
				catch (Exception e) 
				{
				}
			}
			
			// If the rate plan supports a guarantee but neither rule is enabled, the guarantee
			// always applies.
			if(!mVouchRoomCountAvailable && !mVouchArriveTimeAvailable)
			{
				return canVouch;
			}
		}
		// Reached when mVouch is false or no enabled rule matched.
		canVouch=false;
		return canVouch;
	}
}
