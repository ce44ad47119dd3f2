/*
 * Delete-order response that adds nothing and inherits every field of HotelOrderRsp.
 */
package com.talrirel.struct.common;

import com.talrirel.struct.hotel.HotelOrderRsp;

public class DeleteOrderRsp extends HotelOrderRsp{
}
