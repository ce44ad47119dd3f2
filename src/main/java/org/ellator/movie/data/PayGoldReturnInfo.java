/*
 * Carries an order number plus a ReturnInfo that is created with the object and never replaced, so
 * callers fill it through its own setters.
 */
package org.ellator.movie.data;

public class PayGoldReturnInfo {
	private String mOrderNo;//订单号
	private ReturnInfo mReturnInfo;
	public PayGoldReturnInfo()
	{
		mReturnInfo = new ReturnInfo();
	}
	public ReturnInfo getmReturnInfo() {
		return mReturnInfo;
	}
	public String getmOrderNo() {
		return mOrderNo;
	}
	public void setmOrderNo(String mOrderNo) {
		this.mOrderNo = mOrderNo;
	}
}
