/*
 * Request type with no fields, so every instance carries no data.
 */
package com.talrirel.struct.oilcard;

public class OilCardInfoReq{

}
