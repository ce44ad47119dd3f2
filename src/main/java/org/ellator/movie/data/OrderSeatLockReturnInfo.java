package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 座位锁定的返回信息类
 * 
 * 
 */
public class OrderSeatLockReturnInfo {

    /**
     * 返回信息
     */
    private ReturnInfo mReturnInfo;

    /**
     * 订单号
     */
    private String mOrderNo;

    /**
     * 锁定后的座位数组
     */
    private List<SeatInfo> mLockedSeatInfos;

    /** 构造函数 **/
    public OrderSeatLockReturnInfo() {
        // The order number is left null, while the return info and seat list start non-null.
        super();
        mReturnInfo = new ReturnInfo();
        mLockedSeatInfos = new ArrayList<SeatInfo>();
    }

    /**
     * @描述：获取返回信息
     * @return ReturnInfo
     */
    public ReturnInfo getmReturnInfo() {
        return mReturnInfo;
    }

    /**
     * @描述：获取订单号
     * @param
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

    /**
     * @描述：获取锁定座位信息
     * @return List<SeatInfo>
     */
    public List<SeatInfo> getmLockedSeatInfos() {
        // Returns the live list, so seats added through it become part of this result.
        return mLockedSeatInfos;
    }

    /**
     * @描述 : 设置锁定后的座位信息
     * @param mLockedSeatInfos
     */
    public void setmLockedSeatInfos(List<SeatInfo> mLockedSeatInfos) {
        // Replaces the list; a null argument makes getmLockedSeatInfos return null.
        this.mLockedSeatInfos = mLockedSeatInfos;
    }
}
