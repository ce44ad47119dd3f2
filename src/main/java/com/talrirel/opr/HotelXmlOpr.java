/*
 * Turns XML response strings from a hotel booking service into response objects: city lists, hotel
 * basic and detail info, single-order queries, order creation, order cancellation and Elong order
 * checks. Each public parser asks the inherited CheckXmlValid for the node of its expected message
 * name and returns null when none comes back. Otherwise it walks that node's direct children,
 * matching element names case-insensitively against the constants below. Nested structures go to
 * private helpers (hotel info, room types, room rates, order info, guests, room stays, guarantees,
 * reservation results), which build a fresh object per element and share no state. Most per-field
 * parse errors are caught and skipped, so a bad value leaves that field as the new object had it
 * while the rest of the response is still read.
 */
package com.talrirel.opr;

import com.talrirel.struct.hotel.CancelOrderRsp;
import com.talrirel.struct.hotel.CheckElongOrderRsp;
import com.talrirel.struct.hotel.CreateOrderRsp;
import com.talrirel.struct.hotel.GuaranteePlan;
import com.talrirel.struct.hotel.HotelBasicInfoRsp;
import com.talrirel.struct.hotel.HotelCityListRsp;
import com.talrirel.struct.hotel.HotelDetailInfoRsp;
import com.talrirel.struct.hotel.HotelInformation;
import com.talrirel.struct.hotel.HotelOrder;
import com.talrirel.struct.hotel.HotelResRS;
import com.talrirel.struct.hotel.HotelRoomType;
import com.talrirel.struct.hotel.HotelSimpleOrderInfo;
import com.talrirel.struct.hotel.QueryOneOrderRsp;
import com.talrirel.struct.hotel.ResGuest;
import com.talrirel.struct.hotel.RoomRate;
import com.talrirel.struct.hotel.RoomStay;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds only static parsers and constant tag names. It relies on XmlOpr for CheckXmlValid,
 * getText, NodeResFlag and NodeErrInfo, which are used here unqualified.
 */
public class HotelXmlOpr extends XmlOpr
{
	//酒店服务
	public final static String NodeCityListReq     = "";	//城市列表请求
	public final static String NodeHotelBasicInfoReq   = "HotelBasicInfoReq";	//酒店基本信息请求	
	public final static String NodeHotelDetailReq	   = "HotelDetailReq";	//酒店详细信息请求	
	public final static String NodeCheckElongReq	   = "CheckElongOrderReq";	//Elong下单结果检查	
	public final static String NodeQueryAllOrderReq	   = "QueryAllOrderReq";	//查询酒店订单	
	public final static String NodeQueryOneOrderReq	   = "QueryOneOrderReq";	//查询酒店一单	
	
	//请求应答消息标识定义
	private final static String NodeCityListMsg    = "HotelCityListRsp";	//城市列表应答
	/**
	 * Message names handed to CheckXmlValid, one per public parser. The create, cancel and
	 * single-order names end in "Resp", not "Rsp", and must match the incoming root exactly apart
	 * from case.
	 */
	private final static String NodeHotelBasicMsg  = "HotelBasicInfoRsp";	//酒店基本信息应答
	private final static String NodeHotelDetailMsg = "HotelDetailRsp";	//酒店详细信息应答
	private final static String NodeCheckElongRsp  = "CheckElongOrderRsp";	//Elong下单结果检查应答
	private final static String NodeQueryOneOrderRsp   = "QueryOneOrderResp";	//查询酒店一单应答
	private final static String NodeCreateOrderRsp = "CreateOrderResp";	//创建酒店订单应答
	private final static String NodeCancelOrderRsp = "CancelOrderResp";	//取消酒店订单应答
	
	//城市列表定义
	private final static String NodeCityList       = "CityInfoList";	//城市列表
		/**
		 * City entries are elements literally named "string". They are collected with
		 * getElementsByTagName, so a "string" element at any depth under CityInfoList counts as a
		 * city.
		 */
		private final static String NodeCity       = "string";	//城市
	
	//订单应答定义
	private final static String NodeCode           = "Code";	//应答代码
	/**
	 * Lowercase here, but every comparison uses equalsIgnoreCase, so "Description" in the XML also
	 * matches.
	 */
	private final static String NodeDescription    = "description";	//应答描述
	private final static String NodeHotelResRSList = "HotelResRSList";	//订单确认列表
		private final static String NodeHotelResRS = "HotelResRS";	//订单确认
			/**
			 * Read only inside HotelResRS entries, where the value is parsed as an int.
			 */
			private final static String NodeOrderStatusCode = "OrderStatusCode";	//订单状态代码
	
