/*
 * Holds the data of one oil card order: order number, card id, card price and count, a person's
 * name, address and phone number, an invoice name and details, check and pay times, an int status
 * and a float total. Every field is set and read through its own plain accessor, with no
 * validation or derived values. CheckOilCardOrderReq and OilCardOrderInfoRsp each carry one
 * instance of it.
 */
package com.talrirel.struct.oilcard;

public class OilCardOrderInformation {
	private String OrderNo;
	private int    OilCardId;
	private int    OilCardPrice;
	/**
	 * TotalPrice is a separate field and nothing here computes it from OilCardPrice and
	 * OilCardNum, so setting either of those leaves the total unchanged.
	 */
	private int    OilCardNum;
	private String PersonName;
	private String PersonAddress;
	private String PersonPhoneNum;
	private String InvoiceName;
	private String InvoiceInfo;	
	/**
	 * Both times are plain strings; no format is parsed or checked.
	 */
	private String CheckTime;
	private String PayTime;
	/**
	 * Bare int whose codes are not defined in this class; it is 0 until set.
	 */
	private int    Status;
	/**
	 * A float, unlike the int card price, so a total such as 0.1 is held only approximately.
	 */
	private float  TotalPrice;
	
	public void setOilCardId(int id)
	{
		OilCardId = id;
	}
	public int getOilCardId()
	{
		return OilCardId;
	}
	public void setTotalPrice(float price)
	{
		TotalPrice = price;
	}
	public float getTotalPrice()
	{
		return TotalPrice;
	}
	public void setCheckTime(String time)
	{
		CheckTime = time;
	}
	public String getCheckTime()
	{
		return CheckTime;
	}
	public void setPayTime(String time)
	{
		PayTime = time;
	}
	public String getPayTime()
	{
		return PayTime;
	}	
	public void setOrderNo(String no)
	{
		OrderNo = no;
	}
	public String getOrderNo()
	{
		return OrderNo;
	}
	public void setOilCardPrice(int price)
	{
		OilCardPrice = price;
	}
	public int getOilCardPrice()
	{
		return OilCardPrice;
	}
	public void setOilCardNum(int num)
	{
		OilCardNum = num;
	}
	public int getOilCardNum()
	{
		return OilCardNum;
	}
	public void setPersonName(String name)
	{
		PersonName = name;
	}
	public String getPersonName()
	{
		return PersonName;
	}
	public void setPersonAddress(String address)
	{
		PersonAddress = address;
	}
	public String getPersonAddress()
	{
		return PersonAddress;
	}
	public void setPersonPhoneNum(String phone)
	{
		PersonPhoneNum = phone;
	}
	public String getPersonPhoneNum()
	{
		return PersonPhoneNum;
	}
	public void setInvoiceName(String name)
	{
		InvoiceName = name;
	}
	public String getInvoiceName()
	{
		return InvoiceName;
	}
	public void setInvoiceInfo(String info)
	{
		InvoiceInfo = info;
	}
	public String getInvoiceInfo()
	{
		return InvoiceInfo;
	}
	public void setStatus(int status)
	{
		Status = status;
	}
	public int getStatus()
	{
		return Status;
	}
}
