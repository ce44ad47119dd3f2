package com.talrirel.common;

/**
 * Package-private, so only code in com.talrirel.common can use it.
 */
enum package_type 
{
	//酒店类型
	HOTEL_MSG,			
	//机票类型
	PLANE_MSG,
	//电影类型
	FILM_MSG
}
