package com.talrirel.struct.gamecard;

/**
 * Adds order details and game account fields to the flag and error info of GameCardBasicRsp.
 */
public class GameCardOnlineOrderRsp extends GameCardBasicRsp {

	private String orderid;
	private String cardid;
	private int cardnum;
	/**
	 * Kept as float, so amounts may not be exact; 0.1f is not exactly 0.1.
	 */
	private float ordercash;
	private String cardname;
	private String sporder_id;
	private String game_userid;
	private String game_area;
	private String game_srv;
	/**
	 * Defaults to 0 until setGameState is called.
	 */
	private int game_state;

	/**
	 * 设置订单号
	 * @param arg 订单号
	 */
	public void setOrderId(String arg) {
		orderid = arg;
	}

	/**
	 * 获得订单号
	 * @return 订单号
	 */
	public String getOrderId() {
		return orderid;
	}

	/**
	 * 设置游戏卡id
	 * @param arg 游戏卡id
	 */
	public void setCardId(String arg) {
		cardid = arg;
	}

	/**
	 * 获得游戏卡id
	 * @return 游戏卡id
	 */
	public String getCardId() {
		return cardid;
	}

	/**
	 * 设置游戏卡数量
	 * @param arg 游戏卡数量
	 */
	public void setCardNum(int arg) {
		cardnum = arg;
	}

	/**
	 * 获得游戏卡数量
	 * @return 游戏卡数量
	 */
	public int getCardNum()
	{
		return cardnum;
	}

	/**
	 * 设置货款金额
	 * @param arg 货款金额
	 */
	public void setOrderCash(float arg) {
		ordercash = arg;
	}

	/**
	 * 获得货款金额
	 * @return 货款金额
	 */
	public float getOrderCash()
	{
		return ordercash;
	}

	/**
	 * 设置游戏卡名称
	 * @param arg 游戏卡名称
	 */
	public void setCardName(String arg) {
		cardname = arg;
	}

	/**
	 * 获得游戏卡名称
	 * @return 游戏卡名称
	 */
	public String getCardName()
	{
		return cardname;
	}

	/**
	 * 设置商户自定的订单号
	 * @param arg 商户自定的订单号
	 */
	public void setSpOrderId(String arg) {
		sporder_id = arg;
	}

	/**
	 * 获得商户自定的订单号
	 * @return 商户自定的订单号
	 */
	public String getSpOrderId()
	{
		return sporder_id;
	}

	/**
	 * 设置游戏帐号
	 * @param arg 游戏帐号
	 */
	public void setGameUserId(String arg) {
		game_userid = arg;
	}

	/**
	 * 获得游戏帐号
	 * @return 游戏帐号
	 */
	public String getGameUserId()
	{
		return game_userid;
	}

	/**
	 * 设置游戏大区编码
	 * @param arg 游戏大区编码
	 */
	public void setGameArea(String arg) {
		game_area = arg;
	}

	/**
	 * 获得游戏大区编码
	 * @return 游戏大区编码
	 */
	public String getGameArea()
	{
		return game_area;
	}

	/**
	 * 设置游戏服务器编码
	 * @param arg 游戏服务器编码
	 */
	public void setGameSrv(String arg) {
		game_srv = arg;
	}

	/**
	 * 获得游戏服务器编码
	 * @return 游戏服务器编码
	 */
	public String getGameSrv()
	{
		return game_srv;
	}

	/**
	 * 设置返回状态
	 * @param arg 返回状态
	 */
	public void setGameState(int arg) {
		game_state = arg;
	}

	/**
	 * 获得返回状态
	 * @return 返回状态
	 */
	public int getGameState()
	{
		return game_state;
	}
}
