/*
 * Opened by PayWaterActivity's confirm button, this screen inflates its layout and hands the
 * LL_title container, the shared Common.gTitleBarHeight and its own fixed title string to
 * CommFuncCls.AddPublicTitleBar. It then attaches a click listener to the ConformButton view.
 */
package com.talrirel.ui.Convenient;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;

public class ConformBuyWaterActivity extends Activity {
	private ConformBuyWaterActivity act = null;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Must run before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		act = this;
		setContentView(R.layout.conform_buy_water);
		
		//add title bar
		CommFuncCls.AddPublicTitleBar(this,
				(LinearLayout)findViewById(R.id.LL_title),
				Common.gTitleBarHeight,
				"\u81ea\u6765\u6c34\u7f34\u8d39");
		
		//next step
		Button temp_button = (Button)this.findViewById(R.id.ConformButton);
		// findViewById returns null if the inflated layout has no ConformButton, and this call
		// would then throw.
		temp_button.setOnClickListener(
			 new Button.OnClickListener(){
				@Override
				public void onClick(View v) {
					
				}
  	
        });
	}
}
