/*
 * Serves two modes picked by the static mType before launch: 0 changes the logged-in user's
 * password, 1 resets the password of the account in mFakeUser. Submit runs local checks, builds a
 * UserMng request with operation type 2 or 5 and MD5 password hashes, serializes it with
 * Common.RaiseReqMsg and posts it to userOpt. The reply is parsed as XML; success toasts and
 * finishes, failure shows a hint dialog. Since mType is static it outlives the screen, so success
 * sets it back to 0.
 */
package com.talrirel.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * 修改密码界面
 */

public class ChangePwd extends Activity 
{
	/**
	 * 事件类型
	 * 0-修改密码 
	 * 1-忘记密码
	 */
	public static int mType = 0;
	/**
	 * 忘记密码的时候传递用户账号字段
	 */
	public static String mFakeUser;
	
	private Button mB_confirm;
	private Button  mB_log_out;
	private EditText mET_old_pwd;
	private EditText mET_new_pwd;
	private EditText mET_new_pwd_again;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.change_pwd);  
        
        mB_confirm = (Button)findViewById(R.id.B_confirm);
        mB_log_out = (Button)findViewById(R.id.B_log_out);
        mET_old_pwd = (EditText)findViewById(R.id.ET_old_pwd);
        mET_new_pwd = (EditText)findViewById(R.id.ET_new_pwd);
        mET_new_pwd_again = (EditText)findViewById(R.id.ET_new_pwd_again);
        // Mode 1 never reads or sends the old password; this branch hides LinearLayout02 and the
        // logout button and titles the bar for a reset.
        if(1 == mType)
        {
        	findViewById(R.id.LinearLayout02).setVisibility(View.GONE);
        	CommFuncCls.AddPublicTitleBar(this,(LinearLayout)findViewById(R.id.LL_title),
    				Common.gTitleBarHeight,"重置密码");
        	mB_log_out.setVisibility(View.GONE);
        }
        else if(mType == 0)
        {
        	CommFuncCls.AddPublicTitleBar(this,(LinearLayout)findViewById(R.id.LL_title),
    				Common.gTitleBarHeight,"修改密码");
        }
        else
        {
        	// Any other mType only gets a toast showing it; no title bar is added.
        	Toast.makeText(ChangePwd.this,"mType:"+mType , Toast.LENGTH_LONG).show();
        }
        
        mB_log_out.setOnClickListener(new OnClickListener(){
        	// Logout clears the global login flag and user name; finish() only schedules the
        	// close, so both assignments still run.
        	public void onClick(View v) {
        		Toast.makeText(ChangePwd.this,"当前用户已注销", Toast.LENGTH_LONG).show();
        		finish();
        		Common.gIsLogin = false;
        		Common.gCurrentUser="";
        	}});
        //监听“提交”
        mB_confirm.setOnClickListener(new OnClickListener(){
    			public void onClick(View v) {
    				// Only the first failing check is reported: old password required only in mode
    				// 0, then the new one must be non-empty and at least 6 characters ("abc12"
    				// fails, "abc123" passes) and equal the repeat field; length and mismatch
    				// failures clear both new fields.
    				boolean bVer = true;
    				if((mType==0)&&(mET_old_pwd.getText().toString().length()==0))
    				{
    					bVer = false;
    					Toast.makeText(ChangePwd.this,"请输入原密码", Toast.LENGTH_LONG).show();
    					}
    				else if(mET_new_pwd.getText().length()==0)
    				{
    					bVer = false;
    					Toast.makeText(ChangePwd.this,"请输入新密码", Toast.LENGTH_LONG).show();
    				}
    				else if(mET_new_pwd.getText().length()<6)
    				{
    					bVer = false;
    					Toast.makeText(ChangePwd.this,"新密码长度不合法", Toast.LENGTH_LONG).show();
    					mET_new_pwd.setText("");
    					mET_new_pwd_again.setText("");
    				}
    				else if(!mET_new_pwd.getText().toString().
    						equals(mET_new_pwd_again.getText().toString()))
    				{
    					bVer = false;
    					Toast.makeText(ChangePwd.this,"新密码两次输入不一致", Toast.LENGTH_LONG).show();
    					mET_new_pwd.setText("");
    					mET_new_pwd_again.setText("");
    				}
    				
    				if(bVer)
    				{
    					// The waiting dialog goes to PostHttpData and is closed first thing in the
    					// callback.
    					final DialogWaiting dialog = new DialogWaiting(ChangePwd.this,
							"请等待","正在申请修改密码");
    					HttpRequest UserOpt = new HttpRequest(ChangePwd.this,
							"http://203.0.113.10:81/Pay_Server/userOpt");
    					RespCallBack rcb = new RespCallBack() {
							@Override
							public void execute(String result) {
								dialog.close();
								// A null result ends here with no message.
								if(result == null)
									return;
								try
								{
									UserMng info = XmlOpr.GetUserMsgInfo(result);
									if(Common.FLAG_SUCCESS != info.getResFlag())
				    				{
				    					// The error text falls back from the server's own message
				    					// to Common.getErrorInfo for the flag, then to
				    					// unknown_err_str; throwing it sends it to the same hint
				    					// dialog as a parse failure.
				    					String szErrInfo = info.getErrInfo();
				    					if(szErrInfo == null || szErrInfo.trim().length() == 0)
				    					{
				    						szErrInfo = Common.getErrorInfo(info.getResFlag());
				    						if(szErrInfo == null)
				    						{
				    							szErrInfo = getResources().getString(R.string.unknown_err_str);
				    						}
				    					}
				    					throw new Exception(szErrInfo);
				    				}
									Toast.makeText(ChangePwd.this,"密码修改成功", 
											Toast.LENGTH_LONG).show();
																		mType = 0;
				    				finish();
								}
								catch(Exception ex)
				    			{
				    				CommFuncCls.ShowHintMessage(ChangePwd.this, 
											getResources().getString(R.string.err_str),
											ex.getMessage());
				    			}
							}};
						UserOpt.SetRespInterface(rcb);
    					UserMng req = new UserMng();

    					String pwd;
    					// Change mode sends type 2 with the current user, the old password hash as
    					// UserPwd and the new hash as NewUserPwd; if MD5 is unavailable the
    					// handler returns without posting.
    					if(mType == 0)
    					{
    						req.setOptType(2);
    						req.setUserName(Common.gCurrentUser);
    						
    						try {
								pwd = Common.getMD5(mET_old_pwd.getText().toString());
							} catch (NoSuchAlgorithmException e) {
								e.printStackTrace();
								return;
							}
    						req.setUserPwd(pwd);
    						
    						try {
								pwd = Common.getMD5(mET_new_pwd.getText().toString());
							} catch (NoSuchAlgorithmException e) {
								e.printStackTrace();
								return;
							}
    						req.setNewUserPwd(pwd);
    					}
    					else if(1 == mType)
    					{
    						// Reset mode sends type 5 for the account in mFakeUser with only the
    						// new password hash, placed in UserPwd.
    						req.setOptType(5);
    						req.setUserName(mFakeUser);
    						
    						try {
								pwd = Common.getMD5(mET_new_pwd.getText().toString());
							} catch (NoSuchAlgorithmException e) {
								e.printStackTrace();
								return;
							}
    						req.setUserPwd(pwd);
    					}
    					else
    					{
    						Toast.makeText(ChangePwd.this,"mType:"+mType , Toast.LENGTH_LONG).show();
    					}
    					
    					// Flagged as a request, serialized under the tag name UserMng, then posted
    					// with 5000 and the dialog.
    					req.setIfRequest(true);
    					String szReq = Common.RaiseReqMsg(req, "UserMng");
    					UserOpt.PostHttpData(szReq, 5000,dialog);
    				}
    			}
        });
    }
}
