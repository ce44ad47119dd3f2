package com.talrirel.ui.calendar;

public class CalendarDate 
{
	private int year;		// year set
	private int month;		// month set
	private int day;		// day set

	/**
	 * Constructor
	 */
	public CalendarDate()
	{
		year = 1900;
		month = 1;
		day = 1;
	}

	/**
	 * Constructor
	 * @param y - year set 
	 * @param m - month set
	 * @param d - day set
	 */
	public CalendarDate(int y, int m, int d)
	{
		year = y;
		month = m;
		day = d;
	}

	/**
	 * Constructor
	 * @param date - CalendarDate object
	 */
	public CalendarDate(CalendarDate date)
	{
		year = date.getYear();
		month = date.getMonth();
		day = date.getDay();
	}

	/**
	 * Set year
	 * @param y - year to be set
	 */
	public void setYear(int y)
	{
		year = y;
	}

	/**
	 * Get year
	 * @return Year of CalendarDate
	 */
	public int getYear()
	{
		return year;
	}

	/**
	 * Set month
	 * @param m - month to be set
	 */
	public void setMonth(int m)
	{
		month = m;
	}

	/**
	 * Get month
	 * @return month of CalendarDate
	 */
	public int getMonth()
	{
		return month;
	}

	/**
	 * Set day
	 * @param d - day to be set
	 */
	public void setDay(int d)
	{
		day = d;
	}

	/**
	 * Get day
	 * @return day of CalendarDate
	 */
	public int getDay()
	{
		return day;
	}

	/**
	 * Get weekday
	 * @return weekday, such as sunday, monday ... 
	 */
	public int getWeekday()
	{
		int TempMonth = month;
		int TempYear = year;
		if(month == 1 || month == 2)
		{
			TempMonth += 12;
			TempYear--;
		}

		int y = TempYear % 100;
		int c = (TempYear - y) / 100;
		// Zeller-style formula with January and February counted as months 13 and 14 of the
		// previous year; c is the century and y the year within it.
		int w = y / 4 + y + c / 4 - 2 * c + (TempMonth + 1) * 13 / 5 + day - 1;

		// Java's % can be negative, so the loop lifts w into 1 to 7, where 1 is Sunday and 7 is
		// Saturday.
		w = (w % 7) + 1;
		while(w <= 0)
			w += 7;

		return w;
	}

	/**
	 * Get previous month
	 * @return previous month for CalendarDate
	 */
	public CalendarDate getPreMonth()
	{
		// Works on a copy, so this date is never changed; the day is kept as it is and may not
		// exist in the new month.
		CalendarDate PreMonth = new CalendarDate(this);
		int iMonth =PreMonth.getMonth();
		if (iMonth - 1 <= 0)	// January do not has previous month
		{
			PreMonth.setYear(PreMonth.getYear() - 1);
			PreMonth.setMonth(12);	// set December for previous month
		}
		else
		{
			PreMonth.setMonth(iMonth - 1);
		}

		return PreMonth;
	}

	/**
	 * Get next month for CalendarDate
	 * @return next month
	 */
	public CalendarDate getNextMonth()
	{
		// Works on a copy and keeps the day, like getPreMonth.
		CalendarDate NextMonth = new CalendarDate(this);
		int iMonth = NextMonth.getMonth();
		if (iMonth + 1 > 12)	// December do not has next month
		{
			NextMonth.setYear(NextMonth.getYear() + 1);
			NextMonth.setMonth(1);	// set January for next month
		}
		else
		{
			NextMonth.setMonth(iMonth + 1);
		}

		return NextMonth;
	}

	/**
	 * Check if the child CalendarDate equal to date
	 * @param date - CalendarDate will be checked
	 * @return true if the child CalendarDate equal to date, else return false
	 */
	public boolean equal(CalendarDate date)
	{
		// Throws NullPointerException when date is null.
		if(date.getYear() == year 
				&& date.getMonth() == month
				&& date.getDay() == day)
		{
			return true;
		}

		return false;
	}

	/**
	 * Compare two CalendarDate
	 * @param date - CalendarDate to be compared
	 * @return return 0 if two CalendarDate equal
	 * 		   return < 0 if child CalendarDate before date
	 *         return > 0 if child CalendarDate after date
	 */
	public int compare(CalendarDate date)
	{
		// The sign comes from the first field that differs, year then month then day; the size is
		// only that field's difference.
		int iRt = 0;
		
		if(!this.equal(date))
		{
			int tempYear = date.getYear();
			int tempMonth = date.getMonth();
			int tempDay = date.getDay();
			
			if(tempYear != year)
			{
				iRt = year - tempYear;
			}
			else
			{
				if(tempMonth != month)
				{
					iRt = month - tempMonth;
				}
				else 
				{
					if(tempDay != day)
					{
						iRt = day - tempDay;
					}
				}
			}
		}
		
		return iRt;
	}
}
