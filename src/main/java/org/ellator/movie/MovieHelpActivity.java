/*
 * Shows a help page with a back button, the app's current version name and a help text taken from
 * resources. A receiver registered in onStart and removed in onStop closes the page when the
 * CLOSE_CLENT broadcast arrives.
 */
package org.ellator.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 帮助页：标题、当前版本和帮助说明
 */
public class MovieHelpActivity extends Activity implements View.OnClickListener {

	private MoviePauseReceiver mPauseReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_help_main_page());
		// Created here, before onStart, which registers it.
		mPauseReceiver = new MoviePauseReceiver();
		initView();
	}

	private void initView() {
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
		mTurnToPre.setOnClickListener(this);
		mTitleMiddleText.setVisibility(View.VISIBLE);
		mTitleMiddleText.setText(EllatorResLink.string.get_help());

		TextView mVersionNumber = (TextView) findViewById(EllatorResLink.id.get_version_number());
		// The label text is followed directly by the version name from CommonOpptionUtil, with no
		// separator added here.
		mVersionNumber.setText(getString(EllatorResLink.string.get_current_version())
				+ CommonOpptionUtil.getAppVersionName(this));

		TextView mHelpContent = (TextView) findViewById(EllatorResLink.id.get_ellator_main_web());
		mHelpContent.setText(EllatorResLink.string.get_ellator_contact_info_text());
	}

	@Override
	public void onClick(View v) {
		// Only the title back button has this listener, so any click closes the page.
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		this.registerReceiver(mPauseReceiver, mfilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Undoes the registration from onStart; the receiver listens only while the page is
		// started.
		this.unregisterReceiver(mPauseReceiver);
	}

	public class MoviePauseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			MovieHelpActivity.this.finish();
		}
	}
}
