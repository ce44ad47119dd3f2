/*
 * Offers two ways to recover a password. The SMS button checks the phone field against a
 * mobile-number pattern and posts a type 6 UserMng request with that number as user name; success
 * toasts and closes. The go button checks the prefilled user name with the same pattern, a
 * question chosen in the Question screen and a non-empty answer, then posts a type 4 request; on
 * success it primes ChangePwd's static mType and mFakeUser, opens it in reset mode and closes.
 * Both replies share the same XML parse and error-text fallback.
 */
package com.talrirel.ui.main;

import android.app.Activity;
import android.content.Intent;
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

/**
 * 找回密码界面
 */

public class FindPassword extends Activity {
    private EditText mET_question;
    private EditText mET_answer;
    private EditText mET_user;
    private EditText mET_PHONE_NUM;
    private Button mB_go;
    private Button mMessageGo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.find_pwd);
	CommFuncCls.AddPublicTitleBar(this, (LinearLayout) findViewById(R.id.LL_title),
		Common.gTitleBarHeight, "忘记密码");

	mET_user = (EditText) findViewById(R.id.ET_user);
	mET_question = (EditText) findViewById(R.id.ET_question);
	mET_answer = (EditText) findViewById(R.id.ET_answer);
	mB_go = (Button) findViewById(R.id.B_go);
	mET_PHONE_NUM = (EditText) findViewById(R.id.ET_PHONE_NO);
	mMessageGo = (Button) findViewById(R.id.Message_Go);
	mMessageGo.setOnClickListener(new OnClickListener() {
	    public void onClick(View v) {
		// The pattern takes an optional leading 0, then 1, then 3, 5, 8 or 9, then exactly nine
		// digits: "13000000000" and "013000000000" match, "12000000000" fails on its second digit;
		// an empty field fails both tests.
		if (mET_PHONE_NUM.getText().toString().length() != 0
			&& mET_PHONE_NUM.getText().toString().matches("0?1[3589]\\d{9}")) {
		    final DialogWaiting dialog = new DialogWaiting(FindPassword.this, "请等待",
			    "正在处理中");
		    HttpRequest UserOpt = new HttpRequest(FindPassword.this,
			    "http://203.0.113.10:81/Pay_Server/userOpt");
		    RespCallBack rcb = new RespCallBack() {
			@Override
			public void execute(String result) {
			    // The dialog closes before the null check, so a null result closes it silently.
			    dialog.close();
			    if (result == null)
				return;
			    try {
				UserMng info = XmlOpr.GetUserMsgInfo(result);
				// A non-success flag takes the server message, else Common.getErrorInfo, else
				// unknown_err_str, and throws it into the hint dialog.
				if (Common.FLAG_SUCCESS != info.getResFlag()) {
				    String szErrInfo = info.getErrInfo();
				    if (szErrInfo == null || szErrInfo.trim().length() == 0) {
					szErrInfo = Common.getErrorInfo(info.getResFlag());
					if (szErrInfo == null) {
					    szErrInfo = getResources().getString(
						    R.string.unknown_err_str);
					}
				    }
				    throw new Exception(szErrInfo);
				}
				Toast.makeText(FindPassword.this, "短信发送成功，请注意查收",
					Toast.LENGTH_LONG).show();
				finish();
			    } catch (Exception ex) {
				CommFuncCls.ShowHintMessage(FindPassword.this,
					getResources().getString(R.string.err_str), ex.getMessage());
			    }
			}
		    };
		    UserOpt.SetRespInterface(rcb);
		    UserMng req = new UserMng();

		    req.setOptType(6);
		    req.setUserName(mET_PHONE_NUM.getText().toString());
		    req.setIfRequest(true);

		    String szReq = Common.RaiseReqMsg(req, "UserMng");
		    UserOpt.PostHttpData(szReq, 5000, dialog);
		} else {
		    Toast.makeText(FindPassword.this, "请填写正确的手机号，请重新填写", Toast.LENGTH_LONG)
			    .show();
		    // Only the phone field is cleared; the toast asks for re-entry.
		    mET_PHONE_NUM.setText("");
		}
	    }
	});
	// The user name field is prefilled from Common.get_number(this).
	mET_user.setText(Common.get_number(this));
	mET_question.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View arg0) {
		// Tapping the question field opens Question with request code 0; the choice comes back
		// through onActivityResult.
		Intent i = new Intent(FindPassword.this, Question.class);
		startActivityForResult(i, 0);
	    }
	});
	mB_go.setOnClickListener(new OnClickListener() {
	    public void onClick(View v) {
		// Same phone pattern as the SMS route, so the user name must be a mobile number, and a bad
		// one is cleared.
		if (mET_user.getText().toString().length() == 0
			|| !(mET_user.getText().toString().matches("0?1[3589]\\d{9}"))) {
		    Toast.makeText(FindPassword.this, "用户名为您的手机号，请重新填写", Toast.LENGTH_LONG)
			    .show();
		    mET_user.setText("");
		} else if (mET_question.getText().toString().length() == 0) {
		    Toast.makeText(FindPassword.this, "请选择密码提示问题", Toast.LENGTH_LONG).show();
		} else if (mET_answer.getText().toString().length() == 0) {
		    Toast.makeText(FindPassword.this, "请填写答案", Toast.LENGTH_LONG).show();
		} else {
		    final DialogWaiting dialog = new DialogWaiting(FindPassword.this, "请等待",
			    "正在验证");
		    HttpRequest UserOpt = new HttpRequest(FindPassword.this,
			    "http://203.0.113.10:81/Pay_Server/userOpt");
		    RespCallBack rcb = new RespCallBack() {
			@Override
			public void execute(String result) {
			    dialog.close();
			    if (result == null)
				return;
			    try {
				UserMng info = XmlOpr.GetUserMsgInfo(result);
				if (Common.FLAG_SUCCESS != info.getResFlag()) {
				    String szErrInfo = info.getErrInfo();
				    if (szErrInfo == null || szErrInfo.trim().length() == 0) {
					szErrInfo = Common.getErrorInfo(info.getResFlag());
					if (szErrInfo == null) {
					    szErrInfo = getResources().getString(
						    R.string.unknown_err_str);
					}
				    }
				    throw new Exception(szErrInfo);
				}
				// ChangePwd reads mType and mFakeUser in onCreate, so both are set before
				// startActivity; mFakeUser takes this verified user name, which the type 5 reset
				// request then uses.
				Intent i = new Intent(FindPassword.this, ChangePwd.class);
				ChangePwd.mType = 1;
				ChangePwd.mFakeUser = mET_user.getText().toString();
				startActivity(i);
				Toast.makeText(FindPassword.this, "验证通过，您可以重新定制密码了",
					Toast.LENGTH_LONG).show();
				finish();
			    } catch (Exception ex) {
				CommFuncCls.ShowHintMessage(FindPassword.this,
					getResources().getString(R.string.err_str), ex.getMessage());
			    }
			}
		    };
		    UserOpt.SetRespInterface(rcb);
		    UserMng req = new UserMng();

		    // Type 4 carries the user name, the chosen question text and the answer for the server
		    // to verify.
		    req.setOptType(4);
		    req.setIfRequest(true);

		    req.setUserName(mET_user.getText().toString());
		    req.setQuestion(mET_question.getText().toString());
		    req.setAnswer(mET_answer.getText().toString());

		    String szReq = Common.RaiseReqMsg(req, "UserMng");
		    UserOpt.PostHttpData(szReq, 5000, dialog);
		}
	    }
	});
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
	// Request and result codes are ignored: the field always takes whatever Question.ansr holds
	// when the child activity returns.
	mET_question.setText(Question.ansr);
    }
}
