/*
 * A picker screen that lists one row per entry of HotelData.HotelStarString and returns the chosen
 * row's index as the StarCode extra. Setup runs in a runnable posted to the root layout, in a
 * fixed order: screen size first, then the title bar, then rows sized from Common's values. Rows
 * from index 2 on show star images after their text. Tapping a row sets RESULT_OK and finishes the
 * activity.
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

public class StarSearch extends Activity
{
	private StarSearch act; 
	
	private LinearLayout MainLayout = null; 		// 最外层主Layout
	private LinearLayout TitleLayout = null;    	// 标题Layout
	private LinearLayout StarLayout = null;    		// 星级Layout
	/**
	 * Index of the chosen star row; it stays -1 until a row is tapped and is never sent on its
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
		    	String szTitle = getResources().getString(R.string.search_star_str);
		    	CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight, szTitle);
		    	
		    	// 初始化星级Layout
		    	InitStarConditionLayout();
			}
		});
    }
    
    /**
     * 初始化星级Layout
     */
    private void InitStarConditionLayout() {
    	
    	StarLayout = new LinearLayout(act);
    	// Sized from Common values that setScreenSize sets just before, so this must stay inside
    	// the posted runnable.
    	MainLayout.addView(StarLayout, Common.gScreenWidth, Common.gScreenHeight - Common.gTitleBarHeight);
    	
    	// 单击回调
    	CpitButtonClickListener listener = new CpitButtonClickListener() {
    		
    		@Override
    		public void onClick(Object data) {
    			// Accepts only Integer data; each row's index is given to it through setResult.
    			if (data != null && data instanceof Integer) {
    				mResult = (Integer) data;
    				
    				Intent intent = new Intent();
    				intent.putExtra("StarCode", mResult);
    				// Delivered only to a caller that started this activity for a result; backing
    				// out leaves RESULT_CANCELED with no StarCode.
    				setResult(RESULT_OK, intent);
    				
    				act.finish();
    			}
    		}
    	};
    	
    	// 生成星级显示组
    	List<BlockItem> StarItems = new ArrayList<BlockItem>();
    	
    	for (int i = 0; i < HotelData.HotelStarString.length; i++) {
    		String szStr = HotelData.HotelStarString[i];
    		
    		BlockItem item = new BlockItem(act);
        	item.setItemHeight(Common.gWhiteBlockHeight);
    		item.setText(szStr);
    		item.setType(BlockItemType.TEXT_BEFORE_MULTIIMAGE);
    		// The result is the index into HotelStarString, so the caller must read it against the
    		// same array order.
    		item.setResult(i);
        	item.setClickEvent(listener);
        	
        	// Starts from an empty image list so that only the stars added below are shown.
        	item.clearImgIdList();
        	// Rows 0 and 1 get no images; row i from 2 up gets i + 1 stars, so row 2 shows 3 and
        	// row 4 shows 5.
        	if (i > 1)	{
	        	for (int j = 0; j < i+1; j++) {
	        		item.addToImgIdList(R.drawable.star);
	        	}
        	}
        	
    		StarItems.add(item);
    	}

    	// 生成星级显示Block
    	WhiteBlock StarBlock = new WhiteBlock(act, StarItems, Common.gScreenWidth);
    	StarLayout.addView(StarBlock);
    }

}
