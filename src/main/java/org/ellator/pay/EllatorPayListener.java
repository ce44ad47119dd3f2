package org.ellator.pay;

import android.content.Context;

import java.util.Map;

/**
 * 支付事件封装，根据不同的支付，写特殊处理
 */
public interface EllatorPayListener {

    /**
     * 支付事件封装
     * @param context
     * @param map 
     */
    public void payAction(Context context, Map<String, String> map);
}
