/*
 * Shows the outcome of a ticket payment and lets the user move on from it. onCreate reads the
 * "SUCCESS" extra and sets mResultType to 1 when it is "Y". It then fills the prompt and message
 * texts and wires the title-bar and bottom-tab buttons, all of which share this activity as their
 * click listener; onClick routes each click by view id. The city label and the exit receiver are
 * set up in onStart, and the receiver is unregistered in onDestroy before the fields are cleared.
 * The voucher and order pages depend on a stored phone number and a login flag, falling back
 * either to a background login or to a "LogOn" activity whose result stores the returned user.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 支付结果页面
 * 
 */
public class PayResultActivity extends Activity implements OnClickListener {

    private TextView     prompTitleView;

    private TextView     mResultMessageView;

    private DataApplication mDataApplication;

    /**
     * Set to 1 only when the "SUCCESS" extra equals "Y"; otherwise it keeps the default 0, and
     * initPayResultView uses it to choose the bottom button's label.
     */
    private int				mResultType;

    private Button       mChoiceBtn;
    private Button       mCinemaBtn;
    private Button       mFilmBtn;
    private Button       mMoreBtn;
    private Button       mVoucherBtn;

    /**
     * Created once in getTheInitData, registered in onStart and unregistered in onDestroy; any
     * broadcast it receives finishes this activity.
     */
    private MoviePauseReceiver mPauseReceiver;

    /**
     * Assigned anew each time showPopWindow runs; dismissPop is reached only from buttons inside
     * the popup, so by then this field has been set.
     */
    private PopupWindow  popWindow;
 // 存储选择的城市信息
    private AreaData mSelectedCity;
    /**
     * Used only as the anchor when the popup is shown at the bottom of the window.
     */
    private LinearLayout voucherManagerTypeView;
    
    /**
     * Shared progress dialog, shown while a background login runs for the voucher or order page
     * and dismissed in the login callback.
     */
    private ProgressDialog mDataDialog;
    
