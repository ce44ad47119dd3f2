/*
 * Shows one order's id, time, status and price from the static gInfo that the caller sets before
 * starting it. For status 0 outside kinds 0 and 3 it shows a pay button. The button posts the
 * order id, amount and a submit time to the signing endpoint. A successful reply goes to
 * UPPayUtils.PayDemoInit. The UnionPay pay-result broadcast then makes the activity return
 * RESULT_OK and finish, so OrderMgr can reload that category.
 */
package com.talrirel.ui.ordermgr;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.PaySignatureRsp;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.common.SimpleOrderInfo;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;
import com.talrirel.ui.pay.UPPayUtils;
import com.talrirel.ui.recharge.DataUtil;
import com.talrirel.ui.recharge.PaySignRsp;
import com.talrirel.ui.recharge.PaySignature;

public class OrderInfo extends Activity {
    private TextView mTV_id;
    private TextView mTV_time;
    private TextView mTV_status;
    private TextView mTV_price;
    private Button mB_pay;

    private PayResultReceiver receiver = null;

    /**
     * OrderMgr sets both just before starting this activity; gKind is the order's category index
     * (0 to 3) and is read again by OrderMgr when the result arrives.
     */
    public static SimpleOrderInfo gInfo = null;
    public static int gKind = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.order_info);

	// Registered before the null check below so that the early finish still pairs with
	// unregisterReceiver in onDestroy.
	IntentFilter filter = new IntentFilter("com.unionpay.uppay.payResult");
	receiver = new PayResultReceiver();
	registerReceiver(receiver, filter);

	CommFuncCls
		.AddPublicTitleBar(this,
			(LinearLayout) findViewById(R.id.LL_title),
			Common.gTitleBarHeight, "订单信息");

	if (null == gInfo) {
	    Toast.makeText(OrderInfo.this, "gInfo is null!please tell kim that!",
		    Toast.LENGTH_LONG).show();
	    finish();
	    return;
	}

	mTV_id = (TextView) findViewById(R.id.textView1);
	mTV_time = (TextView) findViewById(R.id.textView2);
	mTV_status = (TextView) findViewById(R.id.textView3);
	mTV_price = (TextView) findViewById(R.id.textView4);
	mB_pay = (Button) findViewById(R.id.B_pay);

	mTV_id.setText("订单编号：" + gInfo.getOrderId());
	mTV_time.setText("下单时间：" + gInfo.getCreateTime());
	// The status is used directly as an index into Common.OrderStatusStrings, so it must lie
	// within that array.
	mTV_status.setText("订单状态：" + Common.OrderStatusStrings[gInfo.getStatus()]);
	mTV_price.setText("订单金额：" + gInfo.getTotalPrice());

	// Kinds 0 and 3 are OrderMgr's first and fourth categories, which also get no delete button;
	// an unpaid kind-1 order shows the button, a kind-3 order never does.
	if (gInfo.getStatus() == 0 && 0 != gKind && 3 != gKind) {
	    mB_pay.setVisibility(View.VISIBLE);
	    mB_pay.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    PayBackgrouud(gInfo.getOrderId(), "" + gInfo.getTotalPrice());
		}
	    });
	}
    }

    public void PayBackgrouud(final String oderid, final String money) {
	// Taken once so the signing request and the later PayDemoInit call carry the same submit time.
	final String submitTime = DataUtil.getsubmitTime();
	final DialogWaiting dialog = new DialogWaiting(this, "请等待", "正在支付");
	HttpRequest PhoneSign = new HttpRequest(this,
		"http://203.0.113.10:81/Pay_Server/getPaySign");
	RespCallBack rcb = new RespCallBack() {

	    public void execute(String result) {
		if (dialog.isShow())
		    dialog.close();

		if (null == result || result == null)
		    return;
		try {
		    PaySignRsp info = PaySignatureRsp.GetPaySignRsp(result);
		    // The message shown is the server's errInfo if it has text, else Common.getErrorInfo
		    // for the flag, else the generic unknown-error string; the catch below displays it.
		    if (Common.FLAG_SUCCESS != info.getResFlag()) {
			String szErrInfo = info.getErrInfo();
			if (null == szErrInfo || szErrInfo.trim().length() == 0) {
			    String err = Common.getErrorInfo(info.getResFlag());
			    if (null != err)
				throw new Exception(err);

			    throw new Exception(getResources().getString(
				    R.string.unknown_err_str));
			}

			throw new Exception(szErrInfo);
		    }

		    UPPayUtils.PayDemoInit(OrderInfo.this, oderid, money, submitTime,
			    info.getsignature(), info.getFirst()+ info.getThird());

		} catch (Exception e) {
		    CommFuncCls.ShowHintMessage(OrderInfo.this,
			    getResources().getString(R.string.err_str),
			    e.toString());
		    return;
		}

	    }// end of execute

	};// end of RespCallBack
	PhoneSign.SetRespInterface(rcb);
	PaySignature paysign = new PaySignature();
	paysign.setorderid(oderid);
	paysign.setordermoney(money);
	paysign.setsubmittime(submitTime);
	PhoneSign.PostHttpData(
		Common.RaiseReqMsg(paysign, "PaySignatureReq"), dialog);

    }
    
    @Override
    public void onDestroy() {
	super.onDestroy();
	unregisterReceiver(receiver);
    }

    public class PayResultReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	    Intent i = new Intent();
	    // RESULT_OK is what OrderMgr.onActivityResult checks before reloading the order list.
	    OrderInfo.this.setResult(Activity.RESULT_OK,i);

	    finish();
	}
    }
}
