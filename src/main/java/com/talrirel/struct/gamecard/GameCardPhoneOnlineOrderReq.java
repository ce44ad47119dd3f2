/*
 * Holds the fields of one game-card purchase order and turns them into a form-encoded query
 * string. Callers fill the fields through the setters, then call toUrlParams. That method adds the
 * inherited user id and MD5-hashed password, the order fields, an uppercase MD5 signature, the
 * return URL and the inherited version, then encodes the list in GB2312.
 */
package com.talrirel.struct.gamecard;

import com.talrirel.common.Common;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * 下单请求
 */
public class GameCardPhoneOnlineOrderReq extends GameCardBasicReq{

	private String cardid;//游戏点卡ID
	private int cardnum;//购买卡密个数
	private int mctype;//卡密类型
	private String sporder_id;//商户订单号
	private String sporder_time;//商户订单时间
	private String game_userid;//游戏账号或者手机号码
	private String ret_url;//返回客户商户地址

	public void setCardId(String cardid) {
		this.cardid = cardid;
	}

	public String getCardId() {
		return cardid;
	}

	public void setCardNum(int cardnum) {
		this.cardnum = cardnum;
	}

	public int getCardNum() {
		return cardnum;
	}

	public void setMcType(int mctype) {
		this.mctype = mctype;
	}

	public int getMcType() {
		return mctype;
	}

	public void setSpOrderId(String sporder_id) {
		this.sporder_id = sporder_id;
	}

	public String getSpOrderId() {
		return sporder_id;
	}

	public void setSpOrderTime(String sporder_time) {
		this.sporder_time = sporder_time;
	}

	public String getSpOrderTime() {
		return sporder_time;
	}

	public void setGameUserId(String game_userid) {
		this.game_userid = game_userid;
	}

	public String getGameUserId() {
		return game_userid;
	}

	public void setRetUrl(String ret_url) {
		this.ret_url = ret_url;
	}

	public String getRetUrl() {
		return ret_url;
	}

	@Override
	public String toUrlParams() {

		// The order in which pairs are added here sets the order of parameters in the returned
		// string.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("userid", userid));
		NameValuePair nvp = null;
		try {
			nvp = new BasicNameValuePair("userpws", Common.getMD5(userpws));
		} catch (NoSuchAlgorithmException e) {
			nvp = new BasicNameValuePair("userpws", userpws);
		}
		nvps.add(nvp);
		nvps.add(new BasicNameValuePair("cardid", cardid));
		// The int becomes text through string concatenation, so 3 is sent as "3".
		nvps.add(new BasicNameValuePair("cardnum", ""+cardnum));
		nvps.add(new BasicNameValuePair("sporder_id", sporder_id));
		nvps.add(new BasicNameValuePair("sporder_time", sporder_time));
		nvps.add(new BasicNameValuePair("game_userid", game_userid));
		try {
			// 签名使用明文密码拼接后加密钥 KeyStr 再取MD5
			String sign = userid+userpws+cardid+cardnum+ sporder_id+sporder_time+game_userid;
			String md5Str = Common.getMD5(sign+KeyStr);
			// The hex digest is uppercased, and md5_str is left out entirely when MD5 is
			// unavailable.
			nvps.add(new BasicNameValuePair("md5_str", md5Str.toUpperCase()));
		} catch (NoSuchAlgorithmException e) {
		}
		nvps.add(new BasicNameValuePair("ret_url", ret_url));
		nvps.add(new BasicNameValuePair("version", version));
		// Names and values are percent-encoded in the GB2312 charset and joined with "=" and "&".
		String param = URLEncodedUtils.format(nvps, "gb2312");
		return param;
	}

}
