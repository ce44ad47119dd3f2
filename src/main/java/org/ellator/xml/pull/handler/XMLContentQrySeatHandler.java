/*
 * Builds a hall seat map (HallShowSeatInfo) from a seat-plan XML stream. Tags are read as nested
 * seatPlan, effective, section, seatList and row. Each level is reached through the object
 * obtained at the level above, and a tag whose parent level has not been seen is ignored. Each row
 * tag becomes a SeatRowInfo holding one SeatInfo per comma-separated column entry, paired with a
 * seat flag by position. On an error the trace is printed and the object built so far, or null, is
 * returned.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.EffectiveInfo;
import org.ellator.movie.data.HallShowSeatInfo;
import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.data.SectionInfo;
import org.ellator.movie.data.modify.SeatRowInfo;
import org.xmlpull.v1.XmlPullParser;

/**
 * 解析座位
 */
public class XMLContentQrySeatHandler {
	private static final String TAG = XMLContentQrySeatHandler.class.getSimpleName();
	
	/**
	 * As a field this outlives a call, so rows are added to whatever list the most recent seatList
	 * tag selected, even one from an earlier parse on the same handler.
	 */
	private List<SeatRowInfo  > allSeatInfos = null;	//影院座位列表
	
	/**解析座位的XML*/
	public HallShowSeatInfo parseXML(InputStream inputStream) {

		XmlPullParser parser = Xml.newPullParser();
		int eventType;
		HallShowSeatInfo hallShowSeatInfo = null;//座位图对象
		
		EffectiveInfo effectiveInfo = null; //有效座位区域对象
		SectionInfo sectionInfo = null; //座位分区对象

		try { 
			parser.setInput(inputStream, "UTF-8");//打开解析器
			eventType = parser.getEventType(); //获取事件类型
			
			while (eventType != XmlPullParser.END_DOCUMENT) {//解析整个XML文档
				String xmlTag;
				xmlTag = parser.getName();//获取ＸＭＬ文档中读取到的ＴＡＧ名字

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					
					break;
				case XmlPullParser.START_TAG:
					// Read once for every start tag and shared by all branches below.
					int attributeCount = parser.getAttributeCount();
					if ("seatPlan".equals(xmlTag)) {
						hallShowSeatInfo = new HallShowSeatInfo();
						Map<String, String> seatPlanMap = hallShowSeatInfo.getmSeatPlanAMap();
						if (seatPlanMap != null) {
							for (int i = 0; i < attributeCount; i++) {
								String attributeName = parser.getAttributeName(i);//获取每标签中的属性名字
								String attributeValue = parser.getAttributeValue(i);
								seatPlanMap.put(attributeName, attributeValue); //将属性存入map做存储
							}
						}
					} else if ("effective".equals(xmlTag)) {
							if (hallShowSeatInfo!= null) {
								// The EffectiveInfo is taken from the seat plan rather than
								// created, so its attributes land in the plan's own object.
								effectiveInfo = hallShowSeatInfo.getmEffectiveInfo();
								Map<String, String> effectiveInfoAttrMap = effectiveInfo.getmEffectiveInfoAMap();
									for (int i = 0; i < attributeCount; i++) {
										String attributeName = parser.getAttributeName(i);
										String attributeValue = parser.getAttributeValue(i);
										effectiveInfoAttrMap.put(attributeName, attributeValue);
									}
							}
					} else if ("section".equals(xmlTag)) {
						if (effectiveInfo!= null) {
							// Likewise the section object comes from the effective object, tying
							// the chain together.
							sectionInfo = effectiveInfo.getmSectionInfo();
							Map<String, String> sectionInfoAttrMap = sectionInfo.getmSectionInfoAMap();
								for (int i = 0; i < attributeCount; i++) {
									String attributeName = parser.getAttributeName(i);
									String attributeValue = parser.getAttributeValue(i);
									sectionInfoAttrMap.put(attributeName, attributeValue);
								}
						}
					}else if ("seatList".equals(xmlTag)) {
						if (sectionInfo != null) {
							// Only selects the row list; the rows themselves are filled by later
							// row tags.
							allSeatInfos = sectionInfo.getmALLSeatInfos();
						}
					} else if ("row".equals(xmlTag)) {
						if (allSeatInfos != null) {
							SeatRowInfo seatRowInfo = new SeatRowInfo(); 
							List<SeatInfo> rowSeatList = seatRowInfo.getmRowSeatList();
							String rowId = null;
							String rowNum = null;
							String columns = null;
							String SeatFlag = null;
							String[] splitedColumnId = null;
							String[] splitedSeatFlag= null;
							// Only rowId, rowNum, columns and SeatFlag are read; other row
							// attributes are ignored.
							for (int i = 0; i < attributeCount; i++) {
								String attributeName = parser.getAttributeName(i);
								String attributeValue = parser.getAttributeValue(i);
								if ("rowId".equals(attributeName)) {
									rowId = attributeValue;
									seatRowInfo.setmRowId(rowId);
								}else if ("rowNum".equals(attributeName)) {
									rowNum = attributeValue;
									seatRowInfo.setmRowNum(rowNum);
								}else if ("columns".equals(attributeName)) {
									columns = attributeValue;
								}else if ("SeatFlag".equals(attributeName)) {
									SeatFlag = attributeValue;
								}
							}
							if (columns != null && !"".equals(columns)) {  //分离座位（列）  
								// String.split drops trailing empty entries, so "01,02," gives two
								// columns, while an empty entry in the middle is kept.
								splitedColumnId = columns.split(",");
							}
							
							if (SeatFlag != null && !"".equals(SeatFlag)) { //分离座位的标识（可选或不可选） 
								splitedSeatFlag = SeatFlag.split(",");
							}
							int splitedColumnIdSize = 0;
							if (splitedColumnId != null) {
								splitedColumnIdSize = splitedColumnId.length;
							}
							int splitedSeatFlagSize = 0;
							if (splitedSeatFlag != null) {
								splitedSeatFlagSize = splitedSeatFlag.length;
							}
							if(splitedColumnIdSize >0){
								for (int i = 0; i < splitedColumnIdSize; i++) {
									SeatInfo seatInfo = new SeatInfo();
									// The column number is the zero-based position in the columns
									// list, not the column ID.
									seatInfo.setmColumnNum(i+"");
									if (rowId != null) {
										// The row ID is trimmed on each seat but stored untrimmed
										// on the row itself.
										seatInfo.setmRowId(rowId.trim());
									}
									if (rowNum != null) {
										seatInfo.setmRowNum(rowNum);
									}
									if (splitedColumnId[i] != null) {
										seatInfo.setmColumnId(splitedColumnId[i]);//座位ID
									}
									// Flags are set only when both lists have equal length.
									// Example: columns="01,02,03" with SeatFlag="0,1,0" gives
									// flags "0", "1", "0", but SeatFlag="0,1" leaves every seat
									// without a flag.
									if(splitedSeatFlag != null && splitedSeatFlagSize == splitedColumnIdSize){
										seatInfo.setmSeatFlag(splitedSeatFlag[i]);//座位标识
									}
									rowSeatList.add(seatInfo);
								}
							}
							// A row is added even when it has no columns, leaving it with an empty
							// seat list.
							allSeatInfos.add(seatRowInfo);
						}
					}	
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hallShowSeatInfo;
	}

}
