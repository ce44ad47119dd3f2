/*
 * Turns order maps into list rows, building a view only for rows whose OrderType equals the
 * private type constant, ignoring case. For any other row getView returns null. For a matching row
 * it reads the tag, number, time, total price and status, then inflates R.layout.hotelorderlist.
 * It fills the layout with a left label column one fifth of the screen wide and a right column
 * four fifths wide that holds four text lines.
 */
package com.talrirel.ui.hotel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;

import java.util.List;
import java.util.Map;

//酒店订单列表适配器
public class HotelOrderAdapter extends BaseAdapter 
{
	//数据Key
	private final String HotelOrderTypeString = "102";		//酒店订单类型
	/**
	 * These keys are used by callers to fill each row map: OrderTag and OrderStatus as Integer,
	 * OrderPrice as Float, and the rest as String.
	 */
	public static final String OrderNo = "OrderNo";		//订单号
	public static final String OrderTime = "OrderTime";//订单时间
	public static final String OrderStatus = "OrderStatus";//订单状态
	public static final String OrderPrice = "OrderPrice";//订单总价
	public static final String OrderType = "OrderType";//订单类型
	public static final String OrderTag = "OrderTag";	//订单编号
	
	private LayoutInflater mInflater;
	private List<Map<String, Object>> mData;
	private Context mContext;
	
	public HotelOrderAdapter(Context context, List<Map<String, Object>> data)
	{
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.mContext = context;
	}

	@Override
	public int getCount()
	{
		return mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;
		// A missing OrderType throws NullPointerException at the comparison below, because
		// equalsIgnoreCase is called on the value.
		String szType = (String)mData.get(position).get(OrderType);
		
		if (!szType.equalsIgnoreCase(HotelOrderTypeString))
			return view;
		
		// All the values are read and cast before anything is inflated, so a wrongly typed or
		// missing value throws before any view is built.
		int iTag = (Integer)mData.get(position).get(OrderTag);
		String szOrderNo = (String)mData.get(position).get(OrderNo);
		String szOrderTime = (String)mData.get(position).get(OrderTime);
		float fTotalPrice = (Float)mData.get(position).get(OrderPrice);
		int iStatus = (Integer)mData.get(position).get(OrderStatus);
		
		view = mInflater.inflate(R.layout.hotelorderlist, null);
		
		LinearLayout MainLayout = (LinearLayout)view.findViewById(R.id.hotelorderlist_mainlayout);
		// The orientation is set in code, so the two columns always sit side by side whatever the
		// layout file says.
		MainLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		//最左边提示
		LinearLayout TagLayout = new LinearLayout(mContext);
		// On a 480 px screen the label column is 96 px wide and the detail column is 384 px.
		MainLayout.addView(TagLayout, new LinearLayout.LayoutParams(Common.gScreenWidth/5, LinearLayout.LayoutParams.FILL_PARENT));
		TextView tvTag = new TextView(mContext);
		// The label joins the fixed prefix with the tag number, for example tag 3 gives "订单3".
		tvTag.setText("订单" + iTag);
		tvTag.setTextColor(Color.BLACK);
		tvTag.setGravity(Gravity.CENTER);
		tvTag.setSingleLine(true);
		tvTag.setEllipsize(TextUtils.TruncateAt.END);
		TagLayout.addView(tvTag, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		//具体信息
		LinearLayout GeneralLayout = new LinearLayout(mContext);
		GeneralLayout.setOrientation(LinearLayout.VERTICAL);
		
		MainLayout.addView(GeneralLayout, new LinearLayout.LayoutParams(Common.gScreenWidth*4/5, LinearLayout.LayoutParams.FILL_PARENT));
		
		//订单标号
		LinearLayout OrderNoLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams OrderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		OrderParams.leftMargin = 5;
		OrderNoLayout.setLayoutParams(OrderParams);
		GeneralLayout.addView(OrderNoLayout);
		
		TextView tvOrderNo = new TextView(mContext);
		tvOrderNo.setSingleLine(true);
		tvOrderNo.setEllipsize(TextUtils.TruncateAt.END);
		tvOrderNo.setText("订单标号：" + szOrderNo);
		tvOrderNo.setTextColor(Color.BLACK);
		OrderNoLayout.addView(tvOrderNo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		//订单时间
		LinearLayout OrderTimeLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams TimeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		TimeParams.leftMargin = 5;
		OrderTimeLayout.setLayoutParams(TimeParams);
		GeneralLayout.addView(OrderTimeLayout);
		TextView tvOrderTime = new TextView(mContext);
		tvOrderTime.setSingleLine(true);
		tvOrderTime.setEllipsize(TextUtils.TruncateAt.END);
		tvOrderTime.setText("订单时间：" + szOrderTime);
		tvOrderTime.setTextColor(Color.BLACK);
		OrderTimeLayout.addView(tvOrderTime, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		//订单总价
		LinearLayout OrderPriceLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams PayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		PayParams.leftMargin = 5;
		OrderPriceLayout.setLayoutParams(PayParams);
		GeneralLayout.addView(OrderPriceLayout);
		TextView tvOrderPrice = new TextView(mContext);
		tvOrderPrice.setSingleLine(true);
		tvOrderPrice.setEllipsize(TextUtils.TruncateAt.END);
		// The float is concatenated directly, so 560.5f is shown as "订单总价：560.5" with no
		// formatting.
		tvOrderPrice.setText("订单总价：" + fTotalPrice);
		tvOrderPrice.setTextColor(Color.BLACK);
		OrderPriceLayout.addView(tvOrderPrice, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		//订单状态
		LinearLayout StatusLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams StatusParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		StatusParams.leftMargin = 5;
		StatusLayout.setLayoutParams(StatusParams);
		GeneralLayout.addView(StatusLayout);
		TextView tvStatus = new TextView(mContext);
		// iStatus is used as an index into Common.OrderStatusStrings, so it has to lie within that
		// array's bounds, otherwise ArrayIndexOutOfBoundsException is thrown.
		tvStatus.setText("订单状态：" + Common.OrderStatusStrings[iStatus]);
		tvStatus.setSingleLine(true);
		tvStatus.setEllipsize(TextUtils.TruncateAt.END);
		tvStatus.setTextColor(Color.BLACK);
		StatusLayout.addView(tvStatus, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		return view;
	}
}
