package org.ellator.movie.data;

/**
 * 支付后的确认信息
 * 
 * 
 */
public class ConfirmReturnInfo {

    /**
     * 返回信息
     */
    private ReturnInfo mReturnInfo = new ReturnInfo();

    /**
     * 订单号
     */
    private String mOrderNo;  

    /**
     * @描述：获取返回信息
     * @param
     * @return ReturnInfo
     */
    public ReturnInfo getmReturnInfo() {
        // The same ReturnInfo instance is returned on every call, and there is no setter, so
        // callers fill it in place rather than replacing it.
        return mReturnInfo;
    }

    /**
     * @描述：获取订单号
     * @param
     * @return String
     */
    public String getmOrderNo() {
        // Null until setmOrderNo is called, because the field has no initializer.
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
