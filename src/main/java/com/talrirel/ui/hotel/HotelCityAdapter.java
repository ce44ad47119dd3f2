/*
 * Shows a list of city names, one row per map in the data list, reading each name under the
 * CityName key. Each getView inflates a new R.layout.hotelcityitem row and adds a black text view
 * inside a horizontal strip one fifteenth of the screen high.
 */
package com.talrirel.ui.hotel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;

import java.util.List;
import java.util.Map;

public class HotelCityAdapter extends BaseAdapter 
{
    private LayoutInflater mInflater;
    private List<Map<String, Object>> mData;
    private Context mContext;
    
    /**
     * Key each data map must hold with a String value; getView casts it, so any other type throws
     * ClassCastException.
     */
    public final static String CityName = "CityName";
 
    public HotelCityAdapter(Context context, List<Map<String, Object>> data)
    {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }
    
    public int getCount()
    {
        return mData.size();
    }
 
    public Object getItem(int position)
    {
        return null;
    }
 
    public long getItemId(int position)
    {
        return 0;
    }
 
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call; convertView is not reused.
        View view = mInflater.inflate(R.layout.hotelcityitem, null);
        
        LinearLayout MainLayout = (LinearLayout)view.findViewById(R.id.hotelcity_mainlayout);
        
        LinearLayout SubLayout = new LinearLayout(mContext);
        // The strip is the screen width by one fifteenth of the screen height, e.g. 53 pixels on
        // an 800-pixel screen, with a 10-pixel left margin.
        LayoutParams SubParams = new LayoutParams(Common.gScreenWidth, Common.gScreenHeight/15);
        SubParams.leftMargin = 10;
        SubLayout.setLayoutParams(SubParams);
        SubLayout.setGravity(Gravity.CENTER_VERTICAL);
        SubLayout.setOrientation(LinearLayout.HORIZONTAL);
        MainLayout.addView(SubLayout);
        
        TextView tvCity = new TextView(mContext);
        String szCity = (String)mData.get(position).get(CityName);
        tvCity.setText(szCity);
        tvCity.setTextColor(Color.BLACK);
        SubLayout.addView(tvCity);
        
        return view;
    }
}
