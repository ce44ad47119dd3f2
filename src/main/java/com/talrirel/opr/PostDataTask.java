/*
 * Sends one request on a background thread and passes the reply text to a RespCallBack on the UI
 * thread. The two-argument constructor selects a URL-encoded form post made with HttpClient. The
 * three-argument constructor opens a raw POST connection right away and later writes the request
 * string to it. The callback, and optionally the pairs, timeout and waiting dialog, must be set
 * before execute, because doInBackground and onPostExecute read those fields. A null result means
 * failure: the callback then runs only after the user dismisses an error dialog.
 */
package com.talrirel.opr;

import com.talrirel.common.Common;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.talrirel.R;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

class PostDataTask extends AsyncTask<String, Integer, String>
{
	private HttpURLConnection urlConn = null;
	private String szReqStr = null;
	private RespCallBack RespExecute;
	private Activity parentAct = null;
	private DialogWaiting waitingDialog = null;
	private String szErrMessage = null;
	private String szUrl = "";
	private List<BasicNameValuePair> mParams = new ArrayList<BasicNameValuePair>();
	/**
	 * Milliseconds; the form path uses it as both the connect and read timeout, the raw path only
	 * as the connect timeout.
	 */
	private int mTimeOut = 5000;
	
	public PostDataTask(Activity act, String url) throws Exception
	{
		try
		{
			parentAct = act;
			szUrl = url;
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	
	public PostDataTask(Activity act, String url, String szReq) throws Exception
	{
		try
		{
			szReqStr = szReq;
			parentAct = act;
			szUrl = url;
			
			URL reqUrl = new URL(Common.ServerUrl(url));
			
			// openConnection does not connect yet, so a timeout set through setHttpTimeout before
			// execute still takes effect at connect.
			urlConn = (HttpURLConnection)reqUrl.openConnection();
			
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.setRequestMethod("POST");
			urlConn.setUseCaches(false);
			urlConn.setInstanceFollowRedirects(true);
			urlConn.setRequestProperty("content-type", "text/html");
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	
	public void SetRespInterface(RespCallBack rcb)
	{
		RespExecute = rcb;
	}
	
	public void SetNameValuePair(List<BasicNameValuePair> params)
	{
		mParams = params;
	}
	
	public void setHttpTimeout(int iTimeOut)
	{
		mTimeOut = iTimeOut;
	}
	
	public void setWaitingDialog(DialogWaiting dialog)
	{
		waitingDialog = dialog;
	}
	
	protected String doInBackground(String... params)
	{
		String szResp = "";
		
		try
		{
			// A null request string selects the form-post path; only the three-argument
			// constructor sets it.
			if (szReqStr == null)
			{
				HttpPost request = new HttpPost(Common.ServerUrl(szUrl));
				// The pairs are sent as a UTF-8 form body; an empty list sends an empty body.
				request.setEntity(new UrlEncodedFormEntity(mParams, HTTP.UTF_8));
				
				HttpParams ClientParams = new BasicHttpParams();
				
				HttpConnectionParams.setConnectionTimeout(ClientParams, mTimeOut);
				HttpConnectionParams.setSoTimeout(ClientParams, mTimeOut);
				
				HttpClient client = new DefaultHttpClient(ClientParams);
				HttpResponse response = client.execute(request);
				
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				{
					szResp = EntityUtils.toString(response.getEntity());
					// EntityUtils decodes as ISO-8859-1 when the reply declares no charset;
					// turning the text back into those bytes and decoding them as UTF-8 recovers
					// UTF-8 text.
					szResp = new String(szResp.getBytes("ISO-8859-1"), "UTF-8");
				}
				else
					szResp = null;
			}
			else
			{
				if (urlConn == null)
				{
					return szResp;
				}
					
				urlConn.setConnectTimeout(mTimeOut);
				
				urlConn.connect();
				DataOutputStream out = new DataOutputStream(urlConn.getOutputStream());
				// writeUTF writes a two-byte length prefix and modified UTF-8, so the server gets
				// a length-prefixed string; more than 65535 encoded bytes throws and is reported
				// as a network failure.
				out.writeUTF(szReqStr);
				out.flush();
				out.close();
				
		        // Without an explicit charset, InputStreamReader decodes the reply with the
		        // platform default.
		        BufferedReader reader = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
		        String line = "";
		        String result = null;
		        while ((line = reader.readLine()) != null) 
		        {
		        	// drop anything in front of an XML declaration
		        	while (true)
		        	{
		        		// For "ab<?xml ...", index is 2, so the line is cut to start at "<?xml";
		        		// the next pass finds index 0 and stops, and lines with no declaration are
		        		// kept whole.
		        		int index = line.indexOf("<?xml");
		        		
		        		if (index == 0 || index == -1)
		        		{
		        			break;
		        		}
		        		else
		        		{
		        			line = line.substring(index);
		        		}
		        	}
		        	
		        	if (result == null)
		        	{
		        		result = line;
		        	}
		        	else
		        	{
		        		// readLine strips line terminators, so lines are joined with no separator;
		        		// an empty body leaves result null, which onPostExecute treats as failure.
		        		result += line;
		        	}
		        }
		        
		        reader.close();
		        
		        szResp = result;
		        
		        urlConn.disconnect();
			}
		}
        catch (Exception e)
        {
        	// Null marks failure for onPostExecute, and the fixed user-facing text becomes the
        	// error dialog's message.
        	szResp = null;
        	szErrMessage = "网络连接失败";
        }
		
		return szResp;
    }
	
	protected void onPostExecute(String result)
	{
		if (result != null)
		{
			// Runs on the UI thread; SetRespInterface must have been called, or this throws
			// NullPointerException.
			RespExecute.execute(result);
		}
		else
		{
			// Without both an activity and a waiting dialog, a failure shows nothing and the
			// callback is never called.
			if (parentAct != null && waitingDialog != null)
			{
				waitingDialog.close();
				
				CommFuncCls.ShowHintMessage(parentAct, 
				parentAct.getResources().getString(R.string.err_str), szErrMessage
				, new DiialogOnClickListener());
			}
		}
	}
	
	/**
	 * Dismissing the error dialog calls the callback with null, so the caller learns that the
	 * request failed.
	 */
	public class DiialogOnClickListener implements DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which)
		{
			RespExecute.execute(null);
		}
	}
}
