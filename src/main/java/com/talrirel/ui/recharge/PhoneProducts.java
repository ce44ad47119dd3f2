/*
 * Plain bean with agent id, type and province name fields, each with a lower-case named setter and
 * getter; every field starts null.
 */
package com.talrirel.ui.recharge;

public class PhoneProducts {
	private String agentid;
	private String istype;
	private String provincename;
	
	public void setagentid(String value) { agentid = value; }
	public String getagentid() { return agentid; }
	
	public void setistype(String value) { istype = value; }
	public String getistype() { return istype; }
	
	public void setprovincename(String value) { provincename = value; }
	public String getprovincename() { return provincename; }
	
}
