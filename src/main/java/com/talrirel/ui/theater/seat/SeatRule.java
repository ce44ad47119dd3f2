/*
 * Holds a seat layout's rules: the grid size, pairs of adjacent row and column indexes, positions
 * with no seat, and seats shown as unavailable. Seat positions are checked against the current row
 * and column counts. So setRow and setColumn must be called before any addNoneSeat or
 * addOrderedSeat, or every seat is rejected. Each getter returns the stored list itself, so
 * callers see later additions.
 */
package com.talrirel.ui.theater.seat;

import java.util.ArrayList;
import java.util.List;

class SeatRule {
	private int mRow = 0;
	private int mColumn = 0;
	
	private List<DoubleInt> mBlankOfRows = new ArrayList<DoubleInt>();
	private List<DoubleInt> mBlankOfCols = new ArrayList<DoubleInt>();
	
	private List<DoubleInt> mNoneSeats = new ArrayList<DoubleInt>();
	private List<DoubleInt> mOrderedSeats = new ArrayList<DoubleInt>();
	
	public void setRow(int row){
		mRow = row;
	}
	
	public int getRow(){
		return mRow;
	}
	
	public void setColumn(int col){
		mColumn = col;
	}
	
	public int getColumn(){
		return mColumn;
	}
	
	/**
	 * Keeps the pair only when the two rows are adjacent, stored smaller first: (4,3) is stored as
	 * (3,4), while (3,5) is dropped without error.
	 */
	public void addRowsBlank(int row1,int row2){
		if(Math.abs(row1-row2)==1){
			DoubleInt di = new DoubleInt();
			if(row1>row2){
				di.mFirstInt = row2;
				di.mSecondInt = row1;
			}else{
				di.mFirstInt = row1;
				di.mSecondInt = row2;
			}
			mBlankOfRows.add(di);
		}
	}
	
	
	public List<DoubleInt> getRowsBlank(){
		return mBlankOfRows;
	}
	
	/**
	 * Same adjacency rule as addRowsBlank, applied to column indexes.
	 */
	public void addColsBlank(int col1,int col2){
		if(Math.abs(col1-col2)==1){
			DoubleInt di = new DoubleInt();
			if(col1>col2){
				di.mFirstInt = col2;
				di.mSecondInt = col1;
			}else{
				di.mFirstInt = col1;
				di.mSecondInt = col2;
			}
			mBlankOfCols.add(di);
		}
	}
	
	public List<DoubleInt> getColsBlank(){
		return mBlankOfCols;
	}
	
	/**
	 * Positions are one-based and out-of-range ones are dropped silently: on a 10-row grid (0,5)
	 * and (11,1) are ignored. Duplicates are kept.
	 */
	public void addNoneSeat(int row,int col){
		if(row>0&&row<=mRow&&col>0&&col<=mColumn){
			DoubleInt di = new DoubleInt();
			di.mFirstInt = row;
			di.mSecondInt = col;
			mNoneSeats.add(di);
		}
	}
	
	public List<DoubleInt> getNoneSeats(){
		return mNoneSeats;
	}
	
	/**
	 * Same one-based bounds check as addNoneSeat.
	 */
	public void addOrderedSeat(int row,int col){
		if(row>0&&row<=mRow&&col>0&&col<=mColumn){
			DoubleInt di = new DoubleInt();
			di.mFirstInt = row;
			di.mSecondInt = col;
			mOrderedSeats.add(di);
		}
	}
	
	public List<DoubleInt> getOrderedSeats(){
		return mOrderedSeats;
	}
}
