/*
 * Sends recharge-related requests to remote services and hands the replies to the SAX parsers in
 * this package. PhoneProductsReq is asynchronous: it posts through HttpRequest and handles the
 * reply in a callback. The other three methods block the calling thread until the reply arrives.
 * Each of them POSTs a GB2312 form carrying the shared agent id, the source "esales" and a digest
 * from KeyedDigestMD5.getVerString. The reply text is returned, and the parsed data goes into the
 * static result lists of MySAXParser, MyitemSAXParse or MyphonenumSaxParse, where callers read it.
 */
package com.talrirel.ui.recharge;

import android.app.Activity;
import android.util.Log;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.Allproduct;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.xml.sax.SAXException;

public class HttpConnection {
	private final String DEBUG_TAG = "GoWinHttp";
	private HttpURLConnection connection = null;
	
	/**
	 * Agent id sent with every request and included in every signed string, so changing it changes
	 * every verifystring.
	 */
	public final static String agenidid = "YOUR_AGENT_ID";
	/**
	 * Returns "ok" as soon as the request is queued, not when the reply arrives. The reply is
	 * handled only in the callback below, which reports failures and does nothing else with the
	 * data.
	 */
	public String PhoneProductsReq(final Activity act,final String phone,final String istype,final String provice) {
		MySAXParser parse = new MySAXParser();
		DialogWaiting dialog = new DialogWaiting(act, "waiting", "获取产品信息");
		HttpRequest PhoneProductsReq  = new HttpRequest(act, "http://203.0.113.10:81/Recharge_Server/getPhoneChargeProducts");
		RespCallBack rcb = new RespCallBack(){
			@Override
			public void execute(String szRespXml) {
				try {
					// A null reply is ignored without any message to the user.
					if( szRespXml != null)
					{
						Remarkinfo respData = Allproduct.GetAllproduct(szRespXml);				
				        // When the flag is not success, the error text is chosen in this order:
				        // the server's own errInfo if it is non-blank, then Common's text for that
				        // flag, then the generic unknown-error resource.
				        if(Common.FLAG_SUCCESS != respData.getResFlag())
				        {
				        	String szErrInfo = respData.getErrInfo();
				        	if(szErrInfo != null && szErrInfo.trim().length() != 0)
				        	{
				        		throw new Exception(szErrInfo);
				        	}                	    				
			        	    if(Common.getErrorInfo(respData.getResFlag()) != null)
			        	    {
			        	    	throw new Exception(Common.getErrorInfo(respData.getResFlag()));
			        	    }
			        	    else
			        	    {
			        	    	throw new Exception(act.getResources().getString(R.string.unknown_err_str));
			        	    }	
				        }
						
					}	
				} catch (Exception e) {
					// Every failure, including parse exceptions from GetAllproduct, ends up as a
					// hint dialog showing the exception's toString().
					CommFuncCls.ShowHintMessage(act, act
							.getResources().getString(
									R.string.err_str), e.toString());
				}
			}			
		} ;
		PhoneProductsReq.SetRespInterface(rcb);
		PhoneProducts Products = new  PhoneProducts();
		Products.setagentid(agenidid);
		Products.setistype(istype);
		Products.setprovincename(provice);
		// The waiting dialog is passed along with the request so HttpRequest can show it while the
		// post is in flight.
		PhoneProductsReq.PostHttpData(Common.RaiseReqMsg(Products, "PhoneProductsReq"), dialog);
		return "ok";
	}
	/**
	 * Blocks on the network, so it must run off the UI thread. The reply is filtered into
	 * MySAXParser.result by type and province. An IOException from the request is not caught and
	 * reaches the caller.
	 */
	public String getDataFormHttp(String phone,String istype,String provice) throws ParserConfigurationException, SAXException, IOException {
		String url = "http://203.0.113.20:101/esales/directProduct.do";
		String resultStr = "";
		MySAXParser parse = new MySAXParser();
		// 1.获得一个 HttpClient 对象
		HttpClient httpclient = new DefaultHttpClient();
		// The signed text joins the two pairs with no "&" between them, while the other requests
		// use "&". Any change to this string changes the digest.
		String verStr = KeyedDigestMD5.getVerString("agentid=" + agenidid + "source=esales");
		// 2.生成 NameValuePair 列表，该列表包含必要数据
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("agentid", agenidid));
		nameValuePairs.add(new BasicNameValuePair("source", "esales"));
		nameValuePairs.add(new BasicNameValuePair("verifystring", verStr));

