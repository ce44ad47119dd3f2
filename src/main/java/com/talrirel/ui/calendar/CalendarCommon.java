package com.talrirel.ui.calendar;

class CalendarCommon 
{
	/**
	 * Check if the year is leap year
	 * @param iYear - year to be check
	 * @return return true if the year is leap else return false
	 */
	private static boolean IsLeap(int iYear)
	{
		boolean bLeap = false;
		
		// Century years are leap only when divisible by 400, so 2000 is leap and 1900 is not;
		// other years are leap when divisible by 4.
		if(iYear % 100 == 0)
		{
			if(iYear % 400 == 0)
			{
				bLeap = true;
			}
		}
		else
		{
			if(iYear % 4 == 0)
			{
				bLeap = true;
			}
		}
		
		return bLeap;
	}
	
	/**
	 * Get total days of current month
	 * @param date - date object
	 * @return Total days of current month of current year 
	 */
	public static int GetTotalDay(CalendarDate date)
	{
		int iTotal = 0;
		int month = date.getMonth();
		
		// Any month outside 1 to 12 falls through every branch and returns 0.
		if(month == 2)
		{
			if(IsLeap(date.getYear()))
			{
				iTotal = 29;
			}
			else
			{
				iTotal = 28;
			}
		}
		else if((month == 1) || (month == 3) 
				|| (month == 5)	|| (month == 7) 
				|| (month == 8)	|| (month == 10)
				|| (month == 12))
		{
			iTotal = 31;
		}
		else if((month == 4) || (month == 6) 
				|| (month == 9) || (month == 11))
		{
			iTotal = 30;
		}
		
		
		return iTotal;
	}
	
}
