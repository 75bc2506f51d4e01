package com.galderel.guis.core.Model;

/**
 * 接口无数据返回时的 data
 */
public class EmptyBean {
}
