/*
 * Card query request: adds a card id to the base request and serialises the user id, hashed
 * password, card id and version as a form-encoded string.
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
 * 点卡查询请求
 */
public class GameCardQueryReq extends GameCardBasicReq{

	private String cardid;

	public void setCardId(String cardid) {
		this.cardid = cardid;
	}

	public String getCardId() {
		return cardid;
	}

	@Override
	public String toUrlParams() {

		// Parameters are written in insertion order, giving for example
		// userid=u1&userpws=<hash>&cardid=100&version=<version>.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("userid", userid));
		NameValuePair nvp = null;
		try {
			// The password is sent as its MD5 digest from Common.getMD5, not as typed.
			nvp = new BasicNameValuePair("userpws", Common.getMD5(userpws));
		} catch (NoSuchAlgorithmException e) {
			nvp = new BasicNameValuePair("userpws", userpws);
		}
		nvps.add(nvp);
		nvps.add(new BasicNameValuePair("cardid", cardid));
		nvps.add(new BasicNameValuePair("version", version));
		// GB2312 is the character set used to percent-encode each name and value.
		String param = URLEncodedUtils.format(nvps, "gb2312");
		return param;
	}

}
