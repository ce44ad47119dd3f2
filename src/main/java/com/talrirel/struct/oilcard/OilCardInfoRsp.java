/*
 * Response holder for a list of OilCardInfo entries on top of GopayRsp; the list starts empty and
 * is either filled one entry at a time or replaced whole.
 */
package com.talrirel.struct.oilcard;

import com.talrirel.struct.common.GopayRsp;

import java.util.ArrayList;
import java.util.List;

public class OilCardInfoRsp extends GopayRsp {
	private List<OilCardInfo> OilCardInfoList;
	
	public OilCardInfoRsp()
	{
		OilCardInfoList = new ArrayList<OilCardInfo>();
	}
	
	public void addOidCardInfo(OilCardInfo info)
	{
		OilCardInfoList.add(info);
	}
	
	/**
	 * Keeps the caller's list object itself, so later changes to it show through here; after a
	 * null argument, addOidCardInfo throws NullPointerException.
	 */
	public void setOidCardInfoList(List<OilCardInfo> list)
	{
		OilCardInfoList = list;
	}
	
	public List<OilCardInfo> getOilCardInfoList()
	{
		return OilCardInfoList;
	}	
}
