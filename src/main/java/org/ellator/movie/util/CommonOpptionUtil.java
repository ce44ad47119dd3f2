/*
 * Static helpers shared across the app: MD5 hex hashing, app version lookup, number formatting and
 * BigDecimal-backed arithmetic, string, phone and number checks, connectivity checks, custom
 * toasts and dialogs, and a mobile login flow. The class holds no fields, so calls share no state
 * here. Shared state lives in DataApplication and in whatever MovieDataUtil stores. The login
 * method chains the others: it reads the version name, calls MovieDataUtil on a worker thread,
 * stores user data, sets the login flag and reports the outcome through callBackOnUiThread. The
 * toast and dialog helpers touch views, so they belong on the main thread with a live Activity.
 */
package org.ellator.movie.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.LoginCallBackInterface;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.MobileLoginReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.link.EllatorResLink;

/*
 * 所有共通的功能方法
 */
public class CommonOpptionUtil {

	/**
	 * Same digest as formatString2MD5, upper-cased, so a result ending "a0f" ends "A0F".
	 */
	public static String formatString2MD5UpperCase(String commonStr) {
		String MD5Str = formatString2MD5(commonStr);
		return MD5Str.toUpperCase();
	}

	public static String formatString2MD5(String commonStr) {
		MessageDigest messageDigest = null;
		try {
			// The string is hashed as UTF-8 bytes, so the same text gives the same digest whatever
			// the device's default charset is.
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(commonStr.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		// Each of the 16 digest bytes becomes two hex digits. Masking with 0xFF turns byte -1 into
		// "ff" rather than "ffffffff", and a byte of 0x0A gives "a", which is padded to "0a",
		// keeping the result at 32 lowercase characters.
		for (int i = 0; i < byteArray.length; i++) {
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			} else {
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
			}
		}
		String MD5Str = md5StrBuff.toString();
		return MD5Str;
	}
	public static String getAppVersionName(Context context) {
		String versionName = null;

		// Returns the manifest version name of this package, or null if the lookup throws or
		// returns nothing.
		try {
			PackageManager mPackageManager = context.getPackageManager();
			if (mPackageManager != null) {
				PackageInfo mPackageInfo = mPackageManager.getPackageInfo(
						context.getPackageName(), 0);
				if (mPackageInfo != null) {
					versionName = mPackageInfo.versionName;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static int getAppVersionCode(Context context) {
		int versionCode = 0;
		// Same lookup as getAppVersionName, but the result falls back to 0 when the package info
		// can't be read.
		try {
			PackageManager mPackageManager = context.getPackageManager();
			if (mPackageManager != null) {
				PackageInfo mPackageInfo = mPackageManager.getPackageInfo(
						context.getPackageName(), 0);
				if (mPackageInfo != null) {
					versionCode = mPackageInfo.versionCode;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;

	}

	public static String numberFormat(double d, String pattern) {

		// Uses DecimalFormat's default rounding, so numberFormat(3.14159, "0.00") gives "3.14". A
		// malformed pattern throws IllegalArgumentException.
		DecimalFormat bf = new DecimalFormat(pattern);
		return bf.format(d);
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param mText
	 * @return
	 */
	public static boolean isEmpty(String mText) {
		boolean mFlag = true;
		// Whitespace-only text counts as empty: "  " trims to "" and gives true, as does null.
		if (mText != null && !"".equals(mText.trim())) {
			mFlag = false;
		}
		return mFlag;
	}

	/**
	 * 移除指定字符串
	 * 
	 * @param paramStringBuilder
	 * @param paramString
	 * @return
	 */
	public static StringBuilder removeString(
			StringBuilder paramStringBuilder, String paramString) {
		// Only the first occurrence is removed, in place, and the same builder is returned. For
		// example, "abcabc" minus "bc" becomes "aabc", and a missing substring leaves it
		// unchanged.
		int i = paramStringBuilder.indexOf(paramString, 0);
		if (i < 0) {
			return paramStringBuilder;
		}
		int j = paramString.length() + i;
		paramStringBuilder.delete(i, j);
		return paramStringBuilder;
	}

	/**
	 * 判断用户网络是否连接
	 * 
	 * @param mContext
	 * @return
	 */
	public static boolean checkNetConnection(Context mContext) {
		boolean mNetFlag = false;
		// Uses the application context. The result is true only when there is an active network
		// and it reports isAvailable.
		ConnectivityManager manager = (ConnectivityManager) mContext
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			mNetFlag = false;
		} else {
			NetworkInfo networkinfo = manager.getActiveNetworkInfo();
			if (networkinfo == null || !networkinfo.isAvailable()) {
				mNetFlag = false;
			} else {
				mNetFlag = true;
			}
		}
		return mNetFlag;
	}

	/**
	 * 检测当前设备网络类型 WIFI 还是G3 or edge
	 * <p>
	 * 返回值：1 WIFI，0 移动网络，-1 其他网络，-2 无可用网络
	 * </p>
	 * 
	 * @param mContext
	 */
	public static int checkNetType(Context mContext) {
		// The starting 0 is overwritten on every branch. Availability is not checked, so a
		// connecting Wi-Fi network still yields 1.
		int mNetType = 0;
		ConnectivityManager connectionManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectionManager != null) {
			NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					mNetType = 1;
				} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					mNetType = 0;
				} else {
					mNetType = -1;
				}
			} else {
				mNetType = -2;
			}
		} else {
			mNetType = -2;
		}
		return mNetType;
	}

	/**
	 * 判断手机号码是否有效
	 * 
	 * @param mPhoneNum
	 * @return
	 */
	public static boolean isPhoneNumAvailable(String mPhoneNum) {
		boolean mFlag = false;
		if (mPhoneNum != null && !"".equals(mPhoneNum.trim())) {
			// A valid number is 11 digits, starting 13x, 15x with x not 4, or 180 or 185 to 189.
			// For example, "13812345678" matches, "15412345678" fails, and null or blank input
			// gives false without matching.
			String mPhoneRegular = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
			Pattern mPattern = Pattern.compile(mPhoneRegular);
			Matcher matcher = mPattern.matcher(mPhoneNum);
			mFlag = matcher.matches();
		}
		return mFlag;
	}

	public static Date getServerDateTime() {
		// Returns the device clock's current time; no server is contacted.
		java.util.Date mNowDate = new java.util.Date();
		return mNowDate;
	}

	/**
	 * 自定义一个提示框框
	 * 
	 * @param mainLayout
	 * @param mTitleText
	 * @param mContentMessge
	 */
	public static void showCustomToast(Activity mActivity, int mainLayout,
			int mTitleIcon, int mTitleText, int mContentMessge) {
		// The inflated layout must contain views with the three EllatorResLink ids below, or the
		// casts and setters fail. The int-message overload shows for LENGTH_SHORT; the String
		// overload below uses LENGTH_LONG.
		View mToastLayout = mActivity.getLayoutInflater().inflate(mainLayout,
				null);
		ImageView mImageView = (ImageView) mToastLayout
				.findViewById(EllatorResLink.id.get_custom_icon());
		mImageView.setImageResource(mTitleIcon);
		TextView mTitleTextView = (TextView) mToastLayout
				.findViewById(EllatorResLink.id.get_custom_alert_title());
		mTitleTextView.setText(mTitleText);
		TextView mContenTextView = (TextView) mToastLayout
				.findViewById(EllatorResLink.id.get_content_message());
		mContenTextView.setText(mContentMessge);
		Toast mCustomToast = new Toast(mActivity.getApplicationContext());
		mCustomToast.setGravity(Gravity.CENTER, 0, 0);
		mCustomToast.setDuration(Toast.LENGTH_SHORT);
		mCustomToast.setView(mToastLayout);
		mCustomToast.show();
	}

	/**
	 * 自定义一个提示框框
	 * 
	 * @param mainLayout
	 * @param mTitleText
	 * @param mContentMessge
	 */
	public static void showCustomToast(Activity mActivity, int mainLayout,
			int mTitleIcon, int mTitleText, String mContentMessge) {
		View mToastLayout = mActivity.getLayoutInflater().inflate(mainLayout,
				null);
		ImageView mImageView = (ImageView) mToastLayout
				.findViewById(EllatorResLink.id.get_custom_icon());
		mImageView.setImageResource(mTitleIcon);
		TextView mTitleTextView = (TextView) mToastLayout
				.findViewById(EllatorResLink.id.get_custom_alert_title());
		mTitleTextView.setText(mTitleText);
		TextView mContenTextView = (TextView) mToastLayout
				.findViewById(EllatorResLink.id.get_content_message());
		mContenTextView.setText(mContentMessge);
		Toast mCustomToast = new Toast(mActivity.getApplicationContext());
		mCustomToast.setGravity(Gravity.CENTER, 0, 0);
		mCustomToast.setDuration(Toast.LENGTH_LONG);
		mCustomToast.setView(mToastLayout);
		mCustomToast.show();
	}

	/**
	 * 显示和设置 自定义提示框
	 * 
	 * @param mDialog
	 * @param mIcon
	 * @param mTitle
	 * @param mMessages
	 * @param mCancelFlag
	 */
	public static void showAndSetDialogInfo(ProgressDialog mDialog, int mIcon,
			int mTitle, String mMessages, boolean mCancelFlag) {
		if (mDialog != null) {
			// Any exception from configuring or showing the dialog is printed and swallowed, so
			// the caller gets no sign that it didn't appear.
			try {
				mDialog.setIcon(mIcon);
				mDialog.setTitle(mTitle);
				mDialog.setMessage(mMessages);
				mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mDialog.setCancelable(mCancelFlag);
				mDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 关闭 自定义提示框
	 * 
	 * @param mDialog
	 */
	public static void dismissDialog(ProgressDialog mDialog) {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * 系统提示框
	 * 
	 * @param mContext
	 * @param mDialog
	 * @param mIcon
	 * @param mTitle
	 * @param mMessages
	 * @param mCancelFlag
	 */
	public static void showAndSetCloseDialogInfo(final Activity mContext,
			final AlertDialog mDialog, int mIcon, int mTitle, String mMessages,
			boolean mCancelFlag) {
		if (mDialog != null) {
			mDialog.setIcon(mIcon);
			mDialog.setTitle(mTitle);
			mDialog.setMessage(mMessages);
			mDialog.setCancelable(mCancelFlag);
			// One listener serves both buttons: positive broadcasts the "org.ellator.CLOSE_CLENT"
			// action through the Activity, and negative just cancels the dialog.
			DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						Intent intent = new Intent("org.ellator.CLOSE_CLENT");
						mContext.sendBroadcast(intent);
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						mDialog.cancel();
						break;
					}
				}
			};
			String mSureText = mContext.getString(EllatorResLink.string
					.get_sure_button_text());
			String mCancleText = mContext.getString(EllatorResLink.string
					.get_cancle_button_text());
			// setButton registers the positive button and setButton2 the negative one, which is
			// how the listener's switch tells them apart.
			mDialog.setButton(mSureText, mListener);
			mDialog.setButton2(mCancleText, mListener);
			mDialog.show();
		}
	}

	/**
	 * 把MAP转化成List
	 * 
	 * @param mCinemaInfoMap
	 * @return
	 */
	public static List<CinemaInfo> jMap2List(
			Map<String, CinemaInfo> mCinemaInfoMap) {
		// A null map gives null, and an empty map gives an empty list. Values follow the map's key
		// iteration order, and null values are kept.
		List<CinemaInfo> mValueList = null;
		if (mCinemaInfoMap != null) {
			mValueList = new ArrayList<CinemaInfo>();
			Iterator<String> it = mCinemaInfoMap.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next().toString();
				mValueList.add(mCinemaInfoMap.get(key));
			}
		}

		return mValueList;
	}

	/**
	 * * 提供（相对）精确的乘法运算。 * @param v1 被乘数 * @param v2 乘数 * @return 两个参数的积
	 */
	public static double multiply(double v1, int v2) {
		// Going through Double.toString keeps the decimal as printed, so multiply(0.1, 3) gives
		// 0.3 where plain double math gives 0.30000000000000004.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Integer.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * * 提供（相对）精确的乘法运算。 * @param v1 被乘数 * @param v2 乘数 * @return 两个参数的积
	 */
	public static double multiply(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * * 提供（相对）精确的加法运算。 * @param v1 被加数 * @param v2 加数 * @return 两个参数的和
	 */
	public static double add(double v1, double v2) {
		// add(0.1, 0.2) gives 0.3, since the sum is exact in BigDecimal before converting back;
		// plain double addition gives 0.30000000000000004.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 判断是否是 数字类型
	 * 
	 * @param mData
	 * @return
	 */
	public static final boolean isNumberData(String mData) {
		boolean mNumFlag = false;
		if (mData != null) {
			// Accepts an optional minus sign, then either 0 or an integer with no leading zero,
			// then an optional fraction with at least one digit. For example, "-0.5" and "12"
			// match, while "01", "1." and ".5" don't, and null gives false.
			mNumFlag = mData.matches("[\\-]?([1-9]+[0-9]*|0)(\\.[\\d]+)?");
		}
		return mNumFlag;
	}

	/**
	 * Returns at once; the network call runs on a new thread. The callback gets true only when the
	 * server answers with result code "0" and user info carrying a mobile number or user name. It
	 * gets false when no response arrives, an IO or protocol error occurs, or the code differs.
	 */
	public static void login(final Activity context, final String numberInput,
			final LoginCallBackInterface loginCallBack) {

		// The request runs on a new background thread; loginCallBack is called back on the UI
		// thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				MobileLoginReturnInfo mLoginReturnInfo = null;
				try {
					String mEllatorClientName = getAppVersionName(context);
					// Without a non-blank app version name no request is made, mLoginReturnInfo
					// stays null, and the callback gets false.
					if (mEllatorClientName != null
							&& !"".equals(mEllatorClientName.trim())) {
						mLoginReturnInfo = MovieDataUtil
								.getMobileLoginReturnInfo("1", "GFB",
										"YOUR_PARTNER_KEY", "",
										numberInput, "", mEllatorClientName,
										"GFBEllatorFilmClient");
						if (mLoginReturnInfo != null) {
							ReturnInfo mReturnInfo = mLoginReturnInfo
									.getmReturnInfo();
							if (mReturnInfo != null
									&& "0".equals(mReturnInfo.getmResultCode())) {
								// On success, the old safe pass is cleared before the new user
								// info is stored, so the saved state matches the account just
								// logged in.
								MovieDataUtil.clearSafePass(context);
								MovieDataUtil.storedUserInfoShared(context,
										mLoginReturnInfo.getmUserInfo());
							}
						}
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (mLoginReturnInfo != null) {
					ReturnInfo mReturnInfo = mLoginReturnInfo.getmReturnInfo();
					if (mReturnInfo == null
							|| (mLoginReturnInfo.getmUserInfo().getmMobileNo() == null && mLoginReturnInfo
									.getmUserInfo().getmUserName() == null)) {
						callBackOnUiThread(context, loginCallBack, false);
					} else {

						if ("0".equals(mReturnInfo.getmResultCode())) {
							// The global login flag is set before the UI callback fires, so the
							// callback can already read the logged-in state.
							DataApplication.getApplication().setmLoginFlag(true);
							callBackOnUiThread(context, loginCallBack, true);
						} else {
							callBackOnUiThread(context, loginCallBack, false);
						}

					}
				} else {
					callBackOnUiThread(context, loginCallBack, false);
				}
			}
		}).start();
	}

	private static void callBackOnUiThread(Activity context,
			final LoginCallBackInterface loginCallBack, final boolean isTrue) {
		// Posts the result to the Activity's UI thread, so LoginCallBack can update views even
		// though login runs on a worker thread.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loginCallBack.LoginCallBack(isTrue);
			}
		});
	}

	public static void showTheNetDialog(Activity context) {
		// The positive button's listener is empty; tapping it just closes the dialog, as
		// AlertDialog buttons do by default.
		AlertDialog netDialog = new AlertDialog.Builder(context)
				.setTitle(EllatorResLink.string.get_system_prompt_text())
				.setMessage(EllatorResLink.string.get_login_alert())
				.setPositiveButton(
						EllatorResLink.string.get_sure_button_text(),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();
		netDialog.show();
	}

}
