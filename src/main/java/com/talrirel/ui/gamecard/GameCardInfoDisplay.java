/*
 * Shows the card list held in GameCardItemDisplay.gGameCardQueryCardInfoRsp, one row per card with
 * its name, per-value and in-price, and turns a row tap into an order step. A tap first requires
 * Common.gIsLogin and otherwise sends the user to LogOn. It then records the card in the static
 * gChooseGameCardQueryCardInfo. Depending on the card id prefix it opens CheckInGameCardOrder at
 * once, or posts a game-area query whose parsed result goes into gGetGameAreaInfo before
 * CheckInOnlineGameCardOrder starts. The item screen must set that response before starting this
 * activity, or the activity finishes immediately.
 */
package com.talrirel.ui.gamecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.GameCardXmlOpr;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.gamecard.DetailEntity;
import com.talrirel.struct.gamecard.GameAreaInfo;
import com.talrirel.struct.gamecard.GameCardQueryCardInfo;
import com.talrirel.struct.gamecard.GameCardQueryCardInfoRsp;
import com.talrirel.struct.gamecard.QueryGameCardReq;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;
import com.talrirel.ui.main.LogOn;

import java.util.ArrayList;
import java.util.List;

public class GameCardInfoDisplay extends Activity
{
	private ListView home_list_view = null;
	private GameCardInfoDisplay act = null;
	private List<DetailEntity> mList = new ArrayList<DetailEntity>();
	/**
	 * Written only by the GetGameArea callback just before CheckInOnlineGameCardOrder is started;
	 * static so that screen can read it.
	 */
	public static GameAreaInfo gGetGameAreaInfo = null;
	/**
	 * Set on each logged-in row tap, before either order screen opens; GetGameArea also reads its
	 * card id to build the query.
	 */
	public static GameCardQueryCardInfo gChooseGameCardQueryCardInfo = null;
	LinearLayout MainLayout = null;
	/**
	 * Copied from the item screen's static in onCreate; the click handler indexes its card list
	 * with the same position used for mList.
	 */
	public GameCardQueryCardInfoRsp mGameCardQueryCardInfoRsp = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		final LinearLayout mMainLayout = new LinearLayout(this);
		mMainLayout.setOrientation(LinearLayout.VERTICAL);
		mMainLayout.setBackgroundColor(Integer.MAX_VALUE);
		act = this;
		setContentView(mMainLayout);

		// The content view is already set, so a missing response still shows an empty screen
		// briefly before the activity closes.
		if (GameCardItemDisplay.gGameCardQueryCardInfoRsp == null)
		{
			this.finish();
			return;
		}

