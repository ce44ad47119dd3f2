/*
 * Turns oil card XML response strings into response objects. Each public parser asks CheckXmlValid
 * for the message node under the expected root name and returns null when it gets none; otherwise
 * it walks that node's direct children, matching tag names without regard to case, and copies
 * ResFlag, ErrInfo and the message's own fields into a new object. Nested card lists and order
 * details go to the two private helpers. Every child and property is read in its own try block, so
 * a non-element child or a value that fails to parse is skipped while the rest are still read.
 */
package com.talrirel.opr;

import com.talrirel.struct.oilcard.ChangeOilCardOrderRsp;
import com.talrirel.struct.oilcard.CheckOilCardOrderRsp;
import com.talrirel.struct.oilcard.OilCardInfo;
import com.talrirel.struct.oilcard.OilCardInfoRsp;
import com.talrirel.struct.oilcard.OilCardOrderInfoRsp;
import com.talrirel.struct.oilcard.OilCardOrderInformation;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OilCardXmlOpr extends XmlOpr
{
	/**
	 * Tag names expected in responses; compared with equalsIgnoreCase, except in
	 * GetOilCardInfoList where getElementsByTagName matches the name exactly.
	 */
	private static final String NodeChangeOilCardOrderRsp = "ChangeOilCardOrderRsp";
	private static final String NodeCheckOilCardOrderRsp = "CheckOilCardOrderRsp";
	private static final String NodeGetOilCardInfoRsp = "GetOilCardInfoRsp";
	private static final String NodeGetOilCardOrderInfoRsp = "GetOilCardOrderInfoRsp";
	private static final String NodeCheckTime = "CheckTime";
	private static final String NodeImageUrl = "ImageUrl";
	private static final String NodeInvoiceInfo = "InvoiceInfo";
	private static final String NodeInvoiceName = "InvoiceName";
	private static final String NodeOilCardId = "OilCardId";
	private static final String NodeOilCardInfo = "OilCardInfo";
	private static final String NodeOilCardInfoList = "OilCardInfoList";
	private static final String NodeOilCardName = "OilCardName";
	private static final String NodeOilCardNum = "OilCardNum";
	private static final String NodeOilCardOrderInfo = "OilCardOrderInfo";
	private static final String NodeOilCardPrice = "OilCardPrice";
	private static final String NodeOrderNo = "OrderNo";
	private static final String NodePayTime = "PayTime";
	private static final String NodePersonAddress = "PersonAddress";
	private static final String NodePersonName = "PersonName";
	private static final String NodePersonPhoneNum = "PersonPhoneNum";
	private static final String NodeRate = "Rate";
	private static final String NodeStatus = "Status";
	private static final String NodeTotalPrice = "TotalPrice";
	private static final String NodeUserName = "UserName";
	
	public static final String NodeChangeOilCardOrderReq = "ChangeOilCardOrderReq";
	public static final String NodeCheckOilCardOrderReq = "CheckOilCardOrderReq";
	public static final String NodeGetOilCardInfoReq = "GetOilCardInfoReq";
	
	public static OilCardInfoRsp GetOilCardInfoRsp(String xmlstr) throws Exception
	{
		OilCardInfoRsp InfoRsp = new OilCardInfoRsp();
		try {
			// A null message node makes the method return null rather than an empty response, so
			// callers must check for null.
			Node MsgNode = CheckXmlValid(xmlstr,NodeGetOilCardInfoRsp);
			if (MsgNode == null)
				InfoRsp = null;
			else {
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i = 0; i < MsgChildList.getLength(); i++) {
					try {
						// Text between tags, such as whitespace, is also a child; the cast to
						// Element throws for it and the empty catch skips it.
						Element ChildNode = (Element) MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();

						// ResFlag must be an integer string: "1" sets 1, while "ok" throws and the
						// flag keeps the object's default.
						if (szNodeName.equalsIgnoreCase("ResFlag"))
							InfoRsp.setResFlag(Integer.parseInt(getText(ChildNode)));
						else if (szNodeName.equalsIgnoreCase("ErrInfo"))
							InfoRsp.setErrInfo(getText(ChildNode));
						else if (szNodeName.equalsIgnoreCase(NodeOilCardInfoList)) 
						{
							// A repeated OilCardInfoList tag replaces the list taken from the
							// earlier one.
							List<OilCardInfo> OilCardList = GetOilCardInfoList(ChildNode);
							InfoRsp.setOidCardInfoList(OilCardList);
						}
					} catch (Exception e) {
					}

				}
			}
			return InfoRsp;
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	public static OilCardOrderInfoRsp GetOilCardOrderRsp(String xmlstr) throws Exception
	{
		OilCardOrderInfoRsp OrderRsp = new OilCardOrderInfoRsp();
		try {
			Node MsgNode = CheckXmlValid(xmlstr,NodeGetOilCardOrderInfoRsp);
			if (MsgNode == null)
				OrderRsp = null;
			else {
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i = 0; i < MsgChildList.getLength(); i++) {
					try {
						Element ChildNode = (Element) MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();

						if (szNodeName.equalsIgnoreCase("ResFlag"))
							OrderRsp.setResFlag(Integer.parseInt(getText(ChildNode)));
						else if (szNodeName.equalsIgnoreCase("ErrInfo"))
							OrderRsp.setErrInfo(getText(ChildNode));
						else if (szNodeName.equalsIgnoreCase(NodeUserName))
							OrderRsp.setUserName(getText(ChildNode));
						else if (szNodeName.equalsIgnoreCase(NodeOilCardOrderInfo)) 
						{
							// The order details are parsed field by field in GetOilCardOrderInfo,
							// which never returns null, so even an empty OilCardOrderInfo element
							// yields an object.
							OilCardOrderInformation OilCardOrderInfo = GetOilCardOrderInfo(ChildNode);
							OrderRsp.setOrderInfo(OilCardOrderInfo);
						}
					} catch (Exception e) {
					}

				}
			}
			return OrderRsp;
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	public static CheckOilCardOrderRsp GetCheckOrderRsp(String xmlstr) throws Exception
	{
		CheckOilCardOrderRsp OrderRsp = new CheckOilCardOrderRsp();
		try {
			Node MsgNode = CheckXmlValid(xmlstr,NodeCheckOilCardOrderRsp);
			if (MsgNode == null)
				OrderRsp = null;
			else {
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i = 0; i < MsgChildList.getLength(); i++) {
					try {
						Element ChildNode = (Element) MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();

						// TotalPrice is read with Float.parseFloat, so "12.50" becomes 12.5f,
						// while OilCardId must be a whole number; each bad value is skipped on its
						// own.
						if (szNodeName.equalsIgnoreCase("ResFlag"))
							OrderRsp.setResFlag(Integer.parseInt(getText(ChildNode)));
						else if (szNodeName.equalsIgnoreCase("ErrInfo"))
							OrderRsp.setErrInfo(getText(ChildNode));
						else if (szNodeName.equalsIgnoreCase(NodeUserName))
							OrderRsp.setUserName(getText(ChildNode));
						else if (szNodeName.equalsIgnoreCase(NodeOrderNo))
							OrderRsp.setOrderNo(getText(ChildNode));
						else if (szNodeName.equalsIgnoreCase(NodeOilCardId))
							OrderRsp.setOilCardId(Integer.parseInt(getText(ChildNode)));
						else if (szNodeName.equalsIgnoreCase(NodeTotalPrice))
							OrderRsp.setTotalPrice(Float.parseFloat(getText(ChildNode)));
					} catch (Exception e) {
					}

				}
			}
			return OrderRsp;
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	public static ChangeOilCardOrderRsp GetChangeOrderRsp(String xmlstr) throws Exception
	{
		ChangeOilCardOrderRsp ChangeOrderRsp = new ChangeOilCardOrderRsp();
		try {
			Node MsgNode = CheckXmlValid(xmlstr,NodeChangeOilCardOrderRsp);
			if (MsgNode == null)
				ChangeOrderRsp = null;
			else {
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i = 0; i < MsgChildList.getLength(); i++) {
					try {
						Element ChildNode = (Element) MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();

						// Status is parsed as an integer; any other tag, including unexpected
						// ones, falls through all branches and is ignored.
						if (szNodeName.equalsIgnoreCase("ResFlag"))
							ChangeOrderRsp.setResFlag(Integer.parseInt(getText(ChildNode)));
						else if (szNodeName.equalsIgnoreCase("ErrInfo"))
							ChangeOrderRsp.setErrInfo(getText(ChildNode));
						else if (szNodeName.equalsIgnoreCase(NodeUserName))
							ChangeOrderRsp.setUserName(getText(ChildNode));
						else if (szNodeName.equalsIgnoreCase(NodeOrderNo))
							ChangeOrderRsp.setOrderNo(getText(ChildNode));
						else if (szNodeName.equalsIgnoreCase(NodeStatus))
							ChangeOrderRsp.setStatus(Integer.parseInt(getText(ChildNode)));
					} catch (Exception e) {
					}

				}
			}
			return ChangeOrderRsp;
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Collects one OilCardInfo per OilCardInfo element found anywhere beneath the list element,
	 * since getElementsByTagName searches all descendants with an exact, case-sensitive name. For
	 * example, an entry with OilCardPrice "100" and Rate "0.98" yields price 100 and rate 0.98f;
	 * if the price were "99.5", Integer.parseInt would throw, the price would keep its default,
	 * and Rate would still be set because each property has its own try block.
	 */
	private static List<OilCardInfo> GetOilCardInfoList(Element OilCardInfoList)
	{
		List<OilCardInfo> list = new ArrayList<OilCardInfo>();
		
		NodeList OilCardList = OilCardInfoList.getElementsByTagName(NodeOilCardInfo);
		for (int j = 0; j < OilCardList.getLength(); j++) 
		{
			try 
			{
				OilCardInfo info = new OilCardInfo();
				Element OilCardNode = (Element) OilCardList.item(j);
				NodeList CardPropertyList = OilCardNode.getChildNodes();
				
				for(int k = 0; k < CardPropertyList.getLength(); k++)
				{
					try 
					{
						Element PropertyNode = (Element) CardPropertyList.item(k);
						
						String szPropertyName = PropertyNode.getNodeName();
						// getText runs before the name check, so it is read for every property,
						// matched or not.
						String szNodeValue = getText(PropertyNode);
						
						if (szPropertyName.equalsIgnoreCase(NodeImageUrl))
							info.setImageUrl(szNodeValue);
						else if (szPropertyName.equalsIgnoreCase(NodeOilCardName))
							info.setOilCardName(szNodeValue);
						else if (szPropertyName.equalsIgnoreCase(NodeOilCardPrice))
							info.setOilCardPrice(Integer.parseInt(szNodeValue));
						else if (szPropertyName.equalsIgnoreCase(NodeRate))
							info.setRate(Float.parseFloat(szNodeValue));
						else if (szPropertyName.equalsIgnoreCase(NodeOilCardId))
							info.setOilCardId(Integer.parseInt(szNodeValue));
					} catch (Exception e) {
					}
				}
				
				// The card is added even when none of its properties were recognised or parsed.
				list.add(info);
			} catch (Exception e) {
			}
		}
		
		// A list element with no OilCardInfo entries gives an empty list, not null.
		return list;
	}
	
	/**
	 * Fills one OilCardOrderInformation from the direct children of the given element; names match
	 * without regard to case, the last occurrence of a repeated tag wins, and unknown tags are
	 * ignored.
	 */
	private static OilCardOrderInformation GetOilCardOrderInfo(Element OilCardOrderInfo)
	{
		OilCardOrderInformation info = new OilCardOrderInformation();
		
		NodeList OrderPropertyList = OilCardOrderInfo.getChildNodes();
		for(int k = 0; k < OrderPropertyList.getLength(); k++)
		{
			try 
			{
				Element PropertyNode = (Element) OrderPropertyList.item(k);
				
				String szPropertyName = PropertyNode.getNodeName();
				String szNodeValue = getText(PropertyNode);
				
				// OilCardId, OilCardPrice, OilCardNum and Status go through Integer.parseInt and
				// TotalPrice through Float.parseFloat; the time, name, address, phone and invoice
				// fields are stored as the text getText returns.
				if (szPropertyName.equalsIgnoreCase(NodeOilCardId))
					info.setOilCardId(Integer.parseInt(szNodeValue));
				else if (szPropertyName.equalsIgnoreCase(NodeTotalPrice))
					info.setTotalPrice(Float.parseFloat(szNodeValue));
				else if (szPropertyName.equalsIgnoreCase(NodeCheckTime))
					info.setCheckTime(szNodeValue);
				else if (szPropertyName.equalsIgnoreCase(NodePayTime))
					info.setPayTime(szNodeValue);
				else if (szPropertyName.equalsIgnoreCase(NodeOrderNo))
					info.setOrderNo(szNodeValue);
				else if (szPropertyName.equalsIgnoreCase(NodeOilCardPrice))
					info.setOilCardPrice(Integer.parseInt(szNodeValue));
				else if (szPropertyName.equalsIgnoreCase(NodeOilCardNum))
					info.setOilCardNum(Integer.parseInt(szNodeValue));
				else if (szPropertyName.equalsIgnoreCase(NodePersonName))
					info.setPersonName(szNodeValue);
				else if (szPropertyName.equalsIgnoreCase(NodePersonAddress))
					info.setPersonAddress(szNodeValue);
				else if (szPropertyName.equalsIgnoreCase(NodePersonPhoneNum))
					info.setPersonPhoneNum(szNodeValue);
				else if (szPropertyName.equalsIgnoreCase(NodeInvoiceName))
					info.setInvoiceName(szNodeValue);
				else if (szPropertyName.equalsIgnoreCase(NodeInvoiceInfo))
					info.setInvoiceInfo(szNodeValue);
				else if (szPropertyName.equalsIgnoreCase(NodeStatus))
					info.setStatus(Integer.parseInt(szNodeValue));
			} catch (Exception e) {
			}
		}
		
		// Returned even if no child matched, so callers get an object with default fields rather
		// than null.
		return info;
	}
}
