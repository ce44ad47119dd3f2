/*
 * Shows the names in HotelData.CreditList as a scrollable list of tappable rows and hands the
 * tapped row's list index back to the caller as the "CreditType" int extra with RESULT_OK, then
 * finishes. onCreate installs an empty vertical root and posts a task that sets the screen size,
 * adds the title bar and then builds the list, so the list is laid out under the title. No result
 * data is set unless a row is tapped.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;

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

public class CreditSelect extends Activity
{
    private LinearLayout MainLayout = null;
    private LinearLayout TitleLayout = null;
    private LinearLayout CreditLayout = null;
    
    /**
     * -1 until a row is tapped; written only right before the result is set and the activity
     * finishes.
     */
    private int mResult = -1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {    
        // Window features must be requested before setContentView, which the framework enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        MainLayout = new LinearLayout(this);
        MainLayout.setOrientation(LinearLayout.VERTICAL);
        MainLayout.setBackgroundResource(R.drawable.home_bg);
        MainLayout.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        setContentView(MainLayout);
        
        // Layout is deferred until after setContentView has attached the root, and the screen size
        // is set before anything is sized from Common.
        MainLayout.post(new Runnable() 
        {
            public void run()
            {
                Common.setScreenSize(CreditSelect.this);
                
                TitleLayout = new LinearLayout(CreditSelect.this);
                TitleLayout.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
                MainLayout.addView(TitleLayout);
                
                CommFuncCls.AddPublicTitleBar(CreditSelect.this, TitleLayout, 
                        Common.gTitleBarHeight, "信用卡类型");
                
                InitCreditLayout();
            }
        });
    }

    private void InitCreditLayout()
    {
        // A ScrollView holds the rows because the list can be longer than the space under the
        // title; it gets the screen width and the screen height minus the title bar height.
        ScrollView svCredit = new ScrollView(this);
        MainLayout.addView(svCredit, Common.gScreenWidth, 
                Common.gScreenHeight-Common.gTitleBarHeight);
        
        CreditLayout = new LinearLayout(this);
        // WRAP_CONTENT height lets the inner layout grow past the visible area, which gives the
        // ScrollView content to scroll.
        svCredit.addView(CreditLayout, new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
                
        CpitButtonClickListener listener = new CpitButtonClickListener()
        {
            public void onClick(Object obj)
            {
                // Only the Integer indexes set on the items end the activity; other payloads are
                // ignored.
                if(obj instanceof Integer)
                {
                    mResult = (Integer)obj;
                    Intent data = new Intent();
                    data.putExtra("CreditType", mResult);
                    CreditSelect.this.setResult(RESULT_OK, data);
                    CreditSelect.this.finish();
                }
            }
        };
        
        List<BlockItem> CreditItems = new ArrayList<BlockItem>();
        
        // CreditList is read once here; entries added to it later do not appear until the activity
        // is built again.
        for(int i = 0; i < HotelData.CreditList.size(); i++)
        {
            String szStr = HotelData.CreditList.get(i).Name;
            
            BlockItem item = new BlockItem(this);
            item.setItemHeight(Common.gWhiteBlockHeight);
            item.setText(szStr);
            item.setType(BlockItemType.TEXT_BEFORE_MULTIIMAGE);
            // The index, not the name, is returned, so the caller maps it back through the same
            // CreditList order; e.g. tapping the first row returns 0.
            item.setResult(i);
            item.setClickEvent(listener);

            CreditItems.add(item);
        }
        
        WhiteBlock CertBlock = new WhiteBlock(this,
                                              CreditItems,
                                              Common.gScreenWidth);
                                                                        
        CreditLayout.addView(CertBlock);
    }
}