	//酒店基本信息定义
	private final static String NodeHotelInfoList      = "HotelInfoList";	//酒店列表
		private final static String NodeHotelInfo      = "HotelInfo";	//酒店信息
			/**
			 * Shared by GetHotelInfo and GetHotelOrderInfo. Both parse the value as an int.
			 */
			private final static String NodeHotelCode      = "HotelCode";	//酒店编号
			private final static String NodeHotelChsName   = "HotelChsName";	//中文名称
			private final static String NodeHotelEngName   = "HotelEngName";	//英文名称
			private final static String NodeHotelProvince  = "HotelProvince";	//所属省份
			private final static String NodeHotelCity      = "HotelCity";	//所属城市
			private final static String NodeHotelDistrict  = "HotelDistrict";	//所属地区
			private final static String NodeHotelChsAddress  = "HotelChsAddress";	//中文地址
			private final static String NodeHotelEngAddress  = "HotelEngAddress";	//英文地址
			private final static String NodeHotelImgUrl      = "HotelImgUrl";	//酒店图片
			private final static String NodeHotelPhone       = "HotelPhone";	//酒店电话
			/**
			 * Parsed with Integer.parseInt, so a price written with decimals such as "299.00"
			 * fails and leaves the lowest price unset.
			 */
			private final static String NodeHotelLowestPrice = "HotelLowestPrice";	//最低价格
			private final static String NodeHotelStar        = "HotelStar";	//酒店星级
			private	final static String NodeHotelEarliestArriveTime = "HotelEarliestArriveTime";	//最早到达时间
			private	final static String NodeHotelLatestArriveTime   = "HotelLatestArriveTime";	//最晚到达时间
			private	final static String NodeHotelTotalRooms          = "HotelTotalRooms";	//房间总数
			private final static String NodeHotelCurrency            = "HotelCurrency";	//货币单位
			private final static String NodeHotelCreditCard          = "HotelCreditCard";	//信用卡
			private final static String NodeHotelBusinessItems       = "HotelBusinessItems";	//业务项目
			private final static String NodeHotelSummaryInfo         = "HotelSummaryInfo";	//酒店概要信息
			private final static String NodeHotelDetailInfo          = "HotelDetailInfo";	//酒店详细信息		
			private final static String NodeHotelFacilities          = "HotelFacilities";	//酒店设施信息
			private final static String NodeHotelEnvironment         = "HotelEnvironment";	//人文景点
			private final static String NodeHotelLocation            = "HotelLocation";	//交通位置
			private final static String NodeHotelOtherInfo           = "HotelOtherInfo";	//其他说明
			private final static String NodeHotelRoomInfoList        = "HotelRoomInfoList";	//房间列表
			private   final static String NodeHotelRoomType            = "HotelRoomType";	    //房间类型
				/**
				 * Shared by HotelRoomType and RoomStay parsing. In both it is parsed as an int.
				 */
				private final static String NodeRoomTypeCode               = "RoomTypeCode";	//房间代码
				private final static String NodeRoomTypeName               = "RoomTypeName";	//房间名称
				private final static String NodeRoomDescription            = "RoomDescription";	//房间描述
				private final static String NodeBreakfastCount             = "BreakfastCount";	//早餐份数
				private final static String NodeRoomRateList               = "RoomRateList";	//房价列表
					private    final static String NodeRoomRate           = "RoomRate";	//房价
						/**
						 * Parsed as a float, unlike the integer lowest price on the hotel, so
						 * fractional amounts survive here.
						 */
						private final static String NodeTotalCharges   = "TotalCharges";	//房价
						private final static String NodeBackPrice       = "BackPrice";   //返现
						private final static String NodeCurrencyCode    = "CurrencyCode";	//货币代码
						private final static String NodePostingDate     = "PostingDate";	//价格生效日期
						/**
						 * Shared by RoomRate and RoomStay parsing. In both it is parsed as an int.
						 */
						private final static String NodeRatePlanCode    = "RatePlanCode";	//价格代码
						private final static String NodeAvailableNum    = "AvailableNum";	//可用房间		
			
	//酒店订单定义
	private final static String NodeElongOrder      = "ElongOrderString";	//elong订单      
	/**
	 * The casing here is unusual, but matching ignores case, so "ElongOrderId" also matches.
	 */
	private final static String NodeElongOrderId    = "Elongorderid";	//elong订单编号  
	private final static String NodeSimpleOrderInfo = "SimpleOrderInfo";		//订单简单信息
		/**
		 * Shared by SimpleOrderInfo and the Elong check response. In both it is kept as a string.
		 */
		private final static String NodeOrderId     = "OrderId";	//订单号
		/**
		 * Shared by SimpleOrderInfo and HotelResRS entries. In both it is kept as a string.
		 */
		private final static String NodeUniqueId    = "UniqueID";	//确认号
		private final static String NodeCreateTime  = "CreateTime";	//创建时间
		private final static String NodeHotelName   = "HotelName";	//酒店名称
		/**
		 * StartDate and EndDate are read both in SimpleOrderInfo and in each RoomStay, and stay
		 * raw strings in both.
		 */
		private final static String NodeStartDate   = "StartDate";	//开始日期
		private final static String NodeEndDate     = "EndDate";	//结束日期		
		private final static String NodeOrderStatus = "OrderStatus";	//订单状态
	/**
	 * Top-level child of the single-order response. Its children are read by GetHotelOrderInfo.
	 */
	private final static String NodeHotelOrder      = "HotelOrder";		//酒店订单
		private final static String NodeEarliestTime = "EarliestTime";	//最早入住时间
		private final static String NodeLatestTime   = "LatestTime";	//最晚入住时间
		private final static String NodeComments     = "Comments";	//备注
		/**
		 * The container element. Individual guests are found beneath it by NodeResGuest at any
		 * depth.
		 */
		private final static String NodeResGuests    = "ResGuests";	//入住人信息
			private final static String NodeResGuest = "ResGuest";	//入住人
				private final static String NodeGuestType  = "GuestType";	//人员类型 
				private final static String NodeGender     = "Gender";  //性别     
				private final static String NodeFirstName  = "FirstName";  //名        
				private final static String NodeLastName   = "LastName";  //姓        
				private final static String NodeNameTitle  = "NameTitle";  //姓名称谓     
				private final static String NodeAddresses  = "Addresses";  //地址     
				private final static String NodeCityName   = "CityName";  //城市名称    
				private final static String NodeEmail      = "Email";  //email地址  
				private final static String NodeTelephone  = "Telephone";  //电话      		
		/**
		 * The container element. Individual stays are found beneath it by NodeRoomStay at any
		 * depth.
		 */
		private final static String NodeRoomStays    = "RoomStays";	//入住信息
			private final static String NodeRoomStay = "RoomStay";	//入住信息
				private final static String NodeNumberOfUnits = "NumberOfUnits";  //房间数      
				/**
				 * A RoomStay child whose own children are read by GetGuarantee into a
				 * GuaranteePlan.
				 */
				private final static String NodeGuarantee   = "Guarantee";  //担保信息      
					private final static String NodeGuaranteeType   = "GuaranteeType";  //担保类型      
					private final static String NodeCardCode        = "CardCode";  //授权方名称     
					private final static String NodeCardNumber      = "CardNumber";  //担保人账号     
					private final static String NodeExpireDate      = "ExpireDate";  //截止日期     
					private final static String NodeSeriesCode      = "SeriesCode";  //安全码       
					private final static String NodeCardHolderName  = "CardHolderName";  //持卡人姓名     
				/**
				 * Parsed by the same GetRoomRateList used for room types, which looks for RoomRate
				 * descendants inside it.
				 */
				private final static String NodeRoomRates    = "RoomRates";  //房间价格     
	
