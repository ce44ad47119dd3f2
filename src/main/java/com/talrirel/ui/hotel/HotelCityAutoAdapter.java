/*
 * Supplies drop-down suggestions for a city text field: its filter matches the typed prefix
 * against each city's full name and aliases and publishes the matches as the adapter's current
 * rows. The full city list comes in through the constructor and is not changed here; mObjects
 * holds only the latest filter result. performFiltering runs on the filter's worker thread and
 * publishResults on the UI thread, so rows exist only after a filter pass has published.
 */
package com.talrirel.ui.hotel;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;

import java.util.ArrayList;
import java.util.List;

public class HotelCityAutoAdapter extends BaseAdapter implements Filterable 
{
    private Context mContext;
    /**
     * Set only by publishResults; getCount and getView read it, so it is null until the first
     * filter pass publishes.
     */
    private List<HotelCityName> mObjects;
    
    private final Object mLock = new Object();
    
    /**
     * Upper bound on suggestions for a non-empty prefix; zero or less means no limit.
     */
    private int mMaxMatch = 10;
    
    private ArrayFilter mFilter;
    private ArrayList<HotelCityName> mOriginalValues;
    
    public HotelCityAutoAdapter(Context context, ArrayList<HotelCityName> OriginalVals, 
            int maxMatch)
    {
        this.mContext = context;
        mOriginalValues = OriginalVals;
        mMaxMatch = maxMatch;
    }
    
    @Override
    public int getCount() 
    {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) 
    {
        // Returns the full name string, so a chosen suggestion turns into text as that name.
        return mObjects.get(position).getFullName();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
      // Inflates a new row on each call without reusing convertView, adding a 50-pixel-high text
      // view with the city's full name.
      View view = LayoutInflater.from(mContext).inflate(R.layout.city_drop_item,null);
      
      LinearLayout MainLayout;
      TextView tvCityName;
      
      MainLayout = (LinearLayout)view.findViewById(R.id.dropitem_mainlayout);
        
      tvCityName=new TextView(mContext);        
      tvCityName.setTextColor(Color.BLACK);
      tvCityName.setGravity(Gravity.CENTER_VERTICAL);
      tvCityName.setText(mObjects.get(position).getFullName());
      tvCityName.setTextSize(15);
      MainLayout.addView(tvCityName, new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.FILL_PARENT, 50));
        
      return view;
    }
    
    @Override
    public Filter getFilter() 
    {
        if (mFilter == null) 
        {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }
    
    private class ArrayFilter extends Filter 
    {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) 
        {
            FilterResults results = new FilterResults();

            // A null or empty prefix returns a copy of every city, with no mMaxMatch limit
            // applied.
            if (prefix == null || prefix.length() == 0) 
            {
                // Only this copy is taken under mLock; the prefix branch reads mOriginalValues
                // without it.
                synchronized (mLock) 
                {   
                    Log.i("tag", "mOriginalValues.size="+mOriginalValues.size());
                    ArrayList<HotelCityName> list = new ArrayList<HotelCityName>(
                            mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } 
            else 
            {
                // Matching ignores case: the prefix and each name are lowered before startsWith.
                String prefixString = prefix.toString().toLowerCase();
                final int count = mOriginalValues.size();
                final ArrayList<HotelCityName> newValues =
                        new ArrayList<HotelCityName>(count);

                for (int i = 0; i < count; i++) 
                {
                    final HotelCityName hcn = mOriginalValues.get(i);
                    final String CityName = hcn.getFullName();

                    // A full-name match adds the city once; aliases are checked only when the full
                    // name misses, and the first matching alias adds it, so a city is never added
                    // twice.
                    if (CityName.toLowerCase().startsWith(prefixString.toLowerCase())) 
                    {
                        newValues.add(hcn);
                    }
                    else
                    {
                        List<String> AliasNames = hcn.getAliasNames();
                        
                        for(int j = 0; j < AliasNames.size(); ++j)
                        {
                            String name = AliasNames.get(j);
                            
                            if(name.toLowerCase().startsWith(prefixString.toLowerCase()))
                            {
                                newValues.add(hcn);
                                break;
                            }
                        }
                    }
                    
                    // Stops once the match count reaches mMaxMatch, e.g. with 10 the loop ends
                    // right after the tenth match; a limit of zero or less scans every city.
                    if(mMaxMatch > 0 && newValues.size() > mMaxMatch-1)
                        break;
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) 
        {
            // Replaces the rows with the filter's list; an empty result invalidates the data set,
            // any other result tells observers to redraw.
            mObjects = (List<HotelCityName>) results.values;
            
            if (results.count > 0) 
            {
                notifyDataSetChanged();
            }
            else 
            {
                notifyDataSetInvalidated();
            }
        }
    }
}
