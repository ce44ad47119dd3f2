/*
 * Response carrying SaleInfo items next to GopayRsp's flag and error text. The list begins empty,
 * grows through addSaleInfo and can be swapped whole through setSaleInfo.
 */
package com.talrirel.struct.discount;

import com.talrirel.struct.common.GopayRsp;

import java.util.ArrayList;
import java.util.List;

public class GetSaleInfoRsp extends GopayRsp {
	private List<SaleInfo> SaleInfoList ; ///< 商品列表

	public GetSaleInfoRsp() {
		SaleInfoList = new ArrayList<SaleInfo>();
	}

	/**
	 * 获得商品列表
	 */
	public List<SaleInfo> GetSaleInfoList() {
		return SaleInfoList;
	}

	/**
	 * 添加商品
	 * 
	 * @param arg
	 *            商品信息
	 */
	public void addSaleInfo(SaleInfo arg) {
		SaleInfoList.add(arg);
	}

	/**
	 * 设置商品列表
	 * 
	 * @param arg
	 *            商品信息列表
	 */
	public void setSaleInfo(List<SaleInfo> arg) {
		// GetSaleInfoList returns whatever list is stored here, so after a null argument
		// addSaleInfo throws NullPointerException.
		SaleInfoList = arg;
	}
}
