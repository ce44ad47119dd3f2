/*
 * Shows a full-screen list of certificate types taken from HotelData.CertTypeString and hands the
 * tapped entry's array index back to the caller as the "CertType" int extra with RESULT_OK, then
 * finishes. onCreate installs an empty vertical root view and posts a task that sets the screen
 * size, adds the title bar and builds the list, so the list sits under the title. No result data
 * is set unless an entry is tapped.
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

public class CertSelect extends Activity
{
    private LinearLayout MainLayout = null;
    private LinearLayout TitleLayout = null;
    private LinearLayout CertLayout = null;
    
    /**
     * Index of the tapped entry; stays -1 until a tap and is only written just before the result
     * is set and the activity finishes.
     */
    private int mResult = -1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {    
        // Window features must be requested before setContentView, or the framework throws; here
        // it also comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        MainLayout = new LinearLayout(this);
        MainLayout.setOrientation(LinearLayout.VERTICAL);
        MainLayout.setBackgroundResource(R.drawable.home_bg);
        MainLayout.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        setContentView(MainLayout);
        
        // The layout work is posted to run after setContentView has attached the root, and the
        // screen size is set before any view is sized from Common's fields.
        MainLayout.post(new Runnable() 
        {
            public void run()
            {
                Common.setScreenSize(CertSelect.this);
                
                TitleLayout = new LinearLayout(CertSelect.this);
                TitleLayout.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
                MainLayout.addView(TitleLayout);
                
                CommFuncCls.AddPublicTitleBar(CertSelect.this, TitleLayout, 
                        Common.gTitleBarHeight, "证件类型");
                
                // Called after the title bar is added so the list lands below it in the vertical
                // root.
                InitCertLayout();
            }
        });
    }

    private void InitCertLayout()
    {
        CertLayout = new LinearLayout(this);
        // The list area gets the full width and the height left under the title bar, e.g. 740
        // pixels on an 800-pixel screen with a 60-pixel title bar.
        MainLayout.addView(CertLayout, Common.gScreenWidth, 
                Common.gScreenHeight-Common.gTitleBarHeight);
                
        CpitButtonClickListener listener = new CpitButtonClickListener()
        {
            public void onClick(Object obj)
            {
                // Only Integer payloads, the indexes given to each item, end the activity; any
                // other object is ignored.
                if(obj instanceof Integer)
                {
                    mResult = (Integer)obj;
                    Intent data = new Intent();
                    data.putExtra("CertType", mResult);
                    CertSelect.this.setResult(RESULT_OK, data);
                    CertSelect.this.finish();
                }
            }
        };
        
        List<BlockItem> CertItems = new ArrayList<BlockItem>();
        
        for(int i = 0; i < HotelData.CertTypeString.length; i++)
        {
            String szStr = HotelData.CertTypeString[i];
        
            BlockItem item = new BlockItem(this);
            item.setItemHeight(Common.gWhiteBlockHeight);
            item.setText(szStr);
            item.setType(BlockItemType.TEXT_BEFORE_MULTIIMAGE);
            // The array index is what gets returned, so the third entry yields CertType 2; callers
            // must read it in the same CertTypeString order.
            item.setResult(i);
            item.setClickEvent(listener);

            CertItems.add(item);
        }
        
        WhiteBlock CertBlock = new WhiteBlock(this,
                                              CertItems,
                                              Common.gScreenWidth);
                                                                        
        CertLayout.addView(CertBlock);
    }
}
