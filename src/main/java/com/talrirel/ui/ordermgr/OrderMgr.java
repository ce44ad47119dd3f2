/*
 * Sorts the orders in the static gAllList into four categories by service-kind code. Each category
 * has a header that shows its count and toggles a ListView whose rows the inner Adapter builds.
 * Tapping a row hands the order to OrderInfo through its static gInfo and gKind and starts it for
 * a result. A RESULT_OK reply reloads that category from the server, or opens LogOn when no user
 * is logged in. In categories 1 and 2, rows with status 0 get a delete button; after confirmation
 * it posts a delete request and, on success, removes the row and updates the list height and
 * header count.
 */
package com.talrirel.ui.ordermgr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.OrderXmlOpr;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.common.DeleteOrderReq;
import com.talrirel.struct.common.DeleteOrderRsp;
import com.talrirel.struct.common.QueryAllOrderReq;
import com.talrirel.struct.common.QueryAllOrderRsp;
import com.talrirel.struct.common.SimpleOrderInfo;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;
import com.talrirel.ui.main.LogOn;

import java.util.ArrayList;
import java.util.List;

public class OrderMgr extends Activity {
	private TextView[] mTV = new TextView[KindNum];
	private ListView[] mLV = new ListView[KindNum];
	private ImageView[] mIV = new ImageView[KindNum];
	private LinearLayout[] mLL = new LinearLayout[KindNum];
	private Adapter[] mA = new Adapter[KindNum];
	/**
	 * Sizes every per-category array; title, Kind and the four id arrays in onCreate must hold
	 * this many entries in the same order.
	 */
	private static final int KindNum = 4;
	public static List<SimpleOrderInfo> gAllList = null;

	int[] image_id = { R.drawable.plus, R.drawable.subtract };
	/**
	 * Per-category index into image_id, starting at 0 (plus) and flipped on each header tap.
	 */
	int cur[] = new int[KindNum];
	
	String title[] = { "酒店预订", "手机充值", "游戏点卡", "电影券" };
	/**
	 * Matched against each order's getServiceKind; entry n belongs to category n, and is sent as
	 * the service kind when that category is reloaded.
	 */
	String Kind[] = { "102", "103", "104", "105" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.order_mgr);
		CommFuncCls.AddPublicTitleBar(this,
				(LinearLayout) findViewById(R.id.LL_title),
				Common.gTitleBarHeight, "订单管理");

		int TV_id[] = { R.id.TV_EJD, R.id.TV_SJC, R.id.TV_GCC, R.id.TV_105 };
		int LV_id[] = { R.id.LV_EJD, R.id.LV_SJC, R.id.LV_GCC, R.id.LV_105 };
		int IV_id[] = { R.id.IV_EJD, R.id.IV_SJC, R.id.IV_GCC, R.id.IV_105 };
		int LL_id[] = { R.id.LL_EJD, R.id.LL_SJC, R.id.LL_GCC, R.id.LL_105 };

		for (int i = 0; i < KindNum; i++) {
			mTV[i] = (TextView) findViewById(TV_id[i]);
			mLV[i] = (ListView) findViewById(LV_id[i]);
			mIV[i] = (ImageView) findViewById(IV_id[i]);
			mLL[i] = (LinearLayout) findViewById(LL_id[i]);

			mA[i] = new Adapter(this, i);
		}

		// A null gAllList leaves every category empty; an order whose kind matches no code goes
		// into no list.
		for (int i = 0; gAllList != null && i < gAllList.size(); i++) {
			SimpleOrderInfo obj = gAllList.get(i);
			String kind = obj.getServiceKind();

			for (int n = 0; n < KindNum; n++) {
				if (Kind[n].equalsIgnoreCase(kind)) {
					mA[n].mList.add(obj);
					break;
				}
			}
		}
		
