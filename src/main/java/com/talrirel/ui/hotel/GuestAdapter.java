/*
 * Feeds a list view with guest name rows, each showing the name and a delete button. Every getView
 * inflates a fresh R.layout.guest row and builds its name text and button in code, sized from
 * Common's screen dimensions. The delete button reports the row's name string, not its position,
 * to the listener given by setClickEvent.
 */
package com.talrirel.ui.hotel;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;

import java.util.List;

public class GuestAdapter extends BaseAdapter
{
    private LayoutInflater mInflater;
    private List<String> mList;
    private Context mContext;
    
    /**
     * Null until setClickEvent is called; rows built while it is null get a button with no click
     * handler.
     */
    private CpitButtonClickListener mDelListener = null;

    public GuestAdapter(Context context, List<String> list)
    {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
        this.mContext = context;
    }
    
    public void setClickEvent(CpitButtonClickListener listener)
    {
        mDelListener = listener;
    }
    
    public int getCount()
    {
        // The row count follows the shared list, so whoever removes a name must call
        // notifyDataSetChanged for the view to catch up.
        return mList.size();
    }
 
    public Object getItem(int position)
    {
        return null;
    }
 
    public long getItemId(int position)
    {
        return 0;
    }
 
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // convertView is not reused, so each call builds a new row and all its child views.
        View view = mInflater.inflate(R.layout.guest, null);
        
        LinearLayout MainLayout = (LinearLayout)view.findViewById(R.id.guest_mainlayout);
        
        LinearLayout NameLayout = new LinearLayout(mContext);
        LayoutParams params = new LayoutParams(Common.gScreenWidth, LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.topMargin = 2;
        params.bottomMargin = 2;
        NameLayout.setLayoutParams(params);
        NameLayout.setGravity(Gravity.CENTER_VERTICAL);
        MainLayout.addView(NameLayout);
        
        TextView tvGuests = new TextView(mContext);
        tvGuests.setText(mList.get(position));
        tvGuests.setGravity(Gravity.CENTER_VERTICAL);
        tvGuests.setTextColor(Color.BLACK);
        // The name takes the screen width less 120 pixels, leaving room for the 50-pixel button
        // and margins, and one fifteenth of the screen height, e.g. 53 pixels on an 800-pixel-high
        // screen.
        NameLayout.addView(tvGuests, 
                new LinearLayout.LayoutParams(Common.gScreenWidth-120, 
                                              Common.gScreenHeight/15));
        
        final int iBtnSize = 50;
        
        // The button is 10 pixels shorter than the name row, e.g. 43 on an 800-pixel screen, and
        // its rounded background bitmap is drawn at the same size.
        CpitButton DelBtn = new CpitButton(mContext, 
                iBtnSize, Common.gScreenHeight/15-10);
        DelBtn.setButtonStyle(0);
        DelBtn.setText("删除");
        DelBtn.setTextSize(10);
        DelBtn.setTextColor(android.R.color.white);
        Bitmap background = CommFuncCls.CreateRoundCorner(iBtnSize,
            Common.gScreenHeight/15-10, 0xFFBD6259, 10);
        DelBtn.setBackgroundBitmap(background);        
        NameLayout.addView(DelBtn);
        
        if(mDelListener != null)
        {
            DelBtn.setOnClickListener(new CpitButtonClickListener()
            {
                public void onClick(Object obj)
                {
                    // Sends the name at this row's position in the shared list, so the listener
                    // identifies the guest by its text.
                    mDelListener.onClick(mList.get(position));
                }
            });
        }
                
        return view;
    }
}
