/*
 * Splash screen that fades the logo in from 10% to full opacity over one second. It then opens
 * Home and finishes, so Back does not return here.
 */
package com.talrirel.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.talrirel.R;

public class Logo extends Activity 
{

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		 super.onCreate(savedInstanceState);
		 super.requestWindowFeature(Window.FEATURE_NO_TITLE);
	     setContentView(R.layout.logo);
	     ImageView iv=(ImageView) findViewById(R.id.imageView1);
	     AlphaAnimation am=new AlphaAnimation(0.1f, 1.0f);
	     am.setDuration(1000);
	     iv.startAnimation(am);
	     // The listener is set after startAnimation yet still receives the end, because the
	     // animation only begins on the next draw.
	     am.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				Intent i=new Intent(Logo.this, Home.class);
				startActivity(i);
				finish();
			}
		});
	}

}