	/**
	 * Request code for the city picker; onActivityResult acts only on request code 1, so a result
	 * for this code only reaches the superclass.
	 */
	private final int selectCity = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getTheInitData and initPayResultView look up views with
        // findViewById.
        setContentView(EllatorResLink.layout.get_pay_result_page());
        mDataApplication = DataApplication.getApplication();
        mDataDialog = new ProgressDialog(this);
        // Must run before initPayResultView, which reads the mResultType set here.
        getTheInitData();
        initPayResultView();
    }

    private void getTheInitData() {
        prompTitleView=(TextView)findViewById(EllatorResLink.id.get_order_ticket_used_method_descr_view());
        mResultMessageView = (TextView)findViewById(EllatorResLink.id.get_pay_order_return_message_view());
        Intent mIntent = getIntent();
        // A missing extra or any value other than "Y" counts as failure; for example, "N" or no
        // extra leaves mResultType at 0 and takes the else branch.
        String mTResultType = mIntent.getStringExtra("SUCCESS");
        if ("Y".equals(mTResultType)) {
        	mResultType = 1;
        	prompTitleView.setText(EllatorResLink.string.get_order_ticket_used_method_descr_text());
        	mResultMessageView.setText(EllatorResLink.string.get_order_ticket_confirm_success_result_text());
        } else {
        	// When a "reason" extra is present, it replaces the default failure text in the title
        	// view.
        	String reason = mIntent.getStringExtra("reason");
        	if(reason != null){
        		prompTitleView.setText(reason);
        	}else{
        		prompTitleView.setText(EllatorResLink.string.get_order_ticket_confirm_failed_result_text());
        	}
            // On failure, the success message view is removed from the layout entirely.
            mResultMessageView.setVisibility(View.GONE);
        }
        voucherManagerTypeView = (LinearLayout)findViewById(EllatorResLink.id.get_layout_description());
        mFilmBtn=(Button)findViewById(EllatorResLink.id.get_tab_film_btn());
        mFilmBtn.setOnClickListener(this);
        mMoreBtn=(Button)findViewById(EllatorResLink.id.get_tab_more_btn());
        mMoreBtn.setOnClickListener(this);
        mCinemaBtn=(Button)findViewById(EllatorResLink.id.get_tab_cinema_btn());
        mCinemaBtn.setOnClickListener(this);
        mChoiceBtn=(Button)findViewById(EllatorResLink.id.get_tab_choice_btn());
        mChoiceBtn.setOnClickListener(this);
        mVoucherBtn=(Button)findViewById(EllatorResLink.id.get_tab_voucher_btn());
        mVoucherBtn.setOnClickListener(this);
        // Only constructed here; it is registered later, in onStart.
        mPauseReceiver = new MoviePauseReceiver();
    }

    private void initPayResultView(){
        // 顶部函数显示条内返回按钮
        Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
        // Each title-bar view is configured only when the layout provides it.
        if (mTurnToPre != null) {
            mTurnToPre.setVisibility(View.VISIBLE);
            mTurnToPre.setText(EllatorResLink.string.get_return_to_home_page());
            mTurnToPre.setOnClickListener(this);
        }
        // 设置名称
        TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
        if (mTitleMiddleText != null) {
            mTitleMiddleText.setVisibility(View.VISIBLE);
            mTitleMiddleText.setText(EllatorResLink.string.get_order_ticket_title_text());
        }
        // 顶部函数显示条内右侧按钮，进入抵扣券管理
        Button mTurnToNext = (Button) findViewById(EllatorResLink.id.get_title_right_button());
        if (mTurnToNext != null) {
            mTurnToNext.setVisibility(View.VISIBLE);
            mTurnToNext.setText(EllatorResLink.string.get_voucher_mannager_text());
            mTurnToNext.setOnClickListener(this);
        }
        Button mVoucherManagerBtn = (Button)findViewById(EllatorResLink.id.get_goto_search_voucher_page_btn());
        // On success this button leads to the voucher search page; on failure it is labelled as a
        // confirm button, and onClick tells the two cases apart by its label text.
        if (mResultType == 1){
        	mVoucherManagerBtn.setText(EllatorResLink.string.get_goto_search_voucher_btn_text());
        }else {
        	mVoucherManagerBtn.setText(EllatorResLink.string.get_sure_button_text());
        }
        mVoucherManagerBtn.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Tab, title-bar and popup buttons all share this listener, so the view id alone decides
        // the action.
        int viewId=v.getId();
        if (viewId == EllatorResLink.id.get_title_left_button()) {
            goBackToMainPage();
        } else if (viewId == EllatorResLink.id.get_title_right_button()) {
            gotoVoucherPage();
        } else if (viewId == EllatorResLink.id.get_tab_choice_btn()) {
			Intent citySelect = new Intent(PayResultActivity.this, CitySelectActivity.class);
			// No result for code 10 is handled here; the chosen city is picked up in onStart
			// through getPreSettedAreaData when this activity returns to the front.
			startActivityForResult(citySelect, selectCity);
        } else if (viewId == EllatorResLink.id.get_tab_cinema_btn()) {
            Intent intentDetail = new Intent(PayResultActivity.this, CinemaListActivity.class);
            startActivity(intentDetail);
        } else if (viewId == EllatorResLink.id.get_tab_film_btn()) {
        	Intent intent=new Intent(PayResultActivity.this, MovieMainActivity.class);  
            startActivity(intent);
        } else if (viewId == EllatorResLink.id.get_tab_more_btn()) {
            showPopWindow();
        } else if (viewId == EllatorResLink.id.get_tab_voucher_btn()) {
            showVoucherView();
        } else if (viewId == EllatorResLink.id.get_pop_my_order_btn()) {
            showOrderView();
        } else if (viewId == EllatorResLink.id.get_pop_help_btn()) {
            showHelpView();
        } else if (viewId == EllatorResLink.id.get_goto_search_voucher_page_btn()) {
        	// The action is inferred from the current label: if it equals the voucher-search
        	// string, which is set only on success, the voucher page opens; any other label
        	// returns to the main page.
        	if(getString(EllatorResLink.string.get_goto_search_voucher_btn_text()).equals(((Button)v).getText())){
        		gotoVoucherPage();
        	}else{
        		goBackToMainPage();
        	}
        }
    }
    
    private void gotoVoucherPage(){
    	Intent mIntent = new Intent(PayResultActivity.this, VoucherManagerActivity.class);
    	startActivity(mIntent);
    }
    
    private void goBackToMainPage(){
    	Intent mIntent = new Intent(PayResultActivity.this, MovieMainActivity.class);
    	startActivity(mIntent);
    	// Finishing removes this result page, so going back from the main page does not return
    	// here.
    	finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering must happen before clearAllDatas sets the receiver reference to null.
        unregisterReceiver(mPauseReceiver);
        clearAllDatas();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 在onStart函数里面获取当前设置的城市信息
        mSelectedCity = MovieDataUtil.getPreSettedAreaData(this);
        // 改变选择城市信息
        mChoiceBtn.setText(mSelectedCity.getmAreaName());
        // 注册接受退出广播
        IntentFilter mfilter = new IntentFilter();
        mfilter.addAction("org.ellator.CLOSE_CLENT");
        // Registration happens on every onStart, while the matching unregister is in onDestroy.
        registerReceiver(mPauseReceiver, mfilter);
    }
    
    /**
     * 释放动态成员变量
     */
    private void clearAllDatas(){
        // Drops the references to views, the city and the receiver after destruction; popWindow,
        // the dialog and the application object are left as they are.
        mSelectedCity = null;
        mMoreBtn = null;
        mFilmBtn = null;
        mVoucherBtn = null;
        mCinemaBtn = null;
        mChoiceBtn = null;
        voucherManagerTypeView = null;
        mResultMessageView = null;
        mPauseReceiver = null;
    }
    
    /**
     * 显示pop框
     * 
     */
    private void showPopWindow() {
        // The More tab stays highlighted while the popup is open, and each dismiss path below
        // clears the highlight.
        mMoreBtn.setSelected(true);
        LayoutInflater inflater = LayoutInflater.from(PayResultActivity.this);
        View popView = inflater.inflate (EllatorResLink.layout.get_bottom_pop_view(), null);
        LinearLayout popupWindowView = (LinearLayout)popView.findViewById(EllatorResLink.id.get_popup_window_view());
        Button popOrder = (Button)popView.findViewById(EllatorResLink.id.get_pop_my_order_btn());
        Button popAccount = (Button)popView.findViewById(EllatorResLink.id.get_pop_my_account_btn());
        Button popHelp=(Button)popView.findViewById(EllatorResLink.id.get_pop_help_btn());
        popOrder.setOnClickListener(this);
        popAccount.setOnClickListener(this);
        popHelp.setOnClickListener(this);
        // The final true makes the popup focusable, which lets it receive the back-key events
        // handled by the key listener below.
        popWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,true);

        DisplayMetrics display = getResources().getDisplayMetrics();
        // Offsets are chosen by screen density: 120 dpi gives (35, 30), 160 gives (46, 40), and
        // 240 or any other density gives (70, 60), applied relative to bottom gravity.
        switch (display.densityDpi) {
        case 120:
            popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 35, 30);
            break;
        case 160:
            popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 46, 40);
            break;
        case 240:
            popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 70, 60);
            break;
        default:
            popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 70, 60);
            break;
        }
        // Set after showAtLocation, so update() is needed to apply it to the popup that is already
        // showing.
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        // 点击弹出框或按返回键时关闭弹出框
        popView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the popup's root view closes the popup, and returning true
                // consumes the event.
                popWindow.dismiss();
                mMoreBtn.setSelected(false);
                return true;
            }
        });
        popupWindowView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consumed = false;
                // Only the down event of the back key closes the popup; other keys return false
                // and keep their default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popWindow.dismiss();
                        mMoreBtn.setSelected(false);
                        consumed = true;
                    }
                }
                return consumed;
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        // Request code 1 belongs to the "LogOn" activity started by showVoucherView and
        // showOrderView; its "user" extra becomes the stored phone number, whatever the
        // resultCode, and null data is skipped.
        if(1 == requestCode){
            if(null != data){
                String user = data.getStringExtra("user");
                mDataApplication.setPhoneNumber(user);
            }
        }
    	super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示我的抵扣券界面
     * 
     */
    private void showVoucherView() {
    	// An empty stored phone number sends the user to the LogOn activity. A number with the
    	// login flag set opens vouchers directly; otherwise a background login runs under the
    	// progress dialog.
    	if(!"".equals(mDataApplication.getPhoneNumber())){
            if(mDataApplication.ismLoginFlag()){
                Intent intentData = new Intent(PayResultActivity.this,VoucherManagerActivity.class);
                startActivity(intentData);
            }else{
                CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
                        EllatorResLink.drawable.get_system_prompt_img(),
                        EllatorResLink.string.get_system_prompt_text(),
                        getString(EllatorResLink.string.get_get_data_show_info_text()),
                        true);
                CommonOpptionUtil.login(PayResultActivity.this,mDataApplication.getPhoneNumber(),
                        new LoginCallBackInterface() {
                			
                			@Override
                			public void LoginCallBack(boolean isTrue) {
                				// The dialog is closed before either outcome; a failed login shows
                				// the network dialog instead of navigating.
                				CommonOpptionUtil.dismissDialog(mDataDialog);
                				if(isTrue){
                				    Intent intent = new Intent(PayResultActivity.this,VoucherManagerActivity.class);
                				    startActivity(intent);
                				}else{
                					CommonOpptionUtil.showTheNetDialog(PayResultActivity.this);
                				}
                			}
                		});
            }
        }else{
            Intent logonIntent = new Intent("LogOn");
            startActivityForResult(logonIntent,1);
        }
    }
    
    /**
     * 显示我的订单界面
     * 
     */
    private void showOrderView() {
    	// Reached from a popup button, so the popup is closed before navigating.
    	dismissPop();
        if(!"".equals(mDataApplication.getPhoneNumber())){
            if(mDataApplication.ismLoginFlag()){
                Intent intentData = new Intent(PayResultActivity.this,OrderActivity.class);
                startActivity(intentData);
            }else{
                CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
                        EllatorResLink.drawable.get_system_prompt_img(),
                        EllatorResLink.string.get_system_prompt_text(),
                        getString(EllatorResLink.string.get_get_data_show_info_text()),
                        true);
                // Follows the same login flow as showVoucherView, but success leads to
                // OrderActivity.
                CommonOpptionUtil.login(PayResultActivity.this,mDataApplication.getPhoneNumber(),
                        new LoginCallBackInterface() {
                			
                			@Override
                			public void LoginCallBack(boolean isTrue) {
                				CommonOpptionUtil.dismissDialog(mDataDialog);
                				if(isTrue){
                				    Intent intent = new Intent(PayResultActivity.this,OrderActivity.class);
                                    startActivity(intent);
                				}else{
                					CommonOpptionUtil.showTheNetDialog(PayResultActivity.this);
                				}
                			}
                		});
            }
        }else{
            Intent logonIntent = new Intent("LogOn");
            startActivityForResult(logonIntent,1);
        }
    }
    
    /**
     * 关闭弹出框
     */
    private void dismissPop(){
        popWindow.dismiss();
        mMoreBtn.setSelected(false);
    }
    
    /**
     * 显示帮助文档界面界面
     * 
     */
    private void showHelpView() {
        Intent mIntent = new Intent(PayResultActivity.this,MovieHelpActivity.class);
        // The popup is closed before the help page starts, so its highlight is cleared on return.
        dismissPop();
        startActivity(mIntent);
    }

    /**
     * 内部类，接受退出广播
     * 
     */
    public class MoviePauseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the filter registered in onStart closes this page.
            finish();
        }
    }
    
}
