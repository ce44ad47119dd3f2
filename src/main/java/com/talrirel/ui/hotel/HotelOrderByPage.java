/*
 * Lets the user pick a sort order for a hotel list and hands the choice back to the calling
 * activity. onCreate sets up an empty full-screen vertical layout, then posts a task that records
 * the screen size in Common, adds a title bar and calls InitOrderByLayout. That method builds five
 * text rows, each tagged with a numeric sort code, and gives them all one click listener. The
 * listener puts the tapped code into the result Intent under "OrderBy" with RESULT_OK and closes
 * the page.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.BlockItem;
import com.talrirel.ui.common.BlockItemType;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButtonClickListener;
import com.talrirel.ui.common.WhiteBlock;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择排序方式
 *  返回 "OrderBy"：0 默认  1 价格由低到高   101 价格由高到低   103 星级由高到低  3 星级由低到高
 */

public class HotelOrderByPage extends Activity {
	
	/**
	 * Root view set as content; the posted task adds the title bar first and the option area
	 * beneath it, so the order of addView calls decides the on-screen order.
	 */
	private LinearLayout MainLayout = null;
	private LinearLayout TitleLayout = null;
	private LinearLayout OrderByLayout = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        
        MainLayout = new LinearLayout(this);
        MainLayout.setOrientation(LinearLayout.VERTICAL);
        MainLayout.setBackgroundResource(R.drawable.home_bg);
        MainLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        setContentView(MainLayout);
        
        // Deferred with post so the rest of the UI is built after setContentView, with
        // Common.setScreenSize called before any Common size value is read below.
        MainLayout.post(new Runnable(){
        	public void run() {
				
        		//Get Screen Size
				Common.setScreenSize(HotelOrderByPage.this);
				
				TitleLayout = new LinearLayout(HotelOrderByPage.this);
				TitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				MainLayout.addView(TitleLayout);
				String szTitle = "选择排序方式";
				CommFuncCls.AddPublicTitleBar(HotelOrderByPage.this, TitleLayout, Common.gTitleBarHeight, szTitle);
				InitOrderByLayout();
			}
        });
        
	}
	
	private void InitOrderByLayout()
	{
		OrderByLayout = new LinearLayout(HotelOrderByPage.this);
		// The option area takes the full screen width and the height left under the title bar, for
		// example 800 - 80 = 720 for an 800-high screen with an 80-high bar.
		MainLayout.addView(OrderByLayout, Common.gScreenWidth, Common.gScreenHeight - Common.gTitleBarHeight);
		
		CpitButtonClickListener listener = new CpitButtonClickListener()
		{
			public void onClick(Object data) 
			{
				// Only an Integer payload becomes a result; any other click data leaves the page
				// open and returns nothing.
				if ((data instanceof Integer) == true)
				{
					int result = ((Integer)data).intValue();
					Intent intent = new Intent();
					intent.putExtra("OrderBy", result);
					HotelOrderByPage.this.setResult(android.app.Activity.RESULT_OK, intent);
					HotelOrderByPage.this.finish();	
				}				
			}
		};
		
		String[] szOrderByList = new String[] {"默认", 
				   							   "价格由低到高", 
				   							   "价格由高到低", 
				   							   "星级由高到低", 
				   							   "星级由低到高"};
		
		List<BlockItem> OrderByItems = new ArrayList<BlockItem>();

		for (int i=0; i<szOrderByList.length; i++)
		{
			String szStr = szOrderByList[i];
			
			BlockItem item = new BlockItem(HotelOrderByPage.this);
			item.setItemHeight(Common.gWhiteBlockHeight);
	        item.setText(szStr);
	        item.setType(BlockItemType.TEXT_BEFORE_MULTIIMAGE);
	        // Sort codes are not the row indexes: rows 0 to 4 map to 0, 1, 101, 103 and 3, so
	        // tapping the third row (index 2, price high to low) returns OrderBy 101. Keep this
	        // mapping in step with the order of the label array above.
	        if (i == 0)     //默认
	        {
	        	item.setResult(0);
	        }
	        else if (i == 1)//价格由低到高
	        {
	        	item.setResult(1);
	        }
	        else if (i == 2)//价格由高到低
	        {
	        	item.setResult(101);
	        }
	        else if (i == 3)//星级由高到低
	        {
	        	item.setResult(103);
	        }
	        else if (i == 4)//星级由低到高
	        {
	        	item.setResult(3);
	        }
	        item.setClickEvent(listener);
	        OrderByItems.add(item);
		}
		
        WhiteBlock PriceBlock = new WhiteBlock(HotelOrderByPage.this, OrderByItems, Common.gScreenWidth);
        OrderByLayout.addView(PriceBlock);
	}
}
