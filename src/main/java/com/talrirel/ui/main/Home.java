/*
 * Runs the app's home screen. onCreate binds the tile images, labels and row layouts, starts a
 * background version check, posts a news request and points each tile at its screen. It then
 * checks for the payment plugin and sizes the grid from the screen metrics. MainTask runs
 * getServerVerCode off the UI thread to fill the new-version fields and checkVersion, and
 * onPostExecute reads checkVersion to show the update dialog. Accepting the update downloads the
 * package on a plain thread, reports percent through mHandler, and returns to the UI thread
 * through down() to open the installer.
 */
package com.talrirel.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.common.DiscountData;
import com.talrirel.opr.DiscountXmlOpr;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.OrderXmlOpr;
import com.talrirel.opr.RespCallBack;
import com.talrirel.opr.XmlOpr;
import com.talrirel.struct.common.GetSystemNewsReq;
import com.talrirel.struct.common.GetSystemNewsRsp;
import com.talrirel.struct.common.QueryAllOrderReq;
import com.talrirel.struct.common.QueryAllOrderRsp;
import com.talrirel.ui.Convenient.ConvenientMainActivity;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;
import com.talrirel.ui.discount.Discount;
import com.talrirel.ui.gamecard.GameCardHome;
import com.talrirel.ui.hotel.HotelSearch;
import com.talrirel.ui.ordermgr.OrderMgr;
import com.talrirel.ui.pay.UPPayUtils;
import com.talrirel.ui.recharge.PhoneRechargeMoney;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.ellator.movie.MovieMainActivity;

/**
 * 主页面
 */
public class Home extends Activity {
	/**
	 * Used as the log tag for the error logged in getServerVerCode.
	 */
	private final static String TAG = "Update";

	private ImageView mIV_hotel;
	private ImageView mIV_phone;
	private ImageView mIV_game;
	private ImageView mIV_pay;
	private ImageView mIV_discount;
	private ImageView mIV_account;
	private ImageView mIV_order;
	private ImageView mIV_version;
	private ImageView mIV_film;

	private LinearLayout LL1;
	private LinearLayout LL12;
	private LinearLayout LL13;
	private LinearLayout LL2;
	private LinearLayout LL22;
	private LinearLayout LL23;
	private LinearLayout LL3;
	private LinearLayout LL32;
	private LinearLayout LL33;
	private LinearLayout LL4;

	private TextView mTV_hotel;
	private TextView mTV_phone;
	private TextView mTV_game;
	private TextView mTV_pay;
	private TextView mTV_discount;
	private TextView mTV_account;
	private TextView mTV_order;
	private TextView mTV_version;
	private TextView mTV_film;

	private TextView mTV_new;
	private TextView mTV_news;

	/**
	 * Created with the activity on the main thread, so runnables that down() posts from the
	 * download thread run on the UI thread.
	 */
	private Handler handler = new Handler();
	public int versionCode = 0;
	public String versionName = "";
	/**
	 * Stays -1 until a server entry is parsed, so the comparison in checkCersion fails unless a
	 * real code arrived.
	 */
	private int newVerCode = -1;
	private String newVerName = "";
	private String verName = "";
	private String newAPKNAME = "";
	/**
	 * Written by checkCersion on the MainTask worker thread and read later by onPostExecute on the
	 * UI thread.
	 */
	private boolean checkVersion = false;
	/**
	 * Built in the update dialog's positive handler, which must happen before downFile, because
	 * downFile shows it and mHandler retitles it.
	 */
	public ProgressDialog pBar;

	public boolean doAppLoading() {
		return checkCersion();
	}

	/**
	 * True only when the server entry parsed and its code exceeds the local one from
	 * Config.getVerCode. For example, server 12 and local 10 gives true, while 10 and 10 gives
	 * false. Any fetch or parse failure leaves checkVersion false.
	 */
	public boolean checkCersion() {
		// 判断是否更新
		if (getServerVerCode()) {
			int vercode = Config.getVerCode(this);
			if (newVerCode > vercode) {
				checkVersion = true;
			} else {
				checkVersion = false;
			}
		} else {
			checkVersion = false;
		}
		return checkVersion;
	}

