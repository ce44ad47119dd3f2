/*
 * Callback that CalendarWindow invokes with the clicked day cell's date.
 */
package com.talrirel.ui.calendar;

public interface DateSel 
{
	void onSelect(CalendarDate date);
}
