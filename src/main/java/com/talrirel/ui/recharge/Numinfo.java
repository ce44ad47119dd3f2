/*
 * Shows a confirmation for a placed recharge order and starts payment for it. The product comes
 * from MySAXParser's results at the static postion, the order id comes from the "orderid" intent
 * extra, and the phone number comes from MySAXParser.phonenumNum. Pressing OK posts the order id,
 * price and a submit time to get a payment signature. On success it passes that signature and the
 * response's First plus Third values to UPPayUtils.PayDemoInit. The private PayDemoInit instead
 * builds a CupMobileData XML message itself and hands it to InitTask.
 */
package com.talrirel.ui.recharge;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.PaySignatureRsp;
import com.talrirel.opr.RespCallBack;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;
import com.talrirel.ui.pay.Amount;
import com.talrirel.ui.pay.CupMobileData;
import com.talrirel.ui.pay.InitTask;
import com.talrirel.ui.pay.MerchantData;
import com.talrirel.ui.pay.OrderData;
import com.talrirel.ui.pay.PayResultReceiver;
import com.talrirel.ui.pay.TerminalData;
import com.talrirel.ui.pay.TransactionData;
import com.talrirel.ui.pay.UPPayUtils;

public class Numinfo extends Activity  {
	
	private PayResultReceiver receiver;
	private static boolean registerReceiver = true;
	/**
	 * Stays empty unless the launching intent carries extras.
	 */
	private String orderid="";
	/**
	 * An empty default lets the price check below run when no product was loaded.
	 */
	Remarkinfo remrk =new Remarkinfo();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.uinuminfo);
		
		((LinearLayout)findViewById(R.id.numinfo_title)).post(new Runnable(){

			@Override
			public void run() {
				Common.setScreenSize(Numinfo.this);
				CommFuncCls.AddPublicTitleBar(Numinfo.this, (LinearLayout)findViewById(R.id.numinfo_title), Common.gTitleBarHeight, 
						"话费充值", true, false);
			}});
	    
		
		if(MySAXParser.getResult() != null) {
			if(MySAXParser.getResult().size()>0) {
				// Depends on MySAXParser.postion holding the row chosen in the product list; a
				// null or empty result keeps the default remrk.
				remrk = MySAXParser.getResult().get(MySAXParser.postion);
			}
		}
		
		TextView view = (TextView) findViewById(R.id.phonepro);
		Button btok= (Button) findViewById(R.id.numbtok);
		TextView textphnum = (TextView) findViewById(R.id.charegephone);
		Bundle bundl =getIntent().getExtras();
		// The details are shown only when extras exist and the product has a price; otherwise a
		// retry message is shown, but OK still stays active.
		if(bundl!=null && remrk.getprodPrice()!=null) {
			orderid =bundl.getString("orderid");
			textphnum.setTextSize(18);
			textphnum.setText("操作成功！"+"\n订单号："+orderid+"\n产品价格："+remrk.getprodPrice()+"元\n充值处理时间"+remrk.getprodDelaytimes()+"\n充值号码"+MySAXParser.phonenumNum);
		}else {
			textphnum.setText("未获取数据、请重新交易");
		}
		btok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Uses whatever orderid and price are held, which are an empty string and possibly
				// null when no data was loaded.
				PayBackgrouud(orderid, remrk.getprodPrice());
			}
		});
	}
	
	public void PayBackgrouud(final String oderid, final String money) {
		// Computed once so the signature request and the later payment init carry the same submit
		// time.
		final String submitTime = DataUtil.getsubmitTime();
		final DialogWaiting dialog = new DialogWaiting(Numinfo.this,"请等待","正在支付");
		HttpRequest PhoneSign = new HttpRequest(Numinfo.this, "http://203.0.113.10:81/Pay_Server/getPaySign");
		RespCallBack rcb = new RespCallBack() {
			
			@Override
			public void execute(String result) {
				
				// Guarded because the dialog may already be closed when the response arrives.
				if (dialog.isShow()){
					dialog.close();
				}
							
				if (result != null)
				{	
					try 
					{
						
						PaySignRsp info = PaySignatureRsp.GetPaySignRsp(result);
						// Same error precedence as the order screen: server text, then Common's
						// mapping, then a generic message, all shown by the catch below.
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
						// First and Third are static on PaySignRsp, so their concatenation
						// reflects the last values parsed into any response.
						UPPayUtils.PayDemoInit(Numinfo.this,oderid,money,submitTime,info.getsignature(),info.getFirst()+info.getThird());
					} 
					catch (Exception e) 
					{
						CommFuncCls.ShowHintMessage(Numinfo.this, getResources().getString(R.string.err_str), e.getMessage());
					}
				}
				
			}				
		};
		PhoneSign.SetRespInterface(rcb);
		
		PaySignature Paysign = new PaySignature();
		Paysign.setorderid(oderid);
		Paysign.setordermoney(money);
		Paysign.setsubmittime(submitTime);
		// Posted after the callback is set, using the overload without a timeout argument.
		PhoneSign.PostHttpData(Common.RaiseReqMsg(Paysign, "PaySignatureReq"),dialog);
		
	}
	
	private void PayDemoInit(String oderid,String money,String sign) {
		String submittime = DataUtil.getsubmitTime();
		// The amount is reformatted with DataUtil.moneyFormatUser before it goes into the Amount
		// element.
		String mmoney =DataUtil.moneyFormatUser(money);
		
		CupMobileData cupData = new CupMobileData();
		TransactionData Transaction = new TransactionData();
		MerchantData merchantData = new MerchantData();
		
		Amount amount = new Amount();
		amount.setCurrency("156");
		amount.setAmount(mmoney);
		OrderData order = new OrderData();
		order.setId(oderid);
		order.setinfo("sjr");		
		TerminalData terminalData = new TerminalData();
		terminalData.setId("00000001");
		
		merchantData.setCountry("156");
		merchantData.setId("YOUR_MERCHANT_ID");
		merchantData.setName("示例商户");
		
		// Transaction gathers merchant, order, terminal and amount before it is attached to
		// cupData, whose signature is set from the sign argument.
		Transaction.setType("PurchaseAdvice.MARsp");
		Transaction.setSubmitTime(submittime);
		Transaction.setMerchant(merchantData);
		Transaction.setOrder(order);
		Transaction.setTerminal(terminalData);
		Transaction.setTransAmount(amount);
				
		cupData.setSenderSignature(sign);
		cupData.setTransaction(Transaction);
		
		String xml = cupData.constructXML(cupData);
		// constructXML output has no declaration, so a UTF-8 XML header is prepended.
		String xmlStrTemp = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		xmlStrTemp = xmlStrTemp + xml;
		
		InitTask mpaytask = new InitTask(Numinfo.this);
		// The payload must be given to the task before execute starts it.
		mpaytask.getUrlData(xmlStrTemp);
		mpaytask.execute();
		
	}
	
}
