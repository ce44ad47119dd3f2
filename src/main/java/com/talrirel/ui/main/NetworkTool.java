/*
 * Fetches a server resource with an HTTP GET and returns the body decoded as UTF-8, with a newline
 * after each line read. Common.ServerUrl first turns the given path into the full address.
 * Common.Request_TimeOut limits both the connect and the read time.
 */
package com.talrirel.ui.main;

import com.talrirel.common.Common;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkTool {

	// 以 GET 取得地址的内容
	public static String getContent(String url) throws Exception {
		StringBuilder sb = new StringBuilder();
		HttpURLConnection conn = (HttpURLConnection) new URL(Common.ServerUrl(url)).openConnection();
		conn.setConnectTimeout(Common.Request_TimeOut);
		conn.setReadTimeout(Common.Request_TimeOut);
		// Connection or timeout failures from getInputStream reach the caller as exceptions.
		BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		try {
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line).append("\n");
			}
		} finally {
			br.close();
			conn.disconnect();
		}
		return sb.toString();
	}
}
