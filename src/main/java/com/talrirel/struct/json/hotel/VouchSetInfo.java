package com.talrirel.struct.json.hotel;

public class VouchSetInfo {
	public boolean IsRoomCountVouch;// 是否需要担保间数
	public boolean IsArriveTimeVouch;// 是否为超时担保
	public String ArriveStartTime;// 超时担保的最早到店时间
	public String ArriveEndTime;// 超时担保的最晚到店时间
	public int VouchMoneyType;// 担保金额类型
	/**
	 * DateType holds a VouchDateType value. It decides whether the StartDate/EndDate pair or
	 * IsWeekEffective is filled.
	 */
	public int DateType;// 担保日期类型
	public String StartDate;// 当DateType为1时有值，入住起始时间
	public String EndDate;// 当DateType为1时有值，入住结束时间
	/*当DateType为0时有值，是否在以下星期内有效
	[0]:星期日
	[1]:星期一
	[2]:星期二
	[3]:星期三
	[4]:星期四
	[5]:星期五
	[6]:星期六
	*/
	public int[] IsWeekEffective;
	public String Descrition;// 担保描述
	public int RoomCount;// 担保间数
}
