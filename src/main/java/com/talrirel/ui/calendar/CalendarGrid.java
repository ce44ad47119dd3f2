/*
 * Lays out a grid of day cells separated by one-pixel lines and fills it with one month's dates.
 * The constructor creates rows×cols cells in a row-major list, so cell (r, c) sits at index r*cols
 * + c, then builds the lines and row layouts around them. setCalendar gives every cell a date,
 * highlights the selection and disables days before today. setCalendarRange, called after it, may
 * override those enabled states. Clicks on enabled cells move the single highlight and are passed
 * on to the listener from setOnClick.
 */
package com.talrirel.ui.calendar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.talrirel.R;

import java.util.ArrayList;
import java.util.List;

class CalendarGrid extends LinearLayout
{
	private int mColNum;				// Column number of grid
	private int mRowNum;				// Row number of grid
	private int mUnitWidth;				// Unit width
	private int mUnitHeight;			// Unit height
	private LinearLayout MainLayout;	// Main layout
	private List<CalendarUnit> UnitList;// Unit list in grid
	private Context mContext;			// Context
	private final int mGridLineWidth = 1;	// Line width
	private UnitClick mOnClick = null;
	
	public CalendarGrid(Context context, int width, int height, int row, int col)
	{
		super(context);
		
		// Set background
		this.setBackgroundColor(this.getResources().getColor(R.color.calendar_bk));
		
		// Add main layout
		MainLayout = new LinearLayout(context);
		LayoutParams lpMainLayout = new LayoutParams(LayoutParams.MATCH_PARENT,
				                                     LayoutParams.MATCH_PARENT);
		MainLayout.setLayoutParams(lpMainLayout);
		this.addView(MainLayout);
		
		LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, 
				                                    LayoutParams.WRAP_CONTENT);
		
		// The rows+1 and cols+1 one-pixel lines are subtracted first, and integer division leaves
		// a remainder. Width 720 with 7 columns gives (720 - 8) / 7 = 101 with 5 pixels spare,
		// which below become a left margin of 2 and an inner width of 715.
		mUnitWidth = (width - (col + 1) * mGridLineWidth) / col;
		mUnitHeight = (height - (row + 1) * mGridLineWidth) / row;
		
		mRowNum = row;
		mColNum = col;
		
		// Calendar margin 
		int iHorizontalMargin = width - mUnitWidth * col - (col + 1) * mGridLineWidth;
		int iVerticalMargin = height - mUnitHeight * row - (row + 1) * mGridLineWidth;
		layoutParam.leftMargin = iHorizontalMargin / 2; 
		layoutParam.width = width - iHorizontalMargin;
		layoutParam.height = height - iVerticalMargin;
		MainLayout.setLayoutParams(layoutParam);
		MainLayout.setOrientation(LinearLayout.VERTICAL);

		UnitList = new ArrayList<CalendarUnit>();
		
		mContext = context;
		// Set unit for main layout 
		int i = 0;
		for(i = 0; i < mRowNum*mColNum; ++i)
		{
			CalendarUnit unit = new CalendarUnit(mContext, mUnitWidth, mUnitHeight);
			UnitList.add(unit);
		}
		
