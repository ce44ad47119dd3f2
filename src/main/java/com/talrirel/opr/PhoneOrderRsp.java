/*
 * Reads a phone-order reply, a PhoneOrderRsp message inside the CpitMsg root, into a phoneoderrsp,
 * taking only the result flag, error info and order id. Children are matched ignoring case, and
 * any child that fails to cast or parse is skipped.
 */
package com.talrirel.opr;

import com.talrirel.ui.recharge.phoneoderrsp;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PhoneOrderRsp extends XmlOpr {
	public static final String orderid = "orderid";

	public static phoneoderrsp Getphoneoderrsp(String xmlstr) throws Exception
	{
		// The object is returned with defaults for every tag that was missing or unreadable.
		phoneoderrsp rsp = new phoneoderrsp();

        try
        {
            Node MsgNode = CheckXmlValid(xmlstr, "PhoneOrderRsp");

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
                        Element ChildNode = (Element) MsgChildList.item(i);

                        String szNodeName = ChildNode.getNodeName();
                        String szNodeValue = getText(ChildNode);

                        // ResFlag must be an integer; otherwise the flag stays unset and the loop
                        // goes on.
                        if (szNodeName.equalsIgnoreCase(NodeResFlag))
                        {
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
            // Envelope failures from CheckXmlValid propagate to the caller.
            throw e;
        }
		
	}
}
