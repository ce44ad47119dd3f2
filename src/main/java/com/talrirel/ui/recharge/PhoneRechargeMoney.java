/*
 * Runs the phone top-up screen in two modes. In the first, the search button reads the typed
 * number and runs the `search` task. Its `dosearch` lookup either returns a message to show, or
 * returns an empty string so that `doSubmitMoney` requests products for the first entry's province
 * and carrier. On success it opens Myremarkinfo and finishes. In the second mode, started with an
 * "args" extra while MySAXParser holds products, the chosen product is shown and its button places
 * an order through `preBackgrouud`. The number passes between the steps through the static
 * `MySAXParser.phonenumNum`, and the last searched number is saved on destroy and refilled on
 * create.
 */
package com.talrirel.ui.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.Allproduct;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.PhoneOrderRsp;
import com.talrirel.opr.RespCallBack;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;
import com.talrirel.ui.main.LogOn;

import java.io.IOException;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

//充话费界面
public class PhoneRechargeMoney extends Activity {
	Button btsearch;
	EditText editphone;
	Button btcal;
	Button btok;
	LinearLayout ll3;
	TextView phone;
	/**
	 * Index into MySAXParser.getResult() taken from the "args" extra; -1 means no product is
	 * shown, which btcallclick checks before ordering.
	 */
	int pos = -1;
	SharedPreferences Ele_sp;
	private static final String phone_pf = "phone";
    InputMethodManager imm;
    
	/**
	 * Reused by the order callback for getpreSearch, while dosearch makes its own HttpConnection.
	 */
	HttpConnection connect = new HttpConnection();
	btokclick btokclick = new btokclick();
	btcallclick btcallclick = new btcallclick();
	/**
	 * Set only by the search click; stays empty when no search was made, so onDestroy then saves
	 * nothing.
	 */
	private String phonum = "";

	/**
	 * Returns "" unless MyitemSAXParse has results, in which case it reads the province name of
	 * the first MyphonenumSaxParse entry.
	 */
	public String result_phoneproviceinfo() {
		String resultno = "";
		if (MyitemSAXParse.getResult().size() > 0)
			resultno = MyphonenumSaxParse.getResult().get(0).getprovincename();

		return resultno;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uiactivity);

		LinearLayout titleLyt = (LinearLayout) findViewById(R.id.phone_title);
		// Posted to run after onCreate's setup; the screen size is set before the title bar is
		// added with Common.gTitleBarHeight.
		titleLyt.post(new Runnable() {
			@Override
			public void run() {
				Common.setScreenSize(PhoneRechargeMoney.this);
				CommFuncCls.AddPublicTitleBar(PhoneRechargeMoney.this,
						(LinearLayout) findViewById(R.id.phone_title),
						Common.gTitleBarHeight, "话费充值", true, false);
			}
		});
		btsearch = (Button) findViewById(R.id.buttonsearch);
		btsearch.setOnClickListener(btokclick);
		editphone = (EditText) findViewById(R.id.editphone);
		ll3 = (LinearLayout) findViewById(R.id.phoneLayout3);
		phone = (TextView) findViewById(R.id.phoneinfo);
		Bundle bundl = getIntent().getExtras();
		// Without extras the product section is hidden and btok never gets a listener, so only the
		// search path is live.
		if (bundl == null) {
			ll3.setVisibility(View.GONE);
		}

		else {

			if ((MySAXParser.getResult() == null)
					|| MySAXParser.getResult().size() <= 0) {
				ll3.setVisibility(View.GONE);
			} else {
				// Precondition: "args" must be a valid index into the MySAXParser list, or get
				// throws.
				pos = bundl.getInt("args");
				Remarkinfo markinfo = MySAXParser.getResult().get(pos);
				// With carrier "A", content "50", price "49.5" and delay "10" the text reads
				// "A50/49.5元" then a new line with "充值处理时间10".
				phone.setText((markinfo.getprodIsptype() + markinfo
						.getprodContent()).toString()
						+ "/"
						+ markinfo.getprodPrice()
						+ "元\n充值处理时间"
						+ markinfo.getprodDelaytimes());
				btok = (Button) findViewById(R.id.buttonphoneok);
				btok.setOnClickListener(btcallclick);
			}
		}

