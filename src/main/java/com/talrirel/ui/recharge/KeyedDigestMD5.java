/*
 * Signs a parameter string by appending agentKey, encoding the result as GB2312, and hashing it
 * with MD5 into 32 lowercase hex digits. Any exception gives an empty string instead.
 */
package com.talrirel.ui.recharge;

import java.security.MessageDigest;

/**
 * 充值接口的 verifystring：参数串加上代理商密钥后的 MD5（小写十六进制）
 */
public class KeyedDigestMD5 {

	// 代理商密钥，由充值平台分配
	public final static String agentKey = "YOUR_AGENT_KEY";

	public static String getVerString(String src) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest((src + agentKey).getBytes("GB2312"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff maps a signed byte to 0..255, so each byte prints as exactly
				// two digits; for example, -1 prints as ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
