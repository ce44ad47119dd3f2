/*
 * Base request with a default MHeader; toGsonString serializes the whole subclass object, header
 * included.
 */
package com.talrirel.struct.json.hotel;

import com.google.gson.Gson;

public class HotelReq {
	public MHeader Header = new MHeader();

	public String toGsonString() {

		Gson temp_gson = new Gson();

		return temp_gson.toJson(this);
	}
}
