/*
 * Provides the game card home screen: a title bar, a search button and a fixed list of ten cards,
 * all built only after the layout has been posted and the screen size is known. Each request
 * follows the same pattern: a waiting dialog, a POST to the pay server, and a callback that closes
 * the dialog and parses the reply. A successful search stores its reply in the static
 * gGameCardQueryListRsp and opens GameCardItemDisplay. Tapping a card stores its reply in
 * GameCardItemDisplay.gGameCardQueryCardInfoRsp and opens GameCardInfoDisplay. The next screens
 * read those static fields rather than intent extras, and failures are only printed to the log.
 */
package com.talrirel.ui.gamecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.talrirel.struct.gamecard.GameCardQueryListRsp;
import com.talrirel.struct.gamecard.QueryGameCardInfoReq;
import com.talrirel.struct.gamecard.QueryGameCardItemsReq;
import com.talrirel.struct.gamecard.QueryGameCardReq;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;
import com.talrirel.ui.common.DialogWaiting;

import java.util.ArrayList;
import java.util.List;

public class GameCardHome extends Activity 
{
	/**
	 * The activity itself, used as the Context inside the posted Runnable and the adapter's inner
	 * code.
	 */
	private GameCardHome act = null;
	/**
	 * Shared with the next screen, which reads it after startActivity; it is overwritten on every
	 * parsed reply, including failures.
	 */
	public static GameCardQueryListRsp gGameCardQueryListRsp = null;
	
	/**
	 * Reset to 0 immediately before each successful query opens GameCardItemDisplay.
	 */
	private static int GameCardKindFlag=0;//  游戏点卡首页标志，0：商品小类
	/**
	 * Filled by init in display order; a row's position indexes straight into this list in both
	 * click paths.
	 */
	private List<DetailEntity> mGameCardList = new ArrayList<DetailEntity>();
	View.OnClickListener temp_clicker = null;
	
	private ListView home_list_view = null;
	private EditText temp_et = null;
	
	 LinearLayout mMainLayout = null;
	 @Override
	 public void onCreate(Bundle savedInstanceState)
	 {
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 act = this;
		 
		 setContentView(R.layout.game_card_home);
		 
		 mMainLayout = (LinearLayout) findViewById(R.id.game_home_title_layout);
		 
		 temp_et = (EditText) findViewById(R.id.ChooseGameTypeEt);

		 View.OnClickListener clicker = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		 };
		 // build the UI once the layout is attached, so the screen size is known
		 mMainLayout.post(new Runnable()
		 {
		       @Override
		       public void run()
		       {
		    	   // Must run before any sizing below, because the button dimensions come from
		    	   // gScreenWidth and gScreenHeight.
		    	   Common.setScreenSize(act);

					LinearLayout TitleLayout = new LinearLayout(act);
					mMainLayout.addView(TitleLayout);
						String szTitle = "游戏点卡首页";
					 	
						CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight,szTitle);
						
						TextView name_tv=(TextView) findViewById(R.id.game_name_tv);
						name_tv.setBackgroundColor(0xFFAD3330);
						
						// Sized at a quarter of the screen width and a sixteenth of its height; on
						// a 1080x1920 screen that is 270x120.
						CpitButton FavoriteBtn = new CpitButton(act,
								Common.gScreenWidth / 4, Common.gScreenHeight/16);
						FavoriteBtn.setButtonStyle(0);
						FavoriteBtn.setText("搜索");
						FavoriteBtn.setTextColor(android.R.color.white);
						
						Bitmap background = CommFuncCls.CreateRoundCorner(
								90, 40, 0xFFBD6259, 10);
						FavoriteBtn.setBackgroundBitmap(background);
						
						FavoriteBtn.setOnClickListener(new CpitButtonClickListener(){
							@Override
							public void onClick(Object data){
								// The text is trimmed, so input made only of spaces becomes empty
								// and searches with no query string.
								SerchItemHome(temp_et.getText().toString().trim());
							}
						});
						
						LinearLayout temp11 = (LinearLayout) findViewById(R.id.game_layout);
						Button temp_button = new Button(act);
						
						temp11.addView(FavoriteBtn);
						
						// Runs before the adapter is built, so the adapter starts with all ten
						// entries; adapter and activity share this one list object.
						init();
						
						LinearLayout temp_ly=(LinearLayout) findViewById(R.id.bottom_layout);
						MyAdapterHome ma=new MyAdapterHome(act,mGameCardList,0);
						home_list_view=new ListView(act);
						home_list_view.setAdapter(ma);
						
						AdapterView.OnItemClickListener lvListener=new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// The position maps to the entry's card id, which is sent as the
								// detail request.
								GetCardInfoListHome(mGameCardList.get(position).getCardId());
							}
						};
						
