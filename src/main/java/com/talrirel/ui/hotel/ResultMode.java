package com.talrirel.ui.hotel;

/**
 * 排序模式
 */
enum ResultMode
{
	/**
	 * 默认模式（即不排序）
	 */
	RESULT_DEFAULT_MODE,
	
	/**
	 * 价格由低到高
	 */
	PRICE_LOW_2_HIGH,
	
	/**
	 * 价格由高到低
	 */
	PRICE_HIGH_2_LOW,
	
	/**
	 * 星级由高到低
	 */
	STAR_HIGH_2_LOW,
	
	/**
	 * 星级由低到高
	 */	
	STAR_LOW_2_HIGH,
}
