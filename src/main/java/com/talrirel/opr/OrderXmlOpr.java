/*
 * Turns order-query and order-delete replies from the server into QueryAllOrderRsp and
 * DeleteOrderRsp objects. Each public reader passes the string to the inherited CheckXmlValid,
 * which either throws or returns the single message element. The reader then walks that element's
 * children, matching tag names while ignoring case, and copies each child's text through a setter.
 * For a query reply, an OrderList child is expanded by GetOrderList, which builds one
 * SimpleOrderInfo per order through GetSimpleOrderInfo. A child that is not an element, has no
 * text or holds an unparsable number is silently skipped, so that field keeps the object's default
 * value.
 */
package com.talrirel.opr;

import com.talrirel.struct.common.DeleteOrderRsp;
import com.talrirel.struct.common.QueryAllOrderRsp;
import com.talrirel.struct.common.SimpleOrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OrderXmlOpr extends XmlOpr
{
	public static final String NodeDeleteOrderReq = "DeleteOrderReq";
	private static final String NodeQueryAllOrderRsp = "QueryAllOrderResp";
	private static final String NodeOrderList = "OrderList";
	private static final String NodeSimpleOrderInfo = "SimpleOrderInfo";
	private static final String NodeOrderId = "OrderId";
	private static final String NodeCreateTime = "CreateTime";
	private static final String NodeServiceKind = "ServiceKind";
	private static final String NodeStatus = "Status";
	private static final String NodeTotalPrice = "TotalPrice";
	private static final String NodeDeleteOrderRsp = "DeleteOrderRsp";
	private static final String NodeCode = "Code";
	/**
	 * The tag is lowercase here, but matching uses equalsIgnoreCase, so "Description" or
	 * "DESCRIPTION" also match.
	 */
	private static final String NodeDescription = "description";
	
	//method to resolve the queryorder result
	public static QueryAllOrderRsp GetQueryAllOrderResult(String xmlstr) throws Exception
	{
		// The object is created before parsing, so a valid message with no recognised children is
		// still returned with all fields at their defaults.
		QueryAllOrderRsp AllOrderRsp = new QueryAllOrderRsp();
		
		try
		{
			Node MsgNode = CheckXmlValid(xmlstr, NodeQueryAllOrderRsp);
			
			if (MsgNode == null)
			{
				AllOrderRsp = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				
				for (int i = 0; i < MsgChildList.getLength(); i++)
				{
					try
					{
						// Whitespace text between child elements is not an Element, so this cast
						// throws ClassCastException and the empty catch below skips that node.
						Element ChildNode = (Element)MsgChildList.item(i);
						
						String szNodeName = ChildNode.getNodeName();
	                    
						// Order replies use the lowercase resultFlag and errorInfo tags from
						// XmlOpr, not ResFlag and ErrInfo.
						if (szNodeName.equalsIgnoreCase(NodeOrderResFlag))
						{
							// Text such as "0" gives 0; non-numeric text throws
							// NumberFormatException, and the flag is left unset.
							AllOrderRsp.setResFlag(Integer.parseInt(getText(ChildNode)));
						}
						else if (szNodeName.equalsIgnoreCase(NodeOrderErrInfo))
						{
							AllOrderRsp.setErrInfo(getText(ChildNode));
						}
						else if (szNodeName.equalsIgnoreCase(NodeOrderList))
						{
							// If the message holds more than one OrderList, the last one replaces
							// the earlier ones.
							List<SimpleOrderInfo> OrderList = GetOrderList(ChildNode);
							AllOrderRsp.setOrderList(OrderList);
						}
						else if (szNodeName.equalsIgnoreCase(NodeUserName))
						{
							AllOrderRsp.setUserName(getText(ChildNode));
						}
					}
					catch (Exception e)
					{
						;
					}
				}
			}
			
			return AllOrderRsp;
		}
		catch (Exception e)
		{
			// Envelope and parse failures from CheckXmlValid reach the caller unchanged.
			throw e;
		}
	}
	
	private static List<SimpleOrderInfo> GetOrderList(Element SimpleOrderList)
	{
		List<SimpleOrderInfo> list = new ArrayList<SimpleOrderInfo>();
		
		// getElementsByTagName searches all descendants, not just direct children, and matches the
		// name case-sensitively, unlike the equalsIgnoreCase checks elsewhere.
		NodeList OrderList = SimpleOrderList.getElementsByTagName(NodeSimpleOrderInfo);
		for (int j = 0; j < OrderList.getLength(); j++)
		{
			try
			{
				Element OrderNode = (Element)OrderList.item(j);
				// GetSimpleOrderInfo swallows per-field errors, so every matched order is
				// appended, even one whose fields all failed to parse.
				SimpleOrderInfo order = GetSimpleOrderInfo(OrderNode);
				list.add(order);
			}
			catch (Exception e)
			{
				;
			}
		}
		
		return list;
	}
	
	private static SimpleOrderInfo GetSimpleOrderInfo(Element OrderInfoNode)
	{
		SimpleOrderInfo order = new SimpleOrderInfo();
		
		NodeList OrderPropertyList = OrderInfoNode.getChildNodes();
		for (int k = 0; k < OrderPropertyList.getLength(); k++)
		{
			try
			{
				Element PropertyNode = (Element)OrderPropertyList.item(k);
				String szPropertyName = PropertyNode.getNodeName();
				// getText throws for an empty element, because it has no first child, so that
				// property is skipped.
				String szNodeValue = getText(PropertyNode);
				
				if (szPropertyName.equalsIgnoreCase(NodeOrderId))
				{
					order.setOrderId(szNodeValue);
				}
				else if (szPropertyName.equalsIgnoreCase(NodeCreateTime))
				{
					order.setCreateTime(szNodeValue);
				}
				else if (szPropertyName.equalsIgnoreCase(NodeServiceKind))
				{
					order.setServiceKind(szNodeValue);
				}
				else if (szPropertyName.equalsIgnoreCase(NodeStatus))
				{
					// "3" gives status 3, while "3.0" or an empty value throws and leaves the
					// default.
					order.setStatus(Integer.parseInt(szNodeValue));
				}
				else if (szPropertyName.equalsIgnoreCase(NodeTotalPrice))
				{
					// For example, "12.50" is parsed to 12.5f.
					order.setTotalPrice(Float.parseFloat(szNodeValue));
				}
			}
			catch (Exception e)
			{
				;
			}
		}
		
		return order;
	}
	
	//method to resolve delete order result
	public static DeleteOrderRsp GetDeleteOrderResult(String xmlstr) throws Exception
	{
        DeleteOrderRsp DeleteRsp = new DeleteOrderRsp();

        try
        {
            Node MsgNode = CheckXmlValid(xmlstr, NodeDeleteOrderRsp);

            if (MsgNode == null)
            {
                DeleteRsp = null;
            }
            else
            {
                NodeList MsgChildList = MsgNode.getChildNodes();

                for (int i = 0; i < MsgChildList.getLength(); i++)
                {
                    try
                    {
                        Element ChildNode = (Element)MsgChildList.item(i);

                        String szNodeName = ChildNode.getNodeName();
                        // The text is read before the name is checked, so an unknown child with no
                        // text is also skipped quietly.
                        String szNodeValue = getText(ChildNode);

                        if (szNodeName.equalsIgnoreCase(NodeCode))
                        {
                            DeleteRsp.setCode(Integer.parseInt(szNodeValue));
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeDescription))
                        {
                            DeleteRsp.setDesc(szNodeValue);
                        }
                    }
                    catch (Exception e)
                    {
                        ;
                    }
                }
            }

            return DeleteRsp;
        }
        catch (Exception e)
        {
            throw e;
        }
	}
}
