/*
 * Mutable pair of ints; the seat code stores one-based (row, column) positions and index pairs in
 * it.
 */
package com.talrirel.ui.theater.seat;

class DoubleInt {
	int mFirstInt = 0;
	int mSecondInt = 0;
	
	DoubleInt(){
		
	}
	
	DoubleInt(int first,int second){
		mFirstInt = first;
		mSecondInt = second;
	}
}
