package com.talrirel.struct.discount;

import android.graphics.Bitmap;

public class SaleInfo {

	private String ImageUrl; // 图片地址
	private String SimpleInfo; // 简单信息
	private String DetailInfo; // 详细信息
	/**
	 * Public and null until a caller assigns it; nothing in this class loads it from ImageUrl.
	 */
	public Bitmap bm = null;

	/**
	 * 设置图片地址
	 * 
	 * @param arg
	 *            图片地址
	 */
	public void setImageUrl(String arg) {
		ImageUrl = arg;
	}

	/**
	 * 获得图片地址
	 */
	public String getImageUrl() {
		return ImageUrl;
	}

	/**
	 * 设置简单信息
	 * 
	 * @param arg
	 *            简单信息
	 */
	public void setSimpleInfo(String arg) {
		SimpleInfo = arg;
	}

	/**
	 * 获得简单信息
	 */
	public String getSimpleInfo() {
		return SimpleInfo;
	}

	/**
	 * 设置详细信息
	 * 
	 * @param arg
	 *            详细信息
	 */
	public void setDetailInfo(String arg) {
		DetailInfo = arg;
	}

	/**
	 * 获得详细信息
	 */
	public String getDetailInfo() {
		return DetailInfo;
	}
}
