/*
 * A picker screen that lists one row per entry of HotelData.HotelPriceString and returns the index
 * of the chosen row to the caller. The rows are built inside a runnable posted to the root layout,
 * after Common.setScreenSize, because their sizes come from Common's screen and title-bar values.
 * Tapping a row sets RESULT_OK with the index in the Price extra and finishes the activity.
 * Leaving any other way returns the default cancelled result with no data.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.common.HotelData;
import com.talrirel.ui.common.BlockItem;
import com.talrirel.ui.common.BlockItemType;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButtonClickListener;
import com.talrirel.ui.common.WhiteBlock;

import java.util.ArrayList;
import java.util.List;

public class PriceSearch extends Activity
{
	private PriceSearch act;
	
	private LinearLayout MainLayout = null; 		// 最外层主Layout
	private LinearLayout TitleLayout = null;    	// 标题Layout
	private LinearLayout PriceLayout = null;    	// 价格Layout
	/**
	 * Index of the chosen price row; it stays -1 until a row is tapped and is never sent on its
	 * own.
	 */
	private int mResult = -1;						// 返回结果

    @Override
    public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        super.onCreate(savedInstanceState);

		// 初始化主Layout
		MainLayout = new LinearLayout(this);
		MainLayout.setOrientation(LinearLayout.VERTICAL);
		MainLayout.setBackgroundResource(R.drawable.home_bg);
		MainLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	    
	    setContentView(MainLayout);

		act = this;

	    
	    // 布局加载完成后重新布局
	    MainLayout.post(new Runnable() {	
			@Override
			public void run() {
				
				// 初始化屏幕宽、高
				Common.setScreenSize(act);
				
				// 初始化标题栏Layout
		    	TitleLayout = new LinearLayout(act);
		    	TitleLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		    	MainLayout.addView(TitleLayout);
		    	
		    	// 设置标题栏名称
		    	String szTitle = getResources().getString(R.string.search_price_str);
		    	CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight, szTitle);
		    	
		    	// 初始化价格Layout
		    	InitPriceConditionLayout();
			}
		});
    }
    
    /**
     * 初始化价格Layout
     */
    private void InitPriceConditionLayout() {
    	
    	PriceLayout = new LinearLayout(act);
    	// Fills the screen below the title bar; for example 800 - 60 = 740 px high. These values
    	// come from Common, so this must run after setScreenSize inside the posted runnable.
    	MainLayout.addView(PriceLayout, Common.gScreenWidth, Common.gScreenHeight - Common.gTitleBarHeight);
    	
    	// 单击回调
    	CpitButtonClickListener listener = new CpitButtonClickListener() {
    		
    		@Override
    		public void onClick(Object data) {
    			// Only Integer data is accepted; each item is given its loop index through
    			// setResult.
    			if (data != null && data instanceof Integer) {
    				mResult = (Integer) data;
    				
    				Intent intent = new Intent();
    				intent.putExtra("Price", mResult);
    				// The caller receives this only if it started the activity for a result.
    				setResult(RESULT_OK, intent);
    				
    				act.finish();
    			}
    		}
    	};
    	
    	// 生成价格显示组
    	List<BlockItem> PriceItems = new ArrayList<BlockItem>();
    	
    	for (int i = 0; i < HotelData.HotelPriceString.length; i++) {
    		String szStr = HotelData.HotelPriceString[i];
    		
    		BlockItem item = new BlockItem(act);
        	item.setItemHeight(Common.gWhiteBlockHeight);
    		item.setText(szStr);
    		item.setType(BlockItemType.TEXT_BEFORE_MULTIIMAGE);
    		// The result is the index into HotelPriceString, so the caller must read it against
    		// the same array order.
    		item.setResult(i);
        	item.setClickEvent(listener);

    		PriceItems.add(item);
    	}

    	// 生成价格显示Block
    	WhiteBlock PriceBlock = new WhiteBlock(act, PriceItems, Common.gScreenWidth);
    	PriceLayout.addView(PriceBlock);
    }

}
