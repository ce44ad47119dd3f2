/*
 * Builds a seat-picking screen entirely in code and switches it between two modes. In view mode a
 * show-time strip, a status legend and a small grid of seats that cannot be picked fill the area,
 * and any tap on the grid rebuilds it in select mode. Select mode shows large seats the user can
 * toggle and drag around. Both modes are built from the same SeatRule, which marks missing and
 * unavailable seats, and the user's picks survive each rebuild through SelectedList. The back key
 * returns from select mode to view mode and otherwise closes the page.
 */
package com.talrirel.ui.theater.seat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;

import java.util.ArrayList;
import java.util.List;

public class SeatSelectPage extends Activity {
	private LinearLayout MainLayout = null;
	private LinearLayout TitleLayout = null; 
	private LinearLayout FilmNameLayout = null;
	private LinearLayout SeatLayout = null;
	
	/**
	 * Grid size; also copied into mRule, whose bounds checks and the flat index
	 * (row-1)*mColumn+(col-1) both depend on it.
	 */
	private int mRow = 10;
	private int mColumn = 17;
	
	private SeatRule mRule = new SeatRule();
	/**
	 * Every seat of the current grid in row-major order, rebuilt on each layout change; index 0 is
	 * row 1, column 1.
	 */
	private List<SeatUnit> SeatUnitList = new ArrayList<SeatUnit>();
	/**
	 * Positions picked by the user, copied out of SeatUnitList before each rebuild and reapplied
	 * afterwards.
	 */
	private List<DoubleInt> SelectedList = new ArrayList<DoubleInt>();
	
	private final int SEAT_VIEW = 0;
	private final int SEAT_SELECT = 1;
	
	/**
	 * Chooses which grid InitSeatViewLayout builds; flipped by the grid click listener and by the
	 * back key.
	 */
	private int mSeatMode = SEAT_VIEW;

	/**
	 * The draggable seat view and its container, set only in select mode; MoveLayout is reset to
	 * null in view mode so the touch listener does nothing.
	 */
	private LinearLayout MoveLayout = null;
	private LinearLayout MoveParentLayout = null;
	
	private SeatSelectPage act;//存储上下文对象
	
	private View.OnClickListener mClickListener;
	private View.OnTouchListener mTouchListener;
	
	/**
	 * Side in pixels of each select-mode cell including its 1-pixel margins, so a 17x10 grid spans
	 * 850x500.
	 */
	private final int mLargeSeatSize = 50;//大座位的大小
	
