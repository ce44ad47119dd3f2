/*
 * Adds the sale-info endpoint and a shared static GetSaleInfoRsp holder that starts as an empty
 * instance.
 */
package com.talrirel.common;

import com.talrirel.struct.discount.GetSaleInfoRsp;

public class DiscountData extends CommonData {

	public static final String GetSaleInfoReqAddress = ServerRootAddress + "getSaleInfo";
	public static GetSaleInfoRsp rsp = new GetSaleInfoRsp();
}
