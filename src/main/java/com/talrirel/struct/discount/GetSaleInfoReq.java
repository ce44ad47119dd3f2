/*
 * Empty request type for fetching sale information; it carries no fields.
 */
package com.talrirel.struct.discount;

public class GetSaleInfoReq {

	// 不需要参数
}
