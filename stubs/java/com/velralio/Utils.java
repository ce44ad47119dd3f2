/*
 * Stand-in for the hotel API maker's client library (com.velralio.Utils), which cannot be had:
 * a small working replacement written from its one caller, ui/hotel/HotelOrder.java, which
 * encrypts a guarantee's card and ID numbers before they are sent. AES from the JDK, the text
 * carried as Base64. The key is a placeholder setting, not the maker's.
 */
package com.velralio;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Utils {

	// 16-byte AES key; the system property velralio.key replaces it
	private static final String KEY = "YOUR_PARTNER_KEY";

	public static String encryptAndEncoding(String text) {
		if (text == null)
			return null;
		try {
			byte[] key = System.getProperty("velralio.key", KEY).getBytes(StandardCharsets.UTF_8);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"));
			byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(out);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
