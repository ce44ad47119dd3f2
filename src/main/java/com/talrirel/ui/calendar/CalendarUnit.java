/*
 * One day cell: a centered text view showing the day number of the date it holds. Clicks reach the
 * listener only while the cell is enabled. setEnable switches the text between black and a
 * disabled color, and setClick and setUnClick set or clear the highlight on the text view's
 * background.
 */
package com.talrirel.ui.calendar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrirel.R;

class CalendarUnit extends RelativeLayout
{
	private TextView tvDay;			// TextView for day show
	private UnitClick mOnClick = null;
	private CalendarDate mDate = new CalendarDate();
	private boolean mEnable = true;
	
	public CalendarUnit(Context context, int width, int height) 
	{
		super(context);
		
		LayoutParams lpUnit = new LayoutParams(width, height);
		this.setLayoutParams(lpUnit);
		
		tvDay = new TextView(context);
		tvDay.setGravity(Gravity.CENTER);
		tvDay.setText(Integer.toString(mDate.getDay()));
		tvDay.setTextColor(this.getResources().getColor(android.R.color.black));
		this.addView(tvDay, width, height);
		
		this.setBkColor(this.getResources().getColor(R.color.calendar_bk));
		this.setOnClickListener(new OnClickListener(){
			
			@Override 
			public void onClick(View v) {
				
				// Disabled cells swallow clicks, so neither the grid's highlight nor any selection
				// callback runs.
				if(mEnable)
				{
					if(mOnClick != null)
					{
						mOnClick.onClick(v);
					}
				}

			}
		});
	}
	
	public void setEnable(boolean enable)
	{
		mEnable = enable;
		
		if(mEnable)
		{
			tvDay.setTextColor(this.getResources().getColor(android.R.color.black));
		}
		else
		{
			tvDay.setTextColor(this.getResources().getColor(R.color.calendar_disable));
		}
	}
	
	public void setDate(CalendarDate date)
	{
		// Keeps the passed object itself; the grid creates a separate date for each cell.
		mDate = date;		
		tvDay.setText(Integer.toString(date.getDay()));
	}
	
	public CalendarDate getDate()
	{
		return mDate;
	}
	
	public boolean IsDateEqual(CalendarDate date)
	{
		return mDate.equal(date);
	}
	
	public void setOnClick(UnitClick click)
	{
		mOnClick = click;
	}
	
	public void setBkColor(int color)
	{
		tvDay.setBackgroundColor(color);
	}
	
	public void setUnClick()
	{
		// Removes the background drawable entirely rather than restoring calendar_bk.
		tvDay.setBackgroundDrawable(null);
	}
	
	public void setClick()
	{
		setBkColor(this.getResources().getColor(R.color.price_color));
	}

}