	/**
	 * Every parser is static, so an instance carries no state.
	 */
	public HotelXmlOpr()
	{
	}
	
	//解析城市列表应答
	public static HotelCityListRsp GetCityListRsp(String xmlstr) throws Exception
	{
		// Created before validation and filled as matching children are found. It is swapped for
		// null if the message node is missing.
		HotelCityListRsp CityListRsp = new HotelCityListRsp();
		//校验XML字符串合法性
		try
		{
			// A null result means the expected message was not found, and the caller then gets
			// null rather than an empty response. Exceptions from CheckXmlValid reach the outer
			// catch, which rethrows them unchanged.
			Node MsgNode = CheckXmlValid(xmlstr,NodeCityListMsg);				
			if (MsgNode == null)
			{
				CityListRsp = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				// Only direct children of the message node are examined here. Deeper elements are
				// reached through the branch handlers.
				for (int i=0;i<MsgChildList.getLength();i++)
				{
					try
					{
						// Non-element children, such as whitespace text between tags, fail this
						// cast. The ClassCastException is swallowed by the empty catch, so those
						// children are simply skipped.
						Element ChildNode  = (Element)MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();
	
						if (szNodeName.equalsIgnoreCase(NodeResFlag))
						{
							// A non-numeric flag throws NumberFormatException. The catch leaves
							// ResFlag unset, and the remaining children are still processed.
							CityListRsp.setResFlag(Integer.parseInt(XmlOpr.getText(ChildNode)));
						}
						else if (szNodeName.equalsIgnoreCase(NodeErrInfo))
						{
							CityListRsp.setErrInfo(XmlOpr.getText(ChildNode));
						}
						else if (szNodeName.equalsIgnoreCase(NodeCityList))
						{
							// getElementsByTagName returns matching descendants in document order.
							// Each one is passed to addCity as its own call, so a repeated city
							// name is added twice.
							NodeList CityNodeList = ChildNode.getElementsByTagName(NodeCity);
							for (int j=0;j<CityNodeList.getLength();j++)
							{
								Element CityNode = (Element)CityNodeList.item(j);
								CityListRsp.addCity(XmlOpr.getText(CityNode));
							}
							
						}
					}
					catch(Exception ex)
					{
					}
				}	
			}			
			
			return CityListRsp;
		}
		catch(Exception e)
		{
			// Rethrows unchanged. Only failures outside the per-child try, mainly from
			// CheckXmlValid, can reach this point.
			throw e;
		}				
	}
	
