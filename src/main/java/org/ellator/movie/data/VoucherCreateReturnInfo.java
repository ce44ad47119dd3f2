/*
 * Pairs the ReturnInfo from a voucher creation with the voucher number it produced, both set and
 * read through plain accessors.
 */
package org.ellator.movie.data;

public class VoucherCreateReturnInfo {
	private ReturnInfo mReturnInfo;
	private String mVoucherNo;

	public ReturnInfo getmReturnInfo() {
		return mReturnInfo;
	}

	public void setmReturnInfo(ReturnInfo mReturnInfo) {
		this.mReturnInfo = mReturnInfo;
	}

	public String getmVoucherNo() {
		return mVoucherNo;
	}

	public void setmVoucherNo(String mVoucherNo) {
		this.mVoucherNo = mVoucherNo;
	}

}
