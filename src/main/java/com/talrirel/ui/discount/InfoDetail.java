/*
 * Shows one detail text, read from the static gDetail, under the shared title bar, and builds the
 * whole view tree in code. onCreate sets an empty vertical layout as content, then posts a task
 * that adds the title bar and a text panel with margins. Callers must assign gDetail before
 * starting this activity; if they don't, the default value is shown.
 */
package com.talrirel.ui.discount;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;

public class InfoDetail extends Activity
{
	/**
	 * Discount assigns this just before it starts this activity.
	 */
	public static String gDetail = "12345";
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final LinearLayout Main = new LinearLayout(this);
		Main.setOrientation(LinearLayout.VERTICAL);
		Main.setBackgroundResource(R.drawable.home_bg);
		setContentView(Main);
		
		// Children are added in a posted task, after the root has been set as content; the title
		// bar is added first so it sits above the text panel.
		Main.post(new Runnable() 
		{
			@Override
			public void run() {
				LinearLayout Title = new LinearLayout(InfoDetail.this);//布局控件
				Main.addView(Title);
				CommFuncCls.AddPublicTitleBar(InfoDetail.this, Title,
						Common.gTitleBarHeight, "详细信息");

				LinearLayout Text = new LinearLayout(InfoDetail.this);
				Main.addView(Text);
				Text.setBackgroundResource(R.drawable.shape_bg);
				Text.setOrientation(LinearLayout.VERTICAL);
				// Text.getLayoutParams() is not null here, because addView just gave Text the
				// parent's default params. The copy is then set to fill the parent, with 10 px
				// margins on each side.
				LinearLayout.LayoutParams LL = new LinearLayout.LayoutParams(
						Text.getLayoutParams());
				LL.width = LinearLayout.LayoutParams.FILL_PARENT;
				LL.height = LinearLayout.LayoutParams.FILL_PARENT;
				LL.setMargins(10, 10, 10, 10);
				Text.setLayoutParams(LL);
				
				TextView tv = new TextView(InfoDetail.this);
				Text.addView(tv);
				tv.setText(gDetail);
				tv.setTextColor(Color.BLACK);
				// The same approach as for the panel: the TextView's default params are copied,
				// set to fill the panel and given 10 px margins.
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
						tv.getLayoutParams());
				ll.height = LinearLayout.LayoutParams.FILL_PARENT;
				ll.width = LinearLayout.LayoutParams.FILL_PARENT;
				ll.setMargins(10, 10, 10, 10);
				tv.setLayoutParams(ll);
			}
		});
	}
}