	@Override
	public void onCreate(Bundle bundle) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		super.onCreate(bundle);
		MainLayout = new LinearLayout(this);
		MainLayout.setOrientation(LinearLayout.VERTICAL);
		MainLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		this.setContentView(MainLayout);
		act = this;
		// A tap on the view-mode grid snapshots the current picks, then rebuilds the seat area in
		// select mode; getSelectList must run before InitSeatLayout, because the rebuild clears
		// SeatUnitList.
		mClickListener = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				SeatLayout.removeAllViews();
				mSeatMode = SEAT_SELECT;
				getSelectList();
				InitSeatLayout();
			}
		};
		mTouchListener = new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Both references are needed; in view mode MoveLayout is null, so touches on the
				// time strip return here at once.
				if(MoveLayout==null||MoveParentLayout==null)
					return false;
				int action = event.getAction();
				int x = (int) event.getRawX();
				int y = (int) event.getRawY();
				switch(action){
				// Records where the finger sits inside the seat view: startX from the
				// view-relative x, startY from the raw y minus the view's and the parent's tops.
				case MotionEvent.ACTION_DOWN:
					point1 = MoveLayout.getTop()+MoveParentLayout.getTop();
					startX = (int)event.getX();
					startY = y - MoveLayout.getTop() - MoveParentLayout.getTop();
					break;
				case MotionEvent.ACTION_MOVE:
					// New bounds keep the finger at the same offset, then the edges are clamped so
					// left and top never go past 0 and right and bottom never come inside 320 and
					// 480. Example: an 850-wide view dragged to l=-600 gives r=250, which is
					// raised to 320, so l becomes -530.
					int l = (int)(x - startX);  
					int t = (int)(y - startY);
					int r = (int)(x - startX + MoveLayout.getWidth());
					int b = (int)(y - startY + MoveLayout.getHeight());
					if(l>0){
						l = 0;
						r = MoveLayout.getWidth();
					}
					if(t>0){
						t = 0;
						b = MoveLayout.getHeight();
					}
					if(r<320){
						r = 320;
						l = r - MoveLayout.getWidth();
					}
					if(b<480){
						b = 480;
						t = b - MoveLayout.getHeight();
					}
					// Positions the view directly with layout(), not through layout params, then
					// raises and redraws it.
					MoveLayout.layout(l, t, r, b);
					MoveLayout.bringToFront();
					MoveLayout.postInvalidate(); 
					break;
				}
				// Returning false lets the view's own onTouchEvent still receive the event.
				return false;
			}
		};
		
		// Row and column must be set first, because addNoneSeat and addOrderedSeat reject
		// positions outside them.
		mRule.setRow(mRow);
		mRule.setColumn(mColumn);

		// Fixed one-based positions with no seat; each is blanked in the grid.
		mRule.addNoneSeat(1,15);
		mRule.addNoneSeat(1,16);
		mRule.addNoneSeat(1,17);
		mRule.addNoneSeat(2,1);
		mRule.addNoneSeat(2,15);
		mRule.addNoneSeat(2,16);
		mRule.addNoneSeat(2,17);
		mRule.addNoneSeat(3,1);
		mRule.addNoneSeat(3,15);
		mRule.addNoneSeat(3,16);
		mRule.addNoneSeat(3,17);
		mRule.addNoneSeat(4,1);
		mRule.addNoneSeat(4,2);
		mRule.addNoneSeat(4,14);
		mRule.addNoneSeat(4,15);
		mRule.addNoneSeat(4,16);
		mRule.addNoneSeat(4,17);
		mRule.addNoneSeat(5,1);
		mRule.addNoneSeat(5,14);
		mRule.addNoneSeat(5,15);
		mRule.addNoneSeat(5,16);
		mRule.addNoneSeat(5,17);
		mRule.addNoneSeat(6,1);
		mRule.addNoneSeat(6,14);
		mRule.addNoneSeat(6,15);
		mRule.addNoneSeat(6,16);
		mRule.addNoneSeat(6,17);
		mRule.addNoneSeat(7,1);
		mRule.addNoneSeat(7,14);
		mRule.addNoneSeat(7,15);
		mRule.addNoneSeat(7,16);
		mRule.addNoneSeat(7,17);
		mRule.addNoneSeat(8,1);
		mRule.addNoneSeat(8,2);
		mRule.addNoneSeat(8,14);
		mRule.addNoneSeat(8,15);
		mRule.addNoneSeat(8,16);
		mRule.addNoneSeat(8,17);
		mRule.addNoneSeat(9,1);
		mRule.addNoneSeat(9,2);
		mRule.addNoneSeat(9,14);
		mRule.addNoneSeat(9,15);
		mRule.addNoneSeat(9,16);
		mRule.addNoneSeat(9,17);
		mRule.addNoneSeat(10,1);
		mRule.addNoneSeat(10,2);
		
		// These two are drawn as unavailable and cannot be picked.
		mRule.addOrderedSeat(5,7);
		mRule.addOrderedSeat(5,8);
		
		// Deferred to run later on the UI thread; the screen size is stored first because
		// InitSeatViewLayout reads Common.gScreenWidth to size the seats.
		MainLayout.post(new Runnable() {
           	 public void run() {
           		Common.setScreenSize(act);
           		
           		TitleLayout = new LinearLayout(act);
           		TitleLayout.setLayoutParams(new LinearLayout.LayoutParams(
           				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
           		MainLayout.addView(TitleLayout);
           		
           		FilmNameLayout = new LinearLayout(act);
           		FilmNameLayout.setLayoutParams(new LinearLayout.LayoutParams(
           				LinearLayout.LayoutParams.FILL_PARENT,30));
           		MainLayout.addView(FilmNameLayout);
           		
           		// Children are added in this order, so the seat area sits below the title and name
           		// bars.
           		SeatLayout = new LinearLayout(act);
           		MainLayout.addView(SeatLayout);
           		
           		String szTitle = "普天国际影城";
        		CommFuncCls.AddPublicTitleBar(act, TitleLayout, Common.gTitleBarHeight, szTitle);
        		TitleLayout.setBackgroundResource(R.drawable.filmbar);
        		
        		InitNameLayout();
				InitSeatLayout();
           	 }
           });
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In select mode back rebuilds the view-mode grid and carries the picks over; otherwise it
		// finishes the activity. False is returned for every key.
		if(keyCode==KeyEvent.KEYCODE_BACK) {
			if(mSeatMode == SEAT_SELECT){
				SeatLayout.removeAllViews();
				mSeatMode = SEAT_VIEW;
				getSelectList();
				InitSeatLayout();
			}else{
				this.finish();
			}
		}
		return false;
	}
	
	int point1;  
	int point2;  
	
	/**
	 * Touch-down offsets shared by the listener's ACTION_DOWN and ACTION_MOVE cases.
	 */
	int startX;  
	int startY;  

	/**
	 * Fills the fixed 30-pixel name bar with a centered white title 25 pixels high.
	 */
	private void InitNameLayout(){
		FilmNameLayout.setBackgroundResource(R.drawable.moviename);
		
		TextView tvFilmName = new TextView(this);
		tvFilmName.setGravity(Gravity.CENTER);
		tvFilmName.setText("操作维护部的故事");
		tvFilmName.setTextColor(getResources().getColor(android.R.color.white));
		FilmNameLayout.addView(tvFilmName,LinearLayout.LayoutParams.FILL_PARENT,25);
	}
	
	/**
	 * Rebuilds the seat area for the current mode; callers must clear SeatLayout first, since
	 * every call adds new children.
	 */
	private void InitSeatLayout(){
		SeatLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		SeatLayout.setOrientation(LinearLayout.VERTICAL);
		
		// Only view mode shows the time strip and the legend, so select mode gives the whole area
		// to the grid.
		if(mSeatMode == SEAT_VIEW){
			//Field Layout
			LinearLayout FieldLayout = new LinearLayout(this);
			FieldLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			SeatLayout.addView(FieldLayout);
			InitFieldLayout(FieldLayout);
			
			//座位状态说明
			LinearLayout TagLayout = new LinearLayout(this);
			InitTagLayout(TagLayout);
			SeatLayout.addView(TagLayout);
		}
		
		//Seat Select Layout
		LinearLayout SeatViewLayout = new LinearLayout(this);
		SeatViewLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		InitSeatViewLayout(SeatViewLayout);	
	}
	
	/**
	 * Legend strip 20 pixels high, centered, showing the available, selected and unavailable seat
	 * images plus a screen-direction marker.
	 */
	private void InitTagLayout(LinearLayout TagLayout){

		TagLayout.setLayoutParams(new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.FILL_PARENT,20));
		TagLayout.setBackgroundResource(R.drawable.tag_bk);
		TagLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		TagLayout.setOrientation(LinearLayout.HORIZONTAL);
	
		LinearLayout SubLayout = new LinearLayout(this);
		TagLayout.addView(SubLayout);
		SubLayout.setOrientation(LinearLayout.HORIZONTAL);
		SubLayout.setLayoutParams(new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT));
		
		CpitButton AvailSeat = new CpitButton(this,50,20);
		AvailSeat.setButtonStyle(2);
		AvailSeat.setIconRes(R.drawable.seat_avail);
		AvailSeat.setText("可选");
		AvailSeat.setTextColor(android.R.color.white);
		AvailSeat.setTextSize(12.0f);
		SubLayout.addView(AvailSeat);
		
		CpitButton SelectSeat = new CpitButton(this,50,20);
		SelectSeat.setButtonStyle(2);
		SelectSeat.setIconRes(R.drawable.seat_select);
		SelectSeat.setText("已选");
		SelectSeat.setTextColor(android.R.color.white);
		SelectSeat.setTextSize(12.0f);
		SubLayout.addView(SelectSeat);
		
		CpitButton UnAvailSeat = new CpitButton(this,50,20);
		UnAvailSeat.setButtonStyle(2);
		UnAvailSeat.setIconRes(R.drawable.seat_unavail);
		UnAvailSeat.setText("已售");
		UnAvailSeat.setTextColor(android.R.color.white);
		UnAvailSeat.setTextSize(12.0f);
		SubLayout.addView(UnAvailSeat);
		
		CpitButton ScreenDirection = new CpitButton(this,100,20);
		ScreenDirection.setButtonStyle(2);
		ScreenDirection.setIconRes(R.drawable.up);
		ScreenDirection.setText("屏幕方向");
		ScreenDirection.setTextColor(android.R.color.white);
		ScreenDirection.setTextSize(12.0f);
		SubLayout.addView(ScreenDirection);
	}
	
	/**
	 * Builds a row-number column beside the seat grid and fills SeatUnitList in row-major order.
	 * It then applies the rule's unavailable and missing seats and finally the saved picks.
	 */
	private void InitSeatViewLayout(LinearLayout SeatViewLayout){
		SeatViewLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout RowNumLayout = new LinearLayout(this);
        RowNumLayout.setLayoutParams(new LinearLayout.LayoutParams(
        		20,LinearLayout.LayoutParams.FILL_PARENT));
        RowNumLayout.setBackgroundResource(R.drawable.tag_bk);
        RowNumLayout.setOrientation(LinearLayout.VERTICAL);
        SeatViewLayout.addView(RowNumLayout);
        
		LinearLayout SeatView = new LinearLayout(this);
		SeatView.setOrientation(LinearLayout.VERTICAL);
		SeatView.setGravity(Gravity.CENTER_HORIZONTAL);
		SeatViewLayout.addView(SeatView);
		
		// The old units belong to views already removed; clearing keeps the indexes in step with
		// the new grid.
		SeatUnitList.clear();
		if(mSeatMode == SEAT_VIEW){
			MoveLayout = null;
			SeatView.setLayoutParams(new LinearLayout.LayoutParams(
		    		LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
	        // Seats here are created unpickable, and their own click handler is replaced by
	        // mClickListener. So a tap on a seat, a row or the empty area switches to select mode.
	        SeatView.setOnClickListener(mClickListener);
	        SeatView.setBackgroundDrawable(null);
			
	        //座位数多时改变座位大小
			int size = (Common.gScreenWidth - 20)/mColumn;
			if(size>25)
				size = 25;

	        for(int i=0;i<mRow;i++){
	        	TextView tvRowNum = new TextView(this);
        		tvRowNum.setWidth(20);
        		tvRowNum.setHeight(size);
        		tvRowNum.setText(Integer.toString(i+1));
        		tvRowNum.setGravity(Gravity.CENTER);
	        	tvRowNum.setTextColor(getResources().getColor(android.R.color.white));
        		RowNumLayout.addView(tvRowNum);
	        	
        		LinearLayout layout = new LinearLayout(this);
        		layout.setLayoutParams(new LinearLayout.LayoutParams(
    	        		LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        		layout.setOrientation(LinearLayout.HORIZONTAL);
	        	for(int ii=0;ii<mColumn;ii++){
	        		SeatUnit seat = new SeatUnit(this,false,false);
	        		seat.setSize(size,size);
	        		seat.setPos(i+1, ii+1);
	        		seat.setOnClickListener(mClickListener);
	        		SeatUnitList.add(seat);
	        		layout.addView(seat);
	        	}
	        	SeatView.addView(layout);
	        	layout.setOnClickListener(mClickListener);
	        }
	        SeatLayout.addView(SeatViewLayout);
	    }else if(mSeatMode == SEAT_SELECT){
			// The grid view becomes the drag target, with SeatLayout as the parent whose top
			// enters the touch offsets.
			MoveLayout = SeatView;
			MoveParentLayout = SeatLayout;
			SeatView.setClickable(true);
			SeatView.setOnTouchListener(mTouchListener);
			SeatView.setLayoutParams(new LinearLayout.LayoutParams(
		    		LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

	        for(int i=0;i<mRow;i++){
	        	TextView tvRowNum = new TextView(this);
        		tvRowNum.setWidth(20);
        		tvRowNum.setHeight(mLargeSeatSize);
        		tvRowNum.setText(Integer.toString(i+1));
        		tvRowNum.setGravity(Gravity.CENTER);
	        	tvRowNum.setTextColor(getResources().getColor(android.R.color.white));
        		RowNumLayout.addView(tvRowNum);
	        	
        		LinearLayout layout = new LinearLayout(this);
        		layout.setLayoutParams(new LinearLayout.LayoutParams(
    	        		LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        		layout.setOrientation(LinearLayout.HORIZONTAL);
	        	for(int ii=0;ii<mColumn;ii++){
	        		// Large pickable seats that keep their own click handler, so taps toggle
	        		// selection.
	        		SeatUnit seat = new SeatUnit(this,true,false);
	        		seat.setPos(i+1, ii+1);
	        		seat.setSize(mLargeSeatSize,mLargeSeatSize);
	        		SeatUnitList.add(seat);
	        		layout.addView(seat);
	        	}
	        	SeatView.addView(layout);
	        }
	        // Explicit size of columns and rows times 50 pixels, 850x500 here, so the grid can
	        // extend past the screen and is reached by dragging.
	        SeatLayout.addView(SeatViewLayout,mColumn*mLargeSeatSize,mRow*mLargeSeatSize);
	    }
		
		// Flat index example: ordered seat (5,7) maps to (5-1)*17+7-1=74. The rule range-checks
		// positions against the same row and column counts, so the index stays inside
		// SeatUnitList.
		List<DoubleInt> OrderedSeats = mRule.getOrderedSeats();
		for(int i=0;i<OrderedSeats.size();i++){
			DoubleInt di = OrderedSeats.get(i);
			SeatUnit seat = SeatUnitList.get((di.mFirstInt-1)*mColumn+di.mSecondInt-1);
			// Disabling shows the unavailable image and blocks toggling.
			seat.setEnabled(false);
		}
		// Applied after the ordered seats, so a position in both lists ends up blank.
		List<DoubleInt> NoneSeats = mRule.getNoneSeats();
		for(int i=0;i<NoneSeats.size();i++){
			DoubleInt di = NoneSeats.get(i);
			SeatUnit seat = SeatUnitList.get((di.mFirstInt-1)*mColumn+di.mSecondInt-1);
			seat.setBlank();
		}
		// Picks are restored last; blank seats ignore setSelect, and view-mode seats show the
		// selected image even though they cannot be toggled.
		for(int i=0;i<SelectedList.size();i++){
			DoubleInt di = SelectedList.get(i);
			SeatUnitList.get((di.mFirstInt-1)*mColumn+di.mSecondInt-1).setSelect(true);
		}
	}
	
	/**
	 * Snapshots the picked positions in row-major order; blank seats always report unselected.
	 */
	private void getSelectList(){
		SelectedList.clear();
		SeatUnit seat;
		for(int i=0;i<SeatUnitList.size();i++){
			seat = SeatUnitList.get(i);
			if(seat.getSelect()){
				SelectedList.add(seat.getPos());
			}
		}
	}
	
	/**
	 * Bar item of the given size with a 1-pixel right margin; the button inside is 2 pixels
	 * narrower than its holder.
	 */
	private LinearLayout InitFieldItem(String str,int width,int height){
		LinearLayout layout = new LinearLayout(this);
		LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(width,height);
		para.rightMargin = 1;
		layout.setLayoutParams(para);
	    CpitButton cbField = new CpitButton(this,width - 2,height);
	    cbField.setBackgroundNormalRes(R.drawable.filmbtn);
	    cbField.setButtonStyle(0);
	    cbField.setText(str);
	    cbField.setTextColor(android.R.color.black);
	    cbField.setClickable(true);
	    layout.addView(cbField);
	    return layout;
	}
	
	/**
	 * A fixed label item followed by a nested wrapper that holds the time buttons.
	 */
	private void InitFieldLayout(LinearLayout FieldLayout){
		FieldLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		FieldLayout.addView(InitFieldItem("场次",60,30));
		
		LinearLayout TimeLayout = new LinearLayout(this);
		TimeLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		FieldLayout.addView(TimeLayout);
		
		LinearLayout TimeSubLayout = new LinearLayout(this);
		TimeSubLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		TimeLayout.addView(TimeSubLayout);
		
		InitTimeLayout(TimeSubLayout);
	}
	
	/**
	 * Six fixed time buttons 60 pixels wide; the touch listener has no effect here because the
	 * strip exists only in view mode, where MoveLayout is null.
	 */
	private void InitTimeLayout(LinearLayout TimeLayout){  
		TimeLayout.setOrientation(LinearLayout.HORIZONTAL);
		TimeLayout.setClickable(true);
		TimeLayout.addView(InitFieldItem("17:00",60,30));
		TimeLayout.addView(InitFieldItem("17:30",60,30));
		TimeLayout.addView(InitFieldItem("18:00",60,30));
		TimeLayout.addView(InitFieldItem("18:30",60,30));
		TimeLayout.addView(InitFieldItem("19:00",60,30));
		TimeLayout.addView(InitFieldItem("19:30",60,30));
		
		TimeLayout.setOnTouchListener(mTouchListener);
	}
}
