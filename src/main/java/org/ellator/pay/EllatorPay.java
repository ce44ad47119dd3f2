/*
 * Passes payment requests to a listener that the host app injects. One shared instance holds one
 * listener, setListener replaces it, and pay forwards the context and parameter map to that
 * listener's payAction.
 */
package org.ellator.pay;

import android.content.Context;

import java.util.Map;

/**
 * MopOn支付事件，配合依赖，该包仅仅作为事件传递
 */
public class EllatorPay {
    
    //主监听事件
    private EllatorPayListener listener;
    
    //外部事件监听工程
    public static EllatorPay ellatorPay = new EllatorPay();
    
    /**
     * The private constructor keeps the static ellatorPay field as the only instance.
     */
    private EllatorPay(){}
    
    public static EllatorPay getInstance(){
        return ellatorPay;
    }
    
    public EllatorPayListener getListener(){
        return listener;
    }
    
    // set事件处理接口实现类，每次接口方法都是一个事件routine。
    public void setListener(EllatorPayListener listener){
        this.listener = listener;
    }
    
 // 支付事件
    public void pay(Context context, Map<String, String> map){
        
        // 将事件交给外部注入的监听处理
        if (null != this.listener) {
            // The map goes to the listener as is; any keys and values it needs are defined by the
            // listener.
            this.listener.payAction(context, map);
        }else {
            new Throwable("please get EllatorPay object and setListener!");
        }
        
    }
    
}
