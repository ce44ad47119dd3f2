/*
 * Builds one list row per map in the given list, showing the hotel name, a row of star icons whose
 * count comes from the map, the address and a delete button. The four key constants name the map
 * entries each row reads. A listener set through setClickEvent receives the hotel id string of the
 * row whose delete button is pressed. Rows are made fresh on every getView call, so the listener
 * is wired only into rows built after it is set.
 */
package com.talrirel.ui.hotel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;

import java.util.List;
import java.util.Map;

/**
 * 我的酒店
 */
public class MyHotelAdapter extends BaseAdapter{
	
	/**
	 * getView casts the entries under hotelid, hotelname and address to String and the entry under
	 * starcode to Integer, so the maps must hold those types.
	 */
	public static final String MyHotelId = "hotelid";
	public static final String MyHotelName = "hotelname";
	public static final String MyHotelAddress = "address";
	public static final String MyHotelStar = "starcode";
	
	private LayoutInflater mInflater;
	/**
	 * This is the caller's own list; getCount reads its size on each call.
	 */
	private List<Map<String, Object>> mData;
	private CpitButtonClickListener mDelListener = null;
	private Context mContext;
	
	public MyHotelAdapter(Context context, List<Map<String, Object>> list)
	{
		mInflater = LayoutInflater.from(context);
		mData = list;
		mContext = context;
	}
	
	// 设置删除事件监听器
	public void setClickEvent(CpitButtonClickListener listener)
	{
		mDelListener = listener;
	}
	
	public int getCount()
	{
		return mData.size();
	}

	/**
	 * Rows are addressed only by position: getItem gives null and getItemId gives 0 for every row.
	 */
	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
    	// A fresh row is inflated on every call and convertView is not reused; the pieces below
    	// are added to the row's main container.
    	View view = mInflater.inflate(R.layout.myhotelitem, null);
    	LinearLayout MainLayout = (LinearLayout)view.findViewById(R.id.myhotelitem_mainlayout);
        
        LinearLayout InfoLayout = new LinearLayout(mContext);
        InfoLayout.setOrientation(LinearLayout.VERTICAL);
        // The text column is screen width minus 80 pixels, e.g. 480 gives 400, and the delete
        // column is added after it.
        MainLayout.addView(InfoLayout, new LinearLayout.LayoutParams(Common.gScreenWidth - 80, LayoutParams.FILL_PARENT));
        TextView tvHotelName = new TextView(mContext);
        tvHotelName.setText((String)mData.get(position).get(MyHotelName));
        tvHotelName.setSingleLine(true);
        tvHotelName.setEllipsize(TruncateAt.END);
        tvHotelName.setTextSize(18);
        tvHotelName.setTextColor(Color.BLACK);
        tvHotelName.setWidth(Common.gScreenWidth);
        InfoLayout.addView(tvHotelName);
        
        LinearLayout StarLayout = new LinearLayout(mContext);
        StarLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The star strip height and each star's size are a sixteenth of the screen width, e.g. 480
        // gives 30 pixels.
        StarLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, Common.gScreenWidth / 16));
        InfoLayout.addView(StarLayout);
        int iStar = (Integer)mData.get(position).get(MyHotelStar);
        // One icon is added per star; a count of 0 or less draws none.
        for(int i = 0; i < iStar; ++i)
        {
        	ImageView ivStar = new ImageView(mContext);
        	ivStar.setBackgroundResource(R.drawable.star);
        	ivStar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        	
        	int size = Common.gScreenWidth / 16;
        	StarLayout.addView(ivStar, size, size);
        }
        
        TextView tvAddress = new TextView(mContext);
        tvAddress.setText((String)mData.get(position).get(MyHotelAddress));
        tvAddress.setSingleLine(true);
        tvAddress.setEllipsize(TruncateAt.END);
        tvAddress.setTextSize(12);
        tvAddress.setTextColor(view.getResources().getColor(R.color.detail_color));
        InfoLayout.addView(tvAddress, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        
        LinearLayout DelLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams DelParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        DelParams.rightMargin = 5;
        DelLayout.setLayoutParams(DelParams);
        DelLayout.setGravity(Gravity.CENTER);
        MainLayout.addView(DelLayout);
        
        final int iBtnSize = 50;
		CpitButton DelBtn = new CpitButton(mContext, iBtnSize, iBtnSize);
		DelBtn.setButtonStyle(0);
		DelBtn.setText("删除");
		DelBtn.setTextSize(10);
		DelBtn.setTextColor(android.R.color.white);
		// Round-cornered bitmap of the same 50 by 50 size as the button, filled with the opaque
		// colour 0xFFBD6259.
		Bitmap background = CommFuncCls.CreateRoundCorner(iBtnSize, iBtnSize, 0xFFBD6259, 10);
		DelBtn.setBackgroundBitmap(background);
        DelLayout.addView(DelBtn);
        
        // If no listener is set when the row is built, the button gets no click handler.
        if(mDelListener != null)
        {
        	DelBtn.setOnClickListener(new CpitButtonClickListener(){
				public void onClick(Object data)
				{	
				    // position is final and captured, so each button reports the id of its own
				    // row.
				    mDelListener.onClick((String)mData.get(position).get(MyHotelId));			    
				}
	        });
        }

        return view;
    }
}
