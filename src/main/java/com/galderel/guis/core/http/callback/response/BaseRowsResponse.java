/*
 * Same wrapper shape as the data variant, but the typed payload arrives in rows, typically a list
 * for paged queries.
 */
package com.galderel.guis.core.http.callback.response;

/**
 * 接口返回的外层结构，rows 为业务数据
 */
public class BaseRowsResponse<T> {
    private int httpCode;
    private String msg;
    private T rows;
    private String ticket;
    private String phone;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getRows() {
        return rows;
    }

    public String getTicket() {
        return ticket;
    }

    public String getPhone() {
        return phone;
    }
}
