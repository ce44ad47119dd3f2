/*
 * Carries the result of a voucher check: a ReturnInfo, the voucher status and ticket count,
 * cinema, hall and film identifiers, the show date, and the seats. Each field is read and written
 * through a plain getter and setter.
 */
package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoucherCheckReturnInfo {
	private ReturnInfo mReturnInfo;
	private int mVoucherStatus;
	private int mTicketCount;
	private String mCinemaNo;
	private String mHallNo;
	private String mFilmId;
	private String mFilmSeqNo;
	private Date mShowDate;
	/**
	 * Starts as an empty ArrayList, so getmVoucherSeatInfos returns a list rather than null until
	 * a setter call replaces it.
	 */
	private List<SeatInfo> mVoucherSeatInfos = new ArrayList<SeatInfo>();

	public ReturnInfo getmReturnInfo() {
		return mReturnInfo;
	}

	public void setmReturnInfo(ReturnInfo mReturnInfo) {
		this.mReturnInfo = mReturnInfo;
	}

	public int getmVoucherStatus() {
		return mVoucherStatus;
	}

	public void setmVoucherStatus(int mVoucherStatus) {
		this.mVoucherStatus = mVoucherStatus;
	}

	public int getmTicketCount() {
		return mTicketCount;
	}

	public void setmTicketCount(int mTicketCount) {
		this.mTicketCount = mTicketCount;
	}

	public String getmCinemaNo() {
		return mCinemaNo;
	}

	public void setmCinemaNo(String mCinemaNo) {
		this.mCinemaNo = mCinemaNo;
	}

	public String getmHallNo() {
		return mHallNo;
	}

	public void setmHallNo(String mHallNo) {
		this.mHallNo = mHallNo;
	}

	public String getmFilmId() {
		return mFilmId;
	}

	public void setmFilmId(String mFilmId) {
		this.mFilmId = mFilmId;
	}

	public String getmFilmSeqNo() {
		return mFilmSeqNo;
	}

	public void setmFilmSeqNo(String mFilmSeqNo) {
		this.mFilmSeqNo = mFilmSeqNo;
	}

	public Date getmShowDate() {
		return mShowDate;
	}

	public void setmShowDate(Date mShowDate) {
		this.mShowDate = mShowDate;
	}


	public List<SeatInfo> getmVoucherSeatInfos() {
		// Returns the stored list itself, so adding seats to the result changes this object.
		return mVoucherSeatInfos;
	}

	public void setmVoucherSeatInfos(List<SeatInfo> mVoucherSeatInfos) {
		// Keeps the caller's list reference, not a copy, so later changes to that list show here,
		// and passing null makes the getter return null.
		this.mVoucherSeatInfos = mVoucherSeatInfos;
	}

}
