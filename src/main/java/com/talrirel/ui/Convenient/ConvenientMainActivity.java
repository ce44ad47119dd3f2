/*
 * Builds a menu screen entirely in code. onCreate only sets an empty vertical root view; a
 * Runnable queued with post then calls Common.setScreenSize and adds, in order, a title bar, a row
 * of two icon cells and a notice text. InitTitleBar and InitSearchLayout fill TitleLayout and
 * SearchLayout, so they work only after that Runnable has created those two fields. The row and
 * cell sizes are read from Common.gScreenWidth and Common.gScreenHeight, which is why all sizing
 * happens inside the posted Runnable.
 */
package com.talrirel.ui.Convenient;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;

import java.util.Calendar;

public class ConvenientMainActivity extends Activity {
	private LinearLayout MainLayout = null;  //main layout
	private LinearLayout TitleLayout = null; //title bar layout
	private LinearLayout SearchLayout = null;
	
	private Calendar mCheckOutDate; 
	 
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		// Holds the current time plus one day; Calendar.add carries over into the month and year
		// when the day overflows.
		mCheckOutDate = Calendar.getInstance();
	    mCheckOutDate.add(Calendar.DAY_OF_MONTH, 1);
	    
		
		// The root is the only view set in onCreate; its children are added later by the posted
		// Runnable.
		MainLayout = new LinearLayout(this);
		MainLayout.setOrientation(LinearLayout.VERTICAL);
		MainLayout.setBackgroundResource(R.drawable.logo);
		LinearLayout.LayoutParams temp_LayoutParams = 
				new LinearLayout.LayoutParams( 
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);      
		MainLayout.setLayoutParams(temp_LayoutParams);
		setContentView(MainLayout);
		MainLayout.post(new Runnable(){
			@Override
			public void run() {
				//the screen size is only available once the layout has been posted
				Common.setScreenSize(ConvenientMainActivity.this);
				
				// Created here rather than in onCreate, so both this field and SearchLayout stay
				// null until the Runnable runs.
				TitleLayout = new LinearLayout(ConvenientMainActivity.this);
		        LinearLayout.LayoutParams temp_LayoutParams = 
		        						new LinearLayout.LayoutParams( 
		        								LinearLayout.LayoutParams.FILL_PARENT,
		        								LinearLayout.LayoutParams.WRAP_CONTENT);      
		        TitleLayout.setLayoutParams(temp_LayoutParams);
		        MainLayout.addView(TitleLayout);
		        
		        SearchLayout = new LinearLayout(ConvenientMainActivity.this);
		        SearchLayout.setOrientation(LinearLayout.HORIZONTAL);
		        // The row is a fifth of the screen height tall with a top margin of two fifths.
		        // For example, gScreenHeight 800 gives a 160 px row starting 320 px below the
		        // title bar. Multiplying before dividing keeps precision: 803 * 2 / 5 is 321,
		        // where 803 / 5 * 2 would be 320.
		        temp_LayoutParams = 
    					new LinearLayout.LayoutParams( 
    							LinearLayout.LayoutParams.FILL_PARENT,
    							Common.gScreenHeight / 5);      
		        temp_LayoutParams.topMargin = Common.gScreenHeight * 2 / 5;
		        SearchLayout.setLayoutParams(temp_LayoutParams);
		        MainLayout.addView(SearchLayout);
		        
	            // The order matters: both init methods read the fields set just above, and the
	            // notice added next lands below the row because a vertical LinearLayout stacks
	            // children in the order they are added.
	            InitTitleBar();
	            
	            InitSearchLayout();
	            
	            TextView temp_tv = new TextView(ConvenientMainActivity.this);
	            temp_tv.setText("\u4fbf\u6c11\u7f34\u8d39\u4e1a\u52a1\u5c06\u4e8e\u8fd1\u671f\u5f00\u901a\uff0c\u656c\u8bf7\u671f\u5f85");
	            // Added without layout params, so a vertical LinearLayout gives it full width, and
	            // CENTER_HORIZONTAL therefore centres the text across the screen.
	            temp_tv.setGravity(Gravity.CENTER_HORIZONTAL);
	            temp_tv.setTextColor(Color.BLACK);
	            MainLayout.addView(temp_tv);
			}
		});
	}
	
	//init the title bar
	private void InitTitleBar()
	{
		//set the title
		String szTitle = "\u4fbf\u6c11\u7f34\u8d39";
		// Uses the TitleLayout built in the Runnable; calling this before then would pass null.
		CommFuncCls.AddPublicTitleBar(this,TitleLayout,Common.gTitleBarHeight,szTitle);
		
	}
	
	//init the search part
	private void InitSearchLayout()
	{
		// Each cell is a vertical stack of an icon over its caption, and the cell's
		// CENTER_HORIZONTAL gravity centres both of them.
		LinearLayout temp_layout1 = new LinearLayout(this);
		temp_layout1.setOrientation(LinearLayout.VERTICAL);
		
		TextView temp_tv1 = new TextView(this);
		temp_tv1.setText("\u7535\u529b\u7f34\u8d39");
		temp_tv1.setTextColor(Color.BLACK);
		temp_tv1.setGravity(Gravity.CENTER_HORIZONTAL);
		
		ImageView temp_image1 = new ImageView(this);
		temp_image1.setBackgroundResource(R.drawable.electricpay);
		
		temp_layout1.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// addView with a width and height takes raw pixels, so the icon is 50 by 50 px on every
		// screen density.
		temp_layout1.addView(temp_image1, 50, 50);
		temp_layout1.addView(temp_tv1);
		
		// Each cell takes half the screen width, so two cells fill the row; with gScreenWidth 481
		// each cell is 240 px wide and 1 px is left over. The cell height is a fixed 100 px inside
		// a row that is gScreenHeight / 5 tall.
		SearchLayout.addView(temp_layout1, Common.gScreenWidth / 2, 100);	
		
		
		
		LinearLayout temp_layout2 = new LinearLayout(this);
		temp_layout2.setOrientation(LinearLayout.VERTICAL);
		
		TextView temp_tv2 = new TextView(this);
		temp_tv2.setText("\u81ea\u6765\u6c34\u7f34\u8d39");
		temp_tv2.setTextColor(Color.BLACK);
		temp_tv2.setGravity(Gravity.CENTER_HORIZONTAL);
		
		ImageView temp_image2 = new ImageView(this);
		temp_image2.setBackgroundResource(R.drawable.warterpay);
		
		temp_layout2.setGravity(Gravity.CENTER_HORIZONTAL);
		
		temp_layout2.addView(temp_image2, 50, 50);
		temp_layout2.addView(temp_tv2);
		
		// The second cell gets the same half width and 100 px height, so it sits directly to the
		// right of the first in the horizontal row.
		SearchLayout.addView(temp_layout2, Common.gScreenWidth / 2, 100);
	}
}
