/*
 * Pairs a ReturnInfo with a list of VoucherInfo. Both are created in the constructor and only
 * exposed, so callers add vouchers to the returned list directly.
 */
package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.List;

public class QryVoucherByOrderNoReturnInfo {
	private ReturnInfo mReturnInfo;
	private List<VoucherInfo> mVoucherInfos;
	public QryVoucherByOrderNoReturnInfo() {
		mReturnInfo = new ReturnInfo();
		mVoucherInfos = new ArrayList<VoucherInfo>();
	}
	public ReturnInfo getmReturnInfo() {
		return mReturnInfo;
	}

	public List<VoucherInfo> getmVoucherInfos() {
		return mVoucherInfos;
	}
}
