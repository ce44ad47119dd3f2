/*
 * Reads a pay-signature reply into a PaySignRsp. The inherited CheckXmlValid requires a CpitMsg
 * root holding exactly one PaySignatureRsp message. Each element child of that message is matched,
 * ignoring case, against the result flag, the error info and the four tag constants below, and its
 * text goes to the matching setter. Any child that cannot be read is skipped, so the caller gets
 * every field that could be read and defaults for the rest.
 */
package com.talrirel.opr;

import com.talrirel.ui.recharge.PaySignRsp;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PaySignatureRsp extends XmlOpr
{
	/**
	 * These public constants are the tag names themselves, and they are compared ignoring case, so
	 * "OrderId" or "ORDERID" also match.
	 */
	public static final String orderid = "orderid";
	public static final String signature = "signature";
	public static final String First = "First";
	public static final String Third = "Third";
	
	public static PaySignRsp GetPaySignRsp(String xmlstr) throws Exception
	{
		PaySignRsp rsp = new PaySignRsp();

        try
        {
            Node MsgNode = CheckXmlValid(xmlstr, "PaySignatureRsp");

            if (MsgNode == null)
            {
                rsp = null;
            }
            else
            {
                NodeList MsgChildList = MsgNode.getChildNodes();

                for (int i = 0; i < MsgChildList.getLength(); i++)
                {
                    try
                    {
                        // Whitespace and other non-element children fail this cast and are dropped
                        // by the empty catch.
                        Element ChildNode = (Element) MsgChildList.item(i);

                        String szNodeName = ChildNode.getNodeName();
                        String szNodeValue = getText(ChildNode);

                        if (szNodeName.equalsIgnoreCase(NodeResFlag))
                        {
                            // A non-numeric ResFlag throws here and leaves the flag at its
                            // default, while the other fields are still read.
                            rsp.setResFlag(Integer.parseInt(szNodeValue));
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeErrInfo))
                        {
                            rsp.setErrInfo(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(orderid))
                        {
                            rsp.setorderid(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(signature))
                        {
                            rsp.setsignature(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(First))
                        {
                            rsp.setFirst(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(Third))
                        {
                            rsp.setThird(szNodeValue);
                        }
                    }
                    catch (Exception e1)
                    {
                        ;
                    }
                }
            }
            
            return rsp;
        }
        catch (Exception e)
        {
            // Only envelope or parse failures get this far; per-field errors never leave the loop.
            throw e;
        }
	}
}
