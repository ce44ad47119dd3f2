/*
 * Holds the card id for a card-info query, with upper-case Set and Get accessors.
 */
package com.talrirel.struct.gamecard;

public class QueryGameCardInfoReq {
    
	String CardId;

	public void SetCardId(String temp)
	{
		CardId=temp;
	}
	
	public String GetCardId()
	{
		return CardId;
	}

	
}
