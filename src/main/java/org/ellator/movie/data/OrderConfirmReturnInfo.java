/*
 * Adds a numeric ticket type to the shared payment-confirmation fields; the type is parsed from
 * text and defaults to 0.
 */
package org.ellator.movie.data;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 支付后的确认信息
 * 
 * 
 */
public class OrderConfirmReturnInfo extends ConfirmReturnInfo {

    private int mTicketType;

    public OrderConfirmReturnInfo() {
        super();
        mTicketType = 0;
    }

    public int getmTicketType() {
        return mTicketType;
    }

    public void setmTicketType(String mTicketType) {
        // Rejected text leaves the earlier value unchanged.
        if (CommonOpptionUtil.isNumberData(mTicketType)) {
            this.mTicketType = Integer.parseInt(mTicketType);
        }
    }

}