		// Per-activity private preferences; they hold the number that onDestroy saved last time.
		Ele_sp = this.getPreferences(MODE_PRIVATE);
		String ele_number = Ele_sp.getString(phone_pf, "");
		if (!"".equals(ele_number) && null != ele_number) {
			editphone.setText(ele_number);
			editphone.requestFocus();
		}
		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Saves only a non-empty number from the last search click, so a later create can prefill
		// it.
		if (phonum.equals("") != true) {
			Ele_sp.edit().putString(phone_pf, phonum).commit();
		}
	}

	public void preBackgrouud(int index) {

		// When not logged in, nothing is ordered; the login screen opens and the user must press
		// the button again.
		if (!Common.gIsLogin) {
			Toast.makeText(this, "请先登录！", Toast.LENGTH_LONG).show();
			Intent i = new Intent(this, LogOn.class);
			startActivity(i);
		} else {
			final String proid = MySAXParser.getResult().get(index)
					.getprodId();

			final String proidprice = MySAXParser.getResult().get(index)
					.getprodPrice();
			final DialogWaiting dialog = new DialogWaiting(this, "请等待",
					"正在下订单");

			HttpRequest PhoneOrder1 = new HttpRequest(this,
					"http://203.0.113.10:81/Pay_Server/addPhoneChargeOrder");
			final RespCallBack rcb = new RespCallBack() {
				@Override
				public void execute(String result) {
					// The wait dialog is closed first on every reply; a null reply then does
					// nothing more.
					dialog.close();
					if (result != null) {
						try {
							phoneoderrsp info = PhoneOrderRsp
									.Getphoneoderrsp(result);
							// The error text comes from the server's own message, else from
							// Common.getErrorInfo for the flag, else from the generic string; each
							// thrown Exception is caught below and shown as a hint.
							if (Common.FLAG_SUCCESS != info.getResFlag()) {
								String szErrInfo = info.getErrInfo();
								if (szErrInfo != null
										&& szErrInfo.trim().length() != 0) {
									throw new Exception(szErrInfo);
								}
								if (Common.getErrorInfo(info.getResFlag()) != null) {
									throw new Exception(
											Common.getErrorInfo(info
													.getResFlag()));
								} else {
									throw new Exception(getResources()
											.getString(R.string.unknown_err_str));
								}
							} else {
								// A success reply without an order id ends silently.
								if (info.getorderid() == null
										|| info.getorderid().equals("") == true) {
								} else {
									try {

										// Sends the product id, the new order id, the searched
										// number and "2"; result_pre then reads the first
										// MyitemSAXParse code. "0000" opens Numinfo with the order
										// id, and any other code is looked up in
										// DataUtil.waterRspCodeMap for the failure text.
										connect.getpreSearch(proid,
												info.getorderid(),
												MySAXParser.phonenumNum, "2");
										if (result_pre().equals("0000")) {
											Intent inten = new Intent(
													PhoneRechargeMoney.this,
													Numinfo.class);
											Bundle bunint = new Bundle();
											bunint.putString("orderid",
													info.getorderid());
											inten.putExtras(bunint);
											startActivity(inten);
										} else {
											CommFuncCls
													.ShowHintMessage(
															PhoneRechargeMoney.this,
															"下单失败",
															DataUtil.waterRspCodeMap
																	.get(result_pre()));
										}
									} catch (ParserConfigurationException e) {
										e.printStackTrace();
									} catch (SAXException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
						} catch (Exception e) {
							CommFuncCls.ShowHintMessage(PhoneRechargeMoney.this,
									PhoneRechargeMoney.this.getResources()
											.getString(R.string.err_str),
									e.getMessage());
						}
					}
				}
			};
			PhoneOrder1.SetRespInterface(rcb);

			// The body holds the current user, the fixed agent id, the product id, its price as
			// the order money and the searched number; RaiseReqMsg tags it "PhoneOrderReq".
			PhoneOrder phoneorder = new PhoneOrder();
			phoneorder.setUserName(Common.gCurrentUser);
			phoneorder.setagentid("示例支付");
			phoneorder.setprodid(proid);
			phoneorder.setmobilenum(MySAXParser.phonenumNum);
			phoneorder.setordermoney(proidprice);

			String szReqMsg = Common.RaiseReqMsg(phoneorder, "PhoneOrderReq");
			PhoneOrder1.PostHttpData(szReqMsg, dialog);
		}

	}

	/**
	 * Returns "" when nothing was parsed, which never equals "0000" and so takes the failure
	 * branch.
	 */
	public String result_pre() {
		String resultno = "";
		if (MyitemSAXParse.getResult().size() > 0)
			resultno = MyitemSAXParse.getResult().get(0).getresultno();

		return resultno;
	}

	protected class btcallclick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Guards the case where the button is clicked with no product index set.
			if (pos != -1)
				preBackgrouud(pos);
		}

	}

	// 查询手机号信息
	private String dosearch() {

		// Runs in search.doInBackground. An empty return lets onPostExecute go on to
		// doSubmitMoney, and any other string is shown as an error.
		String num = "";
		HttpConnection connection = new HttpConnection();
		try {
			num = connection.getmobilenuminfo(phonum);
		} catch (Exception e) {
			// When the activity is finishing, the exception is swallowed and num stays "", which
			// then goes through the code-map check below.
			if (!isFinishing()) {
				if (MessageProcess.isShow()) {
					MessageProcess.dimissBar("", true);
				}
				return "网络连接异常";
			}
		}

		if (num == null) {
			if (!isFinishing()) {
				if (MessageProcess.isShow()) {
					MessageProcess.dimissBar("", true);
				}
				return "网络连接异常";
			}
		} else {

			// A num found as a key in queryTelNumCodeMap is an error: its mapped text is returned
			// and the bar dismissed. Any other code returns "", leaving the bar for
			// PhoneProductsReq to dismiss.
			Set result_number = DataUtil.queryTelNumCodeMap.keySet();
			if (result_number.contains(num)) {
				if (!isFinishing()) {
					if (MessageProcess.isShow()) {
						MessageProcess.dimissBar("", true);
					}
					return DataUtil.queryTelNumCodeMap.get(num);
				}
			}
		}
		return "";

	}

	protected class btokclick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 查询号码信息
			if (editphone != null)
				phonum = editphone.getText().toString();
			// Shared with preBackgrouud, which sends this number when ordering.
			MySAXParser.phonenumNum = phonum;
			// Empty input starts no lookup.
			if (phonum.equals("") == true) {
			} else {
				// Each click starts a new task; the "" argument is not read by doInBackground.
				new search().execute("");
			}
		}
	}

	private void doSubmitMoney() {
		try {
			// Uses only the first lookup entry; with no entries no product request is sent, and
			// any exception is only logged.
			if (MyphonenumSaxParse.getResult().size() > 0) {
				String provincename = MyphonenumSaxParse.getResult().get(0)
						.getprovincename();
				String istype = MyphonenumSaxParse.getResult().get(0)
						.getisptype();
				PhoneProductsReq(PhoneRechargeMoney.this, phonum, istype,
						provincename);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获取产品信息
	public String PhoneProductsReq(final Activity act, String phone,
			String istype, String provice) {
		if (MessageProcess.isShow()) {
			MessageProcess.dimissBar("", true);
		}
		MySAXParser.clear();
		final DialogWaiting dialog = new DialogWaiting(act, "请等待", "获取产品信息");

		HttpRequest PhoneProductsReq = new HttpRequest(act,
				"http://203.0.113.10:81/Pay_Server/getPhoneChargeProducts");
		final RespCallBack rcb = new RespCallBack() {
			@Override
			public void execute(String result) {
				if (dialog.isShow()) {
					dialog.close();
				}
				if (result != null) {
					try {
						Remarkinfo info = Allproduct.GetAllproduct(result);
						// Same order of error sources as the order reply: server text, then flag
						// lookup, then the generic string.
						if (Common.FLAG_SUCCESS != info.getResFlag()) {
							String szErrInfo = info.getErrInfo();
							if (szErrInfo != null
									&& szErrInfo.trim().length() != 0) {
								throw new Exception(szErrInfo);
							}
							if (Common.getErrorInfo(info.getResFlag()) != null) {
								throw new Exception(Common.getErrorInfo(info
										.getResFlag()));
							} else {
								throw new Exception(act.getResources()
										.getString(R.string.unknown_err_str));
							}
						} else {
							Intent intent = new Intent(PhoneRechargeMoney.this,
									Myremarkinfo.class);
							startActivity(intent);
							// Finishing this screen runs onDestroy, which stores the searched
							// number.
							finish();
						}
					} catch (Exception e) {
						CommFuncCls.ShowHintMessage(act, act.getResources()
								.getString(R.string.err_str), e.getMessage());
					}
				}
			}
		};

		PhoneProductsReq.SetRespInterface(rcb);
		PhoneProducts Products = new PhoneProducts();
		Products.setagentid("示例支付");
		Products.setistype(istype);
		Products.setprovincename(provice);
		String szReqMsg = Common.RaiseReqMsg(Products, "PhoneProductsReq");
		PhoneProductsReq.PostHttpData(szReqMsg, 5000, dialog);
		return "ok";

	}

	/**
	 * onPreExecute shows the progress bar on the UI thread, the lookup runs in the background, and
	 * onPostExecute either continues to products or shows the returned message.
	 */
	class search extends AsyncTask<String, Boolean, String> {

		@Override
		protected String doInBackground(String... params) {
			return dosearch();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result.equals("")) {
				doSubmitMoney();
			} else {
				if (!isFinishing() && null != result) {
					CommFuncCls.ShowHintMessage(PhoneRechargeMoney.this,
							PhoneRechargeMoney.this.getResources()
									.getString(R.string.err_str), result);
				} else {
					CommFuncCls.ShowHintMessage(PhoneRechargeMoney.this,
							PhoneRechargeMoney.this.getResources()
									.getString(R.string.err_str),
							"获取号码信息错误！请重试");
				}

			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (!isFinishing()) {
				MessageProcess.showBar(PhoneRechargeMoney.this, "获取号码信息");

			}
		}

	}
}
