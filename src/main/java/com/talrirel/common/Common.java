/*
 * Holds process-wide mutable statics for screen and bar sizes, login state, current city and label
 * tables, plus helpers for server URL rewriting, XML request wrapping with XStream, date and time
 * parsing, MD5 hex digests and reading the phone number. setScreenSize overwrites the default
 * sizes from the measured content view, so anything that reads them earlier gets the defaults.
 * getErrorInfo returns null for every code until InitErrorMap has filled the map. The parsing
 * helpers throw on malformed input rather than returning a marker value.
 */
package com.talrirel.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.telephony.TelephonyManager;
import android.view.Window;

import com.talrirel.ui.calendar.CalendarDate;
import com.thoughtworks.xstream.XStream;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Common {

	//屏幕宽度
	public static int gScreenWidth = 240;
	
	//屏幕高度
	public static int gScreenHeight = 320;
	
	//应用程序Title 按钮宽度
	public static int gTitleBarBtnWidth = 60;
	
	//应用程序Title 高度
	public static int gTitleBarHeight = 60;
	
	//应用程序功能条高度
	public static int gFuncBarHeight = 60;
	
	public static int gNewsHeight = 20;
	
	//应用程序白色区域条高度
	public static int gWhiteBlockHeight = 40;
	
	//应用程序按钮条高度
	public static int gButtonHeight = 40;
	
	//应用程序按钮栏字体大小
	public static int gButtonFontSize = 20;
	
	//应用程序表格字体大小
	public static int gTableFontSize = 18;
	
	//应用程序超链接字体大小
	public static int gSuperLinkFontSize = 15;
	
	//当前城市
	public static String gSzCurrentCity = "北京";
	
	//当前用户
	public static boolean gIsLogin = false;
	public static String gCurrentUser = "";
	
	public static final int Request_TimeOut = 5 * 1000;
	
	public static Activity MainPage = null;
	
	/**
	 * Seven labels read by position, index 0 to 6; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] OrderStatusStrings =
		{
		"未付款",
		"已付款",
		"已发货",
		"交易完成",
		"交易取消",
		"退款中",
		"交易关闭"
		};
	
	//服务器地址设置（系统属性 talrirel.server，如 http://127.0.0.1:8080）：
	//设置后替换代码中地址的协议、主机和端口，未设置时用代码中的地址
	public static final String SERVER_SETTING = "talrirel.server";

	public static String ServerUrl(String szUrl)
	{
		String szServer = System.getProperty(SERVER_SETTING);
		if (szUrl == null || szServer == null || szServer.trim().length() == 0)
		{
			return szUrl;
		}
		return szUrl.replaceFirst("^[A-Za-z]+://[^/]*", szServer.trim().replaceAll("/+$", ""));
	}
	
	public static int FLAG_SUCCESS = 0;
	public static int GAME_CARD_SUCCESS = 1;
	
	/**
	 * Filled only by InitErrorMap: codes 1 to 4 mean database query failure, database operation
	 * error, user already exists and request parse error.
	 */
	private static Map<Integer, String> gErrorReason = new HashMap<Integer, String>();
	public static void InitErrorMap()
	{
		gErrorReason.put(1, "数据库查询失败");
		gErrorReason.put(2, "数据库操作错误");
		gErrorReason.put(3, "用户已存在");
		gErrorReason.put(4, "请求消息解析错误");
	}
	
	public static String getErrorInfo(int iErrorNo)
	{
		return gErrorReason.get(iErrorNo);
	}
	
	/**
	 * Run this after the content view has been laid out; before that getWidth and getHeight return
	 * 0 and every derived size becomes 0. Height is the content height minus rect.top. Bars get an
	 * eighth of it and blocks and buttons a twelfth, by integer division: a height of 800 gives
	 * 100 and 66.
	 */
	@SuppressWarnings("deprecation")
	public static void setScreenSize(Activity act)
	{
		Rect rect = new Rect();
		Window window = act.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		gScreenWidth = window.findViewById(Window.ID_ANDROID_CONTENT).getWidth();
		gScreenHeight = window.findViewById(Window.ID_ANDROID_CONTENT).getHeight() - rect.top;
		gTitleBarHeight = gScreenHeight/8;
		gFuncBarHeight = gScreenHeight/8;
		gWhiteBlockHeight = gScreenHeight/12;
		gButtonHeight = gScreenHeight/12;
	}
	
	//Raise an request message
	public static String RaiseReqMsg( Object obj , String szReqName )
	{
		return RaiseReqMsg(obj, "CpitMsg", szReqName );
	}
	
	//Raise an request message
	private static String RaiseReqMsg( Object obj , String szHeader, String szReqName )
	{
		// A new XStream per call keeps aliases local. The alias makes szReqName the root element
		// for obj's class, so name Login yields <CpitMsg><Login>…</Login></CpitMsg>.
		XStream xStream = new XStream();
		xStream.alias(szReqName, obj.getClass());
		String szReq = xStream.toXML(obj);
		szReq = "<" + szHeader + ">" + szReq + "</" + szHeader + ">";
		return szReq;
	}
	
	/**
	 * The year is the first four characters, the month is the text between the first and last
	 * dash, and the day is the text after the last dash, so one- or two-digit months and days both
	 * parse. Input with fewer than two dashes or with non-digit parts throws a runtime exception.
	 */
	public static CalendarDate ChangeString2CalendarDate(String src)
	{
		CalendarDate value = new CalendarDate(Integer.parseInt(src.substring(0,4)), 
				Integer.parseInt(src.substring(src.indexOf("-") + 1, src.lastIndexOf("-"))), 
				Integer.parseInt(src.substring(src.lastIndexOf("-") + 1, src.length())));
		return value;
	}
	
	private static final String NextDay_Str = "次日";
	//Return 1 if Time1 is later than Time2
	//Return -1 if Time1 is earlier than Time2
	//Return 0 if Time1 equals with Time2
	public static int CompareTimeString( String szTime1, String szTime2 ) throws Exception
	{
		boolean bNext1 = false;
		boolean bNext2 = false;
		//Extract NextDay_Str
		String szTemp1 = null;
		String szTemp2 = null;
		if (szTime1.startsWith(NextDay_Str))
		{
			bNext1 = true;
			szTemp1 = szTime1.substring(NextDay_Str.length());
		}
		else
			szTemp1 = szTime1;
		if (szTime2.startsWith(NextDay_Str))
		{
			bNext2 = true;
			szTemp2 = szTime2.substring(NextDay_Str.length());
		}
		else
			szTemp2 = szTime2;
		
		//Confirm the input string format
		String[] temp1 = szTemp1.split(":");
		String[] temp2 = szTemp2.split(":");
		// Only two or three colon-separated parts are accepted; anything else throws a bare
		// Exception.
		if ( (temp1 == null || (temp1.length != 2 && temp1.length != 3))
				|| (temp2 == null || (temp2.length != 2 && temp2.length != 3)))
			throw new Exception();
		else
		{
			try
			{
				int mHour1 = 0;
				int mMinute1 = 0;
				int mSecond1 = 0;
				int mHour2 = 0;
				int mMinute2 = 0;
				int mSecond2 = 0;				
				// A missing seconds part counts as 0. A parse failure or a field out of range
				// (hour 0 to 23, minute and second 0 to 59) is thrown to the caller.
				mHour1 = Integer.parseInt(temp1[0]);
				mMinute1 = Integer.parseInt(temp1[1]);
				if (temp1.length == 3)
					mSecond1 = Integer.parseInt(temp1[2]);
				mHour2 = Integer.parseInt(temp2[0]);
				mMinute2 = Integer.parseInt(temp2[1]);
				if (temp2.length == 3)
					mSecond2 = Integer.parseInt(temp2[2]);
				if ( mHour1 < 0 || mHour1 >= 24 ||
						mMinute1 < 0 || mMinute1 >= 60 ||
						mSecond1 < 0 || mSecond1 >= 60 ||
						mHour2 < 0 || mHour2 >= 24 ||
						mMinute2 < 0 || mMinute2 >= 60 ||
						mSecond2 < 0 ||mSecond2 >= 60)
					throw new Exception();
			}
			catch( Exception e )
			{
				throw e;
			}
		}
				
		// The 次日 flag decides first: 次日01:00 against 23:30 gives 1 and the reverse gives -1,
		// whatever the clock values.
		if (bNext1 && !bNext2)
			return 1;
		if (!bNext1 && bNext2)
			return -1;
		else
		{
			try
			{
				// Reached when both times or neither carry the prefix. Each string is parsed with
				// the pattern for its part count, so 08:05 and 08:05:00 give the same instant and
				// compare as 0.
				SimpleDateFormat sP = new SimpleDateFormat("HH:mm");
				SimpleDateFormat sP1 = new SimpleDateFormat("HH:mm:ss");
				Date d1 = null;
				Date d2 = null;
				if (temp1.length == 2)
					d1 = sP.parse(szTemp1);
				else if (temp1.length == 3)
					d1 = sP1.parse(szTemp1);
				if (temp2.length == 2)
					d2 = sP.parse(szTemp2);
				else if (temp2.length == 3)
					d2 = sP1.parse(szTemp2);
				if (d1 == null || d2 == null)
					throw new Exception();
				else
					return d1.after(d2) ? 1 : (d1.before(d2) ? -1 : 0);
			}
			catch( Exception e)
			{
				throw e;
			}
		}
	}
	
	//获取MD5摘要
	public static String getMD5(String val) throws NoSuchAlgorithmException{
   		// Hashes the UTF-8 bytes and returns 32 lowercase hex characters. If MD5 is unavailable
   		// the process exits with status -1.
   		MessageDigest md5=null;
   		try{
    		md5=MessageDigest.getInstance("MD5");
    		md5.reset();
    		md5.update(val.getBytes("UTF-8"));

   		}catch(NoSuchAlgorithmException e){
    		System.out.println("NoSuchAlgorithmException caught!");
    		System.exit(-1);
   		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
   		byte[]   byteArray=md5.digest();
   		StringBuffer   md5StrBuff=new   StringBuffer();
   		for(int   i=0;i<byteArray.length;i++){
    		// toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to "0a".
    		// Masking with 0xFF stops negative bytes from widening to eight hex digits.
    		if(Integer.toHexString(0xFF   &   byteArray[i]).length()==1)
     			md5StrBuff.append("0").append(Integer.toHexString(0xFF   &   byteArray[i]));
    		else
     			md5StrBuff.append(Integer.toHexString(0xFF   &   byteArray[i]));
   		}
   		return md5StrBuff.toString();
  }
	
	//获取手机号码
	public static String get_number (Context context) {
		// Any failure, including a null number, makes the result an empty string.
		String szchao = null;
        try {
	        TelephonyManager phone= ( TelephonyManager )context.getSystemService(context.TELEPHONY_SERVICE);
	        szchao= phone.getLine1Number();
	        // A 14-character number loses its first three characters, leaving 11; numbers of any
	        // other length are returned as read.
	        if(14==szchao.length())
	        {
	        	szchao = szchao.substring(3);
	        }
        } catch (Exception e) {
        	szchao = ""; 
        }
	    return szchao;
	}
}
