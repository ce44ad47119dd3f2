/*
 * Screen that inflates its layout, hands the LL_title container, Common.gTitleBarHeight and a
 * fixed title string to CommFuncCls.AddPublicTitleBar, and makes the ConformButton view start
 * ConformBuyWaterActivity.
 */
package com.talrirel.ui.Convenient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;

public class PayWaterActivity extends Activity {
	private PayWaterActivity act = null;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Must run before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		act = this;
		setContentView(R.layout.buy_water);
		
		//add title bar
		CommFuncCls.AddPublicTitleBar(this,
				(LinearLayout)findViewById(R.id.LL_title),
				Common.gTitleBarHeight,
				"\u81ea\u6765\u6c34\u7f34\u8d39");
		
		//next step
		Button temp_button = (Button)this.findViewById(R.id.ConformButton);
		temp_button.setOnClickListener(
			 new Button.OnClickListener(){
				@Override
				public void onClick(View v) {
					
					// The intent carries no extras, so the confirm screen receives nothing entered
					// on this screen.
					Intent i = new Intent(PayWaterActivity.this,
							ConformBuyWaterActivity.class);
					startActivity(i);
				}
  	
        });
	}
}
