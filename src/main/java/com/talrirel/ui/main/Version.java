/*
 * Shows the version screen, whose label is a fixed prefix followed by the name that
 * Config.getVerName returns for this context.
 */
package com.talrirel.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.talrirel.R;

public class Version extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		 super.onCreate(savedInstanceState);
		 super.requestWindowFeature(Window.FEATURE_NO_TITLE);
	     setContentView(R.layout.version); 
	     TextView tv=(TextView) findViewById(R.id.textView3);
	     tv.setText("版本："+Config.getVerName(this));
	}
}
