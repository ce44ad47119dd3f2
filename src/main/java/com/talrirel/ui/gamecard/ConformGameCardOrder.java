/*
 * Shows a game card order for confirmation and starts its payment. Nothing reaches this screen
 * through the intent except a "flag" and a phone number. The order itself is read from static
 * fields that CheckInGameCardOrder or CheckInOnlineGameCardOrder must fill before this activity
 * starts, and from GameCardInfoDisplay. The button posts a signature request for the order to the
 * pay server. When that request succeeds, the order id, amount, submit time and returned signature
 * go to UPPayUtils.PayDemoInit.
 */
package com.talrirel.ui.gamecard;

import android.app.Activity;
import android.content.Intent;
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
import com.talrirel.ui.pay.UPPayUtils;
import com.talrirel.ui.recharge.DataUtil;
import com.talrirel.ui.recharge.PaySignRsp;
import com.talrirel.ui.recharge.PaySignature;

public class ConformGameCardOrder extends Activity {

	/**
	 * The "flag" intent extra. "21" selects the CheckInGameCardOrder statics, and any other value
	 * selects the CheckInOnlineGameCardOrder statics; the click handler reads it again, so the
	 * screen and the payment draw on the same order.
	 */
	String mFlag=null;
	
	/**
	 * Read only on the "21" path, from the "phone_num" extra.
	 */
	String mPhoneNum=null;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         setContentView(R.layout.conform_game_card_order);
        
         LinearLayout temp_title_layout=(LinearLayout) findViewById(R.id.conform_toolbar_title);
         CommFuncCls.AddPublicTitleBar(this, temp_title_layout, Common.gTitleBarHeight, "订单支付");
         
         Button temp_button=(Button) findViewById(R.id.ConformButton);
         
         TextView order_id=(TextView) findViewById(R.id.OrderIdTv);
         TextView one_price=(TextView) findViewById(R.id.OneCardPriceTv);
         TextView all_price=(TextView) findViewById(R.id.TotalPriceTv);
         TextView CardNum=(TextView) findViewById(R.id.CardNumTv);
         TextView CardName=(TextView) findViewById(R.id.CardNameTv);
         TextView AddInfo=(TextView) findViewById(R.id.AddInfo);
         
         // Both order responses live in static fields of other screens; with neither set there is
         // nothing to display, so the activity closes before filling any text.
         if (CheckInGameCardOrder.gBuyGameCardRsp==null&&CheckInOnlineGameCardOrder.gOnlineBuyGameCardRsp==null)
         {
        	 finish();
        	 return;
         }
         
         Intent intent=getIntent();
         mFlag=intent.getStringExtra("flag");
         if (mFlag.equals("21"))
         {
	         order_id.setText("订单号:"+CheckInGameCardOrder.gBuyGameCardRsp.getOrderId());
	         one_price.setText("单价："+ GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getInPrice());
	         all_price.setText("总价："+CheckInGameCardOrder.req.getTotalPrice());
			 CardName.setText("点卡名称："+CheckInGameCardOrder.req.getcard_name());
			 CardNum.setText("点卡数量："+String.valueOf(CheckInGameCardOrder.req.getcardnum()));
			 
			 mPhoneNum=intent.getStringExtra("phone_num");
			 AddInfo.setText("接收手机号："+mPhoneNum);
         }
         else
         {
 	         order_id.setText("订单号:"+CheckInOnlineGameCardOrder.gOnlineBuyGameCardRsp.getOrderId());
 	         one_price.setText("单价："+ GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getInPrice());
 	         all_price.setText("总价："+CheckInOnlineGameCardOrder.gOnlinereq.getTotalPrice());
 			 CardName.setText("点卡名称："+GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getCardName());
 			 CardNum.setText("点卡数量："+String.valueOf(CheckInOnlineGameCardOrder.gOnlinereq.getcardnum()));
 			 
 			 // Area and server are appended back to back with no separator between them.
 			 AddInfo.setText("账号："+CheckInOnlineGameCardOrder.gOnlinereq.getgame_userid()+"\n区服："+
 					 CheckInOnlineGameCardOrder.gOnlinereq.getgame_area()+CheckInOnlineGameCardOrder.gOnlinereq.getgame_sry());
 		}
         
         temp_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Picks the order id and total price from the same source used to fill the labels,
				// so the amount paid matches the amount shown.
				if (mFlag.equals("21"))
				{
					PayBackgrouud(CheckInGameCardOrder.gBuyGameCardRsp.getOrderId(),CheckInGameCardOrder.req.getTotalPrice());
				}
				else
				{
					PayBackgrouud(CheckInOnlineGameCardOrder.gOnlineBuyGameCardRsp.getOrderId(),
							CheckInOnlineGameCardOrder.gOnlinereq.getTotalPrice());
				}
			}
		});
         
	}
	
	/**
	 * Posts a PaySignature request built from the order id, amount and a fresh submit time; the
	 * callback turns a successful reply into a payment start and any failure into a hint dialog.
	 */
	public void PayBackgrouud(final String oderid,final String money)
	{
		// Taken once and captured as final, so the time sent for signing and the time handed to
		// PayDemoInit are identical.
		final String submitTime=DataUtil.getsubmitTime();

		final DialogWaiting dialog=new
				DialogWaiting(this, "请等待", "正在支付");

    	final HttpRequest PhoneSign = new HttpRequest(this,"http://203.0.113.10:81/pay_server/getPaySign");
    	
    	RespCallBack rcb = new RespCallBack(){
    		public void execute(String result){
    			
    			// The waiting dialog is closed first on every callback, before the result is
    			// checked.
    			if(dialog.isShow())
    			{
    				dialog.close();
    			}

    			// A null result leaves the screen as it is, with no message.
    			if (result != null){
    				try{
    					PaySignRsp info = PaySignatureRsp.GetPaySignRsp(result);
    					// The error text is picked in order: the server's own message if
    					// non-blank, then Common.getErrorInfo for the result code, then the
    					// generic unknown-error string; each is thrown so the single catch below
    					// shows it.
    					if(Common.FLAG_SUCCESS != info.getResFlag()){
    						String szErrInfo = info.getErrInfo();
    						if((null != szErrInfo) && (0 != szErrInfo.trim().length()))
    							throw new Exception(szErrInfo);
    							
    						szErrInfo = Common.getErrorInfo(info.getResFlag());
    						if(null != szErrInfo)
    							throw new Exception(szErrInfo);
    						throw new Exception(getResources().getString(R.string.unknown_err_str));
    					}
    					
    					// The last argument is the reply's first and third fields joined directly.
    					UPPayUtils.PayDemoInit(ConformGameCardOrder.this, oderid, money,submitTime,
    							info.getsignature(),info.getFirst()+info.getThird());
    				}catch (Exception e){
    					CommFuncCls.ShowHintMessage(ConformGameCardOrder.this,
    								  getResources().getString(R.string.err_str),
    								  e.toString());
    				}
    			}
    		}
    	};

    	PhoneSign.SetRespInterface(rcb);
    	PaySignature paysign = new PaySignature();
    	
    	paysign.setorderid(oderid);
    	paysign.setordermoney(money);
    	paysign.setsubmittime(submitTime);
    	
    	// The dialog is also handed to PostHttpData along with the wrapped request.
    	PhoneSign.PostHttpData(Common.RaiseReqMsg(paysign, "PaySignatureReq"), dialog);
		
    }

}
