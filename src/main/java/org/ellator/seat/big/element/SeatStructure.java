/*
 * Builds the cinema seat map out of Android views rather than canvas drawing: a screen view, then
 * one horizontal LinearLayout of Buttons per row, all added to a container found in the activity.
 * Each seat's background comes from a matching entry in the status list when that entry marks it
 * locked or sold, and otherwise from its seat flag. Clicks toggle a seat between free and selected
 * and keep the MovieSeatActivity's seat map, selected count and display text in step. The
 * constructor must run before draw(), and draw() casts the activity to MovieSeatActivity for every
 * seat that gets a click listener.
 */
package org.ellator.seat.big.element;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

import org.ellator.movie.MovieSeatActivity;
import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.data.modify.SeatRowInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;
import org.ellator.seat.big.view.MovieScreenView;

/**
 * 功能:绘制座位结构<br>
 */
public class SeatStructure extends IMovieScreen {
	
	/** 选择的座位最大的提示开始语*/
	private String mSeatSelectedShowStart;
	/** 选择的座位最大的提示结束语*/
	private String mSeatSelectedShowEnd;
	/** 座位行信息 */
	private List<SeatRowInfo> mSeatRowInfos;
	/** 座位状态信息 */
	private List<SeatInfo> mSeatStatusInfos;
	/** 座位行数量 */
	private int mSeatRowCount;
	/** 座位列数量*/
	private int mSeatColumnCount;
	/** Activity Resources 实例*/
	private Resources mResources;
	/** 行列号结构 */
	private SeatRowColumnNum mSeatRowColumnNum;
	/** 是否已经设置了状态背景*/
	private boolean hasSettedStatusBg = false;
	
	
	
