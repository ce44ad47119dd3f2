/*
 * Edits a free-text remark and returns it to the caller. onCreate reads the "Remark" extra and
 * posts a task that adds the title container and a scroll view holding RemarkLayout, then fills
 * them through InitTitleBar and InitRemarkLayout. The confirm button puts the edited text into the
 * result Intent under "Remark" with RESULT_OK and finishes. Leaving any other way sets no result,
 * so the caller receives RESULT_CANCELED.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;

public class HotelRemark extends Activity{
	
	private LinearLayout MainLayout = null;
	private LinearLayout TitleLayout = null;
	private LinearLayout RemarkLayout = null;
	/**
	 * Text shown in the editor at start, replaced by the edited text when confirm is tapped.
	 */
	private String mRemark;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        
        MainLayout = new LinearLayout(this);
        MainLayout.setOrientation(LinearLayout.VERTICAL);
        MainLayout.setBackgroundResource(R.drawable.home_bg);
        MainLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        setContentView(MainLayout);
        
        try {
			// getStringExtra returns null rather than throwing when the extra is absent.
			mRemark = this.getIntent().getStringExtra("Remark");
		} catch (Exception e) {
			mRemark = "";
		}
        
        MainLayout.post(new Runnable(){
        	public void run() {
				Common.setScreenSize(HotelRemark.this);
				
				//显示标题
				TitleLayout = new LinearLayout(HotelRemark.this);
				TitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				MainLayout.addView(TitleLayout);

				//显示备注
				ScrollView svRemark = new ScrollView(HotelRemark.this);
				// The scroll view takes the remaining height, so the editor and button scroll
				// below the title bar when they do not fit.
				MainLayout.addView(svRemark, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
				RemarkLayout = new LinearLayout(HotelRemark.this);
				LinearLayout.LayoutParams RemarkParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				RemarkLayout.setLayoutParams(RemarkParams);
				svRemark.addView(RemarkLayout);
				
				// Both run only after the containers above exist, since they add views into
				// TitleLayout and RemarkLayout.
				InitTitleBar();
				InitRemarkLayout();
			}
        });
	}
	
	private void InitTitleBar()
	{
		String szTitle = "增加附加信息";
		CommFuncCls.AddPublicTitleBar(this, TitleLayout, Common.gTitleBarHeight, szTitle);
	}
	
	private void InitRemarkLayout()
	{
		RemarkLayout.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout RemarkSubLayout = new LinearLayout(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = 10;
		params.rightMargin = 10;
		params.topMargin = 10;
		RemarkSubLayout.setLayoutParams(params);
		RemarkLayout.addView(RemarkSubLayout);
		
		// Final so the confirm listener can read its text; it has a fixed height of 120 and starts
		// filled with mRemark.
		final EditText etRemark = new EditText(this);	
		etRemark.setMinWidth(5);
		etRemark.setGravity(Gravity.TOP);
		etRemark.setHint("请输入附加信息");
		etRemark.setText(mRemark);
		RemarkSubLayout.addView(etRemark, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,120));
		
		LinearLayout BtnLayout = new LinearLayout(this);
		BtnLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		BtnLayout.setGravity(Gravity.CENTER);
		RemarkLayout.addView(BtnLayout);
		
		// Button width is the screen width less 50, for example 430 on a screen 480 wide.
		CpitButton SubmitBtn = new CpitButton(this, Common.gScreenWidth - 50, Common.gButtonHeight);
		SubmitBtn.setBackgroundNormalRes(R.drawable.button);
		SubmitBtn.setText("确     定");
		SubmitBtn.setTextColor(android.R.color.white);
		SubmitBtn.setTextSize(20.0F);
		BtnLayout.addView(SubmitBtn);
		SubmitBtn.setOnClickListener(new CpitButtonClickListener(){
			public void onClick(Object data) {
				Intent intent = new Intent();
				mRemark = etRemark.getText().toString();
				intent.putExtra("Remark", mRemark);
				HotelRemark.this.setResult(android.app.Activity.RESULT_OK, intent);
				HotelRemark.this.finish();
			}
			
		});
	}
	
}
