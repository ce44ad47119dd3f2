/*
 * Shows a logo splash page while a background thread registers or logs the user in, then either
 * opens the main movie page or shows an error toast and broadcasts a close request. onCreate
 * checks the network first: without it a dialog offers the wireless settings or closing, and with
 * it a LogoHandler is created and a LogoThread started. The thread reports a result code through
 * sendResult, which parks the message in mDroppedMessage whenever onStop has cleared mHandler, and
 * onStart posts it again to the fresh handler it builds. A broadcast receiver registered in
 * onStart and unregistered in onDestroy finishes the page when the close action arrives.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

public class MovieInitActivity extends Activity{
	private ImageView mLogoImageView;
	private MoviePauseReceiver mPauseReceiver;
	private DataApplication mDataApplication;
	private AlertDialog netDialog;
	
	private Animation mLogoInAnimation;
	private Animation mLogoOutAnimation;

	private Handler mHandler;
	/**
	 * Volatile because the worker thread writes it in sendResult while the main thread reads and
	 * clears it in onStart.
	 */
	private volatile Message mDroppedMessage;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(EllatorResLink.layout.get_movie_logo_page());
		mDataApplication = DataApplication.getApplication();
		if (!CommonOpptionUtil.checkNetConnection(this)) {
			showTheNetDialog();
		} else {
			//开启注册登录线程
			// The handler exists before the thread starts: a login that ends before onStart is not lost.
			mHandler = new LogoHandler();
			LogoThread mLogoThread = new LogoThread();
			mLogoThread.start();
		}
	}
	
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//屏蔽启动页面的后退按钮
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * 获取该页面所需的数据
	 */
	private void getTheInitData() {
		mPauseReceiver = new MoviePauseReceiver();
		//动画
		mLogoInAnimation = AnimationUtils.loadAnimation(this, EllatorResLink.anim.get_logo_in_action());
		mLogoOutAnimation = AnimationUtils.loadAnimation(this, EllatorResLink.anim.get_logo_out_action());
		// A new handler is built on every start because clearAllDatas nulls mHandler in onStop; it
		// is created on the main thread, so handleMessage runs on the UI thread where the views
		// can be touched.
		mHandler = new LogoHandler();
	}
	
	/**
	 * 弹出没有可用网络的对话框提示
	 */
	private void showTheNetDialog() {
		netDialog = new AlertDialog.Builder(this).setTitle(EllatorResLink.string.get_no_available_net())
		.setMessage(EllatorResLink.string.get_check_the_net_text())
		.setPositiveButton(EllatorResLink.string.get_setting_the_net_btn_text(), 
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton){
										Intent mIntent =  new Intent("/");
										// The explicit component targets the system wireless
										// settings screen, and this page is finished right after
										// starting it.
										ComponentName comp = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
										mIntent.setComponent(comp);
										mIntent.setAction("android.intent.action.VIEW");
										MovieInitActivity.this.startActivity(mIntent);
										//当前Activity清除
										MovieInitActivity.this.finish();
									}
		}).setNeutralButton(EllatorResLink.string.get_cancle_button_text(), 
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton){
										dialog.cancel();
										//关闭程序
										MovieInitActivity.this.closeAction();
									}
		}).create();
		netDialog.show();
		/** 按下返回按键时关闭当前页面 */
		netDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					MovieInitActivity.this.finish();
					return true;
				} else {
					return false;
				}
			}
		});
	}
	
	private class LogoHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Code 0 has no break and falls into the 3/4 branch, so a failed login shows the same
			// data error toast and close broadcast as an IO failure or a timeout.
			case 0:
				//登录以及数据获取的错误
			case 3:
			case 4:
				//数据获取错误
				CommonOpptionUtil.showCustomToast(MovieInitActivity.this, 
						EllatorResLink.layout.get_custom_dialog(), 
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_data_get_error_text());
				//关闭程序
				MovieInitActivity.this.closeAction();
				break;
			case 1:
				//序列输出、指向下一个页面
				//动画
				mLogoImageView.startAnimation(mLogoOutAnimation);
				MovieInitActivity.this.finish();
				Intent mIntent = new Intent();
				mIntent.setClass(MovieInitActivity.this, MovieMainActivity.class);
				MovieInitActivity.this.startActivity(mIntent);
				break;
			case 2:
				//会话服务登录失败
				CommonOpptionUtil.showCustomToast(MovieInitActivity.this, 
						EllatorResLink.layout.get_custom_dialog(), 
						EllatorResLink.drawable.get_system_prompt_img(),
						EllatorResLink.string.get_system_prompt_text(),
						EllatorResLink.string.get_mobile_login_service_failed_text());
				//关闭程序
				MovieInitActivity.this.closeAction();
				break;
			default:
				break;
			}
		};
	}
	
	private class LogoThread extends Thread {
		public void run() {
			Message localMessage = new Message();
			try {
				//先注册和登录序列
				int mLoginFlag = MovieDataUtil.isRegisterOrLogin(MovieInitActivity.this, 1);
				if (mLoginFlag == 0) {
					localMessage.what = 0;
					// mHandler is cleared in onStop, so a result that arrives after the page has
					// stopped is kept and posted again on the next start.
					sendResult(localMessage);
				} else {
					if (mLoginFlag == 1) {
						//存储用户登录状态
						mDataApplication.setmLoginFlag(true);
					}
					localMessage.what = 1;
					sendResult(localMessage);
				}
			} catch (ClientProtocolException e) {
				localMessage.what = 2;
				sendResult(localMessage);
				e.printStackTrace();
			} catch (ConnectTimeoutException e) {
				localMessage.what = 4;
				sendResult(localMessage);
				e.printStackTrace();
			} catch (IOException e) {
				localMessage.what = 3;
				sendResult(localMessage);
				e.printStackTrace();
			}
		}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		//注销关闭程序的广播接收器
		this.unregisterReceiver(mPauseReceiver);
		if (mPauseReceiver != null) {
			mPauseReceiver = null;
		}
	}
	
	protected void onStart() {
		super.onStart();
		getTheInitData();
		mLogoImageView = (ImageView) this.findViewById(EllatorResLink.id.get_movie_logo_page());
		//动画开始
		mLogoImageView.startAnimation(mLogoInAnimation);
		IntentFilter mfilter = new IntentFilter();
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		this.registerReceiver(mPauseReceiver, mfilter);
		// Taking the message into a local and clearing the field before sending keeps a later
		// start from delivering it twice. Example: login finishes while the page is stopped, so
		// sendResult stores a message with what 1; on the next onStart the new handler receives it
		// and the main page opens.
		Message dropped = mDroppedMessage;
		if (dropped != null) {
			mDroppedMessage = null;
			mHandler.sendMessage(dropped);
		}
	}
	
	protected void onStop() {
		super.onStop();
		//清空所有数据
		clearAllDatas();
	}
	
	/**
	 * 关闭程序  
	 */
	private void closeAction() {
		Intent intent = new Intent();
		intent.setAction("org.ellator.CLOSE_CLENT");
		// The MoviePauseReceiver registered in onStart catches this action and finishes the page,
		// so every error path closes through this broadcast rather than calling finish itself.
		this.sendBroadcast(intent);
	}
	
	private void sendResult(Message msg) {
		// Reading the field once means the null check and the send use the same handler even if
		// onStop clears the field on the main thread in between.
		Handler handler = mHandler;
		if (handler != null) {
			handler.sendMessage(msg);
		} else {
			mDroppedMessage = msg;
		}
	}
	
	/**
	 * 清空Activity中的所有数据
	 */
	private void clearAllDatas() {
		mLogoImageView = null;
		mLogoInAnimation = null;
		mLogoOutAnimation = null;
		// With the handler null, any result the worker sends from now on is parked in
		// mDroppedMessage until the next onStart.
		mHandler = null;
		//取消掉dialog
		if (netDialog != null) {
			// The dialog is only dismissed here, and onStart never shows it again, so a page
			// stopped without a network comes back with no dialog.
			netDialog.dismiss();
			netDialog = null;
		}
	}
	
    public class MoviePauseReceiver extends BroadcastReceiver {
		/**
		 * Any intent received finishes the page; the filter built in onStart limits delivery to
		 * the close action.
		 */
		public void onReceive(Context context, Intent intent) {
			MovieInitActivity.this.finish();
		}
    }
}