	/**
	 * 参数1:mActivity 所属的Activity<br>
	 * 参数2:mView 容器<br>
	 */
	public SeatStructure(Activity mActivity, View mView, List<SeatRowInfo> mSeatRowInfos,
			List<SeatInfo> mSeatStatusInfos, int mSeatRowCount,  int mSeatColumnCount) {
		super(mActivity, mView);
		this.mResources = mActivity.getResources();
		if (this.mResources != null) {
			// The two resource strings are loaded only when resources exist. Otherwise both stay
			// null, and the over-limit toast text then carries the literal "null" in their place.
			this.mSeatSelectedShowStart = this.mResources.getString(EllatorResLink.string.get_seat_selected_max_show_info_start());
			this.mSeatSelectedShowEnd = this.mResources.getString(EllatorResLink.string.get_seat_selected_max_show_info_end());
		}
		this.mSeatRowInfos = mSeatRowInfos;
		this.mSeatStatusInfos = mSeatStatusInfos;
		this.mSeatRowCount = mSeatRowCount;
		this.mSeatColumnCount = mSeatColumnCount;
		// The row/column number structure is built from the same counts and rows; draw() reads its
		// row-number suite width to push the first seat of each row right.
		this.mSeatRowColumnNum = new SeatRowColumnNum(mActivity, mSeatRowCount, mSeatColumnCount,
				                                      mSeatRowInfos);
	}
	
	
	/**
	 * 功能:实现抽象类的draw方法<br>
	 */
	public void draw(Canvas mCanvas) {
		
	}
	
	
	/**
	 * 功能:绘制座位<br>
	 */
	public void draw() {
		if (mSeatRowInfos != null) {
			
			// 获取行套装宽度
			int mRowNumSuiteWidth = mSeatRowColumnNum.getRowNumSuiteWidth();
			
			// Rows and seats are taken from the list sizes. mSeatRowCount and mSeatColumnCount
			// only feed the screen view and the width/height getters.
			int mSeatRowSize = mSeatRowInfos.size();
			
            LinearLayout mSeatContainerMovableLayout = (LinearLayout) mActivity.findViewById(
                                                   EllatorResLink.id.get_seat_container_movable_scroll_view());
            
            // 添加屏幕结构
            MovieScreenView mScreenView = new MovieScreenView(mActivity, mSeatRowCount, mSeatColumnCount);
            // The screen view is added before any row, so it sits first in the container.
            mSeatContainerMovableLayout.addView(mScreenView);
            
            // 遍历每行的数据
			for (int i = 0; i < mSeatRowSize; i++) {
				SeatRowInfo mSeatRowInfo = mSeatRowInfos.get(i);
				if (mSeatRowInfo != null) {
					List<SeatInfo> everyLineDatas = mSeatRowInfo.getmRowSeatList();
					int mSeatColumnSize = everyLineDatas.size();
					// 创建每行的布局对象
					LinearLayout everyRowLinearLayout = new LinearLayout(mActivity);
					everyRowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
					// 设置参数
					LinearLayout.LayoutParams everyRowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// For 3 rows: row 0 gets the border margin on top, rows 1 and 2 get the
					// front-to-back gap on top, and row 2 also gets the border margin below.
					if (i == 0) {
						everyRowLayoutParams.topMargin = (int) mSeatBorderMargin;
					} else {
						everyRowLayoutParams.topMargin = (int) mFront2BackDis;
						if (i == (mSeatRowSize - 1)) {
							everyRowLayoutParams.bottomMargin = (int) mSeatBorderMargin;
						}
					}
					everyRowLinearLayout.setLayoutParams(everyRowLayoutParams);
					// 遍历每列的数据
					for (int j = 0; j < mSeatColumnSize; j++) {
						// This is a shared field, so it is cleared for each seat; otherwise one
						// seat's status result would carry over to the next.
						hasSettedStatusBg = false;
						SeatInfo mItemData = everyLineDatas.get(j);
						Button seatButton = new Button(mActivity);
						int mSeatFlag = mItemData.getmSeatFlag();
						String rowId = mItemData.getmRowId();
						String columnId = mItemData.getmColumnId();
						int mStatusVlaue = 0;
						// 存放设置座位状态
						for (int m = 0; m < mSeatStatusInfos.size(); m++) {
							SeatInfo mStatusSeat = mSeatStatusInfos.get(m);
							if (mStatusSeat != null) {
								String tempRowId = mStatusSeat.getmRowId();
								String tempColumnId = mStatusSeat.getmColumnId();
								int mStatus = mStatusSeat.getmSeatStatus();
								if (rowId != null && tempRowId != null && rowId.equals(tempRowId)) {
									if (columnId != null && tempColumnId != null && columnId.equals(tempColumnId)) {
										hasSettedStatusBg = setSeatStatusBackGround(seatButton, mSeatFlag, mStatus);
										mStatusVlaue = mStatus;
									}
								}
							}
						}
						// 如果没有设置座位状态的按钮,就都默认设置为标识类别的背景
						if (!hasSettedStatusBg) {
							// A seat with no matching entry, or with a status of 0 or 3, falls
							// back to its flag background.
							setSeatFlagBackGround(seatButton, mSeatFlag, columnId);
						}
						// A column id of "ZL" (after trimming) or a null id gets no event.
						// setSeatFlagBackGround has already made such a seat transparent and
						// unclickable.
						if (columnId != null && !"ZL".equals(columnId.trim())) {
							setSeatEvent(seatButton, mItemData, mStatusVlaue);
						}
						setSeatSize(seatButton);
						// 参数
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						if (j == 0) {
							// The first seat's left margin adds the row-number width to the border
							// so the number column fits. Later seats use the left-to-right gap,
							// and the last also gets a right border margin.
							lp.leftMargin = (int) mSeatBorderMargin + mRowNumSuiteWidth;
						} else {
							lp.leftMargin = (int) mLeft2RightDis;
							if (j == (mSeatColumnSize - 1)) {
								lp.rightMargin = (int) mSeatBorderMargin;
							}
						}
						// 添加每列的数据
						everyRowLinearLayout.addView(seatButton, lp);
					}
					// 添加每行数据
					mSeatContainerMovableLayout.addView(everyRowLinearLayout);
				}
			}
		}
	}
	
	
	/**
	 * 功能:获取座位结构的宽度<br>
	 */
	public int getSeatStructureWidth() {
		// 宽度的计算公式 = 每个座位的宽度 * 座位列数 + 每个座位间的距离 *(座位列数 - 1)
		float tempWidth = mEverySeatWidth * mSeatColumnCount + mLeft2RightDis * (mSeatColumnCount - 1);
		int seatWidth = (int) tempWidth;
		return seatWidth;
	}
	
	
	/**
	 * 功能:获取座位结构的高度<br>
	 */
	public int getSeatStructureHeight() {
		// 高度的计算公式 = 每个座位的长度 * 座位行数 + 每个座位间的距离 *(座位行数 - 1)
		float tempHeight = mEverySeatLength * mSeatRowCount + mFront2BackDis * (mSeatRowCount - 1);
		int seatHeight = (int) tempHeight;
		return seatHeight;
	}
	
	
	/**
	 * 功能:设置座位标识类别背景<br>
	 */
	public void setSeatFlagBackGround(Button mButton, int mSeatFlag, String mColumnId) {
		// Flags 0, 1 and any unknown flag get the normal background and flag 2 the love-seat one.
		// Flag 3 is disabled with a fully transparent corridor background, while a "ZL" or null
		// column is only made unclickable with the same transparent background.
		if (mColumnId != null && !"ZL".equals(mColumnId.trim())) {
			switch (mSeatFlag) {
			case 0:
				mButton.setBackgroundResource(EllatorResLink.drawable.get_seatnormal());
				break;
			case 1:
				mButton.setBackgroundResource(EllatorResLink.drawable.get_seatnormal());
				break;
			case 2:
				mButton.setBackgroundResource(EllatorResLink.drawable.get_seatlove());
				break;
			// 走廊设置为透明的背景
			case 3:
				mButton.setEnabled(false);
				mButton.setBackgroundResource(EllatorResLink.drawable.get_corridor());
				mButton.getBackground().setAlpha(0);
				break;
			default:
				mButton.setBackgroundResource(EllatorResLink.drawable.get_seatnormal());
				break;
			}
		} else {
			mButton.setClickable(false);
			mButton.setBackgroundResource(EllatorResLink.drawable.get_corridor());
			mButton.getBackground().setAlpha(0);
		}
	}
	
	
	/**
	 * 功能:设置座位状态背景<br>
	 */
	public boolean setSeatStatusBackGround(Button mButton, int mSeatFlag, int mSeatStatus) {
		// Returns true only for status 1 (locked) or 2 (sold) on flags 0–2. Statuses 0, 3 and
		// others, and any status on flag 3, return false so the caller applies the flag background
		// instead.
		boolean hasSettedStatusBg = false;
		switch (mSeatStatus) {
		// 可选
		case 0:
			break;
		// 不可选
		case 1:
			if (mSeatFlag == 0 || mSeatFlag == 1 || mSeatFlag == 2) {
				mButton.setClickable(false);
				mButton.setBackgroundResource(EllatorResLink.drawable.get_seatlock());
				hasSettedStatusBg = true;
			}
			break;
		// 已卖
		case 2:
			if (mSeatFlag == 0 || mSeatFlag == 1 || mSeatFlag == 2) {
				mButton.setBackgroundResource(EllatorResLink.drawable.get_seatsold());
				mButton.setClickable(false);
				hasSettedStatusBg = true;
			}
			break;
		// 已经选择
		case 3:
			break;
		default:
			break;
		}
		return hasSettedStatusBg;
	}
	
	
	/**
	 * 功能:设置座位事件<br>
	 */
	public void setSeatEvent(Button mButton, SeatInfo mSeatItemData, int mStatusVlaue) {
		if (mSeatItemData != null) {
			// Locked and sold seats are made unclickable; every other status value, including 3,
			// gets a click listener. A null seat gets neither.
			switch (mStatusVlaue) {
			// 不可选
			case 1:
				mButton.setClickable(false);
				break;
			// 已卖
			case 2:
				mButton.setClickable(false);
				break;
			default:
				setSeatClickEvent(mButton, mSeatItemData, mStatusVlaue);
				break;
			}
		}
	}
	
    
	/**
	 * 功能:座位点击事件<br>
	 * 参数1:mButton 座位的按钮实例<br>
	 * 参数2:mSeatItemData 座位列信息<br>
	 * 参数3:mStatusVlaue 座位的状态值<br>
	 */
	private void setSeatClickEvent(final Button mButton, final SeatInfo mSeatItemData, final int mStatusVlaue) {
		final MovieSeatActivity mButtonSeatMain = (MovieSeatActivity) mActivity;
		try {
			// The listener works on the object returned by clone(), so the 0/3 toggling below
			// changes that copy's status, not the list entry. If clone throws, the trace is
			// printed and the button is left with no listener.
			final SeatInfo mTempSeatInfo = mSeatItemData.clone();
			mButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The limit 3 passed here is the same number shown in the over-limit toast
					// below.
					boolean boundsFlag = mButtonSeatMain.isOutOfCheckedBounds(3);
					String mRowId = mTempSeatInfo.getmRowId();
					String mColumnId = mTempSeatInfo.getmColumnId();
					String mSeatAssemblyCode = MovieDataUtil.getSeatAssemblyCode(mRowId, mColumnId);
					//座位性质,如A1,d6等
					String mSeatAssemblyShow = MovieDataUtil.getSeatAssemblyShow(mResources, mRowId, mColumnId);
					String mSeatPosition = MovieDataUtil.getSeatAssemblyPosition(mRowId, mColumnId);
					int mSeatStatus = mTempSeatInfo.getmSeatStatus();
					//座位总性质,如7排7座等
					StringBuilder mStringBuilder = mButtonSeatMain.getmSelectedSeatBuilder();
					// 点击可选的座位
					if(mSeatStatus == 0) {
						// Selecting: record the code→position pair in the activity map, mark the
						// copy as "3", show the selected background, and append the display text
						// plus a comma. Then raise the activity's count.
						if (!boundsFlag) {
							mButtonSeatMain.putCheckedSeatPositionToMap(mSeatAssemblyCode, mSeatPosition);
							mTempSeatInfo.setmSeatStatus("3");
							mButton.setBackgroundResource(EllatorResLink.drawable.get_seatselect());
							if (mSeatAssemblyShow != null &&
									!"".equals(mSeatAssemblyShow.trim())) {
								mStringBuilder.append(mSeatAssemblyShow);
								mStringBuilder.append(",");
							}
							mButtonSeatMain.raiseSelectedCounts();
						} else {
							StringBuffer mSeatOverBuffer = new StringBuffer();
							mSeatOverBuffer.append(mSeatSelectedShowStart);
							mSeatOverBuffer.append(3);
							mSeatOverBuffer.append(mSeatSelectedShowEnd);
							Toast.makeText(mActivity, mSeatOverBuffer, Toast.LENGTH_LONG).show();
						}
					} else if (mSeatStatus == 3) {
						// 再次点击，移除已选座位，并移除字符串builder中对应的数据
						mButtonSeatMain.removeCheckedSeatPosition(mSeatAssemblyCode);
						mTempSeatInfo.setmSeatStatus("0");
						mButton.setBackgroundResource(EllatorResLink.drawable.get_seatnormal());
						if (mSeatAssemblyShow != null &&
								mSeatAssemblyShow.length() > 0) {
							if (mStringBuilder.length() > 0) {
								String tempRemoveString = 
									new StringBuilder(mSeatAssemblyShow).append(",").toString();
								CommonOpptionUtil.removeString(mStringBuilder, tempRemoveString);
							}
						}
						mButtonSeatMain.reduceSelectedCounts();
					}
					// The builder always ends in a comma after a selection, so one trailing
					// character is cut for display, e.g. "A1,B2," becomes "A1,B2". The builder
					// itself keeps the comma.
					String tempString = mStringBuilder.toString();
					if (tempString != null && tempString.length() > 0) {
						int end = mStringBuilder.length() - 1;
						if (end > 0) {
							tempString = mStringBuilder.substring(0, end);
						}
					}
					mButtonSeatMain.setSelectedSeatText(tempString);
				}
			});
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 功能:设置座位的大小<br>
	 */
	public void setSeatSize(Button mButton) {
		// Every seat is sized from the normal seat drawable, whatever background it got. If
		// resources are null the button is set to 0×0.
		Resources mResources = mActivity.getResources();
		int seatWidth = 0;
		int seatHeight = 0;
		if (mResources != null) {
			 seatWidth = MovieDataUtil.getSeatWidth(mResources, EllatorResLink.drawable.get_seatnormal());
			 seatHeight = MovieDataUtil.getSeatHeight(mResources, EllatorResLink.drawable.get_seatnormal());
		}
		mButton.setWidth(seatWidth);
		mButton.setHeight(seatHeight);
	}
}
