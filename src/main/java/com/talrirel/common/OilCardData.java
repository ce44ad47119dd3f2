/*
 * Endpoints for oil card and game card orders and queries. Most are built from ServerRootAddress,
 * but the four GameCard*UrlString constants point at a separate fixed host, so changing the root
 * leaves them as they are.
 */
package com.talrirel.common;

public class OilCardData extends CommonData {
	
	public static final String CheckOilCardOrderAddress = ServerRootAddress + "AddOilOrder";
	/**
	 * These equal CommonData's OrderDetailAddress and OrderListAddress.
	 */
	public static final String OilCardOrderAddress = ServerRootAddress + "getOrderDetail";
	public static final String OilCardOrderListAddress = ServerRootAddress + "getOrderList";
	public static final String ChangeOilCardOrderAddress = ServerRootAddress + "updateOrderStatus";
	public static final String GameCardGetItems = ServerRootAddress + "gamecardQuery";
	public static final String CheckInGameCardUrl = ServerRootAddress + "addGameCardOrder";
	public static final String GameCardBaseUrlString = "http://api2.ofpay.com/querylist.do";
	public static final String GameCardInfoListUrlString = "http://api2.ofpay.com/querycardinfo.do";
	public static final String GameCardGetCardNumUrlString = "http://api2.ofpay.com/queryleftcardnum.do";  //查询游戏点卡剩余库存
	public static final String GameCardGetGameCardAreaUrlString = "http://api2.ofpay.com/getareaserver.do";
	
	//通过聚合查询在线游戏点卡
	public static final String SerchItemHomeUrl = ServerRootAddress + "getGameCardTypes";
	public static final String SerchGameCardInfoUrl = ServerRootAddress + "getGameCardInfo";
	public static final String CheckInOnlineGameCardUrl = ServerRootAddress + "addGameCardZCOrder";
	
	public static final String OilCardInfoAddress = ServerRootAddress + "getOilCards";
	
}
