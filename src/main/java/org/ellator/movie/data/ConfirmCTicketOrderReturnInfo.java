package org.ellator.movie.data;

/**
 * 标准票订单支付后的确认信息
 * 
 * 
 */
public class ConfirmCTicketOrderReturnInfo extends ConfirmReturnInfo {}
