/*
 * Lists the games from GameCardHome.gGameCardQueryListRsp as tappable rows. A tap posts a
 * card-info request for that game's card id. A successful reply is parsed into the static
 * gGameCardQueryCardInfoRsp, and then GameCardInfoDisplay is started, which reads that static. The
 * activity closes right away if the home screen left no list response. The view is built in a
 * posted Runnable after the content view is set, sized from Common's screen and title bar
 * measures.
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

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.GameCardXmlOpr;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.gamecard.DetailEntity;
import com.talrirel.struct.gamecard.GameCardQueryCardInfoRsp;
import com.talrirel.struct.gamecard.GameCardQueryListCardInfo;
import com.talrirel.struct.gamecard.QueryGameCardInfoReq;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.DialogWaiting;

import java.util.ArrayList;
import java.util.List;

public class GameCardItemDisplay extends Activity
{
	private GameCardItemDisplay act = null;
	private ListView GameCardListView = null;
	private int mItemCount = 4;
	private List<DetailEntity> mGameCardList = new ArrayList<DetailEntity>();
	private int success_flag = 0;
	/**
	 * Replaced on every parsed reply, including failed ones, and read by GameCardInfoDisplay in
	 * its onCreate.
	 */
	public static GameCardQueryCardInfoRsp gGameCardQueryCardInfoRsp = null;
	LinearLayout MainLayout;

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

		// Without the home screen's list response there is nothing to show, so the activity closes
		// after setting an empty content view.
		if (GameCardHome.gGameCardQueryListRsp == null)
		{
			this.finish();
			return;
		}

		mMainLayout.post(new Runnable()
		{

			@Override
			public void run()
			{
				Common.setScreenSize(act);

				GameCardListView = new ListView(act);
				LinearLayout TitleLayout = new LinearLayout(act);
				mMainLayout.addView(TitleLayout);
				String szTitle = "游戏列表";
				CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight, szTitle);

				MainLayout = new LinearLayout(act);
				MainLayout.setOrientation(LinearLayout.VERTICAL);
				MainLayout.setBackgroundColor(Integer.MAX_VALUE);

				// Each entry keeps its card id so the row's click handler can send it in the info
				// request.
				for (int i = 0; i < GameCardHome.gGameCardQueryListRsp.getCardInfoes().size(); i++)
				{
					final DetailEntity temp = new DetailEntity();
					temp.setTitle(((GameCardQueryListCardInfo) GameCardHome.gGameCardQueryListRsp.getCardInfoes().get(i)).getCardName());
					temp.setLayoutID(R.layout.game_card_item_info_lv);
					temp.setCardId(((GameCardQueryListCardInfo) GameCardHome.gGameCardQueryListRsp.getCardInfoes().get(i)).getCardId());
					mGameCardList.add(temp);
				}

				// An empty game list adds no ListView, leaving only the title bar.
				if (mGameCardList.size() > 0)
				{
					MyAdapter ma = new MyAdapter(act, mGameCardList, 0);
					GameCardListView.setAdapter(ma);
					MainLayout.addView(GameCardListView);
				}

				mMainLayout.addView(MainLayout, Common.gScreenWidth, Common.gScreenHeight - Common.gTitleBarHeight);
			}
		});

	}

	class MyAdapter implements ListAdapter
	{
		private List<DetailEntity> list;
		private LayoutInflater layoutInflater;
		private int flag;

		public MyAdapter(Context context, List<DetailEntity> list, int temp)
		{
			this.list = list;
			layoutInflater = LayoutInflater.from(context);
			flag = temp;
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

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// Rows are built only when no recycled view is passed. getItemViewType returns the
			// position, so a recycled view is reused only for its own row.
			if (convertView == null)
			{
				convertView = layoutInflater.inflate(list.get(position).getLayoutID(), null);
				LinearLayout temp_layout = (LinearLayout) convertView.findViewById(R.id.LL_title1111);
				TextView temp_text_view = new TextView(act);
				temp_text_view.setText(list.get(position).getTitle());
				temp_text_view.setTextSize(18);
				temp_text_view.setSingleLine(true);
				temp_text_view.setTextColor(Color.BLACK);
				// The title is given the screen width minus 40 so the arrow icon can follow it on
				// the same line.
				temp_layout.addView(temp_text_view, Common.gScreenWidth - 40, LayoutParams.WRAP_CONTENT);
				ImageView iv = new ImageView(act);
				iv.setBackgroundResource(R.drawable.into_icon);
				temp_layout.addView(iv);
				OnClickListener temp_OnClickListener = new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// Reads the activity's mGameCardList, the same list the adapter was given,
						// so the position maps to the tapped game.
						GetCardInfoList(mGameCardList.get(position).getCardId());
					}
				};
				iv.setOnClickListener(temp_OnClickListener);
				temp_text_view.setOnClickListener(temp_OnClickListener);
			}

			return convertView;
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

	/**
	 * Posts a QueryGameCardInfoReq for the given card id behind a waiting dialog. The callback
	 * closes the dialog and ignores a null result. It opens GameCardInfoDisplay only when the
	 * parsed reply carries Common.FLAG_SUCCESS.
	 */
	void GetCardInfoList(String card_id)
	{
		final DialogWaiting dialog = new DialogWaiting(this, "请等待", "正在获取在线直充商品具体信息列表");
		HttpRequest GetGameCardInfo = new HttpRequest(this, "http://203.0.113.10:81/Guofubao_Server/getGameCardInfo");
		RespCallBack rcb = new RespCallBack()
		{
			public void execute(String result)
			{
				dialog.close();
				if (result != null)
				{
					try
					{

						gGameCardQueryCardInfoRsp = GameCardXmlOpr.GetGameCardInfo(result);
						// On a non-success flag, an empty or blank error text returns silently.
						// Other error text is thrown, and the catch only prints it. In both cases
						// no screen is opened.
						if (Common.FLAG_SUCCESS != gGameCardQueryCardInfoRsp.getResFlag())
						{
							String szErrInfo = gGameCardQueryCardInfoRsp.getErrInfo();
							if (null == szErrInfo || szErrInfo.trim().length() == 0)
							{
								return;
							}
							throw new Exception(szErrInfo);
						}

						Intent temp_intent = new Intent(
								GameCardItemDisplay.this,
								GameCardInfoDisplay.class);
						startActivity(temp_intent);
						
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		};
		QueryGameCardInfoReq req = new QueryGameCardInfoReq();
		req.SetCardId(card_id);
		GetGameCardInfo.SetRespInterface(rcb);
		GetGameCardInfo.PostHttpData(Common.RaiseReqMsg(req, "QueryGameCardInfoReq"), dialog);
	}

}
