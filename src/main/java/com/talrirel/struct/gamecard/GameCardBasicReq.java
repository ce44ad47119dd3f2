/*
 * Base request for the game card interface: it keeps the account id, password and interface
 * version and turns them into a GB2312 form-encoded query string. Subclasses add their own fields
 * and override toUrlParams. They keep the same leading userid and userpws pairs and the trailing
 * version pair, and they append the key constant when signing.
 */
package com.talrirel.struct.gamecard;

import com.talrirel.common.Common;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class GameCardBasicReq {

	protected String userid;
	protected String userpws;
	protected String version;

	public GameCardBasicReq() {
		// Every request starts at version 4.0; subclass constructors reach this through the
		// implicit super() call.
		version = "4.0";
	}

	/**
	 * 设置用户Id　
	 * @param arg 用户Id
	 */
	public void setUserId(String arg) {
		userid = arg;
	}

	/**
	 * 获得用户Id
	 * @return 用户Id
	 */
	public String getUserId(){
		return userid;
	}

	/**
	 * 设置用户登陆密码
	 * @param arg 登陆密码
	 */
	public void setUserPwd(String arg) {
		userpws = arg;
	}

	/**
	 * 获得用户登陆密码
	 * @return 用户登陆密码
	 */
	public String getUserPws(){
		return userpws;
	}

	/**
	 * 设置接口版本号
	 * @param arg 版本号
	 */
	public void setVersion(String arg) {
		version = arg;
	}

	/**
	 * 获得接口版本号
	 * @return 当前接口版本号
	 */
	public String getVersion(){
		return version;
	}

	/**
	 * 将请求数据转化为URL 参数 
	 * @return  url参数字符串
	 */
	public String toUrlParams(){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// userid 字段
		BasicNameValuePair useridPair = new BasicNameValuePair("userid", userid);
		params.add(useridPair);

		// userpws 字段
		BasicNameValuePair userpwsPair = null;
		try {
			// The password is sent as the Common.getMD5 digest; if that call throws
			// NoSuchAlgorithmException the plain value is sent instead.
			userpwsPair = new BasicNameValuePair("userpws", Common.getMD5(userpws));
		} catch (NoSuchAlgorithmException e) {
			userpwsPair = new BasicNameValuePair("userpws", userpws);
		}
		params.add(userpwsPair);

		// version 字段
		BasicNameValuePair versionPair = new BasicNameValuePair("version", version);
		params.add(versionPair);

		// Pairs come out in list order joined by &, with values percent-encoded from their GB2312
		// bytes.
		return URLEncodedUtils.format(params, "gb2312");
	}
	
	// 签名用的密钥，拼接在待签名串之后
	protected final String KeyStr = "YOUR_KEY_HERE";
}
