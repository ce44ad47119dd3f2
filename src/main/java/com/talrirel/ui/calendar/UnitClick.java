/*
 * Click callback that carries the clicked day cell through the grid and the view.
 */
package com.talrirel.ui.calendar;

import android.view.View;

public interface UnitClick 
{
	void onClick(View v);
}
