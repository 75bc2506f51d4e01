package com.galderel.guis.core.Model.mine;

/**
 * 订单
 */
public class OrderBean {
}
