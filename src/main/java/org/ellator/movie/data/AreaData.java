/*
 * Holds one area's attributes as strings in a map keyed by the server's XML attribute names. Child
 * areas are nested as a list, forming a province-city-district tree. Numeric getters convert
 * through getInt.
 */
package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * @描述：地区数据（省、市、区），属性来自返回的 XML：areaName、areaNo、isCanSale 等
 */
public class AreaData {

	/**
	 * 地区数据集合
	 */
	private Map<String, String> mAreaDataAMap;

	/**
	 * 下级地区（省下的市，市下的区）
	 */
	private List<AreaData> mChildAreaDatas;

	public AreaData() {
		mAreaDataAMap = new HashMap<String, String>();
		mChildAreaDatas = new ArrayList<AreaData>();
	}

	/**
	 * Returns the live map, so callers can fill attributes such as isCanSale that have no setter.
	 */
	public Map<String, String> getmAreaDataAMap() {
		return mAreaDataAMap;
	}

	public List<AreaData> getChildAreaDatas() {
		return mChildAreaDatas;
	}

	/**
	 * @描述：获取地区名称
	 * @return String
	 */
	public String getmAreaName() {
		return mAreaDataAMap.get("areaName");
	}

	public void setmAreaName(String mAreaName) {
		mAreaDataAMap.put("areaName", mAreaName);
	}

	/**
	 * @描述：获取地区码
	 * @return String
	 */
	public String getmAreaNo() {
		return mAreaDataAMap.get("areaNo");
	}

	public void setmAreaNo(String mAreaNo) {
		mAreaDataAMap.put("areaNo", mAreaNo);
	}

	/**
	 * @描述：获取地区类型（3 省，4 市，5 区）
	 * @return int
	 */
	public int getmAreaType() {
		return getInt("areaType");
	}

	public void setmAreaType(String mAreaType) {
		mAreaDataAMap.put("areaType", mAreaType);
	}

	/**
	 * @描述：是否可售票（1 可售，-1 不可售）
	 * @return int
	 */
	public int getmIsCanSale() {
		return getInt("isCanSale");
	}

	/**
	 * Parses the stored text as a double and truncates toward zero: "4" and "4.0" give 4, "-1"
	 * gives -1. Any value isNumberData rejects gives 0, so 0 means missing or unreadable rather
	 * than one of the documented codes.
	 */
	private int getInt(String key) {
		String mValue = mAreaDataAMap.get(key);
		if (CommonOpptionUtil.isNumberData(mValue)) {
			return (int) Double.parseDouble(mValue);
		}
		return 0;
	}
}