	//解析酒店信息
	private static HotelInformation GetHotelInfo(Element HotelInfoNode)
	{
		// Builds one HotelInformation from the direct children of a HotelInfo element. Both the
		// basic-info list and the detail response use it.
		HotelInformation info = new HotelInformation();
		NodeList HotelPropertyList = HotelInfoNode.getChildNodes();
		for (int k=0;k<HotelPropertyList.getLength();k++)
		{
			try
			{
				// A text or comment child fails the cast and is skipped through the catch below.
				Element PropertyNode = (Element)HotelPropertyList.item(k);
				String szPropertyName = PropertyNode.getNodeName();
		    	// Text is read before the name is matched, so it is fetched even for children that
		    	// use nested content, such as the room list.
		    	String szNodeValue = XmlOpr.getText(PropertyNode);	
		    	
		    	if (szPropertyName.equalsIgnoreCase(NodeHotelCode))
		    	{
		    		// A code such as "12345" becomes 12345. A non-numeric code throws, leaves
		    		// HotelCode unset, and the next property is still read.
		    		info.setHotelCode(Integer.parseInt(szNodeValue));
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelChsName))
		    	{
		    		info.setHotelChsName(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelEngName))
		    	{
		    		info.setHotelEngName(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelProvince))
		    	{
		    		info.setHotelProvince(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelCity))
		    	{
		    		info.setHotelCity(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelDistrict))
		    	{
		    		info.setHotelDistrict(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelChsAddress))
		    	{
		    		info.setHotelChsAddress(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelEngAddress))
		    	{
		    		info.setHotelEngAddress(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelImgUrl))
		    	{
		    		info.setHotelImgUrl(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelPhone))
		    	{
		    		info.setHotelPhone(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelLowestPrice))
		    	{
		    		// parseInt accepts only whole numbers, so "299" is stored but "299.00" is
		    		// dropped.
		    		info.setHotelLowestPrice(Integer.parseInt(szNodeValue));
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelStar))
		    	{
		    		info.setHotelStar(Integer.parseInt(szNodeValue));
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelEarliestArriveTime))
		    	{
		    		info.setHotelEarliestArriveTime(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelLatestArriveTime))
		    	{
		    		info.setHotelLatestArriveTime(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelTotalRooms))
		    	{
		    		// Total rooms must be an integer string. Any other text leaves it unset.
		    		info.setHotelTotalRooms(Integer.parseInt(szNodeValue));
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelCurrency))
		    	{
		    		info.setHotelCurrency(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelCreditCard))
		    	{
		    		info.setHotelCreditCard(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelBusinessItems))
		    	{
		    		info.setHotelBusinessItems(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelSummaryInfo))
		    	{
		    		info.setHotelSummaryInfo(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelDetailInfo))
		    	{
		    		info.setHotelDetailInfo(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelFacilities))
		    	{
		    		info.setHotelFacilities(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelEnvironment))
		    	{
		    		info.setHotelEnvironment(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelLocation))
		    	{
		    		info.setHotelLocation(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelOtherInfo))
		    	{
		    		info.setHotelOtherInfo(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelRoomInfoList))
		    	{
		    		// The whole HotelRoomInfoList element is handed down, and the helper gathers
		    		// the HotelRoomType elements inside it.
		    		List<HotelRoomType> RoomList = GetHotelRoomList(PropertyNode);
		    		info.setHotelRoomInfoList(RoomList);
		    	}
			}
			catch(Exception ex)
			{
			}
		}
				
		return info;		
	}

	//解析酒店列表
	private static List<HotelInformation> GetHotelInfoList(Element HotelInfoList)
	{
		// Returns an empty list, not null, when no HotelInfo elements exist.
		List<HotelInformation> list = new ArrayList<HotelInformation>();
		
		// This matches HotelInfo elements at any depth under the list, not only its direct
		// children.
		NodeList HotelList = HotelInfoList.getElementsByTagName(NodeHotelInfo);
		for (int j=0;j<HotelList.getLength();j++)
		{			
			try
			{
				Element HotelNode = (Element)HotelList.item(j);
				// GetHotelInfo catches its own field errors, so one malformed hotel still yields
				// an entry and the list keeps one element per HotelInfo found.
				HotelInformation info = GetHotelInfo(HotelNode);
				list.add(info);
			}
			catch(Exception ex)
			{
			}
		}	
		return list;		
	}
	
	//解析房间
	private static List<HotelRoomType> GetHotelRoomList(Element HotelRoomInfoList)
	{
		// Produces one HotelRoomType per HotelRoomType descendant of the given element. An empty
		// list means none were found.
		List<HotelRoomType> list = new ArrayList<HotelRoomType>();
		
		NodeList RoomList = HotelRoomInfoList.getElementsByTagName(NodeHotelRoomType);
		for (int j=0;j<RoomList.getLength();j++)
		{			
			try
			{
				// A new object for each room element keeps fields from one room from leaking into
				// the next.
				HotelRoomType room = new HotelRoomType();
				Element RoomNode = (Element)RoomList.item(j);
				NodeList RoomPropertyList = RoomNode.getChildNodes();
				for (int k=0;k<RoomPropertyList.getLength();k++)
				{
					try
					{
						// Non-element children fail the cast and are skipped by the inner catch.
						Element PropertyNode = (Element)RoomPropertyList.item(k);
						String szPropertyName = PropertyNode.getNodeName();
				    	String szNodeValue = XmlOpr.getText(PropertyNode);
				    	
				    	if (szPropertyName.equalsIgnoreCase(NodeRoomTypeCode))
				    	{
				    		room.setRoomTypeCode(Integer.parseInt(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeRoomTypeName))
				    	{
				    		room.setRoomTypeName(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeRoomDescription))
				    	{
				    		room.setRoomDescription(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeBreakfastCount))
				    	{
				    		// BreakfastCount must be an integer string, such as "2". Otherwise it
				    		// stays unset.
				    		room.setBreakfastCount(Integer.parseInt(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeRoomRateList))
				    	{
				    		// The rate helper searches this RoomRateList element for RoomRate
				    		// descendants.
				    		List<RoomRate> RoomRateList = GetRoomRateList(PropertyNode);
				    		room.setRoomRateList(RoomRateList);
				    	}
					}
					catch(Exception ex)
					{
					}
				}
				// The room is added even if every property failed to parse, so the list length
				// equals the number of room elements found.
				list.add(room);
			}
			catch(Exception ex)
			{
			}
		}		
		return list;	
	}
	
	//解析房间价格信息
	private static List<RoomRate> GetRoomRateList(Element RoomRateList)
	{
		// Serves both the RoomRateList of a room type and the RoomRates of a room stay. Each
		// RoomRate descendant gives one RoomRate.
		List<RoomRate> list = new ArrayList<RoomRate>();
		
		NodeList RateList = RoomRateList.getElementsByTagName(NodeRoomRate);
		for (int j=0;j<RateList.getLength();j++)
		{			
			try
			{
				RoomRate rate = new RoomRate();
				Element RateNode = (Element)RateList.item(j);
				NodeList RatePropertyList = RateNode.getChildNodes();
				for (int k=0;k<RatePropertyList.getLength();k++)
				{
					try
					{
						Element PropertyNode = (Element)RatePropertyList.item(k);
						String szPropertyName = PropertyNode.getNodeName();
				    	String szNodeValue = XmlOpr.getText(PropertyNode);
				    	
				    	// Float.parseFloat turns "298.50" into 298.5f. Text that is not a number
				    	// leaves TotalCharges unset.
				    	if (szPropertyName.equalsIgnoreCase(NodeTotalCharges))
				    	{
				    		rate.setTotalCharges(Float.parseFloat(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeBackPrice))
				    	{
				    		rate.setBackPrice(Float.parseFloat(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeCurrencyCode))
				    	{
				    		// The currency code is parsed as an int, so a non-numeric code is
				    		// dropped and that field stays unset.
				    		rate.setCurrencyCode(Integer.parseInt(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodePostingDate))
				    	{
				    		// The posting date is stored as the raw string, with no date parsing
				    		// or format check.
				    		rate.setPostingDate(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeRatePlanCode))
				    	{
				    		rate.setRatePlanCode(Integer.parseInt(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeAvailableNum))
				    	{
				    		rate.setAvailableNum(Integer.parseInt(szNodeValue));
				    	}
 					}
					catch(Exception ex)
					{
					}
				}
				// A rate is appended even when some of its fields failed to parse.
				list.add(rate);
			}
			catch(Exception ex)
			{
			}
		}		
		return list;	
	}
	//解析查询酒店基本信息应答
	public static HotelBasicInfoRsp GetHotelBasicInfoRsp(String xmlstr) throws Exception
	{
		// Same flow as the city list parser: the object is created up front and replaced with null
		// if the message node is absent.
		HotelBasicInfoRsp HotelBasicInfoRsp1 = new HotelBasicInfoRsp();
		//校验XML字符串合法性
		try
		{
			Node MsgNode = CheckXmlValid(xmlstr,NodeHotelBasicMsg);				
			if (MsgNode == null)
			{
				HotelBasicInfoRsp1 = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i=0;i<MsgChildList.getLength();i++)
				{
					try
					{
						Element ChildNode  = (Element)MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();
	
						if (szNodeName.equalsIgnoreCase(NodeResFlag))
						{
							HotelBasicInfoRsp1.setResFlag(Integer.parseInt(XmlOpr.getText(ChildNode)));
						}
						else if (szNodeName.equalsIgnoreCase(NodeErrInfo))
						{
							HotelBasicInfoRsp1.setErrInfo(XmlOpr.getText(ChildNode));
						}
						else if (szNodeName.equalsIgnoreCase(NodeHotelInfoList))
						{
							// The list helper collects every HotelInfo under this element, and the
							// resulting list is stored whole.
							List<HotelInformation> HotelList = GetHotelInfoList(ChildNode);
							HotelBasicInfoRsp1.setHotelInfoList(HotelList);
						}
					}
					catch(Exception ex)
					{
					}
				}	
			}					
			return HotelBasicInfoRsp1;
		}
		catch(Exception e)
		{
			throw e;
		}				
	}

	//解析查询酒店详细信息应答
	public static HotelDetailInfoRsp GetHotelDetailRsp(String xmlstr) throws Exception
	{
		// Mirrors the basic-info parser, but expects a single HotelInfo child instead of a list.
		HotelDetailInfoRsp HotelDetailInfoRsp1 = new HotelDetailInfoRsp();
		//校验XML字符串合法性
		try
		{
			Node MsgNode = CheckXmlValid(xmlstr,NodeHotelDetailMsg);				
			if (MsgNode == null)
			{
				HotelDetailInfoRsp1 = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i=0;i<MsgChildList.getLength();i++)
				{
					try
					{
						Element ChildNode  = (Element)MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();
	
						if (szNodeName.equalsIgnoreCase(NodeResFlag))
						{
							HotelDetailInfoRsp1.setResFlag(Integer.parseInt(XmlOpr.getText(ChildNode)));
						}
						else if (szNodeName.equalsIgnoreCase(NodeErrInfo))
						{
							HotelDetailInfoRsp1.setErrInfo(XmlOpr.getText(ChildNode));
						}
						else if (szNodeName.equalsIgnoreCase(NodeHotelInfo))
						{
							HotelInformation HotelInfo = GetHotelInfo(ChildNode);
							HotelDetailInfoRsp1.setHotelInfo(HotelInfo);
						}
					}
					catch(Exception ex)
					{
					}
				}	
			}					
			return HotelDetailInfoRsp1;
		}
		catch(Exception e)
		{
			throw e;
		}				
	}
	
	//解析订单简单信息
	private static HotelSimpleOrderInfo GetSimpleOrderInfo(Element OrderInfoNode)
	{
		// Reads the summary fields of an order. All of them are kept as strings except
		// OrderStatus.
		HotelSimpleOrderInfo order = new HotelSimpleOrderInfo();
		NodeList OrderPropertyList = OrderInfoNode.getChildNodes();
		for (int k=0;k<OrderPropertyList.getLength();k++)
		{
			try
			{
				Element PropertyNode = (Element)OrderPropertyList.item(k);
				String szPropertyName = PropertyNode.getNodeName();
		    	String szNodeValue = XmlOpr.getText(PropertyNode);	
		    	
		    	if (szPropertyName.equalsIgnoreCase(NodeOrderId))
		    	{
		    		order.setOrderId(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeUniqueId))
		    	{
		    		order.setUniqueID(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeCreateTime))
		    	{
		    		order.setCreateTime(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeHotelName))
		    	{
		    		order.setHotelName(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeStartDate))
		    	{
		    		order.setStartDate(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeEndDate))
		    	{
		    		order.setEndDate(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeOrderStatus))
		    	{
		    		// OrderStatus must be an integer string. Any other text leaves it unset while
		    		// the other fields are kept.
		    		order.setOrderStatus(Integer.parseInt(szNodeValue));
		    	}
			}
			catch(Exception ex)
			{
			}
		}
				
		return order;			
	}
	
	//解析订单
	private static HotelOrder GetHotelOrderInfo(Element HotelOrderNode)
	{
		// Fills a HotelOrder from the direct children of a HotelOrder element, handing guests and
		// room stays to their own helpers.
		HotelOrder hotelOrder = new HotelOrder();
		NodeList OrderPropertyList = HotelOrderNode.getChildNodes();
		for (int k=0;k<OrderPropertyList.getLength();k++)
		{
			try
			{
				Element PropertyNode = (Element)OrderPropertyList.item(k);
				String szPropertyName = PropertyNode.getNodeName();
		    	String szNodeValue = XmlOpr.getText(PropertyNode);	
		    	
		    	if (szPropertyName.equalsIgnoreCase(NodeHotelCode))
		    	{
		    		// Uses the same HotelCode tag and integer parsing as hotel info.
		    		hotelOrder.setHotelCode(Integer.parseInt(szNodeValue));
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeEarliestTime))
		    	{
		    		hotelOrder.setEarliestTime(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeLatestTime))
		    	{
		    		hotelOrder.setLatestTime(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeComments))
		    	{
		    		hotelOrder.setComments(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeResGuests))
		    	{
		    		// The ResGuests element is passed whole, and the helper finds each ResGuest
		    		// beneath it.
		    		List<ResGuest> GuestList = GetGuestList(PropertyNode);
		    		hotelOrder.setGuestList(GuestList);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeRoomStays))
		    	{
		    		// The RoomStays element is passed whole, and the helper finds each RoomStay
		    		// beneath it.
		    		List<RoomStay> RoomStayList = GetRoomStayList(PropertyNode);
		    		hotelOrder.setRoomStayList(RoomStayList);
		    	}
			}
			catch(Exception ex)
			{
			}
		}		
		return hotelOrder;
	}
	
	/**
	 * Produces one RoomStay per RoomStay descendant. Each property is parsed independently, so one
	 * bad value does not drop the stay.
	 */
	private static List<RoomStay> GetRoomStayList(Element RoomStayListNode)
	{
		List<RoomStay> list = new ArrayList<RoomStay>();
		
		NodeList RoomStayList = RoomStayListNode.getElementsByTagName(NodeRoomStay);
		for (int j=0;j<RoomStayList.getLength();j++)
		{			
			try
			{
				RoomStay stay = new RoomStay();
				Element StayNode = (Element)RoomStayList.item(j);
				NodeList StayPropertyList = StayNode.getChildNodes();
				for (int k=0;k<StayPropertyList.getLength();k++)
				{
					try
					{
						Element PropertyNode = (Element)StayPropertyList.item(k);
						String szPropertyName = PropertyNode.getNodeName();
				    	String szNodeValue = XmlOpr.getText(PropertyNode);
				    	
				    	if (szPropertyName.equalsIgnoreCase(NodeRoomTypeCode))
				    	{
				    		// RoomTypeCode is read as an int here, just as in room type parsing.
				    		stay.setRoomTypeCode(Integer.parseInt(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeNumberOfUnits))
				    	{
				    		stay.setNumberOfUnits(Integer.parseInt(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeStartDate))
				    	{
				    		stay.setStartDate(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeEndDate))
				    	{
				    		stay.setEndDate(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeGuarantee))
				    	{
				    		// A nested Guarantee becomes its own GuaranteePlan object, attached to
				    		// this stay.
				    		GuaranteePlan plan = GetGuarantee(PropertyNode);
				    		stay.setGuarantee(plan);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeRatePlanCode))
				    	{
				    		stay.setRatePlanCode(Integer.parseInt(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeRoomRates))
				    	{
				    		// RoomRates is parsed by the same helper as room-type rates, so the
				    		// same field rules apply.
				    		List<RoomRate> RateList = GetRoomRateList(PropertyNode);
				    		stay.setRoomRateList(RateList);
				    	}
					}
					catch(Exception ex)
					{
					}
				}
				// Each stay is appended regardless of how many of its fields parsed.
				list.add(stay);
			}
			catch(Exception ex)
			{
			}
		}		
		return list;
	}
	
	/**
	 * Reads card guarantee details from the direct children of a Guarantee element. Only
	 * GuaranteeType is numeric.
	 */
	private static GuaranteePlan GetGuarantee(Element GuaranteeNode)
	{
		GuaranteePlan plan = new GuaranteePlan();
		NodeList GuaranteePropertyList = GuaranteeNode.getChildNodes();
		for (int k=0;k<GuaranteePropertyList.getLength();k++)
		{
			try
			{
				Element PropertyNode = (Element)GuaranteePropertyList.item(k);
				String szPropertyName = PropertyNode.getNodeName();
		    	String szNodeValue = XmlOpr.getText(PropertyNode);	
		    	
		    	if (szPropertyName.equalsIgnoreCase(NodeGuaranteeType))
		    	{
		    		// GuaranteeType must be an integer string. Any other text leaves it unset.
		    		plan.setGuaranteeType(Integer.parseInt(szNodeValue));
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeCardCode))
		    	{
		    		plan.setCardCode(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeCardNumber))
		    	{
		    		// Card number, expiry and series code stay strings, so leading zeros such as
		    		// "0123" are kept as written.
		    		plan.setCardNumber(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeExpireDate))
		    	{
		    		plan.setExpireDate(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeSeriesCode))
		    	{
		    		plan.setSeriesCode(szNodeValue);
		    	}
		    	else if (szPropertyName.equalsIgnoreCase(NodeCardHolderName))
		    	{
		    		plan.setCardHolderName(szNodeValue);
		    	}
			}
			catch(Exception ex)
			{
			}
		}
				
		return plan;		
	}
	
	/**
	 * Produces one ResGuest per ResGuest descendant, appended in document order.
	 */
	private static List<ResGuest> GetGuestList(Element GuestListNode)
	{
		List<ResGuest> list = new ArrayList<ResGuest>();
		
		NodeList GuestList = GuestListNode.getElementsByTagName(NodeResGuest);
		for (int j=0;j<GuestList.getLength();j++)
		{			
			try
			{
				ResGuest guest = new ResGuest();
				Element GuestNode = (Element)GuestList.item(j);
				NodeList GuestPropertyList = GuestNode.getChildNodes();
				for (int k=0;k<GuestPropertyList.getLength();k++)
				{
					try
					{
						Element PropertyNode = (Element)GuestPropertyList.item(k);
						String szPropertyName = PropertyNode.getNodeName();
				    	String szNodeValue = XmlOpr.getText(PropertyNode);
				    	
				    	if (szPropertyName.equalsIgnoreCase(NodeGuestType))
				    	{
				    		// GuestType is the only numeric guest field. Gender, names and contact
				    		// details are stored as raw text.
				    		guest.setGuestType(Integer.parseInt(szNodeValue));
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeGender))
				    	{
				    		guest.setGender(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeFirstName))
				    	{
				    		guest.setFirstName(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeLastName))
				    	{
				    		guest.setLastName(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeNameTitle))
				    	{
				    		guest.setNameTitle(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeAddresses))
				    	{
				    		guest.setAddresses(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeCityName))
				    	{
				    		guest.setCityName(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeEmail))
				    	{
				    		guest.setEmail(szNodeValue);
				    	}
				    	else if (szPropertyName.equalsIgnoreCase(NodeTelephone))
				    	{
				    		guest.setTelephone(szNodeValue);
				    	}
					}
					catch(Exception ex)
					{
					}
				}
				// Guests are appended even when some fields failed to parse.
				list.add(guest);
			}
			catch(Exception ex)
			{
			}
		}		
		return list;
	}
	
	/**
	 * Parses the single-order query response. Its result flag and error text tags are matched by
	 * literal names instead of the inherited constants.
	 */
	public static QueryOneOrderRsp GetQueryOneOrderResult(String xmlstr) throws Exception
	{
		QueryOneOrderRsp OneOrderRsp = new QueryOneOrderRsp();
		//校验XML字符串合法性
		try
		{
			Node MsgNode = CheckXmlValid(xmlstr,NodeQueryOneOrderRsp);				
			if (MsgNode == null)
			{
				OneOrderRsp = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i=0;i<MsgChildList.getLength();i++)
				{
					try
					{
						Element ChildNode  = (Element)MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();
	
						// Matches "resultFlag" and "errorInfo" written out here, ignoring case,
						// rather than NodeResFlag and NodeErrInfo.
						if (szNodeName.equalsIgnoreCase("resultFlag"))
						{
							OneOrderRsp.setResFlag(Integer.parseInt(XmlOpr.getText(ChildNode)));
						}
						else if (szNodeName.equalsIgnoreCase("errorInfo"))
						{
							OneOrderRsp.setErrInfo(XmlOpr.getText(ChildNode));
						}
						else if (szNodeName.equalsIgnoreCase(NodeSimpleOrderInfo))
						{
							// The order summary and the full order are separate children, and each
							// is parsed independently.
							HotelSimpleOrderInfo order = GetSimpleOrderInfo(ChildNode);
							OneOrderRsp.setSimpleOrderInfo(order);
						}
						else if (szNodeName.equalsIgnoreCase(NodeHotelOrder))
						{
							// GetHotelOrderInfo catches its own field errors, so a partly
							// malformed HotelOrder still sets an order object.
							HotelOrder hotelOrder = GetHotelOrderInfo(ChildNode);
							OneOrderRsp.setOrderInfo(hotelOrder);
						}							
					}
					catch(Exception ex)
					{
					}
				}	
			}
			
			return OneOrderRsp;
		}
		catch(Exception e)
		{
			throw e;
		}				
	}	
	
	//解析订单确认列表
	private static List<HotelResRS> GetHotelResRsList(Element HotelResList)
	{
		// Collects the reservation results of a create-order response, one HotelResRS per matching
		// descendant element.
		List<HotelResRS> list = new ArrayList<HotelResRS>();
		
		NodeList ResList = HotelResList.getElementsByTagName(NodeHotelResRS);
		for (int j=0;j<ResList.getLength();j++)
		{			
			try
			{
				HotelResRS res = new HotelResRS();
				Element ResNode = (Element)ResList.item(j);
				NodeList ResPropertyList = ResNode.getChildNodes();
				for (int k=0;k<ResPropertyList.getLength();k++)
				{
					// Non-element children are skipped explicitly here rather than through a
					// caught cast. This property loop has no try of its own.
					if (!(ResPropertyList.item(k) instanceof Element)) continue;
					Element PropertyNode = (Element)ResPropertyList.item(k);
					String szPropertyName = PropertyNode.getNodeName();
			    	String szNodeValue = XmlOpr.getText(PropertyNode);
			    	
			    	if (szPropertyName.equalsIgnoreCase(NodeUniqueId))
			    	{
			    		res.setUniqueID(szNodeValue);
			    	}
			    	else if (szPropertyName.equalsIgnoreCase(NodeOrderStatusCode))
			    	{
			    		// With no inner try, a non-numeric OrderStatusCode jumps to the outer
			    		// catch, and this HotelResRS is not added even if UniqueID was already
			    		// read. For example, two results where the second has status "x" yield a
			    		// one-element list.
			    		res.setOrderStatusCode(Integer.parseInt(szNodeValue));
			    	}
			    }
			// Reached only when every property of this entry parsed without throwing.
			list.add(res);
			}
			
			catch(Exception ex)
			{
			}
		}		
		return list;	
	}

	
	//解析 创建订单应答
	public static CreateOrderRsp GetCreateOrderResult(String xmlstr) throws Exception
	{
		// Create and cancel responses use Code and description, not the result flag and error info
		// used by the other responses.
		CreateOrderRsp CreateRsp = new CreateOrderRsp();
		//校验XML字符串合法性
		try
		{
			Node MsgNode = CheckXmlValid(xmlstr,NodeCreateOrderRsp);				
			if (MsgNode == null)
			{
				CreateRsp = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i=0;i<MsgChildList.getLength();i++)
				{
					try
					{
						Element ChildNode  = (Element)MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();
						// Text is read for every child, including the result list, whose text is
						// not used.
						String szNodeValue = XmlOpr.getText(ChildNode);
	
						if (szNodeName.equalsIgnoreCase(NodeCode))
						{
							// A non-numeric Code leaves the code unset, but description and the
							// result list are still parsed.
							CreateRsp.setCode(Integer.parseInt(szNodeValue));
						}
						else if (szNodeName.equalsIgnoreCase(NodeDescription))
						{
							CreateRsp.setDesc(szNodeValue);
						}
						else if (szNodeName.equalsIgnoreCase(NodeHotelResRSList))
						{
							// Reservation results are built by GetHotelResRsList, which can leave
							// out malformed entries.
							List<HotelResRS> HotelResList = GetHotelResRsList(ChildNode);
							CreateRsp.setHotelResRS(HotelResList);
						}
					}
					catch(Exception ex)
					{
					}
				}	
			}					
			return CreateRsp;
		}
		catch(Exception e)
		{
			throw e;
		}				
	}
	
	//解析 取消订单应答
	public static CancelOrderRsp GetCancelOrderResult(String xmlstr) throws Exception
	{
		// Only Code and description are read. Any other child of the cancel response is ignored.
		CancelOrderRsp CancelRsp = new CancelOrderRsp();
		//校验XML字符串合法性
		try
		{
			Node MsgNode = CheckXmlValid(xmlstr,NodeCancelOrderRsp);				
			if (MsgNode == null)
			{
				CancelRsp = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i=0;i<MsgChildList.getLength();i++)
				{
					try
					{
						Element ChildNode  = (Element)MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();
						String szNodeValue = XmlOpr.getText(ChildNode);
	
						if (szNodeName.equalsIgnoreCase(NodeCode))
						{
							CancelRsp.setCode(Integer.parseInt(szNodeValue));
						}
						else if (szNodeName.equalsIgnoreCase(NodeDescription))
						{
							CancelRsp.setDesc(szNodeValue);
						}
					}
					catch(Exception ex)
					{
					}
				}	
			}					
			return CancelRsp;
		}
		catch(Exception e)
		{
			throw e;
		}				
	}
	
	//解析检查elong一单应答
	public static CheckElongOrderRsp GetElongOrderResult(String xmlstr) throws Exception
	{
		// Replaces every &quot; entity with a literal double quote before the text reaches
		// CheckXmlValid. Any quote escapes inside this response are therefore parsed as markup
		// quotes, not as entity text.
		CheckElongOrderRsp CheckRsp = new CheckElongOrderRsp();	
		// This runs before the try block, so a null xmlstr fails here with a NullPointerException
		// before any validation.
		String s = xmlstr.replace("&quot;", "\"");
		
		//校验XML字符串合法性
		try
		{
			// Validation uses the converted string s, not the original xmlstr.
			Node MsgNode = CheckXmlValid(s,NodeCheckElongRsp);	
			if (MsgNode == null)
			{
				CheckRsp = null;
			}
			else
			{
				NodeList MsgChildList = MsgNode.getChildNodes();
				for (int i=0;i<MsgChildList.getLength();i++)
				{
					try
					{
						Element ChildNode  = (Element)MsgChildList.item(i);
						String szNodeName = ChildNode.getNodeName();
	
						if (szNodeName.equalsIgnoreCase(NodeResFlag))
						{
							CheckRsp.setResFlag(Integer.parseInt(XmlOpr.getText(ChildNode)));
						}
						else if (szNodeName.equalsIgnoreCase(NodeErrInfo))
						{
							CheckRsp.setErrInfo(XmlOpr.getText(ChildNode));
						}
						else if (szNodeName.equalsIgnoreCase(NodeOrderId))
						{
							// Uses the same OrderId tag as the order summary, matched here as a
							// direct child of the check response.
							CheckRsp.setOrderId(XmlOpr.getText(ChildNode));
						}
						else if (szNodeName.equalsIgnoreCase(NodeElongOrderId))
						{
							CheckRsp.setElongOrderId(XmlOpr.getText(ChildNode));
						}
						else if (szNodeName.equalsIgnoreCase(NodeElongOrder))
						{
							// The ElongOrderString text is stored as read, after the earlier quote
							// entity replacement has already applied to it.
							CheckRsp.setElongString(XmlOpr.getText(ChildNode));
						}
					}
					catch(Exception ex)
					{
					}
				}	
			}					
			return CheckRsp;
		}
		catch(Exception e)
		{
			throw e;
		}				
	}	

	
}
