/*
 * Shows the details of one hotel order, fetched from a remote JSON service by order number.
 * onCreate reads the "OrderId" extra, builds an empty root layout and posts a task that adds the
 * title bar and a card-styled panel; InitOrderLayout then styles the panel and starts the request.
 * SendOrderDetailRequest posts the order number as JSON with a waiting dialog. Its callback either
 * backs out of the page, shows an error hint, or hands the response to ParseOrder, which fills the
 * panel with label/value rows and formats the date fields with ParseTimeString.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.json.hotel.HotelOrderDetailReq;
import com.talrirel.struct.json.hotel.HotelOrderDetailRsp;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class HotelOrderDetail extends Activity{
	
	private HotelOrderDetail act;
	
	private LinearLayout MainLayout = null;
	private LinearLayout TitleLayout = null;
	private LinearLayout OrderLayout = null;
	
	/**
	 * Raw order number text; empty when the launching Intent carries no extras.
	 */
	private String mOrderId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		try {
			// getExtras() returns null when no extras were passed, so the resulting exception is
			// caught and the id falls back to an empty string.
			mOrderId = this.getIntent().getExtras().getString("OrderId");
		} catch (Exception e1) {
			mOrderId = "";
		}
        
        MainLayout = new LinearLayout(this);
        MainLayout.setOrientation(LinearLayout.VERTICAL);
        MainLayout.setBackgroundResource(R.drawable.home_bg);
        MainLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        setContentView(MainLayout);
        
        act = HotelOrderDetail.this;
        
        MainLayout.post(new Runnable(){
        	public void run() {
				
        		//Get Screen Size
				Common.setScreenSize(act);
				
				TitleLayout = new LinearLayout(act);
				TitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				MainLayout.addView(TitleLayout);
				
				OrderLayout = new LinearLayout(act);
				// The panel must exist before InitOrderLayout styles it and before AddOneItem
				// appends rows to it.
				MainLayout.addView(OrderLayout);
				
				String szTitle = getResources().getString(R.string.order_detail_str);
				CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight, szTitle);
				
				InitOrderLayout();
			}
        });
	}
	
	private void InitOrderLayout()
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = 20;
		params.rightMargin = 20;
		params.topMargin = 10;
		OrderLayout.setLayoutParams(params);
		OrderLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.setting_bk));
		OrderLayout.setOrientation(LinearLayout.VERTICAL);
		
		Thread detailThread = new Thread(new Runnable(){
			public void run() {
				SendOrderDetailRequest();
			}
		});
		detailThread.run();
	}
	
	private void SendOrderDetailRequest()
	{
		HotelOrderDetailReq req = new HotelOrderDetailReq();
		req.Key = "YOUR_PARTNER_KEY";
		try {
			// The service takes a numeric order number; an empty or non-numeric id ends the method
			// here, so no dialog is shown, no request goes out and the panel stays empty.
			req.OrderNo = Integer.parseInt(mOrderId);
		} catch (Exception e1) {
			return;
		}
		
		String szURL = "http://mobile-api.velralio.com/OpenApi/JsonService/Partner.aspx";
		DialogWaiting dialog = new DialogWaiting(act, R.string.waiting_str, R.string.querying_str);
		HttpRequest GetHotelOrder = new HttpRequest(act, szURL);
		
		RespCallBack rcb = new RespCallBack(){

			public void execute(String result) {
				
				// A null result means no response body came back; after a one-second pause the
				// page is closed through onBackPressed.
				if (result == null) 
				{
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {}
					
					HotelOrderDetail.this.onBackPressed();
				}
				else
				{
					try {
						HotelOrderDetailRsp DetailRsp = HotelOrderDetailRsp.toStruct(result);
						// An error flagged by the service is shown as a hint with its message, and
						// the page stays open with an empty panel.
						if (DetailRsp.IsError == true)
						{
							CommFuncCls.ShowHintMessage(act, 
									 					getResources().getString(R.string.err_str), 
									 					DetailRsp.ErrorMessage);
						}
						else
						{
							ParseOrder(DetailRsp);
						}
					} catch(Exception e) {
						CommFuncCls.ShowHintMessage(act, 
		 					 					    getResources().getString(R.string.err_str), 
		 					 						e.getMessage());
					}
				}
				
				// Reached on every path through the callback, so the waiting dialog is closed
				// whether the order loaded, failed or the page is leaving.
				if (dialog.isShow())
				{
					dialog.close();	
				}
			}
			
		};
		GetHotelOrder.SetRespInterface(rcb);
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("action", "GetHotelOrderByPartner"));
        params.add(new BasicNameValuePair("compress", "false"));
        // The request object travels as a JSON string in the "req" form field, next to the action
        // name and compress=false.
        params.add(new BasicNameValuePair("req",req.toGsonString()));
        GetHotelOrder.SetNameValuePair(params);
        GetHotelOrder.PostHttpData(dialog);
        return;
	}
	
	private String ParseTimeString(String FormatStr)
	{
		String result = "";
		// Expects text such as "/Date(1000+0800)/": the digits between "(" and "+" are
		// milliseconds since the epoch, so 1000 gives 1970-01-01 00:00:01 when the default time
		// zone is UTC. Without both markers, or when the digits do not parse, the result is an
		// empty string.
		int pos1 = FormatStr.indexOf("(");
		int pos2 = FormatStr.indexOf("+");
		if (pos1 >= 0 && pos2 >= 0)
		{
			String strDate = FormatStr.substring(pos1 + 1, pos2);
			try {
				Date date = new Date(Long.parseLong(strDate));
				// Date's getYear counts years since 1900 and getMonth is zero-based, hence the
				// +1900 and +1; all fields use the device's default time zone.
				result = String.format("%04d-%02d-%02d %02d:%02d:%02d", 
									   date.getYear() + 1900,
									   date.getMonth() + 1,
									   date.getDate(),
									   date.getHours(),
									   date.getMinutes(),
									   date.getSeconds());
			} catch(Exception e) {}
		}
		
		return result;
	}
	
	private void ParseOrder(HotelOrderDetailRsp DetailRsp)
	{
		// Rows appear in call order; numeric fields become text by concatenating with an empty
		// string.
		AddOneItem("订单编号",DetailRsp.OrderNo+"");
		AddOneItem("日        期", ParseTimeString(DetailRsp.CreateTime));
		AddOneItem("酒        店", DetailRsp.HotelName);
		AddOneItem("房型名称", DetailRsp.RoomTypeName);
		AddOneItem("入住日期", ParseTimeString(DetailRsp.ArriveDate));
		AddOneItem("离店日期", ParseTimeString(DetailRsp.LeaveDate));
		AddOneItem("间        数", DetailRsp.RoomCount+"");
		AddOneItem("价        格", DetailRsp.SumPrice+"");
		AddOneItem("订单状态", DetailRsp.StateName); 
	}
	
	private void AddOneItem(String szName, String szValue)
	{
		// Each row is a horizontal pair of black TextViews, the label plus a full-width colon
		// followed by the value, appended at the end of OrderLayout.
		LinearLayout ItemLayout = new LinearLayout(this);
		ItemLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = 10;
		params.topMargin = 10;
		params.bottomMargin = 10;
		ItemLayout.setLayoutParams(params);
		OrderLayout.addView(ItemLayout);
		
		TextView tvName = new TextView(this);
		tvName.setText(szName + "：");
		tvName.setTextColor(Color.BLACK);
		ItemLayout.addView(tvName);
		
		TextView tvValue = new TextView(this);
		tvValue.setText(szValue);
		tvValue.setTextColor(Color.BLACK);
		ItemLayout.addView(tvValue);
	}
}