		for (int i = 0; i < KindNum; i++) {
			mTV[i].setText(title[i] + "(" + mA[i].mList.size() + ")");
			// Final copy of the loop index for the listeners below.
			final int ii = i;
			mLL[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps on an empty category change nothing.
					if (0 != mA[ii].mList.size()) {
						// GONE is 8 and VISIBLE is 0, so a visible list gives 8 & ~0 = 8 (hidden)
						// and a hidden one gives 8 & ~8 = 0 (shown).
						mLV[ii].setVisibility(View.GONE & ~mLV[ii].getVisibility());
						// (~cur) & 1 turns 0 into 1 and 1 into 0, so the icon alternates between
						// plus and subtract in step with the list.
						mIV[ii].setImageResource(image_id[cur[ii] = (~cur[ii]) & 1]);

					}
				}
			});
			
			mLV[i].setAdapter(mA[i]);
			// The list is sized at 117 per row, e.g. 3 orders give 351.
			mLV[i].getLayoutParams().height = (mA[i].mList.size()) * 117;
			mLV[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent i = new Intent(OrderMgr.this, OrderInfo.class);
					
					// OrderInfo reads these statics in onCreate, so they must be set before the
					// activity starts; gKind picks the category to reload in onActivityResult.
					OrderInfo.gInfo = mA[ii].mList.get(position);
					OrderInfo.gKind = ii;
					startActivityForResult(i, 0);
				}
			});
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode) {
			// Without a login, no reload happens.
			if (false == Common.gIsLogin) {
				Toast.makeText(OrderMgr.this, "请先登录！", Toast.LENGTH_LONG).show();
				Intent i = new Intent(OrderMgr.this, LogOn.class);
				startActivity(i);
			} else {
				final DialogWaiting dialog = new DialogWaiting(this, "请等待", "正在更新订单信息");
				HttpRequest GetOrderList = new HttpRequest(
						this,
						"http://203.0.113.10:81/Pay_Server/getOrderList");
				RespCallBack rcb = new RespCallBack() {

					@Override
					public void execute(String result) {
						dialog.close();

						if (result == null)
							return;
						try {
							QueryAllOrderRsp rsp = OrderXmlOpr.GetQueryAllOrderResult(result);
							if (Common.FLAG_SUCCESS == rsp.getResFlag()) {
								
								// Only the reopened category's list is replaced; setting the
								// adapter again makes the ListView rebuild its rows from it.
								mA[OrderInfo.gKind].mList = (ArrayList<SimpleOrderInfo>) rsp.getOrderList();
								mLV[OrderInfo.gKind].setAdapter(mA[OrderInfo.gKind]);
								
							} else {
								// A failure with error text is thrown only to be printed by the
								// catch; a failure without text is ignored.
								String szErrInfo = rsp.getErrInfo();
								if (null != szErrInfo
										&& szErrInfo.trim().length() != 0) {
									throw new Exception(szErrInfo);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}   // end of execute
				};	  // end of new rcb

				QueryAllOrderReq req = new QueryAllOrderReq();
				req.setUserName(Common.gCurrentUser);
				req.setServiceKind(Kind[OrderInfo.gKind]);
				
				GetOrderList.SetRespInterface(rcb);
				// Posted with 5000 as the timeout value and the waiting dialog that the callback
				// closes.
				GetOrderList.PostHttpData(Common.RaiseReqMsg(req, "QueryAllOrderReq"), 5000, dialog);
			}
		}
	}

	class Adapter extends BaseAdapter {
		public ArrayList<SimpleOrderInfo> mList = new ArrayList<SimpleOrderInfo>();

		private LayoutInflater mInflater = null;
		private int mNO = -1;
		
		public Adapter(Context context, int index) {
			mInflater = LayoutInflater.from(context);
			mNO = index;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			// Row clicks read mList by position directly, so getItem and getItemId are not relied
			// on.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final int p = position;
			// convertView is not reused; every call inflates a new row.
			View view = mInflater.inflate(R.layout.lv_order, null); 
			TextView id = (TextView) view.findViewById(R.id.TV_id);
			TextView time = (TextView) view.findViewById(R.id.TV_time);
			TextView price = (TextView) view.findViewById(R.id.TV_price);
			TextView no = (TextView) view.findViewById(R.id.TV_no);
			TextView status = (TextView) view.findViewById(R.id.TV_status);
			Button del = (Button) view.findViewById(R.id.B_del);
			
			// Rows are numbered from 1, so position 0 shows as 订单1.
			no.setText("订单" + (position + 1));
			id.setText("订单标号：" + mList.get(position).getOrderId());
			time.setText("下单时间：" + mList.get(position).getCreateTime());
			price.setText("订单总价：" + mList.get(position).getTotalPrice());
			status.setText("订单状态：" + Common.OrderStatusStrings[mList.get(position).getStatus()]);
			
			if (3 != mNO && 0 != mNO) {		//酒店和电影票不显示删除按钮
				if (mList.get(position).getStatus() == 0 ) {   //仅未支付订单显示
					del.setVisibility(View.VISIBLE);
					
					del.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Dialog dialog = new AlertDialog.Builder(OrderMgr.this)
								  .setTitle("注意")
								  .setMessage("是否删除订单？")
								  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
									  @Override
									  public void onClick(DialogInterface dialog, int which) {
										  final DialogWaiting d = new DialogWaiting(OrderMgr.this, "请等待", "正在提交取消申请");
				
										  HttpRequest http_req = new HttpRequest(OrderMgr.this, 
					 							 "http://203.0.113.10:81/Pay_Server/deleteUnpayOrder");
										  
										  RespCallBack rcb = new RespCallBack() {
											@Override
											public void execute(String result) {
												d.close();
												if (result == null)
													return;
												try {
													DeleteOrderRsp rsp = OrderXmlOpr.GetDeleteOrderResult(result);
													if (0 == rsp.getCode()) {
														Toast.makeText(OrderMgr.this, "订单删除成功！", Toast.LENGTH_LONG).show();
														// p was captured when this row was built; setting
														// the adapter again rebuilds every row, so the
														// remaining rows get fresh positions, numbers and
														// delete handlers.
														mList.remove(p);
														mLV[mNO].setAdapter(mA[mNO]);
														// Height and header count are recomputed from the
														// shortened list at the same 117 per row.
														mLV[mNO].getLayoutParams().height = mList.size() * 117;
														mTV[mNO].setText(title[mNO] + "(" + mList.size() + ")");
													} else {
														String szErrInfo = rsp.getDesc();
														if (null != szErrInfo && szErrInfo.trim().length() != 0) {
															throw new Exception(szErrInfo);
														}
													}
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										};
																    
										http_req.SetRespInterface(rcb);
								
										DeleteOrderReq del_req = new DeleteOrderReq();
										// The order id comes from row p of the list as it stands
										// when the user confirms.
										del_req.setUniqueId(mList.get(p).getOrderId());
										del_req.setUserName(Common.gCurrentUser);
										http_req.PostHttpData(Common.RaiseReqMsg(del_req, "DeleteOrderReq"), 5000, d);
									}
								})
								.setNegativeButton("取消", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int whichButton) {
										
									}
								})
								.create();
							dialog.show();
						}
					});
				}	
			}

			return view;
		}
	}
}
