package org.ellator.movie.util;

import com.talrirel.common.Common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class ConnectServerUtil {

	/**
	 * post发送参数服务器 并且返回 输入流
	 * 
	 * @param postUrlStr
	 *            服务器的URL
	 * @param mXmlParams
	 *            传入服务器的参数
	 * @param methodName
	 *            提交的方法名
	 * @return 服务器返回的数据流
	 */
	public static InputStream sendXMLDataByPost(String postUrlStr,
			String mXmlParams, String methodName)
			throws MalformedURLException, ConnectTimeoutException, IOException {
		InputStream mInputStream = null;
		URL postURL = new URL(Common.ServerUrl(postUrlStr));
		HttpURLConnection mHttpURLConnection = (HttpURLConnection) postURL
				.openConnection();
		mHttpURLConnection.setDoOutput(true);
		mHttpURLConnection.setDoInput(true);
		mHttpURLConnection.setUseCaches(false);
		mHttpURLConnection.setRequestMethod("POST");
		// Content-length is the UTF-8 byte count, not the character count, so "é" counts as 2.
		byte[] requestStringBytes = mXmlParams.getBytes("UTF-8");
		mHttpURLConnection.setRequestProperty("Content-length",
				"" + requestStringBytes.length);
		mHttpURLConnection.setRequestProperty("Content-Type",
				"text/xml;charset=UTF-8");
		mHttpURLConnection.setRequestProperty("Connection", "Keep-Alive");
		mHttpURLConnection.setRequestProperty("SOAPAction",
				"http://tempuri.org/" + methodName);
		// Only the connect timeout is limited, to 30 seconds; reading the response has no timeout
		// here.
		mHttpURLConnection.setConnectTimeout(30000);
		OutputStream mOutputStream = mHttpURLConnection.getOutputStream();
		mOutputStream.write(requestStringBytes);
		mOutputStream.flush();
		mOutputStream.close();
		// The body is fully written and the stream closed before asking for the status. Any status
		// other than 200 returns null, not an error stream.
		int mResponseCode = mHttpURLConnection.getResponseCode();
		if (200 == mResponseCode) {
			mInputStream = mHttpURLConnection.getInputStream();
		}
		return mInputStream;
	}

	/**
	 * @param postUrlStr
	 * @param mXmlParams
	 * @param methodName
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static InputStream sendXMLDataByApachePost(String postUrlStr,
			String mXmlParams, String methodName)
			throws ClientProtocolException, IOException {
		InputStream mInputStream = null;
		// A blank URL, blank body or null method name skips the request and returns null.
		if (postUrlStr != null && !"".equals(postUrlStr.trim())
				&& mXmlParams != null && !"".equals(mXmlParams.trim())
				&& methodName != null) {
			HttpClient mHttpClient = new DefaultHttpClient();
			HttpPost mHttpPost = new HttpPost(Common.ServerUrl(postUrlStr));

			// The body is encoded as UTF-8 so the bytes sent match the charset named in the
			// header.
			StringEntity mStringEntity = new StringEntity(mXmlParams, "UTF-8");
			mHttpPost.setEntity(mStringEntity);
			mHttpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
			mHttpPost.setHeader("SOAPAction", "http://tempuri.org/"
					+ methodName);
			mHttpPost.setHeader("Connection", "Keep-Alive");
			mHttpPost.setHeader("Charset", "UTF-8");
			// 设置超时时间为三十秒
			HttpConnectionParams.setConnectionTimeout(mHttpClient.getParams(),
					30000);

			HttpResponse mHttpResponse = mHttpClient.execute(mHttpPost);
			HttpEntity mHttpEntity = mHttpResponse.getEntity();
			if (mHttpEntity != null) {
				mInputStream = mHttpEntity.getContent();
			}
			// The stream is fetched first. abortRequest only aborts a request that already reports
			// isAborted, so the returned stream stays readable.
			abortRequest(mHttpPost);

		}
		return mInputStream;
	}

	public static void abortRequest(HttpRequestBase mRequestBase) {
		// A null request is ignored.
		if (mRequestBase != null && mRequestBase.isAborted()) {
			mRequestBase.abort();
		}
	}

	public static void shutDown(HttpClient mHttpClient) {
		if (mHttpClient != null) {
			// Closes every connection held by the client's manager, after which the client can't
			// be used again.
			mHttpClient.getConnectionManager().shutdown();
		}
	}
}
