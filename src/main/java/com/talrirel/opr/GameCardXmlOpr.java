/*
 * Parses the game card protocol's XML replies into response objects: card info, card item lists,
 * remaining card counts, game areas, and two purchase replies. Each public Get method checks the
 * root element and returns null when the check fails. It then walks the root's children, setting
 * status fields and handing list elements to a helper that collects each "card" element and a
 * per-item helper that copies known fields. Two replies are checked with CheckGameCardXmlValid and
 * use their own tag names; the rest use CheckXmlValid and the shared ResFlag and ErrInfo names. A
 * child or field that fails to cast or parse is skipped, so results may be partly filled.
 */
package com.talrirel.opr;

import com.talrirel.struct.gamecard.BuyGameCardRsp;
import com.talrirel.struct.gamecard.GameAreaInfo;
import com.talrirel.struct.gamecard.GameCardQueryCardInfo;
import com.talrirel.struct.gamecard.GameCardQueryCardInfoRsp;
import com.talrirel.struct.gamecard.GameCardQueryLeftCardNumRsp;
import com.talrirel.struct.gamecard.GameCardQueryLeftNumCardInfo;
import com.talrirel.struct.gamecard.GameCardQueryListCardInfo;
import com.talrirel.struct.gamecard.GameCardQueryListRsp;
import com.talrirel.struct.gamecard.OneGameAreaInfo;
import com.talrirel.struct.gamecard.OnlineBuyGameCardRsp;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GameCardXmlOpr extends XmlOpr //游戏点卡类协议报文解析
{  
	private static final String NodeQueryCardInfoRoot      		= "QueryGameCardInfoRsp"; 
	private static final String NodeDeleteOrderRsp      		= "DeleteOrderResp"; 
  	/**
  	 * "retcardinfos" is the list element in the card info and card items replies. "card" is the
  	 * item tag that each list helper here searches for, including the remaining count list.
  	 */
  	private static final String CardItemsInfoListNode = "retcardinfos";
  	private static final String NodeOneCardItemsInfo = "card";
  	
	private static final String ReturnFlagNode     			     = "ResFlag";		                //获取响应标识
	private static final String ErrorInfoNode                    = "ErrInfo";            	        //获取错误信息
	private static final String NodeCode						 = "Code";             	        //code
	private static final String NodeDescription					 = "description";         	        //简单说明
		
	private static final String NodeQueryCardItemsRoot = "QueryGameCardItemsRsp"; 

	/**
	 * Reads a QueryGameCardInfoRsp reply. A later duplicate of a status element overwrites the
	 * earlier one, while a second retcardinfos element replaces the list built from the first.
	 */
	public static GameCardQueryCardInfoRsp GetGameCardInfo(String xmlstr) throws Exception  //查询游戏卡信息
	{
		GameCardQueryCardInfoRsp temp = new GameCardQueryCardInfoRsp();
		try
		{			
		    // A null here means the root check failed and the method returns null. Exceptions
		    // thrown by the check itself reach the caller through the outer catch, which rethrows
		    // them unchanged.
		    Node MsgNode = CheckXmlValid(xmlstr, NodeQueryCardInfoRoot);				
			if(MsgNode == null)
			{
			    temp = null;
			}
			else
			{
    			NodeList MsgChildList = MsgNode.getChildNodes();

    			for(int i = 0; i < MsgChildList.getLength(); i++)
    			{
    				try
					{
    					// Non-element children such as whitespace text throw ClassCastException on
    					// this cast and are skipped by the catch below.
    					Element ChildNode = (Element)MsgChildList.item(i);
    					
    					String szNodeName = ChildNode.getNodeName();
    
    					if(szNodeName.equalsIgnoreCase(ReturnFlagNode))                //return flag
                        {
                            // A ResFlag that is not an integer throws NumberFormatException, so
                            // the flag stays unset and parsing goes on with the next child.
                            temp.setResFlag(Integer.parseInt(getText(ChildNode)));
                        }
    					else if(szNodeName.equalsIgnoreCase(ErrorInfoNode))           //Err info
                        {
    						temp.setErrInfo(getText(ChildNode));
                        }
                        else if(szNodeName.equalsIgnoreCase(CardItemsInfoListNode)) //读取游戏卡列表
                        {
                        	List<GameCardQueryCardInfo> List = GetGameCardInfoList(ChildNode);
                        	temp.setCardInfoes(List);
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
		

		
        return temp;
	}
	
	
	/**
	 * Builds one GameCardQueryCardInfo per "card" element found anywhere below the list element,
	 * in document order. It returns an empty list, never null, when none are found.
	 */
	public static List<GameCardQueryCardInfo> GetGameCardInfoList(Element SimpleList) 	
	{
		List<GameCardQueryCardInfo> list=new ArrayList<GameCardQueryCardInfo>();	
        NodeList GameCardItemsList = SimpleList.getElementsByTagName(NodeOneCardItemsInfo);		
		for(int j = 0; j <GameCardItemsList.getLength(); j++)
		{
		    try
            {
				Element temp_node = (Element)GameCardItemsList.item(j);
		        // GetOneGameCardInfo catches its own field errors, so a card is normally added
		        // even when some of its fields are bad.
		        GameCardQueryCardInfo temp =GetOneGameCardInfo(temp_node);
				list.add(temp);
           }catch(Exception ex) {continue;}	     
		}

		return list;		
	}
	
	/**
	 * Same walk as GetGameCardInfo but for QueryGameCardItemsRsp, whose cards carry class and area
	 * fields instead of prices and are parsed by GetGameCardItemsInfoList.
	 */
	public static GameCardQueryListRsp GetGameCardItemsInfo(String xmlstr) throws Exception  //查询游戏卡列表
	{
		GameCardQueryListRsp temp = new GameCardQueryListRsp();
		try
		{			
		    Node MsgNode = CheckXmlValid(xmlstr, NodeQueryCardItemsRoot);				
			if(MsgNode == null)
			{
			    temp = null;
			}
			else
			{
    			NodeList MsgChildList = MsgNode.getChildNodes();
    			for(int i = 0; i < MsgChildList.getLength(); i++)
    			{
    				try
					{
    					Element ChildNode = (Element)MsgChildList.item(i);    					
    					String szNodeName = ChildNode.getNodeName();
    					if(szNodeName.equalsIgnoreCase(ErrorInfoNode))  //error info
    					{
    						temp.setErrInfo(getText(ChildNode));
    					}
    					else if(szNodeName.equalsIgnoreCase(ReturnFlagNode))
    					{
    						temp.setResFlag(Integer.parseInt(getText(ChildNode)));
    					}
    					else if(szNodeName.equalsIgnoreCase(CardItemsInfoListNode)) //读取游戏列表
    					{
    						List<GameCardQueryListCardInfo> List =GetGameCardItemsInfoList(ChildNode);
    						temp.setCardInfoes(List);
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

        return temp;
	}
	//查询游戏卡剩余张数
	public static GameCardQueryLeftCardNumRsp GetGameCardLeftNumInfo(String xmlstr) throws Exception
	{
		GameCardQueryLeftCardNumRsp temp = new GameCardQueryLeftCardNumRsp();
		try
		{			
		    // This reply goes through CheckGameCardXmlValid with root "cardinfo". It names its
		    // status and list elements err_msg, retCode and ret_cardinfos rather than ErrInfo,
		    // ResFlag and retcardinfos.
		    Node MsgNode = CheckGameCardXmlValid(xmlstr, "cardinfo");
			if(MsgNode == null)
			{
			    temp = null;
			}
			else
			{
    			NodeList MsgChildList = MsgNode.getChildNodes();
    			for(int i = 0; i < MsgChildList.getLength(); i++)
    			{
    				try
					{
    					Element ChildNode = (Element)MsgChildList.item(i);    					
    					String szNodeName = ChildNode.getNodeName();
    					if(szNodeName.equalsIgnoreCase("err_msg"))  //error info
    					{
    						temp.setErrInfo(getText(ChildNode));
    					}
    					else if(szNodeName.equalsIgnoreCase("retCode"))
    					{
    						// retCode must parse as an integer; otherwise the status flag stays
    						// unset.
    						temp.setResFlag(Integer.parseInt(getText(ChildNode)));
    					}
    					else if(szNodeName.equalsIgnoreCase("ret_cardinfos")) //读取游戏卡列表
    					{
    						List<GameCardQueryLeftNumCardInfo> temp_list=GetGameCardLeftNumInfoList(ChildNode);
    						temp.setCardInfoes(temp_list);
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

        return temp;
	}	

	/**
	 * 获取游戏卡剩余张数列表信息
	 */
	private static List<GameCardQueryLeftNumCardInfo> GetGameCardLeftNumInfoList(Element SimpleList)
	{
		List<GameCardQueryLeftNumCardInfo> temp=new ArrayList<GameCardQueryLeftNumCardInfo>();
		// Cards are still found by the "card" tag, at any depth under ret_cardinfos.
		NodeList GameCardLeftNumList = SimpleList.getElementsByTagName(NodeOneCardItemsInfo);
		for(int j = 0; j < GameCardLeftNumList.getLength(); j++)
		{
		    try
            {
				Element OrderNode = (Element)GameCardLeftNumList.item(j);
		        GameCardQueryLeftNumCardInfo order = GetOneGameCardLeftNumInfo(OrderNode);
				temp.add(order);
           }catch(Exception ex) {continue;}	     
		}
					
		return temp;			
	}
	
	private static GameCardQueryLeftNumCardInfo GetOneGameCardLeftNumInfo(Element OrderInfoNode)
	{
		 GameCardQueryLeftNumCardInfo temp = new GameCardQueryLeftNumCardInfo();
		 NodeList OrderPropertyList = OrderInfoNode.getChildNodes();
		 for(int k = 0; k < (OrderPropertyList.getLength());k++)
		 {
		    try
		 	{
		    	Element PropertyNode = (Element)OrderPropertyList.item(k);
		    	String szPropertyName = PropertyNode.getNodeName();
		    	String szNodeValue = getText(PropertyNode);
		    	// Only cardid and innum are read. For example, a card with cardid "A1" and innum
		    	// "5" gives cardId "A1" and inNum 5, while innum "five" leaves inNum unset and
		    	// keeps cardId.
		    	if(szPropertyName.equalsIgnoreCase("cardid"))
		    	{
		    		temp.setCardId(szNodeValue);
		    	}
		    	else if(szPropertyName.equalsIgnoreCase("innum"))
		    	{
		    		// Integer.valueOf throws NumberFormatException on non-numeric or out-of-range
		    		// text, which the catch turns into a skipped field.
		    		temp.setInNum(Integer.valueOf(szNodeValue));
		    	}
		    
		 	}
		 	catch(Exception e){continue;}
		 }
	    
	        return temp;
	}
	
	private static List<GameCardQueryListCardInfo> GetGameCardItemsInfoList(Element SimpleList) 	
	{
		List<GameCardQueryListCardInfo> list=new ArrayList<GameCardQueryListCardInfo>();	
        NodeList GameCardItemsList = SimpleList.getElementsByTagName(NodeOneCardItemsInfo);		
		for(int j = 0; j <GameCardItemsList.getLength(); j++)
		{
		    try
            {
				Element OrderNode = (Element)GameCardItemsList.item(j);
		        GameCardQueryListCardInfo order = GetOneGameCardItemInfo(OrderNode);
				list.add(order);
           }catch(Exception ex) {continue;}	     
		}

		return list;		
	}
	private static GameCardQueryCardInfo GetOneGameCardInfo (Element OrderInfoNode)
	{
	    GameCardQueryCardInfo temp = new GameCardQueryCardInfo();	
        NodeList OrderPropertyList = OrderInfoNode.getChildNodes();
        for(int k = 0; k < (OrderPropertyList.getLength());k++)
        {
            try
         	{
            	Element PropertyNode = (Element)OrderPropertyList.item(k);
            	String szPropertyName = PropertyNode.getNodeName();
            	String szNodeValue = getText(PropertyNode);
            	// Matching ignores case, so CardId and CARDID both fill the card id; unknown names
            	// are ignored.
            	if(szPropertyName.equalsIgnoreCase("cardid"))
                {
                    temp.setCardId(szNodeValue);
                }
            	else if(szPropertyName.equalsIgnoreCase("cardname"))
            	{
            	    temp.setCardName(szNodeValue);
            	}
            	else if(szPropertyName.equalsIgnoreCase("pervalue"))
            	{
            	    // pervalue and inprice are parsed with Double.valueOf, so "10.5" gives 10.5
            	    // and an empty or non-numeric value leaves the field unset; amounts stays as
            	    // text.
            	    temp.setPerValue(Double.valueOf(szNodeValue));
            	}
            	else if(szPropertyName.equalsIgnoreCase("inprice"))
            	{
            	    temp.setInPrice(Double.valueOf(szNodeValue));
            	}
            	else if(szPropertyName.equalsIgnoreCase("othername"))
            	{
            	    temp.setOtherName(szNodeValue);
            	}
            	else if(szPropertyName.equalsIgnoreCase("amounts"))
            	{
            	    temp.setAmounts(szNodeValue);
            	}
            	else if(szPropertyName.equalsIgnoreCase("innum"))
            	{
            	    // innum uses Integer.parseInt, so a decimal such as "3.0" fails and leaves the
            	    // count unset.
            	    temp.setInNum(Integer.parseInt(szNodeValue));
            	}
         	}
         	catch(Exception e){continue;}
        }	    
        return temp;		
	}
	
	private static GameCardQueryListCardInfo GetOneGameCardItemInfo (Element OrderInfoNode)
	{
	    GameCardQueryListCardInfo temp = new GameCardQueryListCardInfo();	
        NodeList OrderPropertyList = OrderInfoNode.getChildNodes();
        for(int k = 0; k < (OrderPropertyList.getLength());k++)
        {
            try
         	{
            	Element PropertyNode = (Element)OrderPropertyList.item(k);
            	String szPropertyName = PropertyNode.getNodeName();
            	String szNodeValue = getText(PropertyNode);
            	// Only cardid, cardname, classid and proare are copied, all as strings, so no
            	// value here goes through number parsing.
            	if(szPropertyName.equalsIgnoreCase("cardid"))
                {
                    temp.setCardId(szNodeValue);
                }
            	else if(szPropertyName.equalsIgnoreCase("cardname"))
            	{
            	    temp.setCardName(szNodeValue);
            	}
            	else if(szPropertyName.equalsIgnoreCase("classid"))
            	{
            	    temp.setClassId(szNodeValue);
            	}
            	else if(szPropertyName.equalsIgnoreCase("proare"))
            	{
            	    temp.setProare(szNodeValue);
            	}           
         	}
         	catch(Exception e){continue;}
        }	    
        return temp;		
	}
	
	
	/**
	 * Reads a ROWDATA reply through CheckGameCardXmlValid. Each child of the root adds one
	 * OneGameAreaInfo to the result, except children that fail the element cast or text read.
	 */
	public static GameAreaInfo GetGameAreaInfo(String xmlstr) throws Exception
	{
		GameAreaInfo temp = new GameAreaInfo();
		try
		{			
		    Node MsgNode = CheckGameCardXmlValid(xmlstr, "ROWDATA");
			if(MsgNode == null)
			{
			    temp = null;
			}
			else
			{
		        NodeList msg_list = MsgNode.getChildNodes();
		        for(int i=0;i<msg_list.getLength();i++)
		        {
		            // The object is made before the try, so a child element that is not named ROW
		            // is still added as an empty OneGameAreaInfo. A text node instead throws on
		            // the cast and is skipped before the add. For example, children ROW, text and
		            // FOO give two entries, the second one empty.
		            OneGameAreaInfo oneArea=new OneGameAreaInfo();
		            try
		            {
		                Element PropertyNode = (Element)msg_list.item(i);
                        String szPropertyName = PropertyNode.getNodeName();
                        String szNodeValue = getText(PropertyNode);
                        if(szPropertyName.equalsIgnoreCase("ROW"))
                        {
                            oneArea=GetOneGameAreaItemInfo(PropertyNode);
                        }
		            }catch(Exception e){continue;}
		            // The add happens after the try, so only the continue in the catch keeps a
		            // child out of the result.
		            temp.addCardInfo(oneArea);
		        }
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		

		
        return temp;
	}
	
	private static List<OneGameAreaInfo> GetOneGameAreaItemsInfo(Element SimpleList) 	
	{
		List<OneGameAreaInfo> list=new ArrayList<OneGameAreaInfo>();	
        NodeList GameCardItemsList = SimpleList.getElementsByTagName(NodeOneCardItemsInfo);		
		for(int j = 0; j <GameCardItemsList.getLength(); j++)
		{
		    try
            {
				Element OrderNode = (Element)GameCardItemsList.item(j);
		        OneGameAreaInfo order = GetOneGameAreaItemInfo(OrderNode);
				list.add(order);
           }catch(Exception ex) {continue;}	     
		}
		return list;		
	}
	
	/**
	 * Maps one ROW's GAMEID, GAMENAME, AREA, SERVER and SX children onto the setters of the same
	 * names, as strings. Other children are ignored.
	 */
	private static OneGameAreaInfo GetOneGameAreaItemInfo(Element OrderInfoNode)
	{
	    OneGameAreaInfo temp = new OneGameAreaInfo();	
        NodeList OrderPropertyList = OrderInfoNode.getChildNodes();
        for(int k = 0; k < (OrderPropertyList.getLength());k++)
        {
            try
         	{
            	Element PropertyNode = (Element)OrderPropertyList.item(k);
            	String szPropertyName = PropertyNode.getNodeName();
            	String szNodeValue = getText(PropertyNode);
            	if(szPropertyName.equalsIgnoreCase("GAMEID"))
                {
                    temp.setGAMEID(szNodeValue);
                }
            	else if(szPropertyName.equalsIgnoreCase("GAMENAME"))
            	{
            	    temp.setGAMENAME(szNodeValue);
            	}
            	else if(szPropertyName.equalsIgnoreCase("AREA"))
            	{
            	    temp.setAREA(szNodeValue);
            	}
            	else if(szPropertyName.equalsIgnoreCase("SERVER"))
            	{
            	    temp.setSERVER(szNodeValue);
            	}
            	else if(szPropertyName.equalsIgnoreCase("SX"))
            	{
            	    temp.setSX(szNodeValue);
            	}
         	}
         	catch(Exception e){continue;}
        }	    
        
        return temp;		
	}
	
	
	/**
	 * Reads a BuyGameCardRsp reply into user name, status flag, error text, order id and total
	 * price. Only ResFlag is parsed; TotalPrice is kept as text.
	 */
	public static BuyGameCardRsp GetBuyGameCardRsp(String xmlstr) throws Exception					
	{		
		BuyGameCardRsp InfoRsp=new BuyGameCardRsp();
		try
		{
			Node MsgNode = CheckXmlValid(xmlstr, "BuyGameCardRsp");	
			if(MsgNode == null )
			{
				InfoRsp = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				for(int i = 0; i < MsgChildList.getLength(); i++)
				{
					try
					{
						Element ChildNode = (Element)MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();				  
						if(szNodeName.equalsIgnoreCase("UserName"))
						{
							InfoRsp.setUserName(getText(ChildNode));
						}
						else if(szNodeName.equalsIgnoreCase("ResFlag"))
						{
						    // A non-integer ResFlag is skipped by the catch, leaving the other
						    // fields as parsed.
						    InfoRsp.setResFlag(Integer.parseInt(getText(ChildNode)));
						}
						else if(szNodeName.equalsIgnoreCase("ErrInfo"))
						{
							InfoRsp.setErrInfo(getText(ChildNode));
						}
						else if(szNodeName.equalsIgnoreCase("OrderId"))
						{
							InfoRsp.setOrderId(getText(ChildNode));
						}
						else if(szNodeName.equalsIgnoreCase("TotalPrice"))
						{
							InfoRsp.setTotalPrice(getText(ChildNode));
						}						
					}
					catch(Exception ex)
					{
						continue;
					}
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		
	
	          
	return InfoRsp;		
	}
	
	/**
	 * Same fields and rules as GetBuyGameCardRsp, but for the root OnlineBuyGameCardRsp and its
	 * own response type.
	 */
	public static OnlineBuyGameCardRsp GetOnlineBuyGameCardRsp(String xmlstr) throws Exception					
	{		
		OnlineBuyGameCardRsp InfoRsp=new OnlineBuyGameCardRsp();
		try
		{
			Node MsgNode = CheckXmlValid(xmlstr, "OnlineBuyGameCardRsp");	
			if(MsgNode == null )
			{
				InfoRsp = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				for(int i = 0; i < MsgChildList.getLength(); i++)
				{
					try
					{
						Element ChildNode = (Element)MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();				  
						if(szNodeName.equalsIgnoreCase("UserName"))
						{
							InfoRsp.setUserName(getText(ChildNode));
						}
						else if(szNodeName.equalsIgnoreCase("ResFlag"))
						{
						    InfoRsp.setResFlag(Integer.parseInt(getText(ChildNode)));
						}
						else if(szNodeName.equalsIgnoreCase("ErrInfo"))
						{
							InfoRsp.setErrInfo(getText(ChildNode));
						}
						else if(szNodeName.equalsIgnoreCase("OrderId"))
						{
							InfoRsp.setOrderId(getText(ChildNode));
						}
						else if(szNodeName.equalsIgnoreCase("TotalPrice"))
						{
							InfoRsp.setTotalPrice(getText(ChildNode));
						}						
					}
					catch(Exception ex)
					{
						continue;
					}
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		// The result is null only when the root check fails. Otherwise it is returned even if no
		// child matched, with its fields left as constructed.
		return InfoRsp;		
	}

}
