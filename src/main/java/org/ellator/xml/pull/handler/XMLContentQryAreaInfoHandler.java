/*
 * Turns an area XML stream into a three-level tree of AreaData: provinces, each holding its
 * cities, each holding its zones. One pull-parser loop reacts only to start tags. It keeps the
 * child list of the latest province and city, so later city and zone tags attach beneath them by
 * document order rather than by closing tags. Each node gets a level marker ("3", "4" or "5") and
 * copies its XML attributes into its attribute map.
 */
package org.ellator.xml.pull.handler;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.ellator.movie.data.AreaData;
import org.xmlpull.v1.XmlPullParser;

/**
 * 解析区域XML 
 */
public class XMLContentQryAreaInfoHandler {
	private static final String TAG = XMLContentQryAreaInfoHandler.class.getSimpleName();
	
	/**解析区域信息的XML*/
   public List<AreaData> parseXML(InputStream inputStream){
	   XmlPullParser parser = Xml.newPullParser();
	   int eventType;
	   // Stays null until an areas tag is seen, so a document without one yields null.
	   List<AreaData> provinceAreaDatas = null;//省份列表
	   List<AreaData> cityAreaDatas = null;//城市列表
	   List<AreaData> zoneAreaDatas = null;//区域列表
	   AreaData provinceAreaData = null;//省份内容
	   AreaData cityAreaData  = null;//城市内容
	   AreaData zoneAreaData  = null;//区域内容
	   Stack<AreaData> areaDataStack = new Stack<AreaData>();
		try {
			parser.setInput(inputStream, "UTF-8");//打开解析器
			eventType = parser.getEventType(); //获取事件类型
			while (eventType != XmlPullParser.END_DOCUMENT) {//解析整个XML
				String xmlTag;
				// For text and other non-tag events the name is null; the literal-first equals
				// calls below then just fail to match.
				xmlTag = parser.getName();//获取ｔａｇ
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					
					break;
				case XmlPullParser.START_TAG:	
					if ("areas".equals(xmlTag)) {
						provinceAreaDatas = new ArrayList<AreaData>();
					} else if ("province".equals(xmlTag)) {
						// Province tags that come before any areas tag are skipped.
						if(provinceAreaDatas != null){
							provinceAreaData = new AreaData();
							provinceAreaData.setmAreaType("3");
							areaDataStack.push(provinceAreaData);
							Map<String, String> areaMap = provinceAreaData.getmAreaDataAMap();
							if(areaMap != null){
								int size = parser.getAttributeCount();
								for (int i = 0; i < size; i++) {
									String attributeName = parser.getAttributeName(i);
									String attributeValue = parser.getAttributeValue(i);
									areaMap.put(attributeName, attributeValue);
								}
							}
							provinceAreaDatas.add(provinceAreaData);
							// Every following city tag goes into this province's child list until
							// the next province tag starts.
							cityAreaDatas = provinceAreaData.getChildAreaDatas();
						}
					} else if ("city".equals(xmlTag)) {
						if(cityAreaDatas != null){
							cityAreaData = new AreaData();
							cityAreaData.setmAreaType("4");
							areaDataStack.push(cityAreaData);
							Map<String, String> areaMap = cityAreaData.getmAreaDataAMap();
							if(areaMap != null){
								int size = parser.getAttributeCount();
								for (int i = 0; i < size; i++) {
									String attributeName = parser.getAttributeName(i);
									String attributeValue = parser.getAttributeValue(i);
									// Example: isCanSale="Y" is stored as "1", "N" as "-1", and
									// any other value is stored unchanged.
									if("isCanSale".equals(attributeName)){//是否售卖
										if ("Y".equals(attributeValue)) {//1   能售卖
											attributeValue = "1";
										} else if ("N".equals(attributeValue)) {//-1  不能售卖
											attributeValue = "-1";
										}
									}
									areaMap.put(attributeName, attributeValue);//将属性存入map集合中
								}
							}
							cityAreaDatas.add(cityAreaData);
							// Following zone tags attach to this city, even across a province
							// boundary, until another city tag starts.
							zoneAreaDatas = cityAreaData.getChildAreaDatas();
							
						}
					}  else if ("zone".equals(xmlTag)) {
						// Zone tags seen before any city are dropped.
						if(zoneAreaDatas != null){
							zoneAreaData = new AreaData();
							zoneAreaData.setmAreaType("5");
							
							Map<String, String> areaMap = zoneAreaData.getmAreaDataAMap();
							if(areaMap != null){
								int size = parser.getAttributeCount();
								for (int i = 0; i < size; i++) {
									String attributeName = parser.getAttributeName(i);
									String attributeValue = parser.getAttributeValue(i);
									areaMap.put(attributeName, attributeValue);
								}
							}
							zoneAreaDatas.add(zoneAreaData);
						}
					}			
					break;	
				}
				eventType = parser.next();
			}
			inputStream.close();
			
		} catch (Exception e) {
			// On a parse or I/O error the trace is printed and the list built so far, possibly
			// partial or null, is returned.
			e.printStackTrace();
		}
		return provinceAreaDatas;
		
   }
}
