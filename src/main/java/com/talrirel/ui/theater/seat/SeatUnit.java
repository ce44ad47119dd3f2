/*
 * A single seat cell: a LinearLayout wrapping one ImageView whose image reflects the seat's state.
 * A seat is available or selected, disabled and drawn unavailable, or blanked with no image. Blank
 * seats ignore later selection changes and always report unselected. Taps toggle selection only
 * while the seat is pickable, and setPos stores the one-based position that getPos returns as a
 * new pair.
 */
package com.talrirel.ui.theater.seat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrirel.R;

class SeatUnit extends LinearLayout {
	private ImageView ivSeat = null;
	private boolean mSelect = false;
	private boolean mCanSelect = true;//是否可选
	/**
	 * Becomes false when setBlank runs and is never set back to true.
	 */
	private boolean mVisible = true;
	private int mRow = 0;
	private int mColumn = 0;
	/**
	 * Margin on every side, so a cell given size 50 draws a 48-pixel image plus 1 pixel on each
	 * side.
	 */
	private final int mMargin = 1;
	
	public SeatUnit(Context context,boolean bCanSelect,boolean bSelect) {
		super(context);
		LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		para.leftMargin = mMargin;
		para.rightMargin = mMargin;
		para.topMargin = mMargin;
		para.bottomMargin = mMargin;
		this.setLayoutParams(para);
		
		ivSeat = new ImageView(context);
		
		// Draws the initial image before the view is added; the visible flag is still true here,
		// so the image is always set.
		setSelect(bSelect);
		this.addView(ivSeat);
		
		mCanSelect = bCanSelect;
		// Replaced if a caller sets its own click listener, as view mode does.
		this.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(mCanSelect){
					if(mSelect){
						setSelect(false);
					}else{
						setSelect(true);
					}
				}
			}
		});
	}
	
	public void setPos(int row,int col){
		mRow = row;
		mColumn = col;
	}
	
	public DoubleInt getPos(){
		return new DoubleInt(mRow,mColumn);
	}
	
	public boolean getSelect(){
		return (mVisible?mSelect:false);
	}
	
	public void setSelect(boolean bSel){
		if(mVisible){
			mSelect = bSel;
			if(mSelect){
				ivSeat.setImageResource(R.drawable.seat_select);
			}else{
				ivSeat.setImageResource(R.drawable.seat_avail);
			}
		}
	}
	
	public void setBlank(){
		mCanSelect = false;
		mVisible = false;
		ivSeat.setImageDrawable(null);
	}
	
	/**
	 * The image's params are the defaults that addView gave it in the constructor; width and
	 * height are the full cell size including margins.
	 */
	public void setSize(int width,int height){
		ViewGroup.LayoutParams para = ivSeat.getLayoutParams();
		para.width = width - mMargin * 2;
		para.height = height - mMargin * 2;
		ivSeat.setLayoutParams(para);
	}
	
	@Override
	public void setEnabled(boolean bEnabled){
		if(bEnabled){
			mCanSelect = true;
			setSelect(mSelect);
		}else{
			mCanSelect = false;
			ivSeat.setImageResource(R.drawable.seat_unavail);
		}
	}
}
