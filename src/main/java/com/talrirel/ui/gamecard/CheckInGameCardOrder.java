/*
 * Confirms a game-card purchase. It shows the chosen card, quantity and total, checks the phone
 * number, queries the remaining stock, and places the order if the stock covers the quantity, then
 * opens ConformGameCardOrder. The card comes from
 * GameCardInfoDisplay.gChooseGameCardQueryCardInfo; if that is null, the activity finishes at
 * once. The confirm button chains two posts to the pay server that share one waiting dialog, and
 * the order is sent only from inside the stock-query callback. The quantity is picked from 1 to 10
 * through CommonChooseActivity, and the labels are recomputed in onActivityResult.
 */
package com.talrirel.ui.gamecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.GameCardXmlOpr;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.gamecard.BuyGameCardReq;
import com.talrirel.struct.gamecard.BuyGameCardRsp;
import com.talrirel.struct.gamecard.GameCardQueryLeftCardNumRsp;
import com.talrirel.struct.gamecard.GameCardQueryLeftNumCardInfo;
import com.talrirel.struct.gamecard.QueryGameCardReq;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CommonChooseActivity;
import com.talrirel.ui.common.DialogWaiting;

public class CheckInGameCardOrder extends Activity
{
	private Button mB_reg;
	private TextView mTV_get_code;//获取验证码	
	private TextView PhoneNum;
	private TextView GameCarName;
	private TextView CardNum;
	private TextView OnePrice;
	private TextView TotalPrice;
	private EditText PhoneNumEt;// 手机号
	private EditText CardNumEt;
	/**
	 * Keeps this activity so the callbacks nested below can raise hint dialogs.
	 */
	private CheckInGameCardOrder act=null;
	/**
	 * These public static fields keep the latest order reply, order request and stock reply; each
	 * confirm overwrites them.
	 */
	public static BuyGameCardRsp gBuyGameCardRsp=null;
	public static BuyGameCardReq req = new BuyGameCardReq();
	public static GameCardQueryLeftCardNumRsp gGameCardQueryLeftCardNumRsp = new GameCardQueryLeftCardNumRsp();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.check_game_card_order);
		act = this;
		String temp_title = "购买点卡";
		CommFuncCls.AddPublicTitleBar(this,
				(LinearLayout) findViewById(R.id.LL_title),
				Common.gTitleBarHeight,
				temp_title
			);
		PhoneNum = (TextView) findViewById(R.id.PhoneNumTv);
		OnePrice = (TextView) findViewById(R.id.OneCardPriceTv);
		TotalPrice = (TextView) findViewById(R.id.TotalPriceTv);
		GameCarName = (TextView) findViewById(R.id.CardNameTv);
		CardNum = (TextView) findViewById(R.id.CardNumTv);
		PhoneNumEt = (EditText) findViewById(R.id.PhoneNumEt);
		CardNumEt = (EditText) findViewById(R.id.CardNumEditText);
		// The current user name is the default phone number.
		PhoneNumEt.setText(Common.gCurrentUser);
		// This check must come before every line below that reads the chosen card's name, id or
		// price.
		if (GameCardInfoDisplay.gChooseGameCardQueryCardInfo == null) {
			// 接口返回异常，没有查到充值卡信息
			finish();
			return;
		}
		// 显示充值卡的信息
		GameCarName
				.setText("点卡名称："
						+ GameCardInfoDisplay.gChooseGameCardQueryCardInfo
								.getCardName());
		// CardNumEt's first text comes from the layout, and it must parse as an integer, or
		// parseInt in the total below throws.
		CardNum.setText("购卡数量："+CardNumEt.getText().toString());
		OnePrice.setText("点卡单价："
				+ GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getInPrice()
				+ "元");
		// Total is unit price times quantity, passed through get_real_double_for2 before display;
		// e.g. a price of 9.5 and a quantity of 3 give 28.5.
		TotalPrice.setText("点卡总价："
				+ CommFuncCls
						.get_real_double_for2(GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getInPrice()
								* Integer.parseInt(CardNumEt.getText()
										.toString())) + "元");
	
		PhoneNum.setText("接收短信手机号：" + Common.gCurrentUser);
		//电话号码的编辑框焦点变化时触发的事件
		PhoneNumEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				PhoneNum.setText("接收短信手机号：" + PhoneNumEt.getText().toString());
			}
		});

		
		
		Button temp_button = (Button) findViewById(R.id.ConformButton);
		temp_button.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				// Accepts an optional leading 0, then 1, then 3, 5, 8 or 9, then nine digits.
				// 13812345678 and 013812345678 pass; 12812345678 fails. A failed check clears the
				// field.
				if (PhoneNumEt.getText().toString().length() == 0|| !PhoneNumEt.getText().toString().matches("0?1[3589]\\d{9}"))
				{
					Toast.makeText(CheckInGameCardOrder.this,"用户名应为正确的手机号，请重新填写", Toast.LENGTH_LONG).show();
					PhoneNumEt.setText("");
				}else 
				{
					// One dialog spans both requests; each failure branch closes it, and the order
					// callback closes it on any reply.
					final DialogWaiting dialog1 = new DialogWaiting(
							CheckInGameCardOrder.this, "请等待",	"正在下购卡订单，请稍候！");
					HttpRequest SearchCardNumReq = new HttpRequest(
							CheckInGameCardOrder.this,
							"http://203.0.113.10:81/PayServer/gamecardQuery"
						);

					RespCallBack get_card_num_rsp = new RespCallBack() 
					{
						@Override
						public void execute(String result)
						{
							if (result == null)
							{
								dialog1.close();
							} else
							{
								try
								{
									gGameCardQueryLeftCardNumRsp = GameCardXmlOpr
											.GetGameCardLeftNumInfo(result);
									// Any flag other than 1 closes the dialog and shows no
									// message.
									if (gGameCardQueryLeftCardNumRsp.getResFlag() != 1) 
									{
										dialog1.close();
									} else
									{
										// 查询到信息
										int temp_card_num = ((GameCardQueryLeftNumCardInfo) gGameCardQueryLeftCardNumRsp
												.getCardInfoes().get(0))
												.getInNum();

										// Stock equal to the request is enough. With 5 requested,
										// 5 left places the order and 4 left shows the shortage
										// hint.
										if (temp_card_num < Integer.valueOf(CardNumEt.getText().toString()))
										{
											// 库存不足
											CommFuncCls.ShowHintMessage(
												act, 
												"错误", 
												"库存不足,库存现有数量为:"+ String.valueOf(temp_card_num));
											dialog1.close();
										} else
										{
											// 请求下订单
											
											HttpRequest CheckInCardOrderReq = new HttpRequest(
													CheckInGameCardOrder.this,
													"http://203.0.113.10:81/PayServer/addGameCardOrder"
												);
											RespCallBack rcb = new RespCallBack() 
											{
												public void execute(String result) 
												{
													// Closed on every reply, including a null one,
													// before a hint or the next screen appears.
													dialog1.close();
													if (result != null)
													{
														try {
															gBuyGameCardRsp = GameCardXmlOpr
																	.GetBuyGameCardRsp(result);
															if (Common.FLAG_SUCCESS != gBuyGameCardRsp
																	.getResFlag()) 
															{
																String szErrInfo = gBuyGameCardRsp
																		.getErrInfo();
																// With an empty errInfo a failure flag shows
																// nothing. A non-empty errInfo shows the reason and
																// also throws, so the catch adds a second "parse
																// error" hint.
																if (szErrInfo != null
																		&& szErrInfo.trim().length() != 0) 
																{
																	CommFuncCls
																			.ShowHintMessage(
																					act,
																					"错误",
																					"错误原因：" + szErrInfo
																				);
																	throw new Exception(
																			szErrInfo
																		);
																}
															} else
															{
																Intent temp_intent = new Intent();
																// The flag value and the trimmed-free phone text are
																// passed as they are to ConformGameCardOrder.
																temp_intent.putExtra("flag", "21");
																temp_intent.putExtra("phone_num", PhoneNumEt.getText().toString());
																temp_intent.setClass(
																			CheckInGameCardOrder.this, 
																			ConformGameCardOrder.class
																		);
																startActivity(temp_intent);
															}
														} catch (Exception e)
														{
															e.printStackTrace();
															CommFuncCls.ShowHintMessage(
																		act,
																		"错误",
																		"解析报文发生错误!");
														}
													}
												}

											};

											// Here req is the static BuyGameCardReq field. The
											// local QueryGameCardReq named req is declared later
											// in onClick, so its scope does not reach this line.
											// The total is computed the same way as the displayed
											// one.
											req.setcard_name(GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getCardName());
											req.setcardid(GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getCardId());
											req.setcardnum(Integer.parseInt(CardNumEt.getText().toString()));																				
											req.setTotalPrice(
													String.valueOf(
															CommFuncCls.get_real_double_for2(GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getInPrice()
																* Integer.parseInt(CardNumEt.getText().toString()))));

											req.setUserName(Common.gCurrentUser);
											req.setPhoneNum(PhoneNumEt.getText().toString().trim());
											

											CheckInCardOrderReq.SetRespInterface(rcb);
											CheckInCardOrderReq.PostHttpData(
													Common.RaiseReqMsg(
														req,
														"BuyGameCardReq"
													),
													dialog1
												);
										}
									}
								} catch (Exception e) 
								{
									dialog1.close();
									e.printStackTrace();
									CommFuncCls.ShowHintMessage(
											act, 
											"错误", 
											"解析报文发生错误!");
								}
							}
						}
					};

					// From here on, this local req hides the static field. It carries a query
					// string and a target URL and is posted to gamecardQuery as a
					// GameCardQueryReq.
					QueryGameCardReq req = new QueryGameCardReq();
					req.setQueryString("userid=YOUR_USER_ID&userpws=YOUR_PASSWORD&cardid="
																+ GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getCardId()
																+ "&version=4.0");
					req.setUrlString("http://api2.ofpay.com/queryleftcardnum.do");
					SearchCardNumReq.SetRespInterface(get_card_num_rsp);
					SearchCardNumReq.PostHttpData(
									Common.RaiseReqMsg(
											req,
											"GameCardQueryReq"
										), 
									dialog1
								);
				}
			}
		});
		
		// Opens CommonChooseActivity with the choices 1 to 10 under request code 1; the chosen
		// value comes back through onActivityResult.
		CardNumEt.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				String [] temp_string = {"1","2","3","4","5","6","7","8","9","10"};
				intent.putExtra("select_items", temp_string);
				intent.setClass(CheckInGameCardOrder.this, CommonChooseActivity.class);
				startActivityForResult(intent, 1);
			}
		});

	}
	
	
	/**
	 * Only request code 1 with RESULT_OK changes state: the Result extra becomes the quantity, and
	 * the count and total labels are recomputed from it.
	 */
	@Override
	protected void onActivityResult(int request,int result, Intent data) 
	{
		if(result == Activity.RESULT_CANCELED){
			Toast.makeText(this, "result is cacel",
                        1);
		}else if(Activity.RESULT_OK == result)
		{
			// 点击了某个条目
			if (request == 1)
			{
				String Result = data.getStringExtra("Result");
				CardNumEt.setText(Result);
				CardNum.setText("购卡数量："+CardNumEt.getText().toString());
				TotalPrice.setText("点卡总价："
						+ CommFuncCls
								.get_real_double_for2(GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getInPrice()
										* Integer.parseInt(CardNumEt.getText()
												.toString())) + "元");
			}
		}else{
			Toast.makeText(this, "result is unknow:"+result,
                        1);
		}
		
	}
}
