/*
 * Builds and launches request tasks for one URL: the activity, callback and parameter list are
 * kept here, and each Get or Post call creates a new GetDataTask or PostDataTask, copies those
 * values into it and executes it. SetRespInterface therefore has to be called before a request,
 * because a task receives the callback only when it is built. The overloads that take a waiting
 * dialog show it first and register the task with it; if building or starting the task throws, the
 * dialog is closed and the exception message is shown in an alert.
 */
package com.talrirel.opr;

import android.app.Activity;
import android.app.AlertDialog;

import com.talrirel.R;
import com.talrirel.ui.common.DialogWaiting;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class HttpRequest
{
	
	private RespCallBack RespExecute;
	private String reqUrl = null;
	/**
	 * Starts as an empty list so a post made before SetNameValuePair still passes a non-null list;
	 * SetNameValuePair stores the caller's list itself, not a copy.
	 */
	private List<BasicNameValuePair> mParams = null;
	private Activity parentAct = null;
	
	public HttpRequest(Activity act,String url)
	{
		mParams = new ArrayList<BasicNameValuePair>();
		
		try {
			reqUrl = url;
			parentAct = act;
		} catch (Exception e) {
			reqUrl = null;
		}
	}
	
	public void SetNameValuePair(List<BasicNameValuePair> params)
	{
		mParams = params;
	}
	
	public void GetHttpData() 
	{
		try {
			// A new task is built on every call, so one HttpRequest can issue repeated requests
			// even though an AsyncTask instance can be executed only once.
			GetDataTask TaskGet = new GetDataTask(parentAct,reqUrl);
			TaskGet.SetRespInterface(RespExecute);
			TaskGet.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void GetHttpData(int iTimeout, DialogWaiting waitingDialog)
	{
		try {
			if(waitingDialog != null)
				waitingDialog.show();
			GetDataTask TaskGet = new GetDataTask(parentAct, reqUrl);
			TaskGet.SetRespInterface(RespExecute);
			// The timeout is set before execute, because the task reads it in its background step.
			TaskGet.setHttpTimeout(iTimeout);
			TaskGet.setWaitingDialog(waitingDialog);
			if(waitingDialog != null)
				waitingDialog.setTask(TaskGet);
			TaskGet.execute();
		} catch (Exception e) {
			if(waitingDialog != null)
			{
				waitingDialog.close();
				// getMessage() may be null, in which case the dialog stays closed with no alert.
				if(e.getMessage() != null && e.getMessage().length() > 0)
				{
					AlertDialog.Builder errDialog = new AlertDialog.Builder(parentAct);
					errDialog.setMessage(e.getMessage());
					errDialog.setTitle(R.string.err_str);
					errDialog.setPositiveButton(R.string.ok_str,
												null);
					errDialog.show();
				}
			}
		}
	}
	
	public void PostHttpData(String szReq) 
	{
		try {
			PostDataTask TaskPost = new PostDataTask(parentAct, reqUrl,szReq);
			TaskPost.SetRespInterface(RespExecute);
			// This overload passes both the request string and the stored parameter list to the
			// task.
			TaskPost.SetNameValuePair(mParams);
			TaskPost.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void PostHttpData(DialogWaiting waitingDialog) 
	{
		try {
			if(waitingDialog != null)
				waitingDialog.show();
			// No request string is given here; only the stored parameter list is attached.
			PostDataTask TaskPost = new PostDataTask(parentAct, reqUrl);
			TaskPost.SetRespInterface(RespExecute);
			TaskPost.setWaitingDialog(waitingDialog);
			TaskPost.SetNameValuePair(mParams);
			if(waitingDialog != null)
				waitingDialog.setTask(TaskPost);
			TaskPost.execute();
		} catch (Exception e) {
			if(waitingDialog != null)
			{
				waitingDialog.close();
				if(e.getMessage() != null && e.getMessage().length() > 0)
				{
					AlertDialog.Builder errDialog = new AlertDialog.Builder(parentAct);
					errDialog.setMessage(e.getMessage());
					errDialog.setTitle(R.string.err_str);
					errDialog.setPositiveButton(R.string.ok_str,
												null);
					errDialog.show();
				}
			}
		}
	}
	
	public void PostHttpData(String szReq,DialogWaiting waitingDialog) 
	{
		try {
			if(waitingDialog != null)
				waitingDialog.show();
			// Unlike the dialog-only overload, this one does not attach the stored parameter list.
			PostDataTask TaskPost = new PostDataTask(parentAct, reqUrl,szReq);
			TaskPost.SetRespInterface(RespExecute);
			TaskPost.setWaitingDialog(waitingDialog);
			if(waitingDialog != null)
				waitingDialog.setTask(TaskPost);
			TaskPost.execute();
		} catch (Exception e) {
			if(waitingDialog != null)
			{
				waitingDialog.close();
				if(e.getMessage() != null && e.getMessage().length() > 0)
				{
					AlertDialog.Builder errDialog = new AlertDialog.Builder(parentAct);
					errDialog.setMessage(e.getMessage());
					errDialog.setTitle(R.string.err_str);
					errDialog.setPositiveButton(R.string.ok_str,
												null);
					errDialog.show();
				}
			}
		}
	}
	
	public void PostHttpData(String szReq,int iTimeout, DialogWaiting waitingDialog) 
	{
		try {
			if(waitingDialog != null)
				waitingDialog.show();
			PostDataTask TaskPost = new PostDataTask(parentAct, reqUrl,szReq);
			TaskPost.SetRespInterface(RespExecute);
			// Only this post overload sets a timeout; the other post calls leave the task's own
			// default.
			TaskPost.setHttpTimeout(iTimeout);
			TaskPost.setWaitingDialog(waitingDialog);
			if(waitingDialog != null)
				waitingDialog.setTask(TaskPost);
			TaskPost.execute();
		} catch (Exception e) {
			if(waitingDialog != null)
			{
				waitingDialog.close();
				if(e.getMessage() != null && e.getMessage().length() > 0)
				{
					AlertDialog.Builder errDialog = new AlertDialog.Builder(parentAct);
					errDialog.setMessage(e.getMessage());
					errDialog.setTitle(R.string.err_str);
					errDialog.setPositiveButton(R.string.ok_str,
												null);
					errDialog.show();
				}
			}
		}
	}
	
	public void SetRespInterface(RespCallBack rcb)
	{
		this.RespExecute = rcb;
	}

}
