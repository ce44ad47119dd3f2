/*
 * Shows one hotel's detail screen, built entirely in code. onCreate reads the hotel id and stay
 * dates from the launching Intent. It then posts a runnable that records the screen size, stacks
 * four empty containers, sends the detail request and adds the title bar. The request's callback
 * parses the reply into mDetailRsp and fills the general row (picture, name, stars, area,
 * favourite button) and the two-tab detail area. The tabs share mClickIndex, and SetInfoLayout
 * rebuilds InfoLayout as either the room list or the text sections; every size is a fraction of
 * Common.gScreenWidth and gScreenHeight.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.json.hotel.HotelDetailReq;
import com.talrirel.struct.json.hotel.HotelDetailRsp;
import com.talrirel.struct.json.hotel.RoomType;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;
import com.talrirel.ui.common.DialogWaiting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * Activity whose whole view tree is created programmatically; nothing is inflated from XML.
 */
public class HotelDetail extends Activity {

	/**
	 * Root vertical container passed to setContentView; every other layout hangs below it.
	 */
	private LinearLayout	MainLayout		= null;
	private LinearLayout	TitleLayout		= null;
	private LinearLayout	DateLayout		= null;
	private LinearLayout	GeneralLayout	= null;
	private LinearLayout	DetailLayout	= null;

	/**
	 * Content area under the tab strip, emptied and refilled by SetInfoLayout on each tab switch.
	 */
	private LinearLayout	InfoLayout		= null;

	/**
	 * Hotel id and the two dates come from the Intent extras; they are sent in the request and
	 * copied into every room row map.
	 */
	private String			mHotelId;
	private String			mCheckInDate;
	private String			mCheckOutDate;
	/**
	 * Stays null until the request callback parses a reply; SetInfoLayout checks it, while the
	 * Init methods assume it is set.
	 */
	private HotelDetailRsp	mDetailRsp;
	/**
	 * Cached rounded picture, so a later InitGeneralLayout reuses it instead of downloading again.
	 */
	private Bitmap			mPicture		= null;
	/**
	 * Selected tab: 0 is the room list, 1 is the hotel description; it starts at 0 to match the
	 * tab highlighted first.
	 */
	private int				mClickIndex		= 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		MainLayout = new LinearLayout(this);
		MainLayout.setOrientation(LinearLayout.VERTICAL);
		MainLayout.setBackgroundResource(R.drawable.home_bg);
		MainLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		setContentView(MainLayout);

		Intent intent = getIntent();
		mHotelId = intent.getStringExtra("HotelId");
		mCheckInDate = intent.getStringExtra("CheckInDate");
		mCheckOutDate = intent.getStringExtra("CheckOutDate");

