/*
 * Parses an "allproducts" response string into a Remarkinfo that holds only the ErrInfo and
 * ResFlag status. Each product found under the "products" element is parsed into its own
 * Remarkinfo and passed to MySAXParser.addResult; products are not returned. GetAllproduct walks
 * the root's children, GetGameCardInfoList gathers the product elements, and GetRemarkinfo copies
 * the known child fields of one product. Tag names are matched without regard to case.
 */
package com.talrirel.opr;

import com.talrirel.ui.recharge.MySAXParser;
import com.talrirel.ui.recharge.Remarkinfo;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Allproduct extends XmlOpr //获取所有产品
{  
	
    private static final String ELEMENT_start = "products";
	
    private static final String prodId="prodId";
    private static final String prodContent="prodContent";
    private static final String prodPrice="prodPrice";
    private static final String prodIsptype="prodIsptype";
    private static final String prodDelaytimes="prodDelaytimes";
    private static final String prodProvinceid="prodProvinceid";
    private static final String prodType="prodType";
    public static Remarkinfo GetAllproduct(String xmlstr) throws Exception {
    	Remarkinfo rsp = new Remarkinfo();

		try {
			// A null root means the check rejected the string, and the method then returns null
			// rather than an empty response.
			Node MsgNode = CheckXmlValid(xmlstr, "allproducts");
			if (MsgNode == null) {
				rsp = null;
			} else {

				NodeList MsgChildList = MsgNode.getChildNodes();

				for (int i = 0; i < MsgChildList.getLength(); i++) {
					try {
						// Whitespace and other non-element children fail this cast and are skipped
						// by the catch. A ResFlag that is not an integer is skipped the same way,
						// which leaves the flag unset.
						Element ChildNode = (Element) MsgChildList.item(i);

						String szNodeName = ChildNode.getNodeName();

						String szNodeValue = getText(ChildNode);
						if (szNodeName.equalsIgnoreCase("ErrInfo")) {
							rsp.setErrInfo((szNodeValue));

						} else if (szNodeName.equalsIgnoreCase("ResFlag")) {
							rsp.setResFlag(Integer.parseInt(szNodeValue));

						} else if (szNodeName.equalsIgnoreCase(ELEMENT_start)) {
							GetGameCardInfoList(ChildNode);
						}
					} catch (Exception ex) {
						continue;
					}
				}
			}
			return rsp;
		} catch (Exception e) {
			throw e;
		}
	} 
    
    
    /*
	 * 获取产品list
	 */
    public static void GetGameCardInfoList(Element SimpleList) {
		// getElementsByTagName matches "product" elements at any depth under the list, in document
		// order, not only direct children.
		NodeList GameCardItemsList = SimpleList.getElementsByTagName("product");
		for (int j = 0; j < GameCardItemsList.getLength(); j++) {
			try {
				 Element temp_node = (Element) GameCardItemsList.item(j);
				 Remarkinfo info = GetRemarkinfo(temp_node);		
				 MySAXParser.addResult(info);
			} catch (Exception ex) {
				continue;
			}

		}

	}
    /*
	 * 返回remark所有字段
	 */
	private static Remarkinfo GetRemarkinfo(Element OrderInfoNode) {
		Remarkinfo rsp = new Remarkinfo();
		NodeList OrderPropertyList = OrderInfoNode.getChildNodes();
		// Unknown child names are ignored and a repeated name overwrites the earlier value, so the
		// result may have only some fields set.
		for (int k = 0; k < (OrderPropertyList.getLength()); k++) {
			try {
				Element PropertyNode = (Element) OrderPropertyList.item(k);
				String szNodeName = PropertyNode.getNodeName();

				String szNodeValue = getText(PropertyNode);

				if (szNodeName.equalsIgnoreCase(prodId)) {
					rsp.setprodId(szNodeValue);
				} else if (szNodeName.equalsIgnoreCase(prodContent)) {
					rsp.setprodContent(szNodeValue);
				} else if (szNodeName.equalsIgnoreCase(prodPrice)) {
					rsp.setprodPrice(szNodeValue);
				} else if (szNodeName.equalsIgnoreCase(prodIsptype)) {
					rsp.setprodIsptype(szNodeValue);
				} else if (szNodeName.equalsIgnoreCase(prodDelaytimes)) {
					rsp.setprodDelaytimes(szNodeValue);
				} else if (szNodeName.equalsIgnoreCase(prodProvinceid)) {
					rsp.setprodProvinceid(szNodeValue);
				}
				else if (szNodeName.equalsIgnoreCase(prodType)) {
					rsp.setprodType(szNodeValue);
				}
			} catch (Exception e) {
				continue;
			}
		}

		return rsp;
	}
    
}
