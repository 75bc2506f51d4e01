/*
 * Generic reply wrapper: the status code and message sit beside the typed payload in data, with
 * ticket and phone carried alongside it.
 */
package com.galderel.guis.core.http.callback.response;

/**
 * 接口返回的外层结构，data 为业务数据
 */
public class BaseDataResponse<T> {
    private int httpCode;
    private String msg;
    private T data;
    private String ticket;
    private String phone;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getTicket() {
        return ticket;
    }

    public String getPhone() {
        return phone;
    }
}
