/*
 * Builds one row view per room-rate map for a ListView and starts booking from each row. Each map
 * is read with string keys equal to the public constants declared here, and getView casts the
 * values to fixed types, so whatever fills the list must use the same keys and types. Rows are
 * laid out in four columns sized as fractions of Common.gScreenWidth. The row's button opens
 * HotelOrder with the room's details when the room is available and the user is logged in, or
 * LogOn when the user is not logged in.
 */
package com.talrirel.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;
import com.talrirel.ui.main.LogOn;

import java.util.List;
import java.util.Map;

public class RoomTypeAdapter extends BaseAdapter
{

	/**
	 * Map keys shared with the code that fills the list; getView uses the same values as literals,
	 * e.g. "name" for RoomName, so changing a constant's value also means changing those literals.
	 */
	public static final String RoomTypeId = "id";
	
	public static final String RoomName = "name";
	
	public static final String RoomAverage = "average";
	
	public static final String RoomCurrency = "currency";
	
	public static final String RoomAvailable = "available";
	
	public static final String RoomInfo = "roominfo";
	
	public static final String RoomHotel = "hotel";
	
	public static final String HotelName = "hotelname";
	
	public static final String RoomRateId = "rateid";
	
	public static final String RoomVouch = "vouch";
	
	public static final String RoomArrive = "arrive";
	
	public static final String RoomLeave = "leave";
	
	public static final String RoomTotalPrice = "totalprice";
	
	public static final String RoomFirstDayPrice = "firstdayprice";
	
	public static final String RoomGuest = "guest";

	public static final String RoomPrice = "price";
	
	public static final String VouchRoomCountAvailable = "VouchRoomCountAvailable";
	
	public static final String VouchRoomCount = "VouchRoomCount";
	
	public static final String VouchArriveTimeAvailable = "VouchArriveTimeAvailable";
	
	public static final String VouchArriveTimeEarly = "VouchArriveTimeEarly";
	
	public static final String VouchArriveTimeLate = "VouchArriveTimeLate";
	
	public static final String VouchMoneyType = "VouchMoneyType";
	
	public static final String VouchDescription = "VouchDescription";
	
	
    private LayoutInflater mInflater;
    
    private List<Map<String, Object>> mData;
    
    private Context mContext;
    
 
    
    public RoomTypeAdapter(Context context, List<Map<String, Object>> list)
    {
    	mInflater = LayoutInflater.from(context);
    	mData = list;
    	mContext = context;
    }

