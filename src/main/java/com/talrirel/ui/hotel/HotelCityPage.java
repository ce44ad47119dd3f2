/*
 * Presents a city picker that hands the chosen name back to the calling activity as a result.
 * onCreate builds an empty vertical root and defers the title bar and picker construction to a
 * posted runnable, which ends by calling InitCityLayout. InitCityLayout loads two raw text
 * resources through GetHotelCities. The full city list feeds an auto-complete field, and the
 * hot-city list feeds a ListView. Either pressing the button after typing a name or tapping a hot
 * city puts the name under the "CityName" extra with RESULT_OK and finishes the activity.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.protocol.HTTP;
import org.apache.http.util.EncodingUtils;

public class HotelCityPage extends Activity
{
	/**
	 * Root of the content view; the title bar and city layout are added to it in that order, so
	 * the title sits above the picker.
	 */
	private LinearLayout MainLayout = null;
	private LinearLayout TitleLayout = null;
	private LinearLayout CityLayout = null;
	
	  public void onCreate(Bundle savedInstanceState)
	  {
		  // Must come before setContentView, which Android requires for window features.
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  super.onCreate(savedInstanceState);

		  MainLayout = new LinearLayout(this);
		  MainLayout.setOrientation(LinearLayout.VERTICAL);
		  MainLayout.setBackgroundResource(R.drawable.home_bg);
		  MainLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		  setContentView(MainLayout);

	      // The runnable runs later on the UI thread, after onCreate returns. Common.setScreenSize
	      // is called before InitCityLayout, which sizes its views from Common's screen and title
	      // bar fields.
	      MainLayout.post(new Runnable()
	      {
	          public void run()
	          {
	              Common.setScreenSize(HotelCityPage.this);
	              
	              TitleLayout = new LinearLayout(HotelCityPage.this);
	              TitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	              HotelCityPage.this.MainLayout.addView(TitleLayout);

	              String szTitle = "选择城市";
	              CommFuncCls.AddPublicTitleBar(HotelCityPage.this, TitleLayout, Common.gTitleBarHeight, szTitle);
	              
	              InitCityLayout();
	          }
	      });
	  }

      @SuppressWarnings("deprecation")
	private ArrayList<HotelCityName> GetHotelCities(int fileresid)
      {
    	  ArrayList<HotelCityName> list = new ArrayList<HotelCityName>();
    	  
  		try
		{
			InputStream in = getResources().openRawResource(fileresid);
			//获取文件的字节数
			int len = in.available();
			//创建byte数组
			byte[] buffer = new byte[len];
			//将文件中的数据读到byte数组中
			in.read(buffer);
			in.close();

			// skip the 3-byte UTF-8 BOM at the start of the file
			String[] alllines = EncodingUtils.getString(buffer, 3, len - 3, HTTP.UTF_8).split("\r\n");
			for (int i = 0; i < alllines.length; i++)
			{
				String city = alllines[i].trim();
				if (city.startsWith("["))
					continue;
				String[] temp = city.split(",");
				if (temp.length > 0)
				{
					HotelCityName name = new HotelCityName();
					name.setFullName(temp[0].trim());
					List<String> alias = new ArrayList<String>();
					for (int j = 1; j < temp.length; j++)
						alias.add(temp[j].trim());
					name.setAliasNames(alias);
					list.add(name);
				}
			}
		} catch (Exception e)
		{
		}
		return list;
      }
	  
	  private void InitCityLayout()
	  {
		  CityLayout = new LinearLayout(this);
		  CityLayout.setOrientation(LinearLayout.VERTICAL);
		  // Height is the screen height minus the title bar height, so the picker fills the space
		  // the title leaves.
		  MainLayout.addView(CityLayout, Common.gScreenWidth, Common.gScreenHeight - Common.gTitleBarHeight);
		  
		  final ArrayList<HotelCityName> list = GetHotelCities(R.raw.hotel_cities);
		  
		  LinearLayout SubLayout = new LinearLayout(this);
		  SubLayout.setOrientation(LinearLayout.HORIZONTAL);
		  CityLayout.addView(SubLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		  final AutoCompleteTextView tv = new AutoCompleteTextView(this);
		  tv.setHint("中文/简拼/全拼");
		  tv.setSingleLine(true);
		  HotelCityAutoAdapter adapter = new HotelCityAutoAdapter(this, list, 10);
		  tv.setAdapter(adapter);
		  // The field takes all but 100 pixels of the screen width; the button added after it
		  // fills the remainder of the row.
		  SubLayout.addView(tv, new LinearLayout.LayoutParams(Common.gScreenWidth - 100, LayoutParams.WRAP_CONTENT));
		  
		  Button SelBtn = new Button(this);
		  SelBtn.setText("选择");
		  SelBtn.setOnClickListener(new OnClickListener()
		  {
			@Override
			public void onClick(View view)
			{
				  String szName = tv.getText().toString().trim();
				  // Blank or whitespace-only input is ignored and the page stays open.
				  if (szName.length() > 0)
				  {
					  Intent intent = new Intent();
					  intent.putExtra("CityName", szName);
					  setResult(RESULT_OK, intent);
					  finish();
				  }
			}
		  });
		  SubLayout.addView(SelBtn, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		  
          ListView CityLv = new ListView(this);
          CityLv.setCacheColorHint(Color.TRANSPARENT);

          final ArrayList<HotelCityName> hotCities = GetHotelCities(R.raw.hotel_hot_cities);

          // Each row map carries only the full name, under "CityName". Rows keep hotCities' order,
          // which the click handler relies on.
          List<Map<String, Object>> hotlist = new ArrayList<Map<String, Object>>();
  		  for (int i = 0; i < hotCities.size(); i++)
  		  {
  			  Map<String, Object> map = new HashMap<String, Object>();
  			  map.put("CityName", hotCities.get(i).getFullName());
  			  
  			  hotlist.add(map);
  		  }
  		  
  		  HotelCityAdapter hotadapter = new HotelCityAdapter(this, hotlist);
  		  CityLv.setAdapter(hotadapter);
  		  CityLv.setOnItemClickListener(new AdapterView.OnItemClickListener()
  		  {
  				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  		        {
  					  // Position indexes hotCities directly, which holds because hotlist was built
  					  // with one row per hot city in the same order.
  					  String szName = hotCities.get(position).getFullName();
					  Intent intent = new Intent();
					  intent.putExtra("CityName", szName);
					  setResult(RESULT_OK, intent);
					  finish();
  		        }
          });
  		  CityLayout.addView(CityLv, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	  }
}
