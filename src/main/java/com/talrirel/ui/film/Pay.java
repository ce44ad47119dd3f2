/*
 * Asks the pay server to sign an order, hands the signature to UPPayUtils to start a UnionPay
 * payment, and returns the outcome to the caller. onCreate registers PayResultReceiver for the
 * payment-result broadcast, then reads the order id and amount from the Intent extras and calls
 * PayBackgrouud. The server reply is parsed in a callback, and a failure flag becomes an exception
 * that is shown as a hint dialog. When the broadcast arrives, send sets the result extras and
 * finishes; onDestroy unregisters the receiver.
 */
package com.talrirel.ui.film;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.PaySignatureRsp;
import com.talrirel.opr.RespCallBack;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;
import com.talrirel.ui.pay.UPPayUtils;
import com.talrirel.ui.recharge.DataUtil;
import com.talrirel.ui.recharge.PaySignRsp;

/*
 * 银联支付
 * */
public class Pay extends Activity 
{
    private PayResultReceiver receiver = null;
    
    @Override    
    public void onCreate(Bundle savedInstanceState) 
    {    
        super.onCreate(savedInstanceState);  
       
        //注册监听银联支付是否完成
        IntentFilter filter = new IntentFilter("com.unionpay.uppay.payResult");
        receiver = new PayResultReceiver();
        // Registered here and unregistered in onDestroy, so these two calls must stay paired
        // across the activity's life.
        registerReceiver(receiver, filter); 
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay);
        
        Bundle bundle = this.getIntent().getExtras();
        // Without extras no signing request is sent; the activity stays open and only a toast
        // appears.
        if (bundle != null) {
        	String order = bundle.getString("id");
        	String money = bundle.getString("sum");
        	Log.i("tag", order + ":" + money);
        	PayBackgrouud(order, money);
        } else {
            Toast.makeText(Pay.this, "null bundle!", Toast.LENGTH_SHORT).show();
        }
        
    }
    
    /**
     * Builds a TJPaySignature from the current user, the order id, the amount and one submit time,
     * and posts it as a PaySignatureReq. submitTime is read once, so the signed request and the
     * later PayDemoInit call carry the same value.
     */
    public void PayBackgrouud(final String oderid, final String money)
    {
        final String submitTime = DataUtil.getsubmitTime();
        final DialogWaiting dialog = new DialogWaiting(this, "请等待", "正在支付");
        final HttpRequest PhoneSign = new HttpRequest(this,
        		"http://203.0.113.10:81/PayServer/getTJPaySign"
    		);

        RespCallBack rcb = new RespCallBack()
        {
            @Override
			public void execute(String result)
            {

                // The waiting dialog is closed on every reply, including a null one, before any
                // parsing.
                if (dialog.isShow()) {
                    dialog.close();
                }

                if (result != null)
                {
                    try
                    {
                        PaySignRsp info = PaySignatureRsp.GetPaySignRsp(result);
                        if (Common.FLAG_SUCCESS != info.getResFlag())
                        {
                            String szErrInfo = info.getErrInfo();
                            // The error text falls back in order: the server's errInfo, then
                            // Common.getErrorInfo for the flag, then unknown_err_str. Either
                            // branch throws an Exception carrying that text, which the catch below
                            // shows as a hint.
                            if(szErrInfo ==null || szErrInfo.trim().length()==0)
                            {
                                if(Common.getErrorInfo(info.getResFlag())!=null){
                                    szErrInfo = Common.getErrorInfo(info.getResFlag());
                                }else{
                                    szErrInfo = getResources().getString(R.string.unknown_err_str);
                                }
                                throw new Exception(szErrInfo);
                            }else{
                                throw new Exception(szErrInfo);
                            }

                        }
	                    // The last argument joins the reply's first and third fields with no
	                    // separator between them.
	                    UPPayUtils.PayDemoInit(Pay.this, oderid, money, submitTime, 
	                    		info.getsignature(), info.getFirst() + info.getThird());
                    } 
                    catch (Exception e) 
                    {
                    	CommFuncCls.ShowHintMessage(Pay.this,
                    			getResources().getString(R.string.err_str),
                    			e.toString());
                    	
                    } 
                }
            }
        };

        // The callback must be set before PostHttpData so the reply reaches rcb.
        PhoneSign.SetRespInterface(rcb);
        
        TJPaySignature paysign= new TJPaySignature();

        paysign.setUserName(Common.gCurrentUser);
        paysign.setorderid(oderid);
        paysign.setordermoney(money);
        paysign.setsubmittime(submitTime);
        
        PhoneSign.PostHttpData(
        		Common.RaiseReqMsg(paysign, "PaySignatureReq"),
        		dialog
        	);

    }
    
    /**
     * Always returns RESULT_OK; the caller tells outcomes apart by the result extra (0 success, -1
     * fail, 1 cancel) and the reason text.
     */
    private void send(int result, String reason)
    {   
        // 设置结果，并进行传送   
        this.setResult(Activity.RESULT_OK,   
                (new Intent()).putExtra("result", result).putExtra("reason", reason));   
        this.finish();   
    }  
	
    @Override  
    public void onDestroy() {  
        super.onDestroy();
        // 注销
        unregisterReceiver(receiver);  
    }  
    
    public class PayResultReceiver extends BroadcastReceiver {  
    	@Override  
        public void onReceive(Context context, Intent intent) { 
    		// A PayResult that matches none of the three strings keeps result 0 and an empty
    		// reason.
    		int result = 0;
    		String reason = "";
    		
            String payResult = intent.getStringExtra("PayResult");  
            if(payResult.equals("success")) {  
            	reason = "支付成功";
            	result = 0;
            }else if(payResult.equals("fail")) {  
            	reason = "支付失败";
            	result = -1;
            }else if(payResult.equals("cancel")){  
            	reason = "支付取消";
            	result = 1;
            } 
        	send( result, reason );   
    	}   
    }  

}