		// 3.包括请求参数并设置为 GB2312 的 HttpPost
		HttpPost httppost = new HttpPost(Common.ServerUrl(url));
		try {
			// GB2312 sets how the form fields are percent-encoded in the body.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "GB2312"));

			// 4.执行该请求
			HttpResponse response= httpclient.execute(httppost);
			resultStr = EntityUtils.toString(response.getEntity());
			// 5. 解析
			ByteArrayInputStream byter = new ByteArrayInputStream(resultStr.getBytes());
			parse.parse(byter, phone, istype, provice);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return resultStr;
	}
	/**
	 * Results land in MyitemSAXParse.result, and the raw reply is also returned and logged.
	 */
	public String getpreSearch(String prodid,String orderid,String mobilenum,String command) throws ParserConfigurationException, SAXException, IOException {
		String preSearchurl = "http://hfjk.19pay.cn/esales2/prefill/preSearchFill.do";
		String resultStr = "";
		// 1.获得一个 HttpClient 对象
		HttpClient httpclient = new DefaultHttpClient();
		MyitemSAXParse parse = new MyitemSAXParse();
		// 2.生成 NameValuePair 列表，该列表包含必要数据
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// The signed string lists all nine fields in the same order as the form, with empty values
		// kept. For example, prodid=1 and orderid=9 give
		// "prodid=1&agentid=...&backurl=&returntype=2&orderid=9&...&mark=".
		String verStr = KeyedDigestMD5.getVerString("prodid="+prodid +"&"
				+ "agentid="+
				agenidid+"&backurl="+
				"&"+"returntype=2"+"&"+"orderid="+orderid+
				"&"+"mobilenum="+mobilenum+"&"+
				"source=esales"+"&"+"command="+command+"&"+"mark=");
		nameValuePairs.add(new BasicNameValuePair("prodid", prodid));
		nameValuePairs.add(new BasicNameValuePair("agentid", agenidid));
		nameValuePairs.add(new BasicNameValuePair("backurl", ""));
		nameValuePairs.add(new BasicNameValuePair("returntype", "2"));
		nameValuePairs.add(new BasicNameValuePair("orderid", orderid));
		nameValuePairs.add(new BasicNameValuePair("mobilenum", mobilenum));
		nameValuePairs.add(new BasicNameValuePair("source", "esales"));
		nameValuePairs.add(new BasicNameValuePair("command", command));
		nameValuePairs.add(new BasicNameValuePair("mark", ""));
		nameValuePairs.add(new BasicNameValuePair("verifystring", verStr));
		// 3.包括请求参数并设置为 GB2312 的 HttpPost
		HttpPost httppost = new HttpPost(Common.ServerUrl(preSearchurl));
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "GB2312"));

			// 4.执行该请求
			HttpResponse response= httpclient.execute(httppost);
			resultStr = EntityUtils.toString(response.getEntity());
			Log.e("RechargeHttp", "resultStr"+resultStr);
			// 5. 解析
			ByteArrayInputStream byter = new ByteArrayInputStream(resultStr.getBytes());
			parse.parse(byter);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return resultStr; 
	}
	 
	/**
	 * Returns the raw reply, or null if anything throws, so callers must handle null. Results land
	 * in MyphonenumSaxParse.result.
	 */
	public String getmobilenuminfo(String mobilenum) throws ParserConfigurationException, SAXException, IOException {
		String numurl = "http://hfjk.19pay.cn/esales2/accegment/accsegment.do";
		String resultStr = "";
		HttpClient httpclient = new DefaultHttpClient();
		MyphonenumSaxParse parse = new MyphonenumSaxParse();
		// 2.生成 NameValuePair 列表，该列表包含必要数据
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		String verStr = KeyedDigestMD5.getVerString("agentid="+
				agenidid+"&"+"source=esales"+"&"+"mobilenum="+mobilenum);
		nameValuePairs.add(new BasicNameValuePair("agentid", agenidid));
		nameValuePairs.add(new BasicNameValuePair("source", "esales"));
		nameValuePairs.add(new BasicNameValuePair("mobilenum", mobilenum));
		nameValuePairs.add(new BasicNameValuePair("verifystring", verStr));
		// 3.包括请求参数并设置为 GB2312 的 HttpPost
		HttpPost httppost = new HttpPost(Common.ServerUrl(numurl));
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "GB2312"));
			// 4.执行该请求
			HttpResponse response= httpclient.execute(httppost);
			resultStr = EntityUtils.toString(response.getEntity());
			// A reply that does not begin with an XML declaration is returned unparsed, and the
			// previous result list stays as it was.
			if (resultStr.startsWith("<?xml")) {

				// 5. 解析
				ByteArrayInputStream byter = new ByteArrayInputStream(resultStr.getBytes());
				parse.parse(byter);
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultStr = null;
		} 
		return resultStr;
	}
}