						temp_ly.addView(home_list_view);
						home_list_view.setOnItemClickListener(lvListener);
		        }//close run
		     }); //close new Runnable
	}
	 
	/**
	 * Searches card subcategories, optionally filtered by the typed text.
	 */
	void SerchItemHome(String temp)
	{
		DialogWaiting dialog=new
		DialogWaiting(this, "请等待", "正在获取商品小类信息");
			
		final HttpRequest GetGameCardTypes = new HttpRequest(this,"http://203.0.113.10:81/pay_server/getGameCardTypes");	
		
		RespCallBack rcb = new RespCallBack(){
			public void execute(String result){
				dialog.close();

				if(result != null){
					try{
						gGameCardQueryListRsp = GameCardXmlOpr.GetGameCardItemsInfo(result);
						// A failed flag with a non-blank message is thrown and printed; with a
						// blank message it falls through silently. In either case no screen opens.
						if(Common.FLAG_SUCCESS != gGameCardQueryListRsp.getResFlag())
						{
							String szErrInfo = gGameCardQueryListRsp.getErrInfo();
							
							if((null != szErrInfo) && (0 != szErrInfo.trim().length()))
								throw new Exception(szErrInfo);
						}
						else
						{
							GameCardKindFlag = 0;
							Intent temp_intent=new Intent(GameCardHome.this, GameCardItemDisplay.class);
							startActivity(temp_intent);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		
		QueryGameCardItemsReq req = new QueryGameCardItemsReq();
		// An empty search string sends the request with no query string set.
		if (temp.length()>0)
		{
			req.SetQueryString(temp);
		}
		GetGameCardTypes.SetRespInterface(rcb);
		GetGameCardTypes.PostHttpData(Common.RaiseReqMsg(req,"QueryGameCardItemsReq"),dialog);					
	}
	
	/**
	 * Follows the same flow as SerchItemHome, but the request object itself carries a fixed query
	 * string and a target address.
	 */
	void GetBuyGameCard()
	{
		DialogWaiting dialog=new
		DialogWaiting(this, "请等待", "正在获取购卡商品小类信息");
			
		final HttpRequest QueryGameCard = new HttpRequest(this,"http://203.0.113.10:81/pay_server/gamecardQuery");	
		
		RespCallBack rcb = new RespCallBack(){
			public void execute(String result){
				dialog.close();

				if(result != null){
					try{
						gGameCardQueryListRsp = GameCardXmlOpr.GetGameCardItemsInfo(result);
						if(Common.FLAG_SUCCESS != gGameCardQueryListRsp.getResFlag())
						{
							String szErrInfo = gGameCardQueryListRsp.getErrInfo();
							
							if((null != szErrInfo) && (0 != szErrInfo.trim().length()))
								throw new Exception(szErrInfo);
						}
						else
						{
							GameCardKindFlag = 0;
							Intent temp_intent=new Intent(GameCardHome.this, GameCardItemDisplay.class);
							startActivity(temp_intent);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		
		QueryGameCardReq req = new QueryGameCardReq();
		req.setQueryString("userid=YOUR_USER_ID&userpws=YOUR_PASSWORD_HASH&cardid=21&version=4.0");
		req.setUrlString("http://api2.ofpay.com/querylist.do");
		
		QueryGameCard.SetRespInterface(rcb);
		// Uses the PostHttpData overload with an extra argument of 3000, as GetCardInfoListHome
		// does; SerchItemHome does not.
		QueryGameCard.PostHttpData(Common.RaiseReqMsg(req,"GameCardQueryReq"),3000,dialog);	
	}
	 
	/**
	 * Builds list entries from two parallel arrays, pairing name and id by index. The loop bound
	 * of 10 equals both array lengths, so adding a card means changing both arrays and the bound
	 * together.
	 */
	void init() {
		
		 String[]game_name=new String[]{
				 "魔兽世界","完美世界","剑侠情缘网络版叁"
				 ,"盛大永恒之塔","穿越火线","腾讯Q币卡"
				 ,"世纪天成一卡通","完美世界国际版","传奇世界直充","热血传奇直充"
				 };
		 String[]game_id=new String[]{
				 "2209","2210","2288"
				 ,"2280","2295","2131"
				 ,"2177","2220","2201","2202"
				 };
		 
		    for (int i=0; i<10;i++) {
		    	DetailEntity temp = new DetailEntity();
		    	temp.setCardId(game_id[i]);
		        temp.setTitle(game_name[i]);
		        temp.setLayoutID(R.layout.game_card_home_lv);
		        mGameCardList.add(temp);
		    }
		}
	
	/**
	 * Fetches the detail list for one card id and opens GameCardInfoDisplay on success.
	 */
	void GetCardInfoListHome(String card_id)
	{
		DialogWaiting dialog=new
		DialogWaiting(this, "waiting", "正在获取商品具体信息列表");
			
		final HttpRequest GetGameCardInfo = new HttpRequest(this,"http://203.0.113.10:81/pay_server/getGameCardInfo");	
		
		RespCallBack rcb = new RespCallBack(){
			public void execute(String result){
				dialog.close();

				if(result != null){
					try{
						// Stored on GameCardItemDisplay even though GameCardInfoDisplay is the
						// screen opened next.
						GameCardItemDisplay.gGameCardQueryCardInfoRsp = GameCardXmlOpr.GetGameCardInfo(result);
						if(Common.FLAG_SUCCESS != GameCardItemDisplay.gGameCardQueryCardInfoRsp.getResFlag())
						{
							String szErrInfo = GameCardItemDisplay.gGameCardQueryCardInfoRsp.getErrInfo();
							
							if((null != szErrInfo) && (0 != szErrInfo.trim().length()))
								throw new Exception(szErrInfo);
						}
						else
						{
							Intent temp_intent=new Intent(GameCardHome.this, GameCardInfoDisplay.class);
							startActivity(temp_intent);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		
		QueryGameCardInfoReq req = new QueryGameCardInfoReq();
		req.SetCardId(card_id);
		
		GetGameCardInfo.SetRespInterface(rcb);
		GetGameCardInfo.PostHttpData(Common.RaiseReqMsg(req,"QueryGameCardInfoReq"),3000,dialog);		
	}
	
	/**
	 * Implements ListAdapter directly over the shared card list, with one inflated row layout per
	 * entry.
	 */
	class MyAdapterHome implements ListAdapter {
	    private List<DetailEntity> list;
	    private LayoutInflater layoutInflater;
	
	    private int flag;

	 public MyAdapterHome(Context context, List<DetailEntity> list, int temp) {
	        this.list = list;
	        layoutInflater = LayoutInflater.from(context);
	
	        flag = temp;
	    }

	@Override
	    public void registerDataSetObserver(DataSetObserver observer) {
	    }

	@Override
	    public void unregisterDataSetObserver(DataSetObserver observer) {
	    }

	@Override
	    public int getCount() {
	        return list.size();
	    }
	
	@Override
	    public Object getItem(int position) {
	        return list.get(position);
	    }
	
	@Override
	    public long getItemId(int position) {
	        return position;
	    }

	@Override
	    public View getView(final int position, View convertView, ViewGroup parent) {
		        
	        if (convertView == null) {
	            convertView = layoutInflater.inflate(list.get(position).getLayoutID(), null);
	            
	            LinearLayout temp_layout=(LinearLayout) convertView.findViewById(R.id.LL_title1111);
	            
	            TextView temp_text_view=new TextView(act);
	            temp_text_view.setText(list.get(position).getTitle());
	            temp_text_view.setTextSize(18);
	            temp_text_view.setTextColor(0xFF000000);
	            	            
	            // The title is given the screen width minus 40 pixels, leaving the rest of the row
	            // for the arrow icon.
	            temp_layout.addView(temp_text_view,Common.gScreenWidth-40,ViewGroup.LayoutParams.WRAP_CONTENT);

	        	ImageView iv = new ImageView(act);
	            iv.setBackgroundResource(R.drawable.into_icon);
	            temp_layout.addView(iv);
	            
	            
	            // Captures the final position so that both the title and the icon load that row's
	            // card, looked up in mGameCardList, which is the same list this adapter holds.
	            View.OnClickListener temp_OnClickListener=new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						GetCardInfoListHome(mGameCardList.get(position).getCardId());
					}
				};
				
	            iv.setOnClickListener(temp_OnClickListener);
	            temp_text_view.setOnClickListener(temp_OnClickListener);
	        }
	        
	        return convertView;
	    }

	@Override
	    public int getItemViewType(int position) {
	        return position;
	    }

	@Override
	    public int getViewTypeCount() {
	        return list.size();
	    }

	@Override
	    public boolean hasStableIds() {
	        return true;
	    }

	@Override
	    public boolean isEmpty() {
	        return true;
	    }

	@Override
	    public boolean areAllItemsEnabled() {
	        return true;
	    }

	@Override
	    public boolean isEnabled(int position) {
	        return true;
	    }
	}
}