	@Override
	public int getCount() {
		// Row count is the list size; the constructor keeps the caller's list itself, so changes
		// to it appear after notifyDataSetChanged.
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId carry no data; row data is read from mData by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		// A fresh row is inflated on every call and convertView is not used, so the columns added
		// below never stack onto a previously built row.
		View view = mInflater.inflate(R.layout.roominfo, null);
		LinearLayout MainLayout = (LinearLayout)view.findViewById(R.id.roomitem_mainlayout);
		
		TextView tvName = new TextView(mContext);
		tvName.setText((String)mData.get(position).get("name"));
		tvName.setTextColor(view.getResources().getColor(android.R.color.black));
		tvName.setGravity(Gravity.CENTER);
		tvName.setLines(4);
		tvName.setEllipsize(TruncateAt.END);
		// Column widths are fifths of the screen width: on a 480 px screen, name and price get 96
		// px and info gets 192 px, leaving 96 px for the button column.
		tvName.setWidth(Common.gScreenWidth / 5);
		MainLayout.addView(tvName);
		
		TextView tvInfo = new TextView(mContext);
		tvInfo.setText((String)mData.get(position).get("roominfo"));
		tvInfo.setTextColor(view.getResources().getColor(android.R.color.black));
		tvInfo.setGravity(Gravity.CENTER);
		tvInfo.setLines(4);
		tvInfo.setEllipsize(TruncateAt.END);
		tvInfo.setWidth(Common.gScreenWidth * 2 / 5);
		MainLayout.addView(tvInfo);
		
		LinearLayout PriceAndVouchLayout = new LinearLayout(mContext);
		PriceAndVouchLayout.setOrientation(LinearLayout.VERTICAL);
		MainLayout.addView(PriceAndVouchLayout, new LayoutParams(Common.gScreenWidth / 5, LayoutParams.FILL_PARENT));
		
		TextView tvPrice = new TextView(mContext);
		// price must be a Float; a missing value is shown as the text "null".
		tvPrice.setText("" + ((Float)mData.get(position).get("price")));
		tvPrice.setTextColor(view.getResources().getColor(android.R.color.black));
		tvPrice.setGravity(Gravity.CENTER);
		tvPrice.setLines(2);
		PriceAndVouchLayout.addView(tvPrice);
		
		TextView tvVouch = new TextView(mContext);
		tvVouch.setGravity(Gravity.CENTER);
		tvVouch.setTextColor(view.getResources().getColor(android.R.color.black));
		// Unboxing means vouch must be present and Boolean, and a null value throws
		// NullPointerException. The label is set only for guaranteed rates, so other rows keep an
		// empty cell.
		if ((Boolean)mData.get(position).get("vouch"))
		{
			tvVouch.setText("担保");
		}
		PriceAndVouchLayout.addView(tvVouch, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		
		LinearLayout FuncLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams FuncParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// 5 px margins on every side of the button column.
		FuncParams.leftMargin = 5;
		FuncParams.topMargin = 5;
		FuncParams.rightMargin = 5;
		FuncParams.bottomMargin = 5;
		FuncLayout.setLayoutParams(FuncParams);
		FuncLayout.setGravity(Gravity.CENTER);
		MainLayout.addView(FuncLayout);
		
		// Square button 5/32 of the screen width, e.g. 480 * 5 / 32 = 75 px, which fits the 96 px
		// left over minus 10 px of margins.
		int iBtnSize = Common.gScreenWidth * 5 / 32;
		CpitButton BookBtn = new CpitButton(mContext, iBtnSize, iBtnSize);
		BookBtn.setButtonStyle(0);
		Bitmap background;
		// Read once when the row is built and captured by the click handler, so the button's look
		// and its action always agree.
		final boolean bAvailable = (Boolean)mData.get(position).get("available");
		if (bAvailable)
		{
			BookBtn.setText("预订");
			BookBtn.setTextColor(android.R.color.white);
			background = CommFuncCls.CreateRoundCorner(iBtnSize, iBtnSize, 0xffbd6259, 10);
			BookBtn.setBackgroundBitmap(background);
		}
		else
		{
			BookBtn.setText("满房");
			BookBtn.setTextColor(android.R.color.black);
			background = CommFuncCls.CreateRoundCorner(iBtnSize, iBtnSize, Color.GRAY, 10);
			BookBtn.setBackgroundBitmap(background);
		}
		FuncLayout.addView(BookBtn);
		
		BookBtn.setOnClickListener(new CpitButtonClickListener(){

			@Override
			public void onClick(Object Data) {
				// Clicking an unavailable room does nothing.
				if (bAvailable)
				{
					// A user who is not logged in is sent to LogOn without any room data.
					if (Common.gIsLogin)
					{
						Intent OrderIntent = new Intent(mContext, HotelOrder.class);
						boolean bVouch = (Boolean)mData.get(position).get("vouch");
						// Each extra is cast to a fixed type; a map value of another type throws
						// ClassCastException here when the button is tapped.
						OrderIntent.putExtra("HotelId", (String)mData.get(position).get("hotel"));
						OrderIntent.putExtra("HotelName", (String)mData.get(position).get("hotelname"));
						OrderIntent.putExtra("RoomTypeId", (String)mData.get(position).get("id"));
						OrderIntent.putExtra("RatePlanId", (Integer)mData.get(position).get("rateid"));
						OrderIntent.putExtra("CheckInDate", (String)mData.get(position).get("arrive"));
						OrderIntent.putExtra("CheckOutDate", (String)mData.get(position).get("leave"));
						OrderIntent.putExtra("TotalPrice", (Float)mData.get(position).get("totalprice"));
						OrderIntent.putExtra("FirstDayPrice", (Float)mData.get(position).get("firstdayprice"));
						OrderIntent.putExtra("GuestType", (String)mData.get(position).get("guest"));
						OrderIntent.putExtra("RoomName", (String)mData.get(position).get("name"));
						OrderIntent.putExtra("RoomInfo", (String)mData.get(position).get("roominfo"));
						OrderIntent.putExtra("Vouch", bVouch);
						OrderIntent.putExtra("Currency", (String)mData.get(position).get("currency"));
						// Guarantee details are added only for guaranteed rates, so HotelOrder
						// sees these extras only when Vouch is true.
						if (bVouch)
						{
							OrderIntent.putExtra("VouchRoomCountAvailable", (Boolean)mData.get(position).get("VouchRoomCountAvailable"));
							OrderIntent.putExtra("VouchRoomCount", (Integer)mData.get(position).get("VouchRoomCount"));
							OrderIntent.putExtra("VouchArriveTimeAvailable", (Boolean)mData.get(position).get("VouchArriveTimeAvailable"));
							OrderIntent.putExtra("VouchArriveTimeEarly", (String)mData.get(position).get("VouchArriveTimeEarly"));
							OrderIntent.putExtra("VouchArriveTimeLate", (String)mData.get(position).get("VouchArriveTimeLate"));
							OrderIntent.putExtra("VouchMoneyType", (Integer)mData.get(position).get("VouchMoneyType"));
							OrderIntent.putExtra("VouchDescription", (String)mData.get(position).get("VouchDescription"));
						}
						mContext.startActivity(OrderIntent);
					}
					else
					{
						Intent LogonIntent = new Intent(mContext, LogOn.class);
						mContext.startActivity(LogonIntent);
					}
				}
			}
			
		});
		
		return view;
	}
	
}
