/*
 * Lists the hotels saved in a local favorites database. The user can delete a hotel after a
 * confirm dialog, or tap it to open a detail page. onCreate sets an empty vertical root and posts
 * a runnable; once the root is attached, the runnable builds the title bar and result area, opens
 * the FavDBAdapter and calls InitResultLv. InitResultLv creates the ListView and fills it through
 * RefreshLv, which reads every row via getData into mHotelList. The adapter and the item-click
 * handler share mHotelList, so both index the same rows, and each deletion rebuilds it from a
 * fresh cursor.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButtonClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHotelPage extends Activity
{
    private MyHotelPage act;

	private LinearLayout MainLayout = null; 		// 最外层主Layout
	private LinearLayout TitleLayout = null;    	// 标题Layout
    private LinearLayout ResultLayout = null; 		// 结果Layout

    /**
     * Column names read from the favorites cursor; getData copies them under the keys hotelid,
     * hotelname, starcode and address, which the adapter and click handler read.
     */
    private final String mId = "_id";
    private final String mTitle = "content";
    private final String mLevel = "level";
    private final String mPlace = "place";
    private FavDBAdapter mDBa = null;

    /**
     * Stay dates taken from the launching intent and forwarded unchanged to HotelDetail on each
     * item click.
     */
    private String mCheckInDate;
    private String mCheckOutDate;
    private List<Map<String, Object>> mHotelList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this stays ahead of the
		// layout setup below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		// 初始化主Layout
		MainLayout = new LinearLayout(this);
		MainLayout.setOrientation(LinearLayout.VERTICAL);
		MainLayout.setBackgroundResource(R.drawable.home_bg);
		MainLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		setContentView(MainLayout);

		act = this;

        // getStringExtra gives null for a missing extra rather than throwing, so the fallback
        // dates below only apply if reading the intent itself fails.
        try
        {
            mCheckInDate = getIntent().getStringExtra("CheckInDate");
            mCheckOutDate = getIntent().getStringExtra("CheckOutDate");
        }
        catch (Exception e)
        {
            // Fallback check-in is today's date; check-out is built from a calendar moved forward
            // one day on the DATE field.
            mCheckInDate = String.format("%tF", Calendar.getInstance());

            Calendar cCheckOut = Calendar.getInstance();
            cCheckOut.add(Calendar.DATE, 1);
            mCheckOutDate = String.format("%tf", cCheckOut);
        }
		
		// 布局加载完成后重新布局
		MainLayout.post(new Runnable() {	
			@Override
			public void run() {
				
				// 初始化屏幕宽、高
				Common.setScreenSize(act);
				
				// 初始化标题栏Layout
		    	TitleLayout = new LinearLayout(act);
		    	TitleLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		    	MainLayout.addView(TitleLayout);
		    	
		    	// 初始化结果Layout
		    	ResultLayout = new LinearLayout(act);
		    	ResultLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		    	MainLayout.addView(ResultLayout);
		    	
		    	// 设置标题栏名称
		    	String szTitle = getResources().getString(R.string.my_hotel_str);
		    	CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight, szTitle);

		    	mDBa = new FavDBAdapter(act);
		        // The adapter stays open for the activity's life and is closed in onDestroy.
		        mDBa.open();

                InitResultLv();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDBa.close();
	}


    private void RefreshLv(final ListView lv)
    {
        // startManagingCursor ties the cursor to the activity lifecycle, so the cursor made by
        // each refresh is released by the activity rather than here.
        Cursor cur = mDBa.getAll();
        startManagingCursor(cur);

        mHotelList = getData(cur);

        final MyHotelAdapter adapter = new MyHotelAdapter(this, mHotelList);
        // The adapter hands back the hotel id as a String; data of any other type is ignored and
        // no dialog is shown.
        adapter.setClickEvent(new CpitButtonClickListener() {
            @Override
            public void onClick(final Object data) {
                // 刪除
                if (data != null && data instanceof String) {
                    Dialog dialog;

                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setMessage(R.string.del_rec_confirm);
                    builder.setTitle(R.string.del_rec);
                    builder.setPositiveButton(R.string.ok_str, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String iHotelId = (String)data;
                            // After deleting by id, the list is re-queried and a new adapter is
                            // set, so mHotelList and the visible rows stay in step.
                            mDBa.delete(iHotelId);
                            RefreshLv(lv);
                        }
                    });
                    // A null listener simply dismisses the dialog without deleting.
                    builder.setNegativeButton(R.string.cancel_str, null);
                    dialog = builder.create();
                    dialog.show();
                }
            }
        });

        lv.setAdapter(adapter);
    }

    private void InitResultLv()
    {
        LinearLayout LvLayout = new LinearLayout(this);
        LvLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        LvLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        ResultLayout.addView(LvLayout);


        final ListView lv = new ListView(this);
        LvLayout.addView(lv);

        // A transparent cache hint lets the white wrapper show through while scrolling, instead of
        // the default cache colour.
        lv.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        RefreshLv(lv);

        OnItemClickListener lvListener = new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent DetailIntent = new Intent(MyHotelPage.this, HotelDetail.class);
                // position indexes mHotelList, which holds the same maps the current adapter was
                // built from.
                DetailIntent.putExtra("HotelId", (String) (mHotelList.get(position)).get("hotelid"));
                DetailIntent.putExtra("HotelName", (String) (mHotelList.get(position)).get("hotelname"));
                DetailIntent.putExtra("CheckInDate", mCheckInDate);
                DetailIntent.putExtra("CheckOutDate", mCheckOutDate);
                startActivity(DetailIntent);
            }
        };
        lv.setOnItemClickListener(lvListener);
    }

    /**
     * Copies each cursor row into a map. A row whose read throws is skipped silently, so 3 rows
     * with a bad second row give a list of 2, and list positions then no longer match cursor
     * positions.
     */
    private List<Map<String, Object>> getData(Cursor cur)
    {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        int count = cur.getCount();
        for (int i = 0; i < count; i ++)
        {
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                // Rows are read by explicit position, so the cursor's starting position does not
                // matter.
                cur.moveToPosition(i);
                map.put("hotelid", cur.getString(cur.getColumnIndex(mId)));
                map.put("hotelname", cur.getString(cur.getColumnIndex(mTitle)));
                map.put("starcode", cur.getInt(cur.getColumnIndex(mLevel)));
                map.put("address", cur.getString(cur.getColumnIndex(mPlace)));
                list.add(map);
            } catch (Exception ex) {
            }

        }
        return list;
    }
}
