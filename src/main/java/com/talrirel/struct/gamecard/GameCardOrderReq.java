/*
 * Request to buy game cards by id and count under a merchant order id and timestamp, with a phone
 * number field. toUrlParams emits the credentials, the card fields, an inline md5_str signature
 * and the version, in that order, GB2312-encoded.
 */
package com.talrirel.struct.gamecard;

import com.talrirel.common.Common;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class GameCardOrderReq extends GameCardBasicReq {

	private String cardid;
	private int cardnum;
	private String sporder_id;
	private String sporder_time;
	/**
	 * phone is only stored; toUrlParams neither sends nor signs it.
	 */
	private String phone;

	/**
	 * 设置游戏卡id
	 * @param arg 游戏卡id
	 */
	public void setCardId(String arg) {
		cardid = arg;
	}

	/**
	 * 获得游戏卡id
	 * @return 游戏卡id
	 */
	public String getCardId() {
		return cardid;
	}

	/**
	 * 设置游戏卡数量
	 * @param arg 游戏卡数量
	 */
	public void setCardNum(int arg) {
		cardnum = arg;
	}

	/**
	 * 获得游戏卡数量
	 * @return 游戏卡数量
	 */
	public int getCardNum()
	{
		return cardnum;
	}

	/**
	 * 设置商户自定的订单号
	 * @param arg 商户自定的订单号
	 */
	public void setSpOrderId(String arg) {
		sporder_id = arg;
	}

	/**
	 * 获得商户自定的订单号
	 * @return 商户自定的订单号
	 */
	public String getSpOrderId() {
		return sporder_id;
	}

	/**
	 * 设置商户自定的时间戳
	 * @param arg 商户自定的时间戳
	 */
	public void setSpOrderTime(String arg) {
		sporder_time = arg;
	}

	/**
	 * 获得商户自定的时间戳
	 * @return 商户自定的时间戳
	 */
	public String getSpOrderTime()
	{
		return sporder_time;
	}

	/**
	 * 设置手机号
	 * @param arg 手机号
	 */
	public void setPhone(String arg) {
		phone = arg;
	}

	/**
	 * 获得手机号
	 * @return 手机号
	 */
	public String getPhone()
	{
		return phone;
	}
	
	/**
	 * 将请求数据转化为URL 参数 
	 * @return  url参数字符串
	 */
	@Override
	public String toUrlParams()
	{
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		// userid 字段
		BasicNameValuePair useridPair = new BasicNameValuePair("userid", userid);
		params.add(useridPair);
		
		// userpws 字段
		BasicNameValuePair userpwsPair = null;
		try {
			userpwsPair = new BasicNameValuePair("userpws", Common.getMD5(userpws));
		} catch (NoSuchAlgorithmException e) {
			userpwsPair = new BasicNameValuePair("userpws", userpws);
		}
		params.add(userpwsPair);
				
		BasicNameValuePair cardidPair = new BasicNameValuePair("cardid", cardid);
		params.add(cardidPair);
		BasicNameValuePair cardnumPair = new BasicNameValuePair("cardnum", cardnum + "");
		params.add(cardnumPair);
		BasicNameValuePair sporder_idPair = new BasicNameValuePair("sporder_id", sporder_id);
		params.add(sporder_idPair);
		BasicNameValuePair sporder_timePair = new BasicNameValuePair("sporder_time", sporder_time);
		params.add(sporder_timePair);
		
		String md5Str;
		// If getMD5 throws, the exception is swallowed and md5_str is simply absent from the
		// query, while the userpws pair has already fallen back to the plain password.
		try {
			// The signed text is userid, raw password, card id, count, order id and time back to
			// back. For example "a", "b", "c", 2, "d" and "e" give "abc2de" before the key is
			// added, and null fields show up as "null".
			md5Str = this.getUserId() + this.getUserPws() + this.getCardId() + this.getCardNum() + this.getSpOrderId() + this.getSpOrderTime();
			md5Str += KeyStr;
			// Upper-cased the same way as GameCardOnlineOrderReq's signature.
			String md5Digest = Common.getMD5(md5Str).toUpperCase();
			BasicNameValuePair md5Pair = new BasicNameValuePair("md5_str", md5Digest);
			params.add(md5Pair);
		} catch (NoSuchAlgorithmException e) {
		}
		
		// version 字段
		BasicNameValuePair versionPair = new BasicNameValuePair("version", version);
		params.add(versionPair);

		// Pairs are joined by & in list order, and values are percent-encoded from their GB2312
		// bytes.
		return URLEncodedUtils.format(params, "gb2312");
	}
}
