/*
 * Describes one oil card entry with an image URL, a name, an int id, an int price and a float
 * rate, held as plain fields with getters and setters; OilCardInfoRsp collects these in its list.
 */
package com.talrirel.struct.oilcard;

public class OilCardInfo{
	private String ImageUrl;
	private String OilCardName;
	private int    OilCardId;
	/**
	 * The price is an int and the rate a float; nothing here combines the two.
	 */
	private int    OilCardPrice;
	private float  Rate;
	public void setImageUrl(String url)
	{
		ImageUrl = url;
	}
	public String getImageUrl()
	{
		return ImageUrl;
	}
	public void setOilCardName(String name)
	{
		OilCardName = name;
	}
	public String getOilCardName()
	{
		return OilCardName;
	}
	public void setOilCardPrice(int price)
	{
		OilCardPrice = price;
	}
	public int getOilCardPrice()
	{
		return OilCardPrice;
	}
	public void setRate(float rate)
	{
		Rate = rate;
	} 
	public float getRate()
	{
		return Rate;
	}
	public void setOilCardId(int id)
	{
		OilCardId = id;
	}
	public int getOilCardId()
	{
		return OilCardId;
	}	
}