		// Runs rows+1 times: each pass adds a horizontal line and all but the last also add a row,
		// so lines bracket every row. SetHorizontalLayout does the same across a row with vertical
		// lines.
		for(i = 0; i <= mRowNum; ++i)
		{
			View lineView = new View(mContext);
			
			lineView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.setting_line));
			LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
																		     mGridLineWidth);
			lineView.setLayoutParams(lpView);
			MainLayout.addView(lineView);
			
			if(i != mRowNum)
			{
				LinearLayout layout = new LinearLayout(mContext);
				LinearLayout.LayoutParams linelayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  
																					  mUnitHeight);
				layout.setLayoutParams(linelayoutParam);
				SetHorizontalLayout(mContext, layout, i);
				MainLayout.addView(layout);
			}
		}
	}
	
	/**
	 * Set horizontal line style for monthly grid
	 * @param context - context
	 * @param layout - Main layout
	 * @param rowIndex - the row of unit
	 */
	private void SetHorizontalLayout(Context context, LinearLayout layout, int rowIndex)
	{
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		for(int i = 0; i <= mColNum; ++i)
		{
			// The first draw is the line of column
			View lineView = new View(context);
			
			lineView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.setting_line));
			LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams(mGridLineWidth,  
																			 LinearLayout.LayoutParams.MATCH_PARENT);
			lineView.setLayoutParams(lpView);
			layout.addView(lineView);
			
			if(i != mColNum)
			{
				CalendarUnit unit = UnitList.get(rowIndex * mColNum + i);
				
				unit.setOnClick(new UnitClick(){
	
					@Override
					public void onClick(View v) {
						// Clearing all cells first keeps at most one highlight. Disabled cells
						// never reach this handler because CalendarUnit drops their clicks.
						for(int i = 0; i < UnitList.size(); ++i)
						{
							CalendarUnit temp = UnitList.get(i);
							temp.setUnClick();
						}
						
						CalendarUnit temp = (CalendarUnit)v;
						temp.setBkColor(mContext.getResources().getColor(R.color.price_color));
						
						if(mOnClick != null)
						{
							mOnClick.onClick(v);
						}
					}
					
				});
				
				layout.addView(unit);				 
			}			
		}
	}
	
	public void setOnClick(UnitClick click)
	{
		mOnClick = click;
	}
	
	/**
	 * Set monthly calendar
	 * @param current - date of current month will be set
	 * @param today - today
	 * @param select - selected date
	 */
	public void setCalendar(CalendarDate current, CalendarDate today, CalendarDate select)
	{
		CalendarDate FirstDayOfMonth = new CalendarDate(current);
		FirstDayOfMonth.setDay(1);	// Get first day of current month
		
		int WeekdayOfFirst = FirstDayOfMonth.getWeekday();
		int TotalOfMonth = CalendarCommon.GetTotalDay(current);
		int TotalOfPreMonth = CalendarCommon.GetTotalDay(FirstDayOfMonth.getPreMonth());
		
		// Set previous date in current calendar
		for(int i = WeekdayOfFirst - 2, j = TotalOfPreMonth; i >= 0; --i, --j)
		{
			// Fills the leading cells backward from the previous month's last day. With the 1st at
			// cell 3 after a 30-day month, cells 2, 1 and 0 get 30, 29 and 28; with the 1st at
			// cell 0 the loop does not run. Each cell gets a new date object because units keep
			// the reference they are given.
			CalendarUnit unit = UnitList.get(i);
			CalendarDate date = current.getPreMonth();
			date.setDay(j);
			unit.setDate(date);
		}
		
		// Set current month date in current calendar
		// Reset next month date in current calendar
		for(int i = WeekdayOfFirst - 1, j = 1; i < mRowNum*mColNum; ++i, ++j)
		{
			// j counts days from the 1st; j % total gives the day and j / total the months ahead.
			// For a 30-day month, j = 30 gives 0, corrected to 30 with no month change, and j = 31
			// gives day 1 of the next month. A month outside 1 to 12 has total 0, so the modulo
			// throws ArithmeticException.
			CalendarUnit unit = UnitList.get(i);
			
			int data = j % TotalOfMonth;
			int offset = j / TotalOfMonth;

			if(data == 0)
			{
				data = TotalOfMonth;
			}
			
			CalendarDate date = new CalendarDate(current);
			
			// With 42 cells and months of at least 28 days, j stays below twice the month length,
			// so this advances at most one month.
			for(int index = 0; index < offset; ++index)
			{
				if(data != TotalOfMonth)
				{
					date = date.getNextMonth();
				}
			}
			
			date.setDay(data);
			unit.setDate(date);
		}

		for(int i = 0; i < mRowNum*mColNum; ++i)
		{
			CalendarUnit unit = UnitList.get(i);
			
			if(unit.IsDateEqual(select))
			{
				unit.setClick();
			}
			else
			{
				unit.setUnClick();
			}
			
			// Only the sign of compare matters here: dates earlier than today are disabled.
			if(unit.getDate().compare(today) < 0)
			{
				unit.setEnable(false);
			}
			else
			{
				unit.setEnable(true);
			}
		}
	}
	
	public void setCalendarRange(CalendarDate start, CalendarDate end)
	{
		// With both bounds null the states from setCalendar stay. Otherwise every cell is
		// recomputed, which re-enables days before today that fall inside the range, and a null
		// bound leaves that side open.
		if((start != null) || (end != null))
		{
			for(int i = 0; i < mRowNum*mColNum; ++i)
			{
				CalendarUnit unit = UnitList.get(i);
				
				if(start == null)
				{
					if(unit.getDate().compare(end) > 0)
					{
						unit.setEnable(false);
					}
					else
					{
						unit.setEnable(true);
					}
				}
				else if(end == null)
				{
					if(unit.getDate().compare(start) < 0)
					{
						unit.setEnable(false);
					}
					else
					{
						unit.setEnable(true);
					}
				}
				else
				{
					if((unit.getDate().compare(start) < 0)
							|| (unit.getDate().compare(end) > 0))
					{
						unit.setEnable(false);
					}
					else
					{
						unit.setEnable(true);
					}
				}				
			}
		}
	}

}
