/*
 * Stacks a navigation bar, a weekday header and a CalendarGrid vertically to form a month picker.
 * It holds the shown month, today, the selection and an optional range. The shown month is null
 * until setDateParam runs, so that call must come before the arrow buttons are used. Each arrow
 * replaces the shown month, rebuilds the grid, reapplies the range and refreshes the title. Grid
 * clicks are passed on to the listener set by setOnClick.
 */
package com.talrirel.ui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;

import java.util.ArrayList;
import java.util.List;

class CalendarView extends LinearLayout
{
	private TextView mCurrentMonth;		// Date show
	private CalendarGrid mCalendarGrid;	// Calendar grid
	private CalendarDate mCurrentDate;	// Current month for calendar
	private CalendarDate mToday;		// Today
	private CalendarDate mSelDate;		// Selected date
	private CalendarDate mRangeStart = null;	// Selectable range start
	private CalendarDate mRangeEnd = null;		// Selectable range end
	private Context mContext;
	private UnitClick mOnClick = null;
	
	public CalendarView(Context context, int width, int height, int row, int col) 
	{
		super(context);
		
		mContext = context;
		this.setOrientation(LinearLayout.VERTICAL);
		
		// Add year month date
		LinearLayout DateLayout = new LinearLayout(context);
		GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, CommFuncCls.BarColors);
		DateLayout.setBackgroundDrawable(grad);		
		DateLayout.setOrientation(LinearLayout.HORIZONTAL);
		DateLayout.setGravity(Gravity.CENTER);
		
		CpitButton PreMonthBtn = new CpitButton(context, Common.gTitleBarBtnWidth, 40);
		PreMonthBtn.setButtonStyle(1);
		PreMonthBtn.setIconRes(R.drawable.left);
		DateLayout.addView(PreMonthBtn);
		
		PreMonthBtn.setOnClickListener(new CpitButtonClickListener(){

			@Override
			public void onClick(Object data) {
				mCurrentDate = mCurrentDate.getPreMonth();
				mCalendarGrid.setCalendar(mCurrentDate, mToday, mSelDate);
				// Must follow setCalendar, which resets every cell's enabled state to the today
				// rule; in the other order the range would be lost.
				mCalendarGrid.setCalendarRange(mRangeStart, mRangeEnd);
				setCurrentMonthText();
			}
			
		});
		
		mCurrentMonth = new TextView(context);
		mCurrentMonth.setGravity(Gravity.CENTER);
		mCurrentMonth.setTextColor(Color.WHITE);
		mCurrentMonth.setTextSize(20);
		// The title width is the screen width minus both button widths, so the three controls fill
		// the bar.
		DateLayout.addView(mCurrentMonth, Common.gScreenWidth - Common.gTitleBarBtnWidth*2, 
				         LayoutParams.MATCH_PARENT);
		
		CpitButton NextMonthBtn = new CpitButton(context, Common.gTitleBarBtnWidth, 40);
		NextMonthBtn.setButtonStyle(1);
		NextMonthBtn.setIconRes(R.drawable.right);
		DateLayout.addView(NextMonthBtn);
		
		NextMonthBtn.setOnClickListener(new CpitButtonClickListener(){

			@Override
			public void onClick(Object data) {
				mCurrentDate = mCurrentDate.getNextMonth();
				mCalendarGrid.setCalendar(mCurrentDate, mToday, mSelDate);
				mCalendarGrid.setCalendarRange(mRangeStart, mRangeEnd);
				setCurrentMonthText();
			}
			
		});
		
		// Add date show
		this.addView(DateLayout, 
				     LayoutParams.MATCH_PARENT, 
				     Common.gScreenHeight / 12);
		
		// Add Weekday list
		final LinearLayout WeekLayout = new LinearLayout(context);
		WeekLayout.setBackgroundColor(context.getResources().getColor(R.color.price_color));
		final List<String> WeekdayStrList = new ArrayList<String>();
		WeekdayStrList.add(context.getResources().getString(R.string.sunday_str));
		WeekdayStrList.add(context.getResources().getString(R.string.monday_str));
		WeekdayStrList.add(context.getResources().getString(R.string.tuesday_str));
		WeekdayStrList.add(context.getResources().getString(R.string.wednesday_str));
		WeekdayStrList.add(context.getResources().getString(R.string.thursday_str));
		WeekdayStrList.add(context.getResources().getString(R.string.friday_str));
		WeekdayStrList.add(context.getResources().getString(R.string.saturday_str));
			
		// Posted so it runs after layout, when getWidth returns the real width. Each label gets
		// total / 7 pixels, so 720 pixels give 102 each and 6 pixels stay unused. Labels are added
		// left to right in list order.
		WeekLayout.post(new Runnable() {
	        @Override
	        public void run() {
	            // Get the Controls Total width to set Column Widths.
	            int iTotalWidth = WeekLayout.getWidth();
	            
	            for(int i = 0; i < WeekdayStrList.size(); ++i)
	            {
					TextView tvWeekday = new TextView(mContext);
					ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(iTotalWidth / WeekdayStrList.size(), 
																ViewGroup.LayoutParams.MATCH_PARENT);
					tvWeekday.setLayoutParams(layoutParam);
					tvWeekday.setText(WeekdayStrList.get(i));
					tvWeekday.setTextColor(mContext.getResources().getColor(android.R.color.white));
					tvWeekday.setGravity(Gravity.CENTER);
					WeekLayout.addView(tvWeekday);
	            }
	        }
		});

		// The bar takes screen height / 12 and this row / 24, about / 8 together, which is what
		// the grid's height below subtracts. With 1920 pixels that is 160 + 80 = 240 = 1920 / 8.
		this.addView(WeekLayout, 
					 LayoutParams.MATCH_PARENT, 
					 Common.gScreenHeight / 24);
		
		// Add calendar grid
		mCalendarGrid = new CalendarGrid(context, 
										 width, 
										 height - Common.gScreenHeight / 8, 
										 row, col);
		mCalendarGrid.setOnClick(new UnitClick() {

			@Override
			public void onClick(View v) {
				if(mOnClick != null)
				{
					mOnClick.onClick(v);
				}
				
			} 
			
		});
		this.addView(mCalendarGrid);
	}
	
	/**
	 * Only one listener is kept; a later call replaces the earlier one.
	 */
	public void setOnClick(UnitClick click)
	{
		mOnClick = click;
	}

	/**
	 * Does not apply a range; setRange must follow to restrict the cells.
	 */
	public void setDateParam(CalendarDate current, CalendarDate today, CalendarDate select)
	{
		mCurrentDate = current;
		mToday = today;
		mSelDate = select;
		setCurrentMonthText();
		mCalendarGrid.setCalendar(mCurrentDate, mToday, mSelDate);
	}
	
	/**
	 * The bounds are stored so that the arrow buttons can reapply them after each rebuild.
	 */
	public void setRange(CalendarDate start, CalendarDate end)
	{
		mRangeStart = start;
		mRangeEnd = end;
		mCalendarGrid.setCalendarRange(start, end);
	}
	
	private void setCurrentMonthText()
	{
		// Builds year, year label, month and month label; the month number is not zero-padded, so
		// March shows as 3.
		String szDateString = Integer.toString(mCurrentDate.getYear());
		szDateString += this.getResources().getString(R.string.year_str);
		szDateString += mCurrentDate.getMonth();
		szDateString += this.getResources().getString(R.string.month_str);
		mCurrentMonth.setText(szDateString);
	}
}
