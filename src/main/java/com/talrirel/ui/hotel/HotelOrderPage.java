/*
 * Lists the current user's hotel orders and opens the detail page for a tapped order. When
 * launched with an "OrderId" extra, onCreate first shows a booking-success hint with that number,
 * adding a guarantee notice when "Vouch" is true. A posted task then builds the title bar and list
 * area; InitOrderLayout creates the ListView, wires its item clicks and calls
 * SendOrderListRequest. The response callback parses the reply with OrderXmlOpr, converts it with
 * getData into row maps kept in mHotelOrderList and gives them to HotelOrderAdapter. The click
 * listener reads the same list by position to pass "OrderNo" to HotelOrderDetail.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.OrderXmlOpr;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.common.QueryAllOrderReq;
import com.talrirel.struct.common.QueryAllOrderRsp;
import com.talrirel.struct.common.SimpleOrderInfo;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelOrderPage extends Activity{
	
	private HotelOrderPage act;
	
	private LinearLayout MainLayout = null;
	private LinearLayout TitleLayout = null;
	private LinearLayout OrderLayout = null;
	private String mOrderId;
	private ListView mOrderLv;
	/**
	 * Rows shown in the list; the click handler indexes it by list position, so it must be the
	 * same list that was passed to the adapter.
	 */
	private List<Map<String, Object>> mHotelOrderList = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        
        MainLayout = new LinearLayout(this);
        MainLayout.setOrientation(LinearLayout.VERTICAL);
        MainLayout.setBackgroundResource(R.drawable.home_bg);
        MainLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        setContentView(MainLayout);
        
        act = HotelOrderPage.this;
        
        try {
        	mOrderId = this.getIntent().getStringExtra("OrderId");
        	boolean bVouch = this.getIntent().getBooleanExtra("Vouch", false);
        	// getStringExtra gives null when the extra is absent, so the success hint appears only
        	// when an order id was passed in.
        	if (mOrderId != null)
        	{
        		String szInfo = "订单号" + "\n" + mOrderId;
        		if (bVouch == true)
        		{
        			szInfo = szInfo + "\n";
        			szInfo = szInfo + "该酒店有担保，如有问题，请拨打4006161616";
        		}
        		CommFuncCls.ShowHintMessage(HotelOrderPage.this,
									        "预定成功",
									        szInfo);
        	}
		} catch (Exception e1) {
			mOrderId = null;
		}
        
        MainLayout.post(new Runnable(){
        	public void run() {
				
        		//Get Screen Size
				Common.setScreenSize(act);
				
				TitleLayout = new LinearLayout(act);
				TitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				MainLayout.addView(TitleLayout);
				
				OrderLayout = new LinearLayout(act);
				OrderLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
				MainLayout.addView(OrderLayout);
				
				String szTitle = getResources().getString(R.string.hotel_order_str);
				CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight, szTitle);
				
				InitOrderLayout();
			}
        });
	}
	
	private void SendOrderListRequest()
	{
		QueryAllOrderReq req = new QueryAllOrderReq();
		req.setUserName(Common.gCurrentUser);
		// Service kind "102" is sent as given, together with the current user name from Common.
		req.setServiceKind("102");
		String szReq = Common.RaiseReqMsg(req, "QueryAllOrderReq");
		
		DialogWaiting dialog = new DialogWaiting(this, "请等待", "正在向服务器请求");
		HttpRequest GetOrderList = new HttpRequest(act, "http://203.0.113.46:81/Pay_Server/getOrderList");
		
		RespCallBack rcb = new RespCallBack(){

			public void execute(String result) {
				// The dialog is closed first, so it goes away on every response; a null result
				// then shows nothing and leaves the list empty.
				dialog.close();
				if (result != null)
				{
					try {
						QueryAllOrderRsp HotelOrderList = OrderXmlOpr.GetQueryAllOrderResult(result);
						
						if (HotelOrderList.getResFlag() == Common.FLAG_SUCCESS)
						{
							mHotelOrderList = getData(HotelOrderList);
							HotelOrderAdapter adapter = new HotelOrderAdapter(HotelOrderPage.this, mHotelOrderList);
							mOrderLv.setAdapter(adapter);
						}
						else
						{
							String szErrInfo = HotelOrderList.getErrInfo();
							// Both failure cases throw into the catch below, so the server's
							// message, or the generic unknown-error text when that message is null
							// or blank, is shown through the same hint as parse errors.
							if ((szErrInfo != null) && (szErrInfo.trim().length() != 0))
							{
								throw new Exception(szErrInfo);
							}
							else
							{
								throw new Exception(getResources().getString(R.string.unknown_err_str));
							}
						}
					} catch(Exception e) {
						CommFuncCls.ShowHintMessage(act, 
	 					 					    	getResources().getString(R.string.err_str), 
	 					 						    e.getMessage());
					}
				}
			}
		};
        GetOrderList.SetRespInterface(rcb);
        
        GetOrderList.PostHttpData(szReq, 1000, dialog);
	}
	
	private void InitOrderLayout()
	{
		LinearLayout LvLayout = new LinearLayout(this);
		LvLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		LvLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
		OrderLayout.addView(LvLayout);
		
		mOrderLv = new ListView(this);
		LvLayout.addView(mOrderLv);
		
		mOrderLv.setCacheColorHint(getResources().getColor(android.R.color.transparent));
		mOrderLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		OnItemClickListener lvListener = new OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				Intent DetailIntent = new Intent(HotelOrderPage.this, HotelOrderDetail.class);
				// The value stored under "OrderNo" is cast to String and passed as the "OrderId"
				// extra, which HotelOrderDetail parses as an integer.
				DetailIntent.putExtra("OrderId", (String)mHotelOrderList.get(position).get("OrderNo"));
				HotelOrderPage.this.startActivity(DetailIntent);
			}
		};
		mOrderLv.setOnItemClickListener(lvListener);
		
		Thread listThread = new Thread(new Runnable(){
			public void run() {
				SendOrderListRequest();
			}
		});
		listThread.run();
	}

    /**
     * Builds one map per order with the keys used for the list rows; OrderTag is the 1-based
     * position of the order in the server list, not in the result.
     */
    List<Map<String, Object>> getData(QueryAllOrderRsp AllOrderList){
    	List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    	List<SimpleOrderInfo> OrderList = AllOrderList.getOrderList();
    	for (int i=0; i<OrderList.size(); i++)
    	{
    		try {
				SimpleOrderInfo info = OrderList.get(i);
				
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("OrderTag", i + 1);
				map.put("OrderNo", info.getOrderId());
				map.put("OrderTime",info.getCreateTime());
				map.put("OrderPrice", info.getTotalPrice());
				map.put("OrderType", info.getServiceKind());
				map.put("OrderStatus", info.getStatus());
				list.add(map);
			} catch (Exception e) {}
    	}
    	return list;
    }
}
