/*
 * Holds one shared set of booking-flow state: the chosen cinema, film, show, area, ticket, order
 * payment data, hall seat info, seat lists, a login flag and a phone number. Callers reach it
 * through getApplication, which creates the single instance on first use and then keeps returning
 * it. clearApplication drops that instance, so the next getApplication starts from default field
 * values. Each setter stores the reference it is given and each getter returns that same
 * reference, so a list set by one caller is the very object another caller reads and mutates.
 */
package org.ellator.movie.data.container;

import java.util.List;

import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.HallShowSeatInfo;
import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.data.ShowInfo;
import org.ellator.movie.data.modify.CommonTicketData;
import org.ellator.movie.data.modify.OrderPayData;

public class DataApplication {

	private  HallShowSeatInfo mHallShowSeatInfo;
	private  CinemaInfo mCinemaInfo;
	private  FilmInfo mFilmInfo;
	private  AreaData mZoneAreaData;
	private  CommonTicketData mCommonTicketData;
	private  ShowInfo mShowInfo;
	private  OrderPayData mOrderPayData;
	// 页面显示座位信息
	private  List<List<SeatInfo>> mSeatInfoLists;
	// 影厅座位信息
	private List<SeatInfo> mSeatStatusInfos;
	/**
	 * Starts false and changes only through setmLoginFlag, so a fresh instance after
	 * clearApplication is logged out again.
	 */
	private boolean mLoginFlag = false;
	/**
	 * Starts as an empty string, so getPhoneNumber returns a non-null value until setPhoneNumber
	 * is given null.
	 */
	private String phoneNumber = "";
	
	private DataApplication(){
		
	}
	
	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Public, so code can read or assign it directly without going through getApplication or
	 * clearApplication.
	 */
	public static DataApplication application;
	
	/**
	 * Creates the instance on the first call; later calls return the same object until
	 * clearApplication sets the field back to null.
	 */
	public static DataApplication getApplication(){
		if(application==null){
			application = new DataApplication();
		}
		return application;
	}
	
	/**
	 * Discards every stored value at once by dropping the instance, with nothing reset in place,
	 * so references callers already took still point at the old object.
	 */
	public static void clearApplication(){
		application=null;
	}

	public List<SeatInfo> getmSeatStatusInfos() {
		return mSeatStatusInfos;
	}

	public void setmSeatStatusInfos(List<SeatInfo> mSeatStatusInfos) {
		this.mSeatStatusInfos = mSeatStatusInfos;
	}

	public List<List<SeatInfo>> getmSeatInfoLists() {
		return mSeatInfoLists;
	}

	public void setmSeatInfoLists(List<List<SeatInfo>> mSeatInfoLists) {
		this.mSeatInfoLists = mSeatInfoLists;
	}

	public HallShowSeatInfo getmHallShowSeatInfo() {
		return mHallShowSeatInfo;
	}

	public void setmHallShowSeatInfo(HallShowSeatInfo mHallShowSeatInfo) {
		this.mHallShowSeatInfo = mHallShowSeatInfo;
	}

	public CinemaInfo getmCinemaInfo() {
		return mCinemaInfo;
	}

	public void setmCinemaInfo(CinemaInfo mCinemaInfo) {
		this.mCinemaInfo = mCinemaInfo;
	}

	public FilmInfo getmFilmInfo() {
		return mFilmInfo;
	}

	public void setmFilmInfo(FilmInfo mFilmInfo) {
		this.mFilmInfo = mFilmInfo;
	}

	public AreaData getmZoneAreaData() {
		return mZoneAreaData;
	}

	public void setmZoneAreaData(AreaData mZoneAreaData) {
		this.mZoneAreaData = mZoneAreaData;
	}

	public CommonTicketData getmCommonTicketData() {
		return mCommonTicketData;
	}

	public void setmCommonTicketData(CommonTicketData mCommonTicketData) {
		this.mCommonTicketData = mCommonTicketData;
	}

	public ShowInfo getmShowInfo() {
		return mShowInfo;
	}

	public void setmShowInfo(ShowInfo mShowInfo) {
		this.mShowInfo = mShowInfo;
	}

	public OrderPayData getmOrderPayData() {
		return mOrderPayData;
	}

	public void setmOrderPayData(OrderPayData mOrderPayData) {
		this.mOrderPayData = mOrderPayData;
	}

	public boolean ismLoginFlag() {
		return mLoginFlag;
	}

	public void setmLoginFlag(boolean mLoginFlag) {
		this.mLoginFlag = mLoginFlag;
	}

	@SuppressWarnings("unused")
	private void clearAllDatas() {
		// The seat lists are emptied before the field is nulled, so any other holder of the same
		// list object also sees it empty afterwards.
		if (mSeatInfoLists != null) {
			mSeatInfoLists.clear();
			mSeatInfoLists = null;
		}

		if (mHallShowSeatInfo != null) {
			mHallShowSeatInfo = null;
		}

		if (mSeatStatusInfos != null) {
			mSeatStatusInfos.clear();
			mSeatStatusInfos = null;
		}

		if (mCinemaInfo != null) {
			mCinemaInfo = null;
		}

		if (mFilmInfo != null) {
			mFilmInfo = null;
		}

		if (mZoneAreaData != null) {
			mZoneAreaData = null;
		}

		if (mCommonTicketData != null) {
			mCommonTicketData = null;
		}

		if (mShowInfo != null) {
			mShowInfo = null;
		}

		if (mOrderPayData != null) {
			mOrderPayData = null;
		}
	}
}
