/*
 * Plain holder for a looked-up number's carrier, city code, province name and detail text, with
 * only getters and setters; getdetail returns the stored detail and ignores its argument.
 */
package com.talrirel.ui.recharge;

/**
 * 手机号码信息
 *
 */
public class phoneinfo {

	String isptype;// 运营商
	
	String citycode;// 城市号码

	String provincename;// 省名称
	
	String detail; //号码信息

	public void setisptype(String isptype) {
		this.isptype = isptype;
	}

	public String getisptype() {
		return isptype;
	}
	
	public void setcitycode(String citycode) {
		this.citycode = citycode;
	}

	public String getcitycode() {
		return citycode;
	}
	
	public void setprovincename(String provincename) {
		this.provincename = provincename;
	}

	public String getprovincename() {
		return provincename;
	}
	
	public void setdetail(String detail) {
		this.detail = detail;
	}

	public String getdetail(String str) {
		return detail;
	}
}
