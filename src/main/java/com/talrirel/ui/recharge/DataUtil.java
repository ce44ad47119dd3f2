/*
 * Static helpers for a phone-recharge client: they map phone-number prefixes and operator codes to
 * carrier names, and they turn two tables of response codes into Chinese messages. They also
 * convert between bytes, hex strings, integers and packed decimal digits. Further methods build
 * timestamps, convert money between cent strings and display strings, compute MD5 hex digests and
 * decode GBK text. The only shared state is the three prefix arrays and the two response-code
 * maps, which the static initializer fills once when the class loads. The methods do not call each
 * other, apart from getsubmitTime using pad.
 */
package com.talrirel.ui.recharge;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

public class DataUtil {
    /**
     * getOperatorByPhoneNum checks three-digit prefixes against this array first, then
     * unInPrefixes, then telecom, and returns on the first match.
     */
    private static String mobile[] = {"134", "135", "136", "137", "138", "139", "150", "151", "152", "157", "158", "159", "182", "187", "188","147", "183", "184", "178"};
    private static String unInPrefixes[] = {"130", "131", "132","145","155","156","185","186", "176"};
    private static String telecom[] = {"133", "153", "189","180", "181", "177"};
    
    
    /**
     * Maps a response code from a payment or withdrawal reply to its message. Callers read the map
     * directly, so HashMap.get returns null for a code that is not listed.
     */
    public static HashMap<String,String> waterRspCodeMap = new HashMap<String,String>();//支付提现返回
    /**
     * Holds the same codes as waterRspCodeMap, except that code 1000 carries a number-format
     * message here rather than an order-failure one.
     */
    public static HashMap<String,String> queryTelNumCodeMap = new HashMap<String,String>();//查询话费返回
    static{
    	/**支付提现返回错误信息*/
    	waterRspCodeMap.put("0001", "支付失败");
    	waterRspCodeMap.put("0999", "未开通直冲功能");
    	waterRspCodeMap.put("1000", "下单失败，未扣款，重新提交订单");
    	waterRspCodeMap.put("1001", "传入参数不完整");
    	waterRspCodeMap.put("1002", "验证摘要串验证失败");
    	waterRspCodeMap.put("1022", "充值号码格式错误 ");
    	waterRspCodeMap.put("1003", "代理商验证失败");
    	waterRspCodeMap.put("1005", "没有对应充值产品");
    	waterRspCodeMap.put("1006", "系统异常，请稍后重试");
    	waterRspCodeMap.put("1007", "账户余额不足");
    	waterRspCodeMap.put("1016", "交易密码验证错误");
    	waterRspCodeMap.put("0009", "支付失败，发货未成功 ");
    	waterRspCodeMap.put("1008", "此产品超出当天限额 ");
    	waterRspCodeMap.put("1009", "没有对应订单");
    	waterRspCodeMap.put("1010", "产品与手机号不匹配");
    	waterRspCodeMap.put("1011", "定单号不允许重复");
    	waterRspCodeMap.put("1012", "IP地址不符合要求");
    	waterRspCodeMap.put("1013", "运营商系统升级，暂不能充值");
    	waterRspCodeMap.put("1015", "无法查到对应号段");
    	waterRspCodeMap.put("1017", "话费新加的充值限制，同一个号码10秒内只能充值一次");
    	/**查询话费返回码错误信息 */
    	queryTelNumCodeMap.put("0001", "支付失败");
    	queryTelNumCodeMap.put("0999", "未开通直冲功能");
    	queryTelNumCodeMap.put("1000", "充值号码格式错误");
    	queryTelNumCodeMap.put("1001", "传入参数不完整");
    	queryTelNumCodeMap.put("1002", "验证摘要串验证失败");
    	queryTelNumCodeMap.put("1022", "充值号码格式错误"); 
    	queryTelNumCodeMap.put("1003", "代理商验证失败");
    	queryTelNumCodeMap.put("1005", "没有对应充值产品");
    	queryTelNumCodeMap.put("1006", "系统异常，请稍后重试");
    	queryTelNumCodeMap.put("1007", "账户余额不足");
    	queryTelNumCodeMap.put("1016", "交易密码验证错误");
    	queryTelNumCodeMap.put("0009", "支付失败，发货未成功 ");
    	queryTelNumCodeMap.put("1008", "此产品超出当天限额 ");
    	queryTelNumCodeMap.put("1009", "没有对应订单");
    	queryTelNumCodeMap.put("1010", "产品与手机号不匹配");
    	queryTelNumCodeMap.put("1011", "定单号不允许重复");
    	queryTelNumCodeMap.put("1012", "IP地址不符合要求");
    	queryTelNumCodeMap.put("1013", "运营商系统升级，暂不能充值");
    	queryTelNumCodeMap.put("1015", "无法查到对应号段");
    	queryTelNumCodeMap.put("1017", "话费新加的充值限制，同一个号码10秒内只能充值一次");
    }
    /**
	 * 通过手机号获取运营商信息 
	 * @param phoneNum 手机号码
	 */
	public static String getOperatorByPhoneNum(String phoneNum){
		// Only the first three characters decide the carrier, e.g. "13812345678" gives "138",
		// which maps to 移动. A string shorter than three characters makes substring throw. An
		// unmatched prefix passes through all three loops and returns the empty string.
		String tmp = phoneNum.substring(0,3);
		for(int i=0;i<mobile.length;i++){
			if(tmp.equals(mobile[i])){
				return "移动";
			}
		}
		
		for(int i=0;i<unInPrefixes.length;i++){
			if(tmp.equals(unInPrefixes[i])){
				return "联通";
			}
		}
		
		for(int i=0;i<telecom.length;i++){
			if(tmp.equals(telecom[i])){
				return "电信";
			}
		}
		return "";
	}
    public static String getOperator(String operatorCode){
    	// Uses exact matching: 0100, 0200 and 0300 name the three carriers, and any other code
    	// gives 未知. A null code throws NullPointerException because equals is called on it.
    	return operatorCode.equals("0100") ? "移动" : operatorCode.equals("0200") ? "联通" : operatorCode.equals("0300") ? "电信" :"未知";
    }
    
    
    /**
	 * 计算时间差
	 * @param strLoginTime
	 * @param strLockedTime
	 * @return
	 */
	public static long timeDiff(String strLoginTime, String strLockedTime) {
		// The Date(String) constructor parses free-form date text and throws
		// IllegalArgumentException on text it cannot parse.
		Date loginTime = new Date(strLoginTime);
		Date lockedTime = new Date(strLockedTime);
		// Integer division by 3600000 ms truncates toward zero: a 5400000 ms gap (1.5 h) gives 1,
		// and the same gap reversed gives -1.
		long hours = (loginTime.getTime() - lockedTime.getTime())/3600000;
		return hours;
	}
	
	
	/**
	 * 支持中英文的换行
	 * @param str
	 * @param len
	 * @return
	 */
	public static String toMultiLine(String str, int len) {
    	char[] chs = str.trim().toCharArray();
    	StringBuffer sb = new StringBuffer();
    	int sum = 0;
    	for (int i = 0; i < chs.length; i++) {
			// Characters below 0x00ff count as one column and all others, such as CJK, as two.
			// With len 4, "ab中文" reaches 1+1+2 = 4 at 中 and becomes "ab中\n文".
			sum += chs[i] < 0x00ff ? 1 : 2; 
			sb.append(chs[i]);
			// The break goes after the character that reaches or passes len. A two-column
			// character arriving at len-1 therefore ends its line one column over instead of
			// moving down.
			if (sum >= len){
				sum = 0;
				sb.append("\n");
			}
		}
    	return sb.toString();
	}
	/**
	 * 注册时的日期格式
	 * @return
	 */
	public static String reg_time(){
		 // Formats the current time in the default time zone; the result has the same pattern as
		 // getUserTime.
		 SimpleDateFormat myfmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 String date = myfmt.format(new Date()).toString();
		return date;
	}
	/**
	 * MD5加密
	 * @param password
	 * @return
	 */
	public static String makeMD5(String password) {
		String s = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(password.getBytes());
			 // BigInteger(1, digest) reads the 16 digest bytes as a positive number, and %032x
			 // restores the leading zeros that BigInteger drops, giving 32 lowercase hex digits.
			 // The input is encoded with the platform default charset. If any exception occurs,
			 // the input string itself is returned.
			 s = String.format("%032x", new BigInteger(1, md.digest()));
		} catch (Exception e) {
			e.printStackTrace();
			s = password;
		}
		return s;
	}

	/**
	 * 字节数据比较
	 * @return
	 */
	public static boolean byteArrayCompare(byte[] src,int srcOff,byte[] dest, int destOff, int len){
		boolean isOK = true;
		
		// Stops at the first differing byte. With len 0 the result is true, and a range past
		// either array's end throws ArrayIndexOutOfBoundsException.
		for(int i=0;i<len;i++){
			if(src[i+srcOff]!=dest[destOff+i]){
				isOK = false;
				break;
			}
		}
		
		return isOK;
	}
	/**
	 * 去掉前两个字节(86)，取len长度后返回
	 * @param src
	 * @param len
	 * @return
	 */
	public static byte[] trim_86_len(byte[] src,int len){
		byte[] dst = null;
		
		// A source of two bytes or fewer gives null. Otherwise len bytes are copied from index 2,
		// so len may be at most src.length - 2 or arraycopy throws.
		if(src.length>2){
			dst = new byte[len];
			System.arraycopy(src, 2, dst, 0, len);
		}
		
		
		return dst;
	}
	
	public static String BytesToHexStr(byte[] data) {
		try {
			int len = data.length;
			int off = 0;
			StringBuffer strBuffer = new StringBuffer(len * 2);
			String temp = null;
			for (int i = off; i < len + off; i++) {
				// Masking with 0xFF turns a byte of -1 into 255, so it prints as "FF" rather than
				// a sign-extended "FFFFFFFF".
				temp = Integer.toHexString(data[i] & 0xFF).toUpperCase();
				// A single digit gets a leading zero, so 0x0A prints as "0A" and every byte takes
				// exactly two characters.
				if (temp.length() < 2)
					temp = "0" + temp;
				strBuffer.append(temp.substring(temp.length() - 2));
			}
			return strBuffer.toString();
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NumberFormatException e) {
			return null;
		}

	}
	/**
	 * Adds no leading zero, so bytes below 0x10 take one character and {0x0A, 0xFF} gives "AFF".
	 */
	public static String BytesToHexStrNew(byte[] data) {
		try {
			int len = data.length;
			int off = 0;
			StringBuffer strBuffer = new StringBuffer(len * 2);
			String temp = null;
			for (int i = off; i < len + off; i++) {
				temp = Integer.toHexString(data[i] & 0xFF).toUpperCase();
				strBuffer.append(temp);
			}
			return strBuffer.toString();
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NumberFormatException e) {
			return null;
		}

	}

	/**
	 * Formats one byte as two uppercase hex digits, e.g. 5 gives "05" and -1 gives "FF".
	 */
	public static String ByteToHexStr(byte data){
		try {
			StringBuffer strBuffer = new StringBuffer(2);
			String temp = null;
			
				temp = Integer.toHexString(data & 0xFF).toUpperCase();
				if (temp.length() < 2)
					temp = "0" + temp;
				strBuffer.append(temp.substring(temp.length() - 2));
			
			return strBuffer.toString();
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NumberFormatException e) {
			return null;
		}

	}
	public static String[] bytetoString(byte[] command) {
		String[] s = new String[command.length];
		for (int i = 0; i < command.length; i++) {
			// There is no mask here, so negative bytes are sign-extended: -1 gives "ffffffff", 15
			// gives "f", and the letters stay lowercase.
			s[i] = Integer.toHexString(command[i]);
		}
		return s;
	}
	public static byte[] getRandom() {
		// The generator is seeded with the current millisecond, so two calls in the same
		// millisecond yield the same bytes.
		String str = Integer.toString(new Random(System.currentTimeMillis())
				.nextInt());
		if (str.length() > 8)
			str = str.substring(0, 8);
		// The decimal text is cut to at most eight characters and read in pairs as hex. "12345678"
		// gives {0x12, 0x34, 0x56, 0x78}, and seven characters give three bytes, dropping the last
		// digit.
		byte[] b = new byte[str.length() / 2];
		int m = 0;
		for (int i = 0; i < b.length; i++) {
			m = Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
			b[i] = (byte) m;
		}
		return b;
	}
	/**
	 * Produces the same output as the one-argument BytesToHexStr, but over data[off, off+len). A
	 * range past the array end is caught and returns null.
	 */
	public static String BytesToHexStr(byte[] data, int off, int len) {
		try {

			StringBuffer strBuffer = new StringBuffer(len * 2);
			String temp = null;
			for (int i = off; i < len + off; i++) {
				temp = Integer.toHexString(data[i] & 0xFF).toUpperCase();
				if (temp.length() < 2)
					temp = "0" + temp;
				strBuffer.append(temp.substring(temp.length() - 2));
			}

			return strBuffer.toString();
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NumberFormatException e) {
			return null;
		}

	}
	/**
	 * Reads four bytes big-endian, with the byte at start the most significant. Adding 256 to a
	 * negative byte undoes its sign extension before the shift. {0,0,1,0} gives 256, and four 0xFF
	 * bytes give -1 because the top byte lands in the sign bit.
	 */
	public static final int FourBytesToInt(byte[] originalData, int start) {
		int sHH = originalData[start];
		int sHL = originalData[start + 1];
		int sLH = originalData[start + 2];
		int sLL = originalData[start + 3];
		if (sHH < 0)
			sHH += 256;
		sHH <<= (8 * 3);
		if (sHL < 0)
			sHL += 256;
		sHL <<= (8 * 2);
		if (sLH < 0)
			sLH += 256;
		sLH <<= (8 * 1);
		if (sLL < 0)
			sLL += 256;
		return sHH + sHL + sLH + sLL;
	}
	
	/**
	 * Odd-length text is padded with "0" before parsing. It then reads len/2 pairs starting at
	 * character off, so an odd len ignores its last character. Non-hex text or a range past the
	 * end returns null.
	 */
	public static byte[] hexStrToBytes(String hexs, int off, int len) {
		try {
			if (hexs.length() % 2 != 0) {
				hexs = hexs.concat("0");
			}
			byte[] data = new byte[len / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) Integer.parseInt(hexs.substring(off + i * 2,
						off + i * 2 + 2), 16);
			}
			return data;
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Parses the string two characters at a time, e.g. "A0FF" gives {0xA0, 0xFF}. Non-hex text
	 * returns null.
	 */
	public static byte[] hexStrToBytes(String hexs) {
		int off = 0;
		int len = hexs.length();
		try {
			if (hexs.length() % 2 != 0) {
				hexs = hexs.concat("0");
			}
			byte[] data = new byte[len / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) Integer.parseInt(hexs.substring(off + i * 2,
						off + i * 2 + 2), 16);
			}
			return data;
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NumberFormatException e) {
			return null;
		}
	}
	
	/**
	 * Does no padding, so odd-length text loses its last character: "ABC" gives {0xAB}.
	 */
	public static byte[] hexStrToBytesnew(String hexs) {
		int off = 0;
		int len = hexs.length();
		try {
			
			byte[] data = new byte[len / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) Integer.parseInt(hexs.substring(off + i * 2,
						off + i * 2 + 2), 16);
			}
			return data;
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NumberFormatException e) {
			return null;
		}
	}
	/*
	 *密码转换 F补齐
	 */
	public static byte[] hexStrToPInBytes(String hexs) {
		int off = 0;
		int len = hexs.length();
		try {
			// Pads an odd-length PIN with "F" and recomputes len, so "12345" becomes "12345F" and
			// gives {0x12, 0x34, 0x5F}.
			if (hexs.length() % 2 != 0) {
				hexs = hexs.concat("F");
				len = hexs.length();
			}
			byte[] data = new byte[len / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) Integer.parseInt(hexs.substring(off + i * 2,
						off + i * 2 + 2), 16);
			}
			return data;
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NumberFormatException e) {
			return null;
		}
	}
	
	public static byte[] StrnumToBytesnew(String data) {
		int len = data.length();
		int off = 0;
		byte[] byt=new byte[6];
		// Fills a fixed six-byte array from the right, two decimal digits per byte stored as a
		// binary value from 0 to 99. Tracing "12345": "45" goes to index 5, "23" to index 4, and
		// the lone leading "1" to index 3, giving {0,0,0,1,23,45}. At most 12 digits fit.
		for(int i=5,j=off+len-1;j>=off;j-=2,i-=1){
			String temp=null;
			if(j==off+len-1){   //处理末尾两位
			temp=data.substring(j-1);
			
			}
			else if(j-1>=off){  //其他每两位
				temp=data.substring(j-1, j+1);
				
			}else if(j==off){  //处理第一位
				temp=data.substring(j, j+1);
			}
			
			byt[i]=(byte) Integer.parseInt(temp);
		}
		
		return byt;
	}

	public static byte[] StrnumToBytes(String data,int off,int len) {
		byte[] byt=new byte[6];
		// Packs digits the same way as StrnumToBytesnew, working from the last digit of the range
		// back to off.
		for(int i=5,j=off+len-1;j>=off;j-=2,i-=1){
			String temp=null;
			if(j==off+len-1){   //处理末尾两位
			temp=data.substring(j-1);
			
			}
			else if(j-1>=off){  //其他每两位
				temp=data.substring(j-1, j+1);
				
			}else if(j==off){  //处理第一位
				temp=data.substring(j, j+1);
			}
			
			byt[i]=(byte) Integer.parseInt(temp);
		}
		
		return byt;
	}
	
	public static String getsubmitTime() {

		Calendar c = Calendar.getInstance();

		int mYear = c.get(Calendar.YEAR); // 获取当前年份

		int mMonth = c.get(Calendar.MONTH);// 获取当前月份

		int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

		int mHour = c.get(Calendar.HOUR_OF_DAY);// 获取当前小时

		int mMinute = c.get(Calendar.MINUTE);// 获取当前分钟

		int mSecond = c.get(Calendar.SECOND);// 获取当前秒

		StringBuilder sb = new StringBuilder();

		// Calendar.MONTH is zero-based, hence the +1. pad makes each field two digits, so the
		// result is yyyyMMddHHmmss; a month index of 0 with day 5 yields "0105" in the middle.
		sb.append(mYear).append(pad(mMonth + 1)).append(pad(mDay)).append(pad(mHour)).append(pad(mMinute)).append(pad(mSecond));

		return sb.toString();

	}
	public static String getUserTime(){
		SimpleDateFormat myfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = myfmt.format(new Date()).toString();
		return date;
	}

	/**
	 * Splits the value big-endian, the reverse of FourBytesToInt: 258 gives {0x00, 0x00, 0x01,
	 * 0x02}.
	 */
	public static byte[] intToFourBytes(int i) {
		byte[] b = new byte[4];
		b[0] = (byte) ((i >> 24) & 0xFF);
		b[1] = (byte) ((i >> 16) & 0xFF);
		b[2] = (byte) ((i >> 8) & 0xFF);
		b[3] = (byte) ((i >> 0) & 0xFF);
		return b;
	}
	
	/**
	 * Keeps only the low 24 bits, so 0x01000001 gives {0x00, 0x00, 0x01}.
	 */
	public static byte[] intToThreeBytes(int i) {
		byte[] b = new byte[3];
		b[0] = (byte) ((i >> 16) & 0xFF);
		b[1] = (byte) ((i >> 8) & 0xFF);
		b[2] = (byte) ((i >> 0) & 0xFF);
		return b;
	}
	
	
	public static byte[] intToTwoBytes(int i) {
		byte[] b = new byte[2];
		b[0] = (byte) ((i >> 8) & 0xFF);
		b[1] = (byte) ((i >> 0) & 0xFF);
		return b;
	}
	
	/**
	 * Keeps only the low 8 bits: 300 gives 44.
	 */
	public static byte intToOneBytes(int i) {
		byte b = (byte) ((i >> 0) & 0xFF);
		return b;
	}

	/**
	 * Reads two bytes big-endian as an unsigned value from 0 to 65535: {0x01, 0x00} gives 256.
	 */
	public static final int TwoBytesToInt(byte[] originalData, int start) {
		int sHH = originalData[start + 0];
		int sHL = originalData[start + 1];
		if (sHH < 0)
			sHH += 256;
		sHH <<= 8;
		if (sHL < 0)
			sHL += 256;
		return sHH + sHL;
	}

	/**
	 * sHH stays 0, so the result is the unsigned 24-bit value from 0 to 16777215: {0x01, 0x00,
	 * 0x00} gives 65536.
	 */
	public static int ThreeBytesToInt(byte[] data, int off) {
		int sHH = 0;
		int sHL = data[off];
		int sLH = data[off + 1];
		int sLL = data[off + 2];
		if (sHH < 0)
			sHH += 256;
		sHH <<= (8 * 3);
		if (sHL < 0)
			sHL += 256;
		sHL <<= (8 * 2);
		if (sLH < 0)
			sLH += 256;
		sLH <<= (8 * 1);
		if (sLL < 0)
			sLL += 256;
		return sHH + sHL + sLH + sLL;
	}
	public static byte[] datapad8(byte[] src) {
		int len = src.length;
		int off = len % 8;
		byte[] result = null;
		int len8 = 0;
		// Returns the input array itself when its length is already a multiple of 8, including
		// empty. Otherwise it returns a new array rounded up, e.g. 13 bytes become 16, and the
		// tail is zero because new Java arrays are zero-filled.
		if (off != 0) {
			len8 = ((len / 8) * 8) + 8;
			result = new byte[len8];
			System.arraycopy(src, 0, result, 0, len);
			for (int i = len + 1; i < len8; i++) {
				result[i] = 0x00;
			}
			src = result;
		}
		return src;
	}
	public static boolean isCCard() {
		return false;
	}

	public static String moneyFormatShow(String money) {
		// The input counts cents: "12345" becomes 123.45, and "500" shows as "5.00".
		// getNumberInstance follows the default locale, so the decimal separator depends on it.
		Double amount = Double.valueOf(money) / 100;
		DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance();
		df.setGroupingUsed(false);
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
		String abc = df.format(amount);
		return abc;
	}

	public static String moneyFormatUser(String money) {
		String strPay = "";
		String D;
		String abc;
		// Converts a yuan amount to a 12-digit cent string. "12.5" yields "1250" and then
		// "000000001250", "12." yields "1200", and "7" is multiplied by 100 to give "700".
		int i = money.indexOf(".");
		if(i != -1){
			if (i==money.length()-1) {
				D = money.substring(0, i);
				abc = D + "00";
			}else{
				D = money.substring(0, i);
				StringBuffer X = new StringBuffer(money.substring(i + 1));
				switch (X.length()) {
				// case 1 has no break, so after appending "0" it also runs the delete, which does
				// nothing at length 2. Longer fractions are cut off, not rounded, so "1.239" gives
				// "123".
				case 1:
					X.append("0");
				default:
					X.delete(2, X.length());
				}
				abc = D+X.toString();
			}
			
		}else{
			abc =  String.valueOf(new BigDecimal(money).multiply(new BigDecimal(100)).intValue());
		}
		
		
		// abc does not change inside the loop, so exactly 12 minus its length zeros are added. A
		// value of 12 or more digits gets none.
		for (int i1 = 0; i1 < 12-abc.length(); i1++) {
			strPay += "0";
		}
		return strPay + abc;
	}

	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}
	
	public Double twlenToNormal(String amount){
		double user_amount = Double.valueOf(amount);
		return user_amount;
	}
	
	public static String UTF_to_GbK(String str,int startindex ,int len){
		String utfString = "";
		try {
		// Encodes the string to GBK and decodes len bytes from startindex, so the offsets count
		// GBK bytes, not characters: each Chinese character takes two bytes. The decoded text is
		// trimmed. If the exception is caught, the result stays empty.
		utfString = new String(str.getBytes("GBK"),startindex ,len,"GBK").trim();
		
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return utfString;
		
	}
	public static String UTF_to_GbK_noTrim(String str) {
		String utfString = "";
        try {
			// The GBK bytes are decoded as UTF-8. ASCII text comes back unchanged because both
			// encodings share it.
			utfString = new String(str.getBytes("GBK"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

        return utfString;
	}
	
	public static String UTF_to_GbK_byte(byte[] str,int startindex ,int len){
		String utfString = "";
		try {
		// Decodes the given GBK byte range and trims it. An out-of-range offset throws
		// IndexOutOfBoundsException, which is not caught here.
		utfString = new String(str,startindex ,len,"GBK").trim();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return utfString;
		
	}
	public static String UTF_to_GbK_byte(byte[] str,int startindex ){
		String utfString = "";
		try {
		// Decodes from startindex to the end of the array.
		utfString = new String(str,startindex ,str.length-startindex,"GBK").trim();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return utfString;
		
	}
}