		mGameCardQueryCardInfoRsp = GameCardItemDisplay.gGameCardQueryCardInfoRsp;
		// Layout building runs in a posted Runnable after setContentView. Its list area is sized
		// as the screen height minus the title bar height, e.g. 800 - 60 = 740.
		mMainLayout.post(new Runnable()
		{

			@Override
			public void run()
			{

				Common.setScreenSize(act);

				LinearLayout TitleLayout = new LinearLayout(act);
				mMainLayout.addView(TitleLayout);
				String szTitle = "游戏点卡具体信息列表";
				CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight, szTitle);

				final LinearLayout MainLayout = new LinearLayout(act);
				MainLayout.setOrientation(LinearLayout.VERTICAL);
				MainLayout.setBackgroundColor(Integer.MAX_VALUE);

				// One DetailEntity is made per card in response order, so row i always corresponds
				// to getCardInfoes().get(i).
				for (int i = 0; i < mGameCardQueryCardInfoRsp.getCardInfoes().size(); i++)
				{
					final DetailEntity temp = new DetailEntity();
					temp.setTitle(((GameCardQueryCardInfo) mGameCardQueryCardInfoRsp.getCardInfoes().get(i)).getCardName());
					temp.setLayoutID(R.layout.game_card_item_info_lv);
					temp.setpervalue(String.valueOf(((GameCardQueryCardInfo) mGameCardQueryCardInfoRsp.getCardInfoes().get(i)).getPerValue()));
					temp.setLowPrice(String.valueOf(((GameCardQueryCardInfo) mGameCardQueryCardInfoRsp.getCardInfoes().get(i)).getInPrice()));
					mList.add(temp);
				}

				// With no cards no ListView is added, leaving only the title bar over an empty
				// area.
				if (mList.size() > 0)
				{
					home_list_view = new ListView(act);
					MyAdapterCardInfo ma = new MyAdapterCardInfo(act, mList);
					home_list_view.setAdapter(ma);
					MainLayout.addView(home_list_view);
				}

				mMainLayout.addView(MainLayout, Common.gScreenWidth, Common.gScreenHeight - Common.gTitleBarHeight);
			}
		});
	}

	class MyAdapterCardInfo implements ListAdapter
	{
		private List<DetailEntity> list;
		private LayoutInflater layoutInflater;

		public MyAdapterCardInfo(Context context, List<DetailEntity> list)
		{
			this.list = list;
			layoutInflater = LayoutInflater.from(context);
		}

		public void registerDataSetObserver(DataSetObserver observer)
		{

		}

		public void unregisterDataSetObserver(DataSetObserver observer)
		{

		}

		public int getCount()
		{
			return list.size();
		}

		public Object getItem(int position)
		{
			return list.get(position);
		}

		public long getItemId(final int position)
		{
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{

			// Rows are filled only when ListView passes no recycled view. getItemViewType returns
			// the position, so each row is its own view type and a recycled view only comes back
			// for that position.
			if (convertView == null)
			{
				convertView = layoutInflater.inflate(list.get(position).getLayoutID(), null);
				
				OnClickListener temp_OnClickListener = new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// When not logged in, a toast is shown and LogOn is started; the chosen
						// card is left unchanged.
						if (!Common.gIsLogin)
						{
							Toast.makeText(GameCardInfoDisplay.this, "请先登录！",
									Toast.LENGTH_LONG).show();
							Intent i = new Intent(GameCardInfoDisplay.this,
									LogOn.class);
							startActivity(i);
							return;
						}
						gChooseGameCardQueryCardInfo = (GameCardQueryCardInfo) mGameCardQueryCardInfoRsp.getCardInfoes()
								.get(position);
						// Cards with these id prefixes are ordered directly, others need the game area first
						if (gChooseGameCardQueryCardInfo.getCardId()
								.startsWith("21")
								|| gChooseGameCardQueryCardInfo.getCardId()
										.startsWith("360101"))
						{
							Intent temp_intent = new Intent(
									GameCardInfoDisplay.this,
									CheckInGameCardOrder.class);
							startActivity(temp_intent);
						}
						else
						{
							GetGameArea();
						}
					}
				};
				LinearLayout temp_layout = (LinearLayout)convertView.findViewById(R.id.LL_title1111);
				TextView temp_text_view = new TextView(act);
				temp_text_view.setText(list.get(position).getTitle());
				temp_text_view.setTextSize(18);
				temp_text_view.setTextColor(Color.BLACK);
				temp_text_view.setSingleLine(true);
				// The title gets the screen width minus 40 so the arrow icon fits after it on the
				// same line, e.g. 480 gives 440.
				temp_layout.addView(temp_text_view,Common.gScreenWidth - 40, LayoutParams.WRAP_CONTENT);
				ImageView iv = new ImageView(act);
				iv.setBackgroundResource(R.drawable.into_icon);
				temp_layout.addView(iv);
				
				TextView temp_costsite_text = (TextView) convertView.findViewById(R.id.tempTextView);				
				temp_text_view.setText("" + list.get(position).getTitle());
				// The per-value is followed by a slash; the in-price goes into the separate
				// low_cost_price view.
				temp_costsite_text.setText("点卡价格：" + list.get(position).getpervalue() + "/");
				
				TextView temp_low_cost = (TextView)convertView.findViewById(R.id.low_cost_price);
				temp_low_cost .setText(list.get(position).getLowPrice());
				// Only the title text and the icon react to taps, not the rest of the row.
				temp_text_view.setOnClickListener(temp_OnClickListener);
				iv.setOnClickListener(temp_OnClickListener);
			}

			return convertView;
		}
		
		/**
		 * Shows a waiting dialog and posts a query for the chosen card's game areas. The callback
		 * always closes the dialog and ignores a null result. A parse exception shows an error
		 * hint instead of opening the order screen.
		 */
		void GetGameArea()
		{
			final DialogWaiting dialog = new DialogWaiting(GameCardInfoDisplay.this, "waiting", "正在获取游戏区服 信息");
			HttpRequest QueryGameCard = new HttpRequest(GameCardInfoDisplay.this, "http://203.0.113.10:81/Guofubao_Server/gamecardQuery");
			RespCallBack rcb = new RespCallBack() {
				public void execute(String result)
				{
					dialog.close();
					if (result != null)
					{
						try
						{
							gGetGameAreaInfo = GameCardXmlOpr.GetGameAreaInfo(result);
							
							Intent temp_intent = new Intent(
									GameCardInfoDisplay.this,
									CheckInOnlineGameCardOrder.class);
							startActivity(temp_intent);							
						}
						catch (Exception e)
						{							
							CommFuncCls.ShowHintMessage(act, "错误", "解析报文发生错误!");
							e.printStackTrace();
						}
					}
				}
			};
			QueryGameCardReq req = new QueryGameCardReq();
			// Depends on gChooseGameCardQueryCardInfo having been set by onClick just before this
			// call.
			req.setQueryString("gameid="+gChooseGameCardQueryCardInfo.getCardId());
			req.setUrlString("http://api2.ofpay.com/getareaserver.do");
			QueryGameCard.SetRespInterface(rcb);
			// The request object is wrapped by Common.RaiseReqMsg under the tag
			// "GameCardQueryReq"; the dialog is handed to the request along with the message.
			QueryGameCard.PostHttpData(Common.RaiseReqMsg(req, "GameCardQueryReq"), dialog);
		}

		public int getItemViewType(int position)
		{
			return position;
		}

		public int getViewTypeCount()
		{
			return list.size();
		}

		public boolean hasStableIds()
		{
			return true;
		}

		public boolean isEmpty()
		{
			return true;
		}

		public boolean areAllItemsEnabled()
		{
			return true;
		}

		public boolean isEnabled(int position)
		{
			return true;
		}
	}
}
