/*
 * Lists the recharge products held in MySAXParser's parsed results and lets the user pick one. A
 * tap stores the row index in the static MySAXParser.postion, opens PhoneRechargeMoney with the
 * same index under "args", and closes this list. preBackgrouud posts an order for a product and,
 * when the server accepts it, makes a pre-check call and then a submit call through
 * HttpConnection. Between those two calls, result_pre reads the first MyitemSAXParse result to
 * decide whether the submit runs. The chosen index and MySAXParser.phonenumNum are static state
 * that other screens read as well.
 */
package com.talrirel.ui.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.PhoneOrderRsp;
import com.talrirel.opr.RespCallBack;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Myremarkinfo extends Activity{
	
	/**
	 * Replaced in onCreate by MySAXParser.getResult(); the adapter keeps the same list reference,
	 * and red and preBackgrouud index into it.
	 */
	private ArrayList<Remarkinfo> data = new ArrayList<Remarkinfo>();
	private ListView contentListView;
	private ContentListAdapter conAda;
	/**
	 * Used only inside the order callback for the pre-check and submit calls.
	 */
	HttpConnection connect = new HttpConnection();
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remarkinfo);
		contentListView = (ListView) findViewById(R.id.main_ContentListView);
		((LinearLayout)findViewById(R.id.remark_title)).post(new Runnable(){
			@Override
			public void run() {
				Common.setScreenSize(Myremarkinfo.this);
				CommFuncCls.AddPublicTitleBar(Myremarkinfo.this, 
						(LinearLayout)findViewById(R.id.remark_title), Common.gTitleBarHeight, 
						"充值产品", true, false);
			}});
	
		// Clears any earlier choice, so postion holds a real row only after a click.
		MySAXParser.postion = -1;
		data = MySAXParser.getResult();
		
		conAda = new ContentListAdapter(this,data);
		contentListView.setAdapter(conAda);
		contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Stored statically as well as in the Bundle, because Numinfo reads
				// MySAXParser.postion to find the product.
				MySAXParser.postion = position;
				Intent i = new Intent(Myremarkinfo.this,PhoneRechargeMoney.class);
				Bundle bun = new Bundle();
				bun.putInt("args",position);
		    	i.putExtras(bun);
				startActivity(i);
				// Finishing removes this list from the back stack, so Back from the next screen
				// does not return here.
				finish();
			}
		});
	}
	public Remarkinfo red(int position){
		
		// Throws IndexOutOfBoundsException for a position outside the list.
		return data.get(position);
	} 
	public void preBackgrouud(int position){
		// Product id and price are read before the request, so the callback and the order body use
		// the same row.
		final String proid = data.get(position).getprodId();
		final String proidprice = data.get(position).getprodPrice();
        final DialogWaiting dialog = new DialogWaiting(Myremarkinfo.this,"请等待","正在下订单，请稍候！");
        
        HttpRequest PhoneOrder = new HttpRequest(Myremarkinfo.this, "http://203.0.113.10:81/Pay_Server/addPhoneChargeOrder");
        RespCallBack rcb = new RespCallBack() {
			
			@Override
			public void execute(String result) {
				// The dialog is closed first on every response; a null result shows nothing.
				dialog.close();
				if (result != null)
				{							
					try 
					{
						phoneoderrsp info = PhoneOrderRsp.Getphoneoderrsp(result);
						// Error text is chosen in order: the server's non-blank message, then
						// Common's mapping for the flag, then a generic string. The thrown
						// exception is caught below and shown as a hint.
						if (Common.FLAG_SUCCESS != info.getResFlag()) 
						{	
							String szErrInfo = info.getErrInfo();
							if (szErrInfo != null && szErrInfo.trim().length() != 0)
							{
								throw new Exception(szErrInfo);
							}
							else if (Common.getErrorInfo(info.getResFlag()) != null)
							{
								throw new Exception(Common.getErrorInfo(info.getResFlag()));
							}
							else
							{
								throw new Exception(getResources().getString(R.string.unknown_err_str));
							}
						}
						// The follow-up calls run only for a non-null, non-empty order id.
						if (info.getorderid()!=null && !info.getorderid().equals("")) {
							try {
								// pre-check with type "2", then submit with type "1" once it succeeds
								connect.getpreSearch(proid,info.getorderid(), MySAXParser.phonenumNum, "2");
								// Equals on the returned value, so an empty string from result_pre
								// skips the submit.
								if(result_pre().equals("0000")){
									connect.getpreSearch(proid,info.getorderid(), MySAXParser.phonenumNum, "1");
								}
							} catch (ParserConfigurationException e) {
								e.printStackTrace();
								CommFuncCls.ShowHintMessage(Myremarkinfo.this, getResources().getString(R.string.err_str), e.getMessage());
							} catch (SAXException e) {
								e.printStackTrace();
								CommFuncCls.ShowHintMessage(Myremarkinfo.this, getResources().getString(R.string.err_str), e.getMessage());
							} catch (IOException e) {
								e.printStackTrace();
								CommFuncCls.ShowHintMessage(Myremarkinfo.this, getResources().getString(R.string.err_str), e.getMessage());
							}
						    
						}
						
						
					} 
					catch (Exception e) 
					{
						CommFuncCls.ShowHintMessage(Myremarkinfo.this, getResources().getString(R.string.err_str), e.getMessage());
					}
				}
				
			}				
		};
		PhoneOrder.SetRespInterface(rcb);
        
        PhoneOrder phoneorder = new PhoneOrder();
        phoneorder.setUserName(Common.gCurrentUser);
        phoneorder.setagentid("agent01@mail.example");
        phoneorder.setprodid(proid);
        phoneorder.setmobilenum(MySAXParser.phonenumNum);
        phoneorder.setordermoney(proidprice);
        		
		// The callback is attached before posting; 5000 is passed with the dialog, which the
		// callback closes.
		PhoneOrder.PostHttpData(Common.RaiseReqMsg(phoneorder, "PhoneOrderReq"), 5000 , dialog);   
	}
	
	public String result_pre() {
		// With no parsed results it returns an empty string; with results it returns the first
		// result's number, so for example one result whose number is "0000" lets the submit
		// proceed.
		if (MyitemSAXParse.getResult().size() > 0) {
			return MyitemSAXParse.getResult().get(0).getresultno();
		} else {
			return "";
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	private class ContentListAdapter extends BaseAdapter 
	{
		private ArrayList<Remarkinfo> data;
		private Context context;
		public ContentListAdapter(Context context,
				ArrayList<Remarkinfo> data) 
		{
			this.context = context;
			this.data = data;
		}

		
		public int getCount() {
			// A null list shows zero rows instead of failing.
			return data == null ? 0 : data.size();
		}

		
		public Object getItem(int arg0) {
			return data.get(arg0);
		}

		
		public long getItemId(int arg0) {
			return arg0;
		}

		
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View result = convertView;
			// Reuses a recycled row when given, so inflation happens only for new rows.
			if (result == null)
			{
				result = LayoutInflater.from(context).inflate(R.layout.main_item, null);
			}
			
			TextView versionTextView = (TextView) result.findViewById(R.id.main_VersionTextView);
			TextView nameTextView = (TextView) result.findViewById(R.id.main_NameTextView);

			// For type "A", content "50" and price "49.5" the row reads " A  50/49.5元".
			versionTextView.setText(" "+data.get(position).getprodType()+"  "+data.get(position).getprodContent()+"/"+data.get(position).getprodPrice()+"元");
			nameTextView.setText(" 充值处理时间"+data.get(position).getprodDelaytimes());
			return result;
		}

		
		public void changedata() {
			// Rows are redrawn from the shared list reference, so changes made to that list show
			// after this call.
			this.notifyDataSetChanged();
		}
		
	}
}