		// Building is deferred with post so it runs after setContentView has attached MainLayout
		// to the window.
		MainLayout.post(new Runnable() {
			public void run() {

				// Must run first, because the title bar, thumbnail, buttons and columns below all
				// size themselves from the stored screen dimensions.
				Common.setScreenSize(HotelDetail.this);

				TitleLayout = new LinearLayout(HotelDetail.this);
				TitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));
				// Children of the vertical MainLayout stack in add order: title, date, general
				// row, then detail area.
				MainLayout.addView(TitleLayout);

				DateLayout = new LinearLayout(HotelDetail.this);
				DateLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));
				MainLayout.addView(DateLayout);

				GeneralLayout = new LinearLayout(HotelDetail.this);
				LinearLayout.LayoutParams GeneralParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
				// Margins are raw pixels, not density-scaled values.
				GeneralParams.leftMargin = 2;
				GeneralParams.topMargin = 5;
				GeneralParams.bottomMargin = 5;
				GeneralLayout.setLayoutParams(GeneralParams);
				GeneralLayout.setGravity(Gravity.CENTER_VERTICAL);
				MainLayout.addView(GeneralLayout);

				DetailLayout = new LinearLayout(HotelDetail.this);
				// FILL_PARENT height lets the detail area take whatever height remains below the
				// rows above it.
				LinearLayout.LayoutParams DetailParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
				DetailLayout.setLayoutParams(DetailParams);
				MainLayout.addView(DetailLayout);

				Thread DetailThread = new Thread(new Runnable() {
					public void run() {
						SendDetailRequest();
					}
				});
				DetailThread.run();

				InitTitleBar();
			}
		});
	}

	private void InitTitleBar() {
		// Adds the shared title bar into TitleLayout using the common bar height and this screen's
		// heading.
		CommFuncCls.AddPublicTitleBar(HotelDetail.this, TitleLayout, Common.gTitleBarHeight, "酒店信息");
	}

	/**
	 * Reads mDetailRsp throughout, so it is only called from the request callback after parsing
	 * succeeded.
	 */
	private void InitGeneralLayout() {

		GeneralLayout.setOrientation(LinearLayout.HORIZONTAL);

		ImageView ivHotel = new ImageView(HotelDetail.this);
		ivHotel.setScaleType(ScaleType.FIT_XY);
		// On the first call the picture is fetched from PicUrl and given 20 px rounded corners; if
		// the download returns null or the rounding throws, the nopic background is shown and
		// mPicture stays null.
		if (mPicture == null) {
			mPicture = CommFuncCls.getBitmapFromUrl(mDetailRsp.PicUrl);
			if (mPicture != null) {
				try {
					mPicture = CommFuncCls.ConvertRoundCorner(mPicture, 20);
				} catch (Exception e) {
					mPicture = null;
				}
			}
			if (mPicture != null) {
				ivHotel.setImageBitmap(mPicture);
			} else {
				ivHotel.setBackgroundResource(R.drawable.nopic);
			}
		} else {
			ivHotel.setImageBitmap(mPicture);
		}

		// Square thumbnail a quarter of the screen width, e.g. 480 px wide gives 120 × 120.
		GeneralLayout.addView(ivHotel, Common.gScreenWidth / 4, Common.gScreenWidth / 4);

		LinearLayout InfoSubLayout = new LinearLayout(HotelDetail.this);
		LinearLayout.LayoutParams InfoSubParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		InfoSubParams.leftMargin = 3;
		InfoSubLayout.setLayoutParams(InfoSubParams);
		InfoSubLayout.setOrientation(LinearLayout.VERTICAL);
		GeneralLayout.addView(InfoSubLayout);

		TextView tvHotelName = new TextView(HotelDetail.this);
		tvHotelName.setText(mDetailRsp.HotelName);
		tvHotelName.setTextColor(getResources().getColor(android.R.color.black));
		tvHotelName.setTextSize(18);
		tvHotelName.setSingleLine(true);
		tvHotelName.setEllipsize(TruncateAt.END);
		InfoSubLayout.addView(tvHotelName, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		LinearLayout StarLayout = new LinearLayout(HotelDetail.this);
		StarLayout.setOrientation(LinearLayout.HORIZONTAL);
		// One star image per unit of Star, so a rating of 0 or less shows none; each is
		// gScreenWidth / 16, e.g. 30 px at 480 px.
		for (int i = 0; i < mDetailRsp.Star; i++) {
			ImageView ivStar = new ImageView(HotelDetail.this);
			ivStar.setBackgroundResource(R.drawable.star);
			ivStar.setScaleType(ScaleType.CENTER_INSIDE);
			int size = Common.gScreenWidth / 16;
			StarLayout.addView(ivStar, size, size);
		}

		InfoSubLayout.addView(StarLayout);

		TextView tvDistrict = new TextView(HotelDetail.this);
		tvDistrict.setText("区域:" + mDetailRsp.AreaName);
		tvDistrict.setTextColor(getResources().getColor(android.R.color.black));
		tvDistrict.setTextSize(15);
		InfoSubLayout.addView(tvDistrict, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		// Button is a third of the width by a sixteenth of the height, e.g. 160 × 50 on a 480 ×
		// 800 screen; the same size is used for its rounded background bitmap.
		CpitButton FavoriteBtn = new CpitButton(HotelDetail.this, Common.gScreenWidth / 3, Common.gScreenHeight / 16);
		FavoriteBtn.setButtonStyle(0);
		FavoriteBtn.setText("加入收藏夹");
		FavoriteBtn.setTextColor(android.R.color.white);
		// Colour is opaque ARGB and 10 is the corner radius passed to CreateRoundCorner.
		Bitmap background = CommFuncCls.CreateRoundCorner(Common.gScreenWidth / 3, Common.gScreenHeight / 16,
				0xFFBD6259, 10);
		FavoriteBtn.setBackgroundBitmap(background);
		InfoSubLayout.addView(FavoriteBtn);

		FavoriteBtn.setOnClickListener(new CpitButtonClickListener() {
			@Override
			public void onClick(Object data) {
				// A fresh adapter is opened per click; add returning a positive value counts as
				// success, and an exception's message is shown instead of the failure toast.
				FavDBAdapter mDBa = new FavDBAdapter(HotelDetail.this);
				mDBa.open();
				try {
					if (mDBa.add(mHotelId, mDetailRsp.HotelName, mDetailRsp.Star, mDetailRsp.Address) > 0) {
						Toast.makeText(HotelDetail.this, "成功收藏", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(HotelDetail.this, "收藏失败", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(HotelDetail.this, e.getMessage(), Toast.LENGTH_SHORT).show();
				}

				// Sits after the try/catch, so the adapter is closed whether add succeeds, fails
				// or throws.
				mDBa.close();
			}
		});
	}

	/**
	 * Builds a two-tab strip, each tab half the screen width, above InfoLayout.
	 */
	private void InitDetailLayout() {
		DetailLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout TagLayout = new LinearLayout(HotelDetail.this);

		GradientDrawable grad = new GradientDrawable(Orientation.TOP_BOTTOM, CommFuncCls.BarColors);
		TagLayout.setBackgroundDrawable(grad);
		TagLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		DetailLayout.addView(TagLayout);

		// A single selected-tab drawable is moved between the two tabs, so only one tab can look
		// selected at a time.
		final GradientDrawable gradsel = new GradientDrawable(Orientation.TOP_BOTTOM, CommFuncCls.BarSelColors);

		final TextView tvRoomInfo = new TextView(HotelDetail.this);
		tvRoomInfo.setWidth(Common.gScreenWidth / 2);
		tvRoomInfo.setHeight(Common.gScreenHeight / 16);
		tvRoomInfo.setText("房型信息");
		tvRoomInfo.setTextColor(getResources().getColor(android.R.color.white));
		tvRoomInfo.setGravity(Gravity.CENTER);
		tvRoomInfo.setBackgroundDrawable(gradsel);
		TagLayout.addView(tvRoomInfo);

		final TextView tvDetail = new TextView(HotelDetail.this);
		tvDetail.setWidth(Common.gScreenWidth / 2);
		tvDetail.setHeight(Common.gScreenHeight / 16);
		tvDetail.setText("酒店详细信息");
		tvDetail.setTextColor(getResources().getColor(android.R.color.white));
		tvDetail.setGravity(Gravity.CENTER);
		TagLayout.addView(tvDetail);

		tvRoomInfo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Tapping the tab that is already active does nothing, avoiding a needless
				// rebuild.
				if (mClickIndex != 0) {
					tvDetail.setBackgroundDrawable(null);
					tvRoomInfo.setBackgroundDrawable(gradsel);
					mClickIndex = 0;
					SetInfoLayout(mClickIndex);
				}
			}
		});

		tvDetail.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (mClickIndex != 1) {
					tvRoomInfo.setBackgroundDrawable(null);
					tvDetail.setBackgroundDrawable(gradsel);
					mClickIndex = 1;
					SetInfoLayout(mClickIndex);
				}
			}
		});

		// InfoLayout is created here, so SetInfoLayout cannot run before InitDetailLayout has been
		// called once.
		InfoLayout = new LinearLayout(HotelDetail.this);
		InfoLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		DetailLayout.addView(InfoLayout);

		// Fills the content area for the initially selected tab.
		SetInfoLayout(mClickIndex);
	}

	/**
	 * Does nothing while mDetailRsp is null, and an index other than 0 or 1 leaves the current
	 * content untouched.
	 */
	private void SetInfoLayout(int index) {
		if (mDetailRsp != null) {
			if ((index == 0) || (index == 1)) {
				// Clearing first makes repeated calls replace the content rather than stack it,
				// which matters because the callback calls this right after InitDetailLayout
				// already has.
				InfoLayout.removeAllViews();
			}
			if (index == 0) {
				InfoLayout.setOrientation(LinearLayout.VERTICAL);

				LinearLayout RoomLayout = new LinearLayout(HotelDetail.this);
				RoomLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams RoomParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
				RoomParams.topMargin = 2;
				RoomLayout.setLayoutParams(RoomParams);
				InfoLayout.addView(RoomLayout);

				LinearLayout RoomTitleLayout = new LinearLayout(HotelDetail.this);
				RoomTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
				RoomTitleLayout.setBackgroundColor(0xFFAD3330);
				RoomTitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));
				RoomLayout.addView(RoomTitleLayout);

				TextView tvRoomType = new TextView(HotelDetail.this);
				tvRoomType.setText("房型");
				tvRoomType.setGravity(Gravity.CENTER);
				tvRoomType.setTextColor(getResources().getColor(android.R.color.white));
				// Header columns take 1/5, 2/5 and 1/5 of the screen width, e.g. 96, 192 and 96 px
				// at 480 px; the adapter rows presumably follow the same split.
				RoomTitleLayout.addView(tvRoomType, new LinearLayout.LayoutParams(Common.gScreenWidth / 5,
						LayoutParams.WRAP_CONTENT));

				TextView tvBasicInfo = new TextView(HotelDetail.this);
				tvBasicInfo.setText("基本信息");
				tvBasicInfo.setGravity(Gravity.CENTER);
				tvBasicInfo.setTextColor(getResources().getColor(android.R.color.white));
				RoomTitleLayout.addView(tvBasicInfo, new LinearLayout.LayoutParams(Common.gScreenWidth * 2 / 5,
						LayoutParams.WRAP_CONTENT));

				TextView tvPrice = new TextView(HotelDetail.this);
				tvPrice.setText("价格");
				tvPrice.setGravity(Gravity.CENTER);
				tvPrice.setTextColor(getResources().getColor(android.R.color.white));
				RoomTitleLayout.addView(tvPrice, new LinearLayout.LayoutParams(Common.gScreenWidth / 5,
						LayoutParams.WRAP_CONTENT));

				ListView lvRoom = new ListView(HotelDetail.this);
				RoomLayout.addView(lvRoom, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));

				// Each map in the list is one room row handed to RoomTypeAdapter.
				List<Map<String, Object>> RoomMapList = getRoomTypeData();
				RoomTypeAdapter adapter = new RoomTypeAdapter(HotelDetail.this, RoomMapList);
				lvRoom.setAdapter(adapter);
				// A transparent cache colour hint stops the list painting a solid colour over the
				// screen background while scrolling.
				lvRoom.setCacheColorHint(getResources().getColor(android.R.color.transparent));
				lvRoom.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

			} else if (index == 1) {

				InfoLayout.setOrientation(LinearLayout.VERTICAL);

				// A ScrollView holds only one direct child, so the four sections go inside
				// SubLayout.
				ScrollView sView = new ScrollView(HotelDetail.this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
				params.topMargin = 2;
				sView.setLayoutParams(params);
				InfoLayout.addView(sView);

				LinearLayout SubLayout = new LinearLayout(HotelDetail.this);
				SubLayout.setOrientation(LinearLayout.VERTICAL);
				sView.addView(SubLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));

				LinearLayout AddressLayout = new LinearLayout(HotelDetail.this);
				AddressLayout.setOrientation(LinearLayout.VERTICAL);
				SubLayout.addView(AddressLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));
				// Sections appear in this order: address, features, traffic and surroundings,
				// amenities.
				SetDescriptionLayout(AddressLayout, "酒店地址", mDetailRsp.Address);

				LinearLayout FeatureInfoLayout = new LinearLayout(HotelDetail.this);
				FeatureInfoLayout.setOrientation(LinearLayout.VERTICAL);
				SubLayout.addView(FeatureInfoLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));
				SetDescriptionLayout(FeatureInfoLayout, "特色介绍", mDetailRsp.FeatureInfo);

				LinearLayout TrafficLayout = new LinearLayout(HotelDetail.this);
				TrafficLayout.setOrientation(LinearLayout.VERTICAL);
				SubLayout.addView(TrafficLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));
				SetDescriptionLayout(TrafficLayout, "交通状况", mDetailRsp.TrafficAndAroundInformations);

				LinearLayout AmenitiesLayout = new LinearLayout(HotelDetail.this);
				AmenitiesLayout.setOrientation(LinearLayout.VERTICAL);
				SubLayout.addView(AmenitiesLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));
				SetDescriptionLayout(AmenitiesLayout, "设施与服务", mDetailRsp.GeneralAmenities);

			}
		}
	}

	/**
	 * Appends a red title strip and a black body text to the given container; it does not clear
	 * the container first.
	 */
	private void SetDescriptionLayout(LinearLayout layout, String szTitle, String szDesc) {
		TextView tvTitle = new TextView(HotelDetail.this);
		tvTitle.setBackgroundColor(0xFFAD3330);
		tvTitle.setText(szTitle);
		tvTitle.setTextColor(getResources().getColor(android.R.color.white));
		layout.addView(tvTitle);

		TextView tvDesc = new TextView(HotelDetail.this);
		tvDesc.setText(szDesc);
		tvDesc.setTextColor(getResources().getColor(android.R.color.black));
		layout.addView(tvDesc);
	}

	/**
	 * Turns each RoomType into a key/value map for the list adapter, also carrying the hotel id,
	 * hotel name and stay dates the row may need later.
	 */
	private List<Map<String, Object>> getRoomTypeData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		for (int i = 0; i < mDetailRsp.Rooms.size(); i++) {
			try {
				RoomType type = mDetailRsp.Rooms.get(i);

				Map<String, Object> map = new HashMap<String, Object>();

				map.put("name", type.RoomTypeName);
				map.put("roominfo", type.Description);
				map.put("price", type.FirstDayPrice);
				map.put("available", type.IsAvailable);
				// "vouch" records whether a VouchSet exists; the Vouch* keys below are present
				// only when it is true, so readers should check "vouch" before using them.
				if (type.VouchSet != null) {
					map.put("vouch", true);
				} else {
					map.put("vouch", false);
				}
				map.put("hotel", mHotelId);
				map.put("hotelname", mDetailRsp.HotelName);
				map.put("id", type.RoomTypeId);
				map.put("rateid", type.RatePlanId);
				map.put("arrive", mCheckInDate);
				map.put("leave", mCheckOutDate);
				map.put("average", type.AveragePrice);
				map.put("totalprice", type.TotalPrice);
				map.put("firstdayprice", type.FirstDayPrice);
				map.put("guest", type.GuestType);
				map.put("name", type.RoomTypeName);
				map.put("roominfo", type.Description);
				map.put("currency", type.Currency);
				if (type.VouchSet != null) {
					map.put("VouchRoomCountAvailable", type.VouchSet.IsRoomCountVouch);
					map.put("VouchRoomCount", type.VouchSet.RoomCount);
					map.put("VouchArriveTimeAvailable", type.VouchSet.IsArriveTimeVouch);
					map.put("VouchArriveTimeEarly", type.VouchSet.ArriveStartTime);
					map.put("VouchArriveTimeLate", type.VouchSet.ArriveEndTime);
					map.put("VouchMoneyType", type.VouchSet.VouchMoneyType);
					map.put("VouchDescription", type.VouchSet.Descrition);
				}

				// A room whose fields throw while being copied never reaches this add, so it is
				// left out of the list.
				list.add(map);

			} catch (Exception e) {
			}
		}

		return list;
	}

	/**
	 * Builds the request from the Intent values and posts it as form parameters, handing the
	 * waiting dialog to PostHttpData.
	 */
	private void SendDetailRequest() {
		HotelDetailReq req = new HotelDetailReq();
		req.HotelId = mHotelId;
		req.CheckInDate = mCheckInDate;
		req.CheckOutDate = mCheckOutDate;

		final DialogWaiting dialog = new DialogWaiting(HotelDetail.this, "请等待", "正在向服务器请求");

		HttpRequest GetHotelDetail = new HttpRequest(HotelDetail.this,
				"http://mobile-api.velralio.com/OpenApi/JsonService/Hotel.aspx");
		RespCallBack rcb = new RespCallBack() {
			@Override
			public void execute(String result) {
				// Closes the waiting dialog, if still shown, before any result handling.
				if (dialog.isShow()) {
					dialog.close();
				}
				// With a null result nothing is built, leaving only the title bar and empty
				// containers.
				if (result != null) {

					try {
						// mDetailRsp must be assigned before the Init calls, which read it; a
						// parse or build failure shows an error hint with the exception message.
						mDetailRsp = HotelDetailRsp.toStruct(result);
						InitGeneralLayout();
						InitDetailLayout();
						// Runs again after InitDetailLayout's own call, clearing and rebuilding
						// the same tab content.
						SetInfoLayout(mClickIndex);
					} catch (Exception e) {
						CommFuncCls.ShowHintMessage(HotelDetail.this, getResources().getString(R.string.err_str),
								e.getMessage());
					}
				}
			}
		};

		// The callback is registered before the post so the reply has a handler.
		GetHotelDetail.SetRespInterface(rcb);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("action", "GetHotelDetail"));
		params.add(new BasicNameValuePair("compress", "false"));
		// The request object travels as a JSON string in the "req" form field, alongside the
		// action name and a compression flag.
		params.add(new BasicNameValuePair("req", req.toGsonString()));
		GetHotelDetail.SetNameValuePair(params);

		GetHotelDetail.PostHttpData(dialog);
	}
}
