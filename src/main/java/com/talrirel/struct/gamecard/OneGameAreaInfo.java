/*
 * Game, area and server details for one game. Area, server and SX start as empty strings, while
 * game id and name start as null until set.
 */
package com.talrirel.struct.gamecard;

/**
 * 游戏大区、游戏服务器相关内容
 */
public class OneGameAreaInfo {

	private String GAMEID;
	private String GAMENAME;
	/**
	 * Empty-string defaults let callers concatenate these three fields without null checks; GAMEID
	 * and GAMENAME have no such default.
	 */
	private String AREA="";
	private String SERVER="";
	private String SX="";
	
	public void setGAMEID(String temp)
	{
		GAMEID=temp;
	}
	
	public String getGAMEID()
	{
		return GAMEID;
	}
	
	public void setGAMENAME(String temp)
	{
		GAMENAME=temp;
	}
	
	public String getGAMENAME()
	{
		return GAMENAME;
	}
	
	public void setSERVER(String temp)
	{
		SERVER=temp;
	}
	
	public String getSERVER()
	{
		return SERVER;
	}
	
	public void setSX(String temp)
	{
		SX=temp;
	}
	
	public String getSX()
	{
		return SX;
	}
	
	public void setAREA(String temp)
	{
		AREA=temp;
	}
	
	public String getAREA()
	{
		return AREA;
	}
}
