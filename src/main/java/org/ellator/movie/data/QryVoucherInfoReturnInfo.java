/*
 * Pairs one VoucherInfo with a ReturnInfo; both are created up front and never replaced, so
 * callers fill them in place.
 */
package org.ellator.movie.data;

public class QryVoucherInfoReturnInfo {
	private VoucherInfo mVoucherInfo;
	private ReturnInfo mReturnInfo;
	public QryVoucherInfoReturnInfo() {
		mVoucherInfo = new VoucherInfo();
		mReturnInfo = new ReturnInfo();
	}

	public VoucherInfo getmVoucherInfo() {
		return mVoucherInfo;
	}

	public ReturnInfo getmReturnInfo() {
		return mReturnInfo;
	}

}
