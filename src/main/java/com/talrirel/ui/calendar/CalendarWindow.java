/*
 * Opens a month calendar as a focusable popup along the bottom of the screen, half the screen
 * high, built on a 6-row, 7-column CalendarView. The constructor's three dates are handed to a new
 * view on each show call. The range-taking show also restricts selectable days and falls back to
 * the plain show when both bounds are null. Picking an enabled day closes the popup and reports
 * that cell's date to the DateSel set by setOnClick.
 */
package com.talrirel.ui.calendar;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.talrirel.R;
import com.talrirel.common.Common;

public class CalendarWindow 
{
	/**
	 * Six rows of seven give 42 cells, enough for a 31-day month that starts in the last column (6
	 * + 31 = 37).
	 */
	private final int iCalendarRow = 6;			// Total rows of calendar grid
	private final int iCalendarColumn = 7;			// Total number of single row for calendar grid
	private CalendarDate mSelectDate;				// Selected date
	private CalendarDate mCurrent;
	private CalendarDate mToday;					// Today
	private DateSel mOnSelect = null;
	
	public CalendarWindow(CalendarDate current, CalendarDate today, CalendarDate select)
	{
		mCurrent = current;
		mToday = today;
		mSelectDate = select;
	}
	
	public void show(Activity act, View parent, CalendarDate start, CalendarDate end)
	{
		if((start != null) || (end != null))
		{
			// Runs before Common's screen sizes are read for the view and the popup.
			Common.setScreenSize(act);
			final CalendarView cView = new CalendarView(act,
					                                    Common.gScreenWidth, 
					                                    Common.gScreenHeight / 2,
					                                    iCalendarRow, 
					                                    iCalendarColumn);
			cView.setDateParam(mCurrent, mToday, mSelectDate);
			cView.setRange(start, end);
			final PopupWindow pwCalendar = new PopupWindow(cView, Common.gScreenWidth, 
				                           Common.gScreenHeight / 2,
			                               true);
			pwCalendar.setAnimationStyle(R.style.PopupAnimation);
			pwCalendar.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

			cView.setFocusable(true);
			cView.setFocusableInTouchMode(true);
			cView.setOnKeyListener(new View.OnKeyListener(){

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event)
				{
					// Back on key-down dismisses the popup. Returning false leaves the event
					// unconsumed, and Home does nothing here.
					if(event.getAction() == KeyEvent.ACTION_DOWN)
					{
						switch(keyCode)
						{
							case KeyEvent.KEYCODE_BACK:
								pwCalendar.dismiss();
								break;
								
							case KeyEvent.KEYCODE_HOME:
								break;
						}
					}
					return false;
				}
			});
			
			cView.setOnClick(new UnitClick(){

				@Override
				public void onClick(View v) {
					// Only enabled cells reach this handler, so a disabled day never closes the
					// popup.
					pwCalendar.dismiss();
					CalendarUnit unit = (CalendarUnit)v;
					if(mOnSelect != null)
					{
						mOnSelect.onSelect(unit.getDate());
					}
				}
				
			});
		}
		else
		{
			show(act, parent);
		}
	}
	



	public void show(Activity act, View parent)
	{
		Common.setScreenSize(act);
		
		final CalendarView cView = new CalendarView(act,
                                                    Common.gScreenWidth, 
                                                    Common.gScreenHeight / 2,
                                                    iCalendarRow, 
                                                    iCalendarColumn);
		// No range is set on this path, so only the before-today rule limits the choices.
		cView.setDateParam(mCurrent, mToday, mSelectDate);

		final PopupWindow pwCalendar = new PopupWindow(cView, Common.gScreenWidth, 
                   Common.gScreenHeight / 2,
				   true);
		pwCalendar.setAnimationStyle(R.style.PopupAnimation);
		pwCalendar.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		
		cView.setFocusable(true);
		cView.setFocusableInTouchMode(true);
		
		cView.setOnKeyListener(new View.OnKeyListener(){

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				if(event.getAction() == KeyEvent.ACTION_DOWN)
				{
					switch(keyCode)
					{
						case KeyEvent.KEYCODE_BACK:
							pwCalendar.dismiss();
							break;
							
						case KeyEvent.KEYCODE_HOME:
							break;
					}
				}
				return false;
			}
		});
		
		cView.setOnClick(new UnitClick(){

			@Override
			public void onClick(View v) {
				pwCalendar.dismiss();
				CalendarUnit unit = (CalendarUnit)v;
				if(mOnSelect != null)
				{
					mOnSelect.onSelect(unit.getDate());
				}
			}
			
		});
	}
	
	/**
	 * Replaces any earlier listener; with none set, a pick just closes the popup.
	 */
	public void setOnClick(DateSel sel)
	{
		mOnSelect = sel;
	}
}
