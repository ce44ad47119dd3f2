/*
 * Holds the reply to an order-status query as plain fields: cinema, hall, film, order and show
 * identifiers, the show date as a Date, the order's seats and an int status. A ReturnInfo carries
 * the result code and message. The constructor creates that ReturnInfo and an empty seat list, so
 * both getters return usable objects straight away. Callers fill the ReturnInfo in place, because
 * it has no setter.
 */
package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/****
 * 查询通版订单状态的返回信息
 *
 */
public class OrderStatusReturnInfo {
	private String mCinemaNo;//影院编号
	private String mHallNo;//厅编号
	private String mFilmNo;
	private String mOrderNo;//系统订单号
	private Date mShowDate;//上映日期
	private String mFilmSeqNo;//场次编号
	private List<SeatInfo> mOrderSeatInfos;//座位信息列表
	private int mOrderStatus;//订单状态
	private ReturnInfo mReturnInfo;
	/**
	 * The seat list starts empty rather than null; setmOrderSeatInfos replaces it wholesale and
	 * stores whatever it is given, null included.
	 */
	public OrderStatusReturnInfo() {
		mReturnInfo = new ReturnInfo();
		mOrderSeatInfos = new ArrayList<SeatInfo>();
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
	public String getmFilmNo() {
		return mFilmNo;
	}
	public void setmFilmNo(String mFilmNo) {
		this.mFilmNo = mFilmNo;
	}
	public String getmOrderNo() {
		return mOrderNo;
	}
	public void setmOrderNo(String mOrderNo) {
		this.mOrderNo = mOrderNo;
	}
	
	public List<SeatInfo> getmOrderSeatInfos() {
		return mOrderSeatInfos;
	}
	public void setmOrderSeatInfos(List<SeatInfo> mOrderSeatInfos) {
		this.mOrderSeatInfos = mOrderSeatInfos;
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
	public ReturnInfo getmReturnInfo() {
		return mReturnInfo;
	}
	
	public int getmOrderStatus() {
		return mOrderStatus;
	}
	public void setmOrderStatus(int mOrderStatus) {
		this.mOrderStatus = mOrderStatus;
	}
}
