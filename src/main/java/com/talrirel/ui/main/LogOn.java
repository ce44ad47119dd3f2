/*
 * Signs a user in with a phone-number username and password, then hands the server's user name
 * back to the screen that started it. onCreate builds the screen, prefills the username from
 * Common.get_number and wires three click handlers. Two of them open FindPassword and Register.
 * The login button validates the input, hashes the password and posts a UserMng request. Its
 * callback, attached before the post, either shows an error or records the login in Common and
 * finishes with RESULT_OK.
 */
package com.talrirel.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.opr.XmlOpr;
import com.talrirel.struct.common.UserMng;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;

import java.security.NoSuchAlgorithmException;

public class LogOn extends Activity 
{

	private EditText mET_user;
	private EditText mET_password;
	private TextView mTV_forget;
	private TextView mTV_reg;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		 super.onCreate(savedInstanceState);
		 // requestWindowFeature has to come before setContentView, because Android rejects window
		 // features requested after the content is set.
		 super.requestWindowFeature(Window.FEATURE_NO_TITLE);
	     setContentView(R.layout.log_on);  
	     Common.InitErrorMap();
	     ((LinearLayout) super.findViewById(R.id.LL_title)).post(new Runnable() 
		      {
					@Override
					public void run() 
					{
						// This runs inside a post on the title layout, so it executes after that
						// view is attached. setScreenSize runs before the title bar is built from
						// Common.gTitleBarHeight.
						Common.setScreenSize(LogOn.this);
						CommFuncCls.AddPublicTitleBar(LogOn.this,
								(LinearLayout) findViewById(R.id.LL_title),
								Common.gTitleBarHeight, "用户登录");		
					}	 
		      }
	      );
	     mET_user=(EditText) super.findViewById(R.id.editText1);
	     mET_password=(EditText) super.findViewById(R.id.editText2);
	     mTV_forget=(TextView) super.findViewById(R.id.TV_forget);
	     mTV_reg=(TextView) super.findViewById(R.id.TV_reg);
	     // Wrapping the existing text in u tags through Html.fromHtml underlines it, so both text
	     // views read as links.
	     mTV_forget.setText(Html.fromHtml("<u>"+mTV_forget.getText()+"</u>"));
	     mTV_reg.setText(Html.fromHtml("<u>"+mTV_reg.getText()+"</u>"));
	     mTV_forget.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(LogOn.this,FindPassword.class);
				startActivity(i);
			}
		});
	     Button ok=(Button) super.findViewById(R.id.button1);
	     ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The username must be an optional 0, then 1, then one of 3, 5, 8 or 9, then nine
				// digits. An 11-digit string starting 13 passes, and so does the same string with
				// a leading 0. A string starting 12, or one of 10 digits, fails and the field is
				// cleared.
				if(mET_user.getText().toString().length()==0 || !mET_user.getText().toString().matches("0?1[3589]\\d{9}"))
				{
					Toast.makeText(LogOn.this, "用户名为您的手机号，请重新填写", Toast.LENGTH_LONG).show();
					mET_user.setText("");
				}							
				else if(mET_password.getText().toString().length()==0)
				{
					Toast.makeText(LogOn.this, "请输入密码", Toast.LENGTH_LONG).show();
				}
				else
				{
					final DialogWaiting dialog = new DialogWaiting(LogOn.this, "请等待", "正在登录");
					//post请求
					HttpRequest UserOpt = new HttpRequest(LogOn.this,
							"http://203.0.113.10:81/Server/userOpt");
					// A null result only closes the dialog. Each failure is thrown and caught
					// below so that one hint dialog shows it. The message is the server's
					// non-blank error text, else Common.getErrorInfo for the flag, else the
					// generic unknown-error string.
					RespCallBack rcb = new RespCallBack() {
						public void execute(String result) {
							dialog.close();
							if (result != null) {
								try {
									UserMng info = XmlOpr.GetUserMsgInfo(result);
									if (Common.FLAG_SUCCESS!=info.getResFlag()) {
										//错误	
										String szErrInfo = info.getErrInfo();
										if(szErrInfo!=null&&szErrInfo.trim().length()!=0)
										{
											throw new Exception(szErrInfo);
										}
										else if(Common.getErrorInfo(info.getResFlag())!=null)
										{
											throw new Exception(Common.getErrorInfo(info.getResFlag()));
										}
										else {
											throw new Exception(getResources().getString(R.string.unknown_err_str));
										}
									}																								
									else {																		
											// Common keeps the typed username, while the caller
											// gets the server's user name under the key user.
											Common.gIsLogin=true;
											Common.gCurrentUser=mET_user.getText().toString();
											
											Toast.makeText(LogOn.this, "登录成功", Toast.LENGTH_LONG).show();
											Intent i=new Intent();
											i.putExtra("user", info.getUserName());
											setResult(Activity.RESULT_OK, i);
											finish();
																			
									}

								} catch (Exception e) {
									//处理异常
									CommFuncCls.ShowHintMessage(LogOn.this,getResources().getString(R.string.err_str),
											e.getMessage());
								}
							}
						}
					};

					UserOpt.SetRespInterface(rcb);

					UserMng req=new UserMng();
					// Operation type 1 goes to the same userOpt endpoint that Register calls with
					// type 0.
					req.setOptType(1);
					req.setIfRequest(true);
					req.setUserName(mET_user.getText().toString());
					String pwd="";
					try 
					{
						// Only the digest from Common.getMD5 is sent. If the algorithm is
						// unavailable, the handler returns without posting anything.
						pwd=Common.getMD5(mET_password.getText().toString());
					}
					catch (NoSuchAlgorithmException exp)
					{
						exp.printStackTrace();
						return;
					}
					req.setUserPwd(pwd);					
					req.setIpInfo(Home.getLocalIpAddress());					
					String szReq = Common.RaiseReqMsg(req, "UserMng");
					UserOpt.PostHttpData(szReq, 5000, dialog);
				}
			}
		});
	     mTV_reg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(LogOn.this,Register.class);
				startActivity(i);
				
			}
		});
	     
	     EditText nu=(EditText) findViewById(R.id.editText1);
	     String num = Common.get_number(this);
	     nu.setText(num);
	     
	}

}
