/*
 * Turns a GetSaleInfoRsp XML string into a GetSaleInfoRsp object. Status fields come from ResFlag
 * and ErrInfo, and each SaleInfo element under SaleInfoList becomes a SaleInfo appended to the
 * response's list. For an ImageUrl field the parser also builds a full image address and fetches a
 * bitmap for it while parsing, so one call may do one such fetch per sale item. Failures on a
 * single node are skipped, so a partly filled result is still returned.
 */
package com.talrirel.opr;

import com.talrirel.struct.discount.GetSaleInfoRsp;
import com.talrirel.struct.discount.SaleInfo;
import com.talrirel.ui.common.CommFuncCls;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DiscountXmlOpr extends XmlOpr
{  
	public static final String NodeGetSaleInfoReq      		= "GetSaleInfoReq"; 		//请求
	public static final String NodeGetSaleInfoRsp    		= "GetSaleInfoRsp";			//响应
	
	private static final String NodeSaleInfoList = "SaleInfoList"; 				//打折信息列表
	private static final String NodeSaleInfo    				= "SaleInfo"; 			//打折信息
	private static final String NodeImageUrl    				= "ImageUrl";			//URL
	private static final String NodeSimpleInfo     				= "SimpleInfo";			//介绍信息
	private static final String NodeDetailInfo				    = "DetailInfo";			//详细信息
	
	public static GetSaleInfoRsp GetSaleInfoRsp(String xmlstr) throws Exception  //查询打折信息
	{
		GetSaleInfoRsp rsp = new GetSaleInfoRsp();
		try
		{			
		    Node MsgNode = CheckXmlValid(xmlstr, NodeGetSaleInfoRsp);				
			// A null from CheckXmlValid means the string did not pass the root check, and the
			// caller then receives null.
			if(MsgNode == null)
			{
			    rsp = null;
			}
			else
			{
    			NodeList MsgChildList = MsgNode.getChildNodes();

    			for(int i = 0; i < MsgChildList.getLength(); i++)
    			{
    				try
					{
    					// Text nodes between elements throw on this cast and are skipped, which is
    					// why each child sits in its own try.
    					Element ChildNode = (Element)MsgChildList.item(i);
    					
    					String szNodeName = ChildNode.getNodeName();
    					
    					String szNodeValue = getText(ChildNode);
    					if(szNodeName.equalsIgnoreCase("ResFlag"))
                        {
                            // A ResFlag that is not an integer throws NumberFormatException here,
                            // so the flag stays unset and the next child is still read.
                            rsp.setResFlag(Integer.parseInt(szNodeValue));
                            
                        }
                        
                        else if(szNodeName.equalsIgnoreCase("ErrInfo"))
                        {
                            rsp.setErrInfo(szNodeValue);
                        }
                        
                        else if(szNodeName.equalsIgnoreCase(NodeSaleInfoList)) //读取打折信息列表
                        {
                            // Matches SaleInfo elements at any depth below the list, so every one
                            // found is added, in document order.
                            NodeList RateItemsList = ChildNode.getElementsByTagName(NodeSaleInfo);
                			for(int j = 0; j < RateItemsList.getLength(); j++)
                			{
                			    try
                                {
                			        SaleInfo info = new SaleInfo();
        				            Element RateNode = (Element)RateItemsList.item(j);
        				            NodeList RatePropertyList = RateNode.getChildNodes();
                				    for(int k = 0; k < RatePropertyList.getLength(); k++)
    				                {
                				        try
                                        {
                				            Element node = (Element)RatePropertyList.item(k);
                                            
                                            String name = node.getNodeName();
                                            
                                            String value = getText(node);
                                            
                                            // This check is a plain if, so after an ImageUrl is
                                            // handled the SimpleInfo and DetailInfo tests still
                                            // run but match nothing. The stored ImageUrl stays as
                                            // received, while the fetch appends it to a fixed
                                            // server base. If the fetch throws, bm stays unset and
                                            // the loop moves on to the next property.
                                            if(name.equalsIgnoreCase(NodeImageUrl))
                                            {
                                            	info.setImageUrl(value);
                                            	String imageUrl = "http://203.0.113.10:81/Payment_Server/" + value;
                                            	info.bm = CommFuncCls.getBitmapFromUrl(imageUrl);
                                            }
                                            if(name.equalsIgnoreCase(NodeSimpleInfo))  //介绍信息
    						                {
                				                info.setSimpleInfo(value);
    						                }  
                                            else if(name.equalsIgnoreCase(NodeDetailInfo))  //详细信息
    						                {
                                                info.setDetailInfo(value);
    						                }   
                				            
                				        }catch(Exception ex) {continue;}
                				    }
                				    // The item is added even if none of its properties matched, so
                				    // an empty SaleInfo element still yields an entry.
                				    rsp.GetSaleInfoList().add(info);
                                    
                                }catch(Exception ex) {continue;}	     
                			}
                        }

					}
    				catch(Exception ex){continue;}
    			}
			}
		}
		catch(Exception e)
		{
			throw e;
		}

        return rsp;
	}

}
