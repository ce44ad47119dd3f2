/*
 * Holds a card type's Id and Name; CreditCardInfo creates an empty one by default.
 */
package com.talrirel.struct.json.hotel;

public class CreditCardTypeInfo {
	public String Id;// 信用卡标识符
	public String Name;// 信用卡名称

	public CreditCardTypeInfo() {
	}

	public CreditCardTypeInfo(String id, String name) {
		this.Id = id;
		this.Name = name;
	}
}
