/*
 * Parameters for an online card purchase: quantity, buyer account, card id, total price and the
 * target game account, area and server. Every string field starts empty and the count starts at 0.
 */
package com.talrirel.struct.gamecard;

public class OnlineBuyGameCardReq{

	/**
	 * An int defaulting to 0, so a request whose count is never set asks for zero cards.
	 */
	int cardnum;                  //卡密数量

	String UserName="";           //游戏账号
	String cardid="";             //游戏点卡ID
	/**
	 * The total is carried as text, not a number, so it must be parsed before any arithmetic.
	 */
	String TotalPrice="";         //总价
	
	String gameuserid="";         //充值游戏账号
	String gamearea="";           //充值游戏大区
	/**
	 * The same game_ naming pattern is used by the accessors below, even though the fields
	 * themselves have no underscore.
	 */
	String gamesry="";
	
	public void setgame_userid(String temp)
	{
		gameuserid=temp;
	}
	
	public String getgame_userid()
	{
		return gameuserid;
	}
	
	public void setgame_area(String temp)
	{
		gamearea=temp;
	}
	
	public String getgame_area()
	{
		return gamearea;
	}
	
	public void setgame_sry(String temp)
	{
		gamesry=temp;
	}
	
	public String getgame_sry()
	{
		return gamesry;
	}
	
    public void setUserName(String temp)
    {
    	UserName=temp;
    }
    
    public String getUserName()
    {
    	return UserName;
    }
    
    public void setcardid(String temp)
    {
    	cardid=temp;
    }
    
    public String getcardid()
    {
    	return cardid;
    }
    
    public void setTotalPrice(String temp)
    {
    	TotalPrice=temp;
    }
    
    public String getTotalPrice()
    {
    	return TotalPrice;
    }

	public int getcardnum()
	{
		return cardnum;
	}

	public void setcardnum(int temp)
	{
		cardnum=temp;
	}
	
}
