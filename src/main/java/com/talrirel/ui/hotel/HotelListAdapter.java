/*
 * Renders each hotel map in a list as a row with an image box, a column holding the name, stars
 * and address, and a price column on the right. Each getView call inflates R.layout.hotellist and
 * adds these views to its hotellist_mainlayout, with sizes taken from Common's screen fields. Rows
 * are read with the public keys: name and address as String, star as Integer, lowest price as
 * Float, and image as either a Bitmap or an Integer resource. getItem always returns null and
 * getItemId always returns 0.
 */
package com.talrirel.ui.hotel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;

import java.util.List;
import java.util.Map;

//酒店列表展示适配器
public class HotelListAdapter extends BaseAdapter 
{
	//数据Key
	public static final String HotelId = "id";								//酒店ID
	public static final String HotelName = "name";							//酒店名
	public static final String HotelStar = "star";							//酒店星级
	public static final String HotelAddress = "address";					//酒店地址
	public static final String HotelLowestPrice = "lowestprice";			//酒店最低价格
	public static final String HotelPriceUnit = "unit";					//价格单位
	public static final String HotelImage = "image";						//酒店图片，可以是Bitmap或者Integer
	public static final String HotelImageUrl = "imageurl";				//酒店图片URL
	
	//图片加载标志
	private final int MSG_IMG = 1;
	
	private LayoutInflater mInflater;
	/**
	 * The list is kept by reference, so getCount reflects its current size each time it is called.
	 */
	private List<Map<String, Object>> mData;
	private Context mContext;
	
	public HotelListAdapter(Context context, List<Map<String, Object>> data)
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
		// convertView is not used, so every call builds a new row from the layout.
		View view = mInflater.inflate(R.layout.hotellist, null);
		
		LinearLayout MainLayout = (LinearLayout)view.findViewById(R.id.hotellist_mainlayout);
		
		//图片
		LinearLayout ImageLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams ImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageParams.leftMargin = 3;
		ImageParams.rightMargin = 3;
		ImageParams.topMargin = 3;
		ImageParams.bottomMargin = 3;
		ImageLayout.setLayoutParams(ImageParams);
		MainLayout.addView(ImageLayout);
		ImageView image = new ImageView(mContext);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		// A Bitmap is shown as the image, and an Integer is used as a background resource id. Any
		// other value, or a missing one, leaves the image empty. The imageurl key is not read
		// here.
		Object obj = mData.get(position).get(HotelImage);
		if (obj instanceof Bitmap)
		{
			image.setImageBitmap((Bitmap)obj);
		}
		else if (obj instanceof Integer)
		{
			image.setBackgroundResource((Integer)obj);
		}
		// The image is a square whose side is one eighth of the screen height, for example 100 px
		// on an 800 px screen.
		ImageLayout.addView(image, Common.gScreenHeight/8, Common.gScreenHeight/8);
		
		//信息
		LinearLayout InfoLayout = new LinearLayout(mContext);
		InfoLayout.setOrientation(LinearLayout.HORIZONTAL);
		MainLayout.addView(InfoLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		//  酒店通用信息，TextView后换行
		//  酒店名称
		//  星级
		//  地址
		LinearLayout GeneralLayout = new LinearLayout(mContext);
		GeneralLayout.setOrientation(LinearLayout.VERTICAL);
		// The text column gets the width left over after the image side and the quarter-width
		// price column. For example, at 480x800 that is 480 - 100 - 120 = 260 px.
		InfoLayout.addView(GeneralLayout, new LinearLayout.LayoutParams(Common.gScreenWidth - Common.gScreenHeight/8 - Common.gScreenWidth/4, LinearLayout.LayoutParams.FILL_PARENT));
		
		//  酒店名称
		TextView tvHotelName = new TextView(mContext);
		// A non-String value under this key throws ClassCastException, while a missing key gives
		// null text.
		tvHotelName.setText((String)(mData.get(position).get(HotelName)));
		tvHotelName.setSingleLine(true);
		tvHotelName.setEllipsize(TextUtils.TruncateAt.END);
		tvHotelName.setTextSize(18);
		tvHotelName.setTextColor(Color.BLACK);
		GeneralLayout.addView(tvHotelName, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		//  星级
        LinearLayout StarLayout = new LinearLayout(mContext);
        GeneralLayout.addView(StarLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Common.gScreenWidth / 16));
        
        // The star value is unboxed from an Integer, so a missing key throws NullPointerException.
        // The loop adds one star icon of screenWidth/16 per point, for example 30 px each at 480
        // px, and adds none for zero or a negative count.
        int starcode = (Integer)mData.get(position).get(HotelStar);
        for(int i=0; i<starcode; i++)
        {
        	ImageView ivStar = new ImageView(mContext);
        	
        	ivStar.setBackgroundResource(R.drawable.star);
        	ivStar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);        	
            
        	StarLayout.addView(ivStar, Common.gScreenWidth / 16, Common.gScreenWidth / 16);
        }
		
		//  地址
		TextView tvAddress = new TextView(mContext);
		tvAddress.setText((String)mData.get(position).get(HotelAddress));
		tvAddress.setSingleLine(true);
		tvAddress.setEllipsize(TextUtils.TruncateAt.END);
		tvAddress.setTextSize(12);
		tvAddress.setTextColor(Color.BLACK);
		GeneralLayout.addView(tvAddress, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		//  价格
		LinearLayout PriceLayout = new LinearLayout(mContext);
		InfoLayout.addView(PriceLayout, new LinearLayout.LayoutParams(Common.gScreenWidth/4, LinearLayout.LayoutParams.FILL_PARENT));
		
		TextView tvPrice = new TextView(mContext);
		tvPrice.setGravity(Gravity.CENTER);
		// The price has to be stored as a Float, because a Double would fail this cast. It is
		// shown through float-to-string conversion, so 299f appears as "299.0" and no unit is
		// appended.
		float price = (Float)mData.get(position).get(HotelLowestPrice);
		tvPrice.setText(price + "");
		tvPrice.setTextColor(view.getResources().getColor(R.color.price_color));
		tvPrice.setTextSize(16);
		tvPrice.setSingleLine(true);
		tvPrice.setEllipsize(TextUtils.TruncateAt.END);
		PriceLayout.addView(tvPrice, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		return view;
	}
}
