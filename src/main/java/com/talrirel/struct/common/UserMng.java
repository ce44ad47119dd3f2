package com.talrirel.struct.common;

/**
 * Extends GopayRsp, so it also carries ResFlag and ErrInfo next to the user fields.
 */
public class UserMng extends GopayRsp {

	/**
	 * Defaults to 0 until setOptType is called.
	 */
	private int optType;			 ///< 操作种类

	/**
	 * 设置操作分类
	 * @param arg 操作种类
	 */
	public void setOptType( int arg )
	{
		optType = arg;
	}

	/**
	 *获得操作种类
	 */
	public int getOptType()
	{
		return optType;
	}

	/**
	 * False until setIfRequest is called, so by default no verification code is requested.
	 */
	private boolean IfRequest;		 ///< 是否要验证码

	/**
	 * 设置是否使用验证码
	 * @param arg 是否使用验证码
	 */
	public void setIfRequest( boolean arg )
	{
		IfRequest = arg;
	}

	/**
	 *获得是否使用验证码
	 */
	public boolean getIfRequest()
	{
		return IfRequest;
	}

	private String UserName;		 ///< 用户账号
	/**
	 * 设置用户名
	 * @param arg 用户名
	 */
	public void setUserName( String arg )
	{
		UserName = arg;
	}

	/**
	 * 获得用户名
	 */
	public String getUserName()
	{
		return UserName;
	}

	/**
	 * Stored exactly as passed in; this class does no hashing.
	 */
	private String UserPwd;			 ///< 用户密码
	/**
	 * 设置用户密码
	 * @param arg 用户密码
	 */
	public void setUserPwd( String arg )
	{
		UserPwd = arg;
	}

	/**
	 * 获得用户密码
	 */
	public String getUserPwd()
	{
		return UserPwd;
	}

	/**
	 * Kept apart from UserPwd so one object can carry both the old and the new password.
	 */
	private String NewUserPwd;		 ///< 新密码
	/**
	 * 设置新密码
	 * @param arg 新密码
	 */
	public void setNewUserPwd( String arg )
	{
		NewUserPwd = arg;
	}

	/**
	 * 获得新密码
	 */
	public String getNewUserPwd()
	{
		return NewUserPwd;
	}

	private String CreateTime;		///< 用户创建时间

	/**
	 * 设置用户账号创建时间
	 * @param arg 创建时间
	 */
	public void setCreateTime( String arg )
	{
		CreateTime = arg;
	}

	/**
	 * 获得用户账号创建时间
	 */
	public String getCreateTime()
	{
		return CreateTime;
	}

	private String EmailInfo;		///< 邮箱信息

	/**
	 * 设置邮箱信息
	 * @param arg 邮件相关信息
	 */
	public void setEmailInfo( String arg )
	{
		EmailInfo = arg;
	} 

	/**
	 * 获得邮箱信息
	 */
	public String getEmailInfo()
	{
		return EmailInfo;
	}

	private String IpInfo;		///< IP信息

	/**
	 * 设置IP信息
	 * @param arg 设置IP信息
	 */
	public void setIpInfo( String arg )
	{
		IpInfo = arg;
	}	

	/**
	 * 获得IP信息
	 */
	public String getIpInfo()
	{
		return IpInfo;
	}

	private String Question;		///< 问题

	/**
	 * 设置问题信息
	 * @param arg 设置问题
	 */
	public void setQuestion( String arg )
	{
		Question = arg;
	}	

	/**
	 * 获得问题
	 */
	public String getQuestion()
	{
		return Question;
	}

	private String Answer;	///< 问题回答

	/**
	 * 设置问题回答
	 * @param arg 设置问题回答
	 */
	public void setAnswer( String arg )
	{
		Answer = arg;
	}	

	/**
	 * 获得问题回答
	 */
	public String getAnswer()
	{
		return Answer;
	}
}
