package org.ellator.movie.data;

/**
 * 标准票的支付成功后信息
 * 
 * 
 */
public class OrderCommonTicketReturnInfo {

    /**
     * 返回信息
     */
    private ReturnInfo mReturnInfo;

    /**
     * 订单号
     */
    private String mOrderNo;

    public OrderCommonTicketReturnInfo() {
        // Only the return info is created; the order number stays null until it is set.
        mReturnInfo = new ReturnInfo();
    }

    /**
     * @描述：获取返回信息
     * @param
     * @return ReturnInfo
     */
    public ReturnInfo getmReturnInfo() {
        // There is no setter, so this instance is filled in place.
        return mReturnInfo;
    }

    /**
     * @描述：获取订单号
     * @return String
     */
    public String getmOrderNo() {
        return mOrderNo;
    }

    /**
     * @描述：设置订单号
     * @param mOrderNo 订单号
     * @return void
     */
    public void setmOrderNo(String mOrderNo) {
        this.mOrderNo = mOrderNo;
    }

}