	/**
	 * Shows the current and new version names in one prompt. Accepting downloads the package.
	 * Declining returns to the app unless the new major part is higher, in which case the process
	 * ends.
	 */
	private void doNewVersionUpdate() {
		verName = Config.getVerName(this);
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本:");
		sb.append(verName);
		sb.append(", 发现新版本:");
		sb.append(newVerName);
		sb.append(", 是否更新?（请确保您有安装存储卡）");
		Dialog dialog = new AlertDialog.Builder(this).setTitle("软件更新")
				.setMessage(sb.toString())
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Created before downFile is called, because downFile calls pBar.show()
						// straight away.
						pBar = new ProgressDialog(Home.this);
						pBar.setTitle("正在下载");
						pBar.setMessage("请稍候...");
						pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						// The package file name comes from the apkname field read by
						// getServerVerCode.
						downFile("http://203.0.113.46:81/updateApp/" + newAPKNAME);
						pBar.setOnKeyListener(new DialogInterface.OnKeyListener() {

							@Override
							public boolean onKey(DialogInterface dialog, int keyCode,
									KeyEvent event) {
								// Back on the progress dialog ends the whole process, which also
								// stops the running download thread.
								if ((keyCode == KeyEvent.KEYCODE_BACK)
										&& (event.getRepeatCount() == 0)) {
									dialog.dismiss();
									finish();
									// 退出应用程序
									System.exit(0);
								}
								return false;
							}

						});
					}

				})
				.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// 新版本主版本号更高时退出程序
						try {
							// Compares the text before the last dot as a float. For example,
							// "2.1.0" gives 2.1 and "2.0.3" gives 2.0, and since 2.1 > 2.0 the app
							// exits. A name with no dot makes substring throw, and the empty catch
							// then just lets the dialog close.
							if (Float.valueOf(newVerName.substring(0,
									newVerName.lastIndexOf("."))) > Float.valueOf(verName
									.substring(0, verName.lastIndexOf(".")))) {
								finish();
								// 退出应用程序
								System.exit(0);
							}
						} catch (Exception ex) {
						}
					}
				}).create();
		// Back on the update prompt quits the app instead of dismissing the prompt, so the prompt
		// can only be left through its buttons.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
					dialog.dismiss();
					finish();
					// 退出应用程序
					System.exit(0);
				}
				return false;
			}

		});
		dialog.show();
	}

	/**
	 * Fetches the JSON array text and reads only its first object. Returns true even for an empty
	 * array, which leaves newVerCode at -1 so checkCersion still gives false. A missing or
	 * malformed field resets the name and code and returns false. A fetch or JSON error is logged
	 * and returns false.
	 */
	private boolean getServerVerCode() {
		boolean bRet = false;
		try {
			String verjson = NetworkTool
					.getContent("http://203.0.113.46:81/updateApp/ver.json");
			JSONArray array = new JSONArray(verjson);
			if (array.length() > 0) {
				JSONObject obj = array.getJSONObject(0);
				try {
					// verCode is read as a string and parsed, so a non-numeric value lands in the
					// inner catch.
					newVerCode = Integer.parseInt(obj.getString("verCode"));
					newVerName = obj.getString("verName");
					newAPKNAME = obj.getString("apkname");
				} catch (Exception e) {
					newVerCode = -1;
					newVerName = "";
					return bRet;
				}
			}
			bRet = true;
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return bRet;
	}

	/**
	 * Shows pBar on the calling UI thread, then streams the response in 1024-byte chunks to
	 * GoPay.apk at the root of external storage on a new thread. The URL passes through
	 * Common.ServerUrl first. update() later opens the same file path.
	 */
	void downFile(final String url) {
		pBar.show();
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(Common.ServerUrl(url));
				HttpResponse response;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					long length = entity.getContentLength();
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null) {

						File file = new File(Environment.getExternalStorageDirectory(),
								"GoPay.apk");

						fileOutputStream = new FileOutputStream(file);

						byte[] buf = new byte[1024];
						int ch = -1;
						int count = 0;
						while ((ch = is.read(buf)) != -1) {
							fileOutputStream.write(buf, 0, ch);
							count += ch;
							// The percent travels in the message's what field. For example, with
							// length 2,048,000 and 512,000 bytes read, 512000*100/2048000 gives
							// 25.
							mHandler.sendEmptyMessage((int) (count * 100 / length));
						}

					}
					// The stream is closed only if it was opened. down() still runs when the
					// entity had no content.
					if (fileOutputStream != null) {
						fileOutputStream.flush();
						fileOutputStream.close();
					}
					// Called from the worker thread after writing finishes; down() hops to the UI
					// thread for the dialog and activity calls.
					down();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Created on the main thread with the activity, so the title update runs on the UI thread even
	 * though downFile sends from its worker.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			pBar.setTitle("已完成" + msg.what + "%");
		}
	};

	/**
	 * Posts through handler so that cancelling the dialog and starting the installer happen on the
	 * UI thread, not the download thread.
	 */
	void down() {
		handler.post(new Runnable() {
			public void run() {
				pBar.cancel();
				update();
			}
		});
	}

	/**
	 * Opens the downloaded file with the package-archive MIME type, so the system installer
	 * handles it.
	 */
	void update() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
						"GoPay.apk")), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Walks every interface and returns the first non-loopback address in enumeration order, which
	 * may be IPv4 or IPv6. Returns null when none is found or the interface list can't be read.
	 */
	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks for confirmation; confirming finishes the activity and ends the process, while
		// cancel does nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle("提示")
					.setMessage(
							"是否退出" + getString(R.string.app_name) + "？\n\n")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							finish();
							// 退出应用程序
							System.exit(0);
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).create().show();
		}

		return false;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);

		// Publishes this activity in the static Common.MainPage for other code to reach.
		Common.MainPage = this;

		mIV_hotel = (ImageView) findViewById(R.id.IV_hotel);
		mIV_phone = (ImageView) findViewById(R.id.IV_phone);
		mIV_game = (ImageView) findViewById(R.id.IV_game);
		mIV_pay = (ImageView) findViewById(R.id.IV_pay);
		mIV_discount = (ImageView) findViewById(R.id.IV_discount);
		mIV_account = (ImageView) findViewById(R.id.IV_account);
		mIV_order = (ImageView) findViewById(R.id.IV_order);
		mIV_version = (ImageView) findViewById(R.id.IV_version);
		mIV_film = (ImageView) findViewById(R.id.IV_film);

		LL1 = (LinearLayout) findViewById(R.id.linearLayout1);
		LL12 = (LinearLayout) findViewById(R.id.LinearLayout12);
		LL13 = (LinearLayout) findViewById(R.id.LinearLayout13);
		LL2 = (LinearLayout) findViewById(R.id.linearLayout2);
		LL22 = (LinearLayout) findViewById(R.id.LinearLayout22);
		LL23 = (LinearLayout) findViewById(R.id.LinearLayout23);
		LL3 = (LinearLayout) findViewById(R.id.linearLayout3);
		LL32 = (LinearLayout) findViewById(R.id.LinearLayout32);
		LL33 = (LinearLayout) findViewById(R.id.LinearLayout33);
		LL4 = (LinearLayout) findViewById(R.id.LinearLayout4);

		mTV_hotel = (TextView) findViewById(R.id.TV_hotel);
		mTV_phone = (TextView) findViewById(R.id.TV_phone);
		mTV_game = (TextView) findViewById(R.id.TV_game);
		mTV_pay = (TextView) findViewById(R.id.TV_pay);
		mTV_discount = (TextView) findViewById(R.id.TV_discount);
		mTV_account = (TextView) findViewById(R.id.TV_account);
		mTV_order = (TextView) findViewById(R.id.TV_order);
		mTV_version = (TextView) findViewById(R.id.TV_version);
		mTV_film = (TextView) findViewById(R.id.TV_film);

		mTV_new = (TextView) findViewById(R.id.TV_new);
		mTV_news = (TextView) findViewById(R.id.TV_news);
		mTV_news.setText("");
		mTV_news.setMovementMethod(ScrollingMovementMethod.getInstance());

		// Starts the version check; the news request below runs independently of it.
		MainTask mt = new MainTask();
		mt.execute();

		// 获取系统新闻
		HttpRequest GetNotice = new HttpRequest(
				this,
				"http://203.0.113.46:81/Guofubao_Server/notice");

		RespCallBack rcb = new RespCallBack() {

			@Override
			public void execute(String result) {
				// A null result means no reply. Text is shown only when the response flag equals
				// Common.FLAG_SUCCESS, and parse errors appear in a hint dialog titled with
				// err_str.
				if (null != result) {
					try {
						GetSystemNewsRsp rsp = XmlOpr.GetSysNews(result);

						if (rsp.getResFlag() == Common.FLAG_SUCCESS) {
							mTV_news.setText(rsp.getNewsInfo());
						}
					} catch (Exception e) {
						CommFuncCls.ShowHintMessage(Home.this,
								Home.this.getResources().getString(R.string.err_str),
								e.getMessage());
					}
				}
			}
		};

		GetNotice.SetRespInterface(rcb);

		GetSystemNewsReq req = new GetSystemNewsReq();
		// The body is built from the request object and its type name. No DialogWaiting is passed
		// here, unlike the order and discount requests.
		String szReq = Common.RaiseReqMsg(req, "GetSystemNewsReq");
		GetNotice.PostHttpData(szReq, 5000, null);

		mIV_hotel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Home.this, HotelSearch.class);
				startActivity(i);
			}
		});

		mIV_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Home.this, PhoneRechargeMoney.class);
				startActivity(i);
			}
		});

		mIV_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Home.this, ConvenientMainActivity.class);
				startActivity(i);
			}
		});

		mIV_game.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Home.this, GameCardHome.class);
				startActivity(i);
			}
		});

		mIV_account.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logged-in users go to ChangePwd with the static mType set to 0 before the start,
				// and others go to LogOn.
				if (Common.gIsLogin) {
					// 跳转到修改密码
					Intent i = new Intent(Home.this, ChangePwd.class);
					ChangePwd.mType = 0;
					startActivity(i);
				} else {
					// 跳转到登录页面
					Intent i = new Intent(Home.this, LogOn.class);
					startActivity(i);
				}
			}
		});

		mIV_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Orders need a login, so a logged-out user gets a toast and the LogOn screen
				// instead of a request.
				if (!Common.gIsLogin) {
					Toast.makeText(Home.this, "请先登录！", Toast.LENGTH_LONG).show();
					Intent i = new Intent(Home.this, LogOn.class);
					startActivity(i);
					return;
				}

				final DialogWaiting dialog = new DialogWaiting(Home.this, "请等待",
						"正在获取订单信息");

				HttpRequest GetOrderList = new HttpRequest(
						Home.this,
						"http://203.0.113.46:81/Guofubao_Server/getOrderList");

				RespCallBack rcb = new RespCallBack() {

					@Override
					public void execute(String result) {
						// Closes the waiting dialog first, whatever the reply.
						dialog.close();

						if (null != result) {
							try {
								QueryAllOrderRsp rsp = OrderXmlOpr
										.GetQueryAllOrderResult(result);

								if (Common.FLAG_SUCCESS == rsp.getResFlag()) {
									// The list is handed over through the static
									// OrderMgr.gAllList, so it must be set before startActivity.
									OrderMgr.gAllList = rsp.getOrderList();

									Intent i = new Intent(Home.this, OrderMgr.class);
									startActivity(i);
								} else {
									// Non-blank error text is raised as an exception, which the
									// catch below prints. Blank text ends the callback with no
									// action.
									String szErrInfo = rsp.getErrInfo();
									if (szErrInfo != null && szErrInfo.trim().length() != 0)
										throw new Exception(szErrInfo);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}
				};

				QueryAllOrderReq req = new QueryAllOrderReq();
				req.setUserName(Common.gCurrentUser);

				GetOrderList.SetRespInterface(rcb);

				String szReq = Common.RaiseReqMsg(req, "QueryAllOrderReq");
				GetOrderList.PostHttpData(szReq, 5000, dialog);
			}
		});

		mIV_version.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Home.this, Version.class);
				startActivity(i);
			}
		});

		mIV_discount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final DialogWaiting dialog = new DialogWaiting(Home.this, "请等待",
						"正在获取优惠信息");

				HttpRequest GetSaleInfo = new HttpRequest(
						Home.this,
						"http://203.0.113.46:81/Guofubao_Server/getSaleInfo");

				RespCallBack rcb = new RespCallBack() {

					@Override
					public void execute(String result) {

						dialog.close();

						if (null != result) {
							try {
								// Stored in the shared DiscountData.rsp before the flag is
								// checked, so it is replaced even when the reply reports failure.
								DiscountData.rsp = DiscountXmlOpr
										.GetSaleInfoRsp(result);

								if (Common.FLAG_SUCCESS == DiscountData.rsp.getResFlag()) {
									Intent i = new Intent(Home.this, Discount.class);
									startActivity(i);
								} else {
									String szErrInfo = DiscountData.rsp.getErrInfo();
									if (szErrInfo != null && szErrInfo.trim().length() != 0)
										throw new Exception(szErrInfo);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				};

				GetSaleInfo.SetRespInterface(rcb);

				// The sale-info request is posted with an empty body.
				GetSaleInfo.PostHttpData("", 5000, dialog);
			}
		});

		mIV_film.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Home.this, MovieMainActivity.class);
				// Passes Common.gCurrentUser as the "user" extra without a login check.
				i.putExtra("user", Common.gCurrentUser);
				startActivity(i);
			}
		});

		checkUPPay();

		// 调整图片大小
		adjust();
	}

	/**
	 * If the plugin package is not installed, copies the bundled plugin APK from assets and starts
	 * installing it. If the copy fails, it shows an alert whose button closes this activity.
	 * Returns false only in that failure case.
	 */
	private boolean checkUPPay() {
		boolean bRet = true;

		if (!UPPayUtils.checkApkExist(this, "com.unionpay.uppay")) {

			if (UPPayUtils.retrieveApkFromAssets(this, "UPPayPlugin.apk",
					"UPPayPlugin.apk")) {
				String path = this.getFilesDir().getAbsolutePath();
				// The install path is the app's files directory plus the same file name given to
				// retrieveApkFromAssets.
				UPPayUtils.installApp(this, path + File.separator
						+ "UPPayPlugin.apk");
			} else {
				AlertDialog dialog = new AlertDialog(this) {
				};
				dialog.setTitle("温馨提示");
				dialog.setMessage("获取支付控件失败，请先安装银联安全支付控件~");
				dialog.setButton("确定", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						finish();
					}
				});
				dialog.show();
				// Setting this after show still takes effect, so back can't dismiss the alert and
				// only its button closes it.
				dialog.setCancelable(false);
				bRet = false;
			}
		}
		return bRet;
	}

	// 调整各个元素的大小
	private void adjust() {
		// Sizes every tile from the screen metrics with integer division.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Log.i("dm.width", "" + dm.widthPixels);
		Log.i("dm.height", "" + dm.heightPixels);

		// On a 480x800 screen this gives iv_w 96 and iv_h 800*4/5/6 = 106. tv_h is 640/18 = 35,
		// the news label 384 wide and the "new" label 120 wide.
		int iv_w = dm.widthPixels / 5;
		int iv_h = dm.heightPixels * 4 / 5 / 6;

		int tv_w = iv_w;
		int tv_h = dm.heightPixels * 4 / 5 / 18;

		setIVPara(mIV_hotel, iv_w, iv_h);
		setIVPara(mIV_phone, iv_w, iv_h);
		setIVPara(mIV_game, iv_w, iv_h);
		setIVPara(mIV_pay, iv_w, iv_h);
		setIVPara(mIV_discount, iv_w, iv_h);
		setIVPara(mIV_account, iv_w, iv_h);
		setIVPara(mIV_order, iv_w, iv_h);
		setIVPara(mIV_version, iv_w, iv_h);
		setIVPara(mIV_film, iv_w, iv_h);

		setTVPara(mTV_hotel, tv_w, tv_h);
		setTVPara(mTV_phone, tv_w, tv_h);
		setTVPara(mTV_game, tv_w, tv_h);
		setTVPara(mTV_pay, tv_w, tv_h);
		setTVPara(mTV_discount, tv_w, tv_h);
		setTVPara(mTV_account, tv_w, tv_h);
		setTVPara(mTV_order, tv_w, tv_h);
		setTVPara(mTV_version, tv_w, tv_h);
		setTVPara(mTV_film, tv_w, tv_h);

		setTVPara(mTV_new, dm.widthPixels / 4, tv_h);
		setTVPara(mTV_news, dm.widthPixels * 4 / 5, tv_h);

		// The first row drops a fifth of the height (160 on an 800-pixel screen), and each later
		// row is spaced by one label height.
		setTopMargin(LL1, dm.heightPixels / 5);
		setTopMargin(LL2, tv_h);
		setTopMargin(LL3, tv_h);
		setTopMargin(LL4, tv_h);
		
		// The second and third column layouts of rows 1 to 3 are pushed right by half a tile width
		// (48 at 480 wide).
		setLeftMargin(LL12, iv_w / 2);
		setLeftMargin(LL13, iv_w / 2);
		setLeftMargin(LL22, iv_w / 2);
		setLeftMargin(LL23, iv_w / 2);
		setLeftMargin(LL32, iv_w / 2);
		setLeftMargin(LL33, iv_w / 2);
	}

	/**
	 * Edits the existing params in place without a new layout request; this works because adjust
	 * runs in onCreate before the first layout pass.
	 */
	private void setIVPara(ImageView v, int w, int h) {
		v.getLayoutParams().height = h;
		v.getLayoutParams().width = w;
	}

	private void setTVPara(TextView v, int w, int h) {
		v.getLayoutParams().height = h;
		v.getLayoutParams().width = w;
	}

	private void setTopMargin(LinearLayout ll, int tm) {
		// The copy takes only width and height from the current params, so other margins, gravity
		// and weight from the layout file are replaced before topMargin and gravity are set.
		LinearLayout.LayoutParams temp_ll = new LinearLayout.LayoutParams(
				ll.getLayoutParams());
		temp_ll.topMargin = tm;
		temp_ll.gravity = android.view.Gravity.CENTER_HORIZONTAL;
		ll.setLayoutParams(temp_ll);
	}
	
	private void setLeftMargin(LinearLayout ll, int lm){
		LinearLayout.LayoutParams temp_ll = new LinearLayout.LayoutParams(
				ll.getLayoutParams());
		temp_ll.leftMargin = lm;
		ll.setLayoutParams(temp_ll);
	}

	/**
	 * 异步任务处理类
	 * 
	 */
	class MainTask extends AsyncTask<Boolean, Integer, Boolean> {

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Boolean... params) {
			// Runs the network version check off the UI thread. onPostExecute then reads
			// checkVersion, which holds the same value as this result.
			return doAppLoading();
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Runs on the UI thread, so it can safely build and show the update dialog.
			if (checkVersion) {
				doNewVersionUpdate();
			}
		}

	}
}
