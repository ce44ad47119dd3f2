/*
 * One entry from a card-list query, holding only text fields such as card id, class id, name,
 * usage method, top-up site and service number. Each field has a plain setter and getter, and
 * unset fields stay null.
 */
package com.talrirel.struct.gamecard;

/**
 * 点卡列表查询返回结果
 */
public class GameCardQueryListCardInfo {

	private String cardid;
	private String classid;
	private String cardname;
	private String usemethod;
	private String fullcostsite;
	private String proare;
	/**
	 * The only camel-case field here; the rest are all lower case.
	 */
	private String serviceNum;

	public void setCardId(String cardid) {
		this.cardid = cardid;
	}

	public String getCardId() {
		return cardid;
	}

	public void setClassId(String classid) {
		this.classid = classid;
	}

	public String getClassId() {
		return classid;
	}

	public void setCardName(String cardname) {
		this.cardname = cardname;
	}

	public String getCardName() {
		return cardname;
	}

	public void setUseMethod(String usemethod) {
		this.usemethod = usemethod;
	}

	public String getUseMethod() {
		return usemethod;
	}

	/**
	 * Spelled with a lower-case "s", unlike setFullCostSite in GameCardQueryCardInfo, so code
	 * moving data between the two classes must use each class's own method name.
	 */
	public void setFullCostsite(String fullcostsite) {
		this.fullcostsite = fullcostsite;
	}

	public String getFullCostsite() {
		return fullcostsite;
	}

	public void setProare(String proare) {
		this.proare = proare;
	}

	public String getProare() {
		return proare;
	}

	public void setServiceNum(String serviceNum) {
		this.serviceNum = serviceNum;
	}

	public String getServiceNum() {
		return serviceNum;
	}

}
