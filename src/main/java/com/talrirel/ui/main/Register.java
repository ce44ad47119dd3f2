/*
 * Registers a new account in two round trips to the server. First, the get-code link validates the
 * username and posts a GetPhoneMessageReq; the reply is stored in the static rsp, and on success
 * the username is added to mList. Then the register button runs an ordered chain of checks,
 * including comparing the typed code and username with rsp. Only after all of them pass does it
 * post a UserMng request with optType 0, a hashed password and a creation time. The hint question
 * comes back from Question through onActivityResult.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.opr.XmlOpr;
import com.talrirel.struct.common.GetPhoneMessageReq;
import com.talrirel.struct.common.GetPhoneMessageRsp;
import com.talrirel.struct.common.UserMng;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Register extends Activity 
{
	private EditText mET_new_pwd;
	private EditText mET_new_pwd_again;
	private EditText mET_user;
	private EditText mET_email;
	private EditText mET_question;
	private EditText mET_answer;
	private EditText mET_code;
	private TextView mTV_get_code;
	private TextView mTV_agreement;
	private Button mB_reg;
	/**
	 * The latest verification reply. It is assigned before its result flag is checked, so a failed
	 * reply also replaces it. Being static, it outlives this activity instance within the process.
	 */
	private static GetPhoneMessageRsp rsp=null;
	/**
	 * Usernames, as the server echoed them, for which a code request succeeded in this instance. A
	 * case-insensitive match blocks another request.
	 */
	private List<String> mList=new ArrayList<String>();
	private CheckBox mCB_agree;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    super.requestWindowFeature(Window.FEATURE_NO_TITLE);    
	    setContentView(R.layout.register); 
	    CommFuncCls.AddPublicTitleBar(Register.this,
				(LinearLayout) findViewById(R.id.LL_title),
				Common.gTitleBarHeight, "用户注册");    
	    mET_new_pwd=(EditText) super.findViewById(R.id.ET_new_pwd);
	    mET_new_pwd_again=(EditText) super.findViewById(R.id.ET_new_pwd_again);
	    mET_user=(EditText) super.findViewById(R.id.ET_user);
	    mET_email=(EditText) super.findViewById(R.id.ET_email);
	    mET_question=(EditText) super.findViewById(R.id.ET_question);
	    mET_code=(EditText) super.findViewById(R.id.ET_code);
	    mET_answer=(EditText) super.findViewById(R.id.ET_answer);
	    mTV_get_code=(TextView) super.findViewById(R.id.TV_get_code);
	    mTV_agreement=(TextView) super.findViewById(R.id.TV_agreement);
	    mCB_agree=(CheckBox) super.findViewById(R.id.CB_agree);
	    mTV_get_code.setText(Html.fromHtml("<u>"+mTV_get_code.getText()+"</u>"));
	    mTV_agreement.setText(Html.fromHtml("<u>"+mTV_agreement.getText()+"</u>"));
	    mET_user.setText(Common.get_number(this));
	    //---------------------------------------------------------提示问题-----------------------------------------
	    mET_question.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Register.this,Question.class);
				// Request code 0 is never inspected; onActivityResult handles every return the
				// same way.
				startActivityForResult(i, 0);
			}
		});
	  //---------------------------------------------------------协议-----------------------------------------
	    mTV_agreement.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Register.this,Agreement.class);
				startActivity(i);
			}
		});
	    //---------------------------------------------------------获取验证码-----------------------------------------
	    mTV_get_code.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mET_user.getText().toString().length()==0)
				{
					Toast.makeText(Register.this, "请输入用户名", Toast.LENGTH_LONG).show();
				}
				else
				{
					String temp=mET_user.getText().toString();
					if(temp.matches("0?1[3589]\\d{9}") || temp.matches("[A-Z0-9a-z._%+-]+@[A-Z0-9a-z.-]+\\.[A-Za-z]{2,4}") )
					{
					boolean flag=true;
					// Compares the typed username with every earlier successful request, ignoring
					// case.
					for(int i=0;mList.size()>i;i++)
					{
						if(mET_user.getText().toString().equalsIgnoreCase(mList.get(i)))
						{
							flag=false;
							break;
						}
					}				
					if(flag)
					{
								final DialogWaiting dialog = new DialogWaiting(Register.this, "请等待", "正在向服务器发送请求");
								//post请求
								HttpRequest GetRegistCode = new HttpRequest(Register.this,
										"http://203.0.113.10:81/Server/getRegistCode");
								RespCallBack rcb = new RespCallBack() {
									public void execute(String result) {
										// Mirrors the login handler: close the dialog, ignore a
										// null result, and show the server text, the mapped flag
										// text or the generic string, in that order.
										dialog.close();
										if (result != null) {
											try {
												rsp = XmlOpr.GetPhoneMessageRsp(result);
												if (Common.FLAG_SUCCESS!=rsp.getResFlag()) {
													//错误	
													String szErrInfo = rsp.getErrInfo();
													if(szErrInfo!=null&&szErrInfo.trim().length()!=0)
													{
														throw new Exception(szErrInfo);
													}
													else if(Common.getErrorInfo(rsp.getResFlag())!=null)
													{
														throw new Exception(Common.getErrorInfo(rsp.getResFlag()));
													}
													else {
														throw new Exception(getResources().getString(R.string.unknown_err_str));
													}
												}																								
												else {	
													Toast.makeText(Register.this, "申请成功，请注意查收短信", Toast.LENGTH_LONG).show();
													// The server's echoed username is recorded, so later
													// duplicate checks compare against that spelling.
													mList.add(rsp.getUserName());
												}

											} catch (Exception e) {
												//处理异常
												CommFuncCls.ShowHintMessage(Register.this,getResources().getString(R.string.err_str),
														e.getMessage());
											}
										}
									}
								};

								GetRegistCode.SetRespInterface(rcb);

								GetPhoneMessageReq req=new GetPhoneMessageReq();
								req.setUserName(mET_user.getText().toString());
								String szReq = Common.RaiseReqMsg(req, "GetPhoneMessageReq");
								GetRegistCode.PostHttpData(szReq, 5000, dialog);
					}	
					else
					{
						Toast.makeText(Register.this, "验证码已成功发送，请不要重复申请", Toast.LENGTH_LONG).show();
						return ;
					}
				}
					else
					{
						// An invalid format clears the field so the user starts over.
						Toast.makeText(Register.this, "用户名格式非法，请确认并从新输入", Toast.LENGTH_LONG).show();
						mET_user.setText("");
					}
				}
				
			}
		});
	    mET_user.setText(Common.get_number(this));
	    mB_reg=(Button) super.findViewById(R.id.button2);
	    mB_reg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		         // Checks run in this order, and only the first failure shows a toast. The order
		         // is: agreement box, phone-pattern username, non-empty password, at least six
		         // characters, matching repeat, valid or empty email, question, answer, code
		         // entered, a stored reply, then code and username equal to the reply's.
		         if(!mCB_agree.isChecked())
				{
					Toast.makeText(Register.this, "请阅读用户服务协议", Toast.LENGTH_LONG).show();
				}    
				else if(mET_user.getText().toString().length()==0 || !mET_user.getText().toString().matches("0?1[3589]\\d{9}"))
				{
					Toast.makeText(Register.this, "用户名为您的手机号，请重新填写", Toast.LENGTH_LONG).show();
					mET_user.setText("");
				}
				else if(mET_new_pwd.getText().length()==0)
				{
					Toast.makeText(Register.this, "请输入密码", Toast.LENGTH_LONG).show();
				}
				else if(mET_new_pwd.getText().length()<6)
				{
					Toast.makeText(Register.this, "密码长度不合法", Toast.LENGTH_LONG).show();
					mET_new_pwd.setText("");
					mET_new_pwd_again.setText("");
				}
				else if(!mET_new_pwd.getText().toString().equals(mET_new_pwd_again.getText().toString()))
				{
					Toast.makeText(Register.this, "密码两次输入不一致", Toast.LENGTH_LONG).show();
					mET_new_pwd.setText("");
					mET_new_pwd_again.setText("");
				}
				else if(!mET_email.getText().toString().matches("[A-Z0-9a-z._%+-]+@[A-Z0-9a-z.-]+\\.[A-Za-z]{2,4}") && mET_email.getText().toString().length()!=0)
				{
					Toast.makeText(Register.this, "邮箱地址不合法", Toast.LENGTH_LONG).show();
				    mET_email.setText("");
				}
				else if(mET_question.getText().toString().length()==0)
				{
					Toast.makeText(Register.this, "请选择密码提示问题", Toast.LENGTH_LONG).show();
				}
				else if(mET_answer.getText().toString().length()==0)
				{
					Toast.makeText(Register.this, "请输入答案", Toast.LENGTH_LONG).show();
				}
				else if(mET_code.getText().toString().length()==0)
				{
					Toast.makeText(Register.this, "请输入获取的验证码", Toast.LENGTH_LONG).show();
				}
				else if(rsp==null)
				{
					Toast.makeText(Register.this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
					mET_code.setText("");
				}
				else if(!rsp.getMessage().equals(mET_code.getText().toString()))
				{
					mET_code.setText("");
					Toast.makeText(Register.this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
				}
				else if(!mET_user.getText().toString().equals(rsp.getUserName()))
				{
					mET_code.setText("");
					Toast.makeText(Register.this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
				}
				else
				{						
					final DialogWaiting dialog = new DialogWaiting(Register.this, "请等待", "正在注册");
					//post请求
					HttpRequest UserOpt = new HttpRequest(Register.this,
							"http://203.0.113.10:81/Server/userOpt");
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
											
											Toast.makeText(Register.this, "注册已成功", Toast.LENGTH_LONG).show();
											finish();
									}

								} catch (Exception e) {
									//处理异常
									CommFuncCls.ShowHintMessage(Register.this,getResources().getString(R.string.err_str),
											e.getMessage());
								}
							}
						}
					};

					UserOpt.SetRespInterface(rcb);

					UserMng req=new UserMng();
					// Operation type 0 on the userOpt endpoint, where LogOn sends 1.
					req.setOptType(0);
					req.setIfRequest(true);
					req.setUserName(mET_user.getText().toString());
					String pwd="";
					try 
					{
						// Same hashing as login. If the algorithm is missing, the handler returns
						// without posting.
						pwd=Common.getMD5(mET_new_pwd.getText().toString());
					}
					catch (NoSuchAlgorithmException exp)
					{
						exp.printStackTrace();
						return;
					}
					req.setUserPwd(pwd);
					req.setEmailInfo(mET_email.getText().toString());
					Calendar calendar=Calendar.getInstance();
					// Calendar.MONTH is zero-based, hence the +1, so month index 2 is sent as 3.
					// Year, month and day are unpadded, while the time fields are padded, so
					// 9:07:03 is sent as 09:07:03. The clock and time zone are the device
					// defaults.
					String szCreateTime = String.format("%d-%d-%d %02d:%02d:%02d",
							calendar.get(Calendar.YEAR), 
							calendar.get(Calendar.MONTH)+1, 
							calendar.get(Calendar.DAY_OF_MONTH),
							calendar.get(Calendar.HOUR_OF_DAY),
							calendar.get(Calendar.MINUTE),
							calendar.get(Calendar.SECOND));
					req.setCreateTime(szCreateTime);
					req.setQuestion(mET_question.getText().toString());
					req.setAnswer(mET_answer.getText().toString());
					String szReq = Common.RaiseReqMsg(req, "UserMng");
					UserOpt.PostHttpData(szReq, 5000, dialog);
				}
			}
		});
	
  }
	/**
	 * Copies the static Question.ansr into the question field on every return, whatever the result
	 * code. Question finishes without setting a result, so if nothing was tapped the field gets
	 * the earlier pick, or empty text if there was none.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		mET_question.setText(Question.ansr);
	}

}
