/*
 * Fetches one URL with an HTTP GET on a background thread and returns the body on the UI thread.
 * The caller sets the callback, and optionally a timeout and waiting dialog, before execute;
 * doInBackground leaves either a body or an error text in szErrMessage, and onPostExecute picks
 * the callback or an error hint from those.
 */
package com.talrirel.opr;

import com.talrirel.common.Common;

import android.app.Activity;
import android.os.AsyncTask;

import com.talrirel.R;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

class GetDataTask extends AsyncTask <String, Integer, String>
{
	private Activity parentAct = null;
	private RespCallBack RespExecute;
	private DialogWaiting waitingDialog = null;
	private String szErrMessage = null;
	private String szUrl = "";
	/**
	 * Milliseconds, applied as the socket read timeout; stays 5000 unless setHttpTimeout runs
	 * before execute.
	 */
	private int mTimeOut = 5000;
	
	public GetDataTask(Activity act,String url) throws Exception
	{
		try {
			parentAct = act;
			szUrl = url;
		} catch (Exception e) {
			throw e;
		}
	}
	
	public void SetRespInterface(RespCallBack rcb){
		this.RespExecute = rcb;
	}
	
	public void setHttpTimeout(int iTimeOut){
		mTimeOut = iTimeOut;
	}
	
	public void setWaitingDialog(DialogWaiting dialog){
		this.waitingDialog = dialog;
	}
	
	@Override
	protected String doInBackground(String... arg0) {
		String szResp = null;
		HttpClient client;
		
		try {
			BasicHttpParams ClientParams=new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(ClientParams,mTimeOut);
			client = new DefaultHttpClient(ClientParams);
			
			// The varargs arguments are ignored; the address is built from szUrl through
			// Common.ServerUrl.
			HttpGet request = new HttpGet(Common.ServerUrl(szUrl));
			HttpResponse response = client.execute(request);
			
			// Only status 200 produces a body; any other status, or any exception, leaves the
			// result null.
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) 
			{
				szResp = EntityUtils.toString(response.getEntity());
			}
			else {
				szErrMessage = response.getStatusLine().toString();
			}
			
		} catch (Exception e) {
			szErrMessage = "网络连接失败";
		}
		return szResp;
	}
	
	@Override  
    protected void onPostExecute(String result) {  

		if (result != null)
		{
			RespExecute.execute(result);
		}
		else if(parentAct != null && waitingDialog != null)
		{
			// On failure a hint appears only when both an activity and a waiting dialog were
			// supplied; otherwise nothing is shown.
			waitingDialog.close();
			CommFuncCls.ShowHintMessage(parentAct,parentAct.getResources().getString(R.string.err_str),szErrMessage);
		}
    }  
}
