/*
 * Request for an online game card top-up. On top of the base credentials it holds the card id and
 * count, the merchant's own order id and timestamp, the game account, area and server, a user IP
 * and a return address. toUrlParams writes the pairs in a fixed order and puts an md5_str
 * signature from genMd5Str just before version. Each field the signature reads should be set
 * before toUrlParams, because a null field enters the signed text as "null".
 */
package com.talrirel.struct.gamecard;

import com.talrirel.common.Common;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class GameCardOnlineOrderReq extends GameCardBasicReq {

	private String cardid;
	private int cardnum;
	private String sporder_id;
	private String sporder_time;
	private String game_userid;
	/**
	 * game_userpsw, userip and ret_url are kept for callers, but toUrlParams neither writes them
	 * nor covers them in the signature.
	 */
	private String game_userpsw;
	private String game_area;
	private String game_srv;
	private String userip;
	private String ret_url;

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
	 * 设置游戏帐号
	 * @param arg 游戏帐号信息
	 */
	public void setGameUserId(String arg) {
		game_userid = arg;
	}

	/**
	 * 获得游戏帐号
	 * @return 游戏帐号
	 */
	public String getGameUserId() {
		return game_userid;
	}

	/**
	 * 设置游戏密码
	 * @param arg 游戏密码
	 */
	public void setGameUserPwd(String arg) {
		game_userpsw = arg;
	}

	/**
	 * 获得游戏密码
	 * @return 游戏密码
	 */
	public String getGameUserPwd()
	{
		return game_userpsw;
	}

	/**
	 * 设置游戏大区编码
	 * @param arg 游戏大区编码
	 */
	public void setGameArea(String arg) {
		game_area = arg;
	}

	/**
	 * 获得游戏大区编码
	 * @return 游戏大区编码
	 */
	public String getGameArea()
	{
		return game_area;
	}

	/**
	 * 设置游戏服务器编码
	 * @param arg 游戏服务器编码
	 */
	public void setGameSrv(String arg) {
		game_srv = arg;
	}

	/**
	 * 获得游戏服务器编码
	 * @return 游戏服务器编码
	 */
	public String getGameSrv()
	{
		return game_srv;
	}

	/**
	 * 设置返回地址
	 * @param arg 返回地址
	 */
	public void setRetUrl(String arg) {
		ret_url = arg;
	}

	/**
	 * 获得返回地址
	 * @return 返回地址
	 */
	public String getRetUrl()
	{
		return ret_url;
	}

	/**
	 * 设置用户ip(发出充值请求的那个ip) 
	 * @param arg 用户ip
	 */
	public void setUserIp(String arg) {
		userip = arg;
	}

	/**
	 * 获得用户ip(发出充值请求的那个ip)
	 * @return 用户ip
	 */
	public String getUserIp()
	{
		return userip;
	}
	
	/**
	 * 生成Md5Str字符串
	 * @return String MD5字符串，MD5不可用时为null
	 */
	private String genMd5Str() {
		try {
			// The plain text is the fields run together with no separators, in this order. For
			// example userid "a", password "b", card "c", count 2, order "d", time "e", game user
			// "f", area "g" and server "h" give "abc2defgh". The password here is the raw field,
			// not the digest sent as userpws.
			String md5StrPlain = this.getUserId() + this.getUserPws() + this.getCardId() + this.getCardNum() + this.getSpOrderId() + this.getSpOrderTime() + this.getGameUserId() + this.getGameArea() + this.getGameSrv();
			// The key goes last, after all fields.
			md5StrPlain += KeyStr;
			String md5Str = Common.getMD5(md5StrPlain);
			// Upper-casing the digest means any letters in it go out as capitals.
			return md5Str.toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			// null tells toUrlParams to leave md5_str out.
			return null;
		}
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
		// The count goes out as decimal text, so 3 becomes "3".
		BasicNameValuePair cardnumPair = new BasicNameValuePair("cardnum", cardnum + "");
		params.add(cardnumPair);
		BasicNameValuePair sporder_idPair = new BasicNameValuePair("sporder_id", sporder_id);
		params.add(sporder_idPair);
		BasicNameValuePair sporder_timePair = new BasicNameValuePair("sporder_time", sporder_time);
		params.add(sporder_timePair);
		BasicNameValuePair game_useridPair = new BasicNameValuePair("game_userid", game_userid);
		params.add(game_useridPair);
		BasicNameValuePair game_areaPair = new BasicNameValuePair("game_area", game_area);
		params.add(game_areaPair);
		BasicNameValuePair game_srvPair = new BasicNameValuePair("game_srv", game_srv);
		params.add(game_srvPair);
		// The signature sits just before version; when genMd5Str returns null the query is sent
		// without md5_str.
		String md5Str = genMd5Str();
		if (md5Str != null) {
			BasicNameValuePair md5Pair = new BasicNameValuePair("md5_str", md5Str);
			params.add(md5Pair);
		}
		
		// version 字段
		BasicNameValuePair versionPair = new BasicNameValuePair("version", version);
		params.add(versionPair);

		// Same GB2312 form encoding as the base class, so the order of the list is the order of
		// the query.
		return URLEncodedUtils.format(params, "gb2312");
	}
}
