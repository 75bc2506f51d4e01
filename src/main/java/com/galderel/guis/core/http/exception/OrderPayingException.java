/*
 * Checked exception that only carries the message text it is constructed with.
 */
package com.galderel.guis.core.http.exception;

public class OrderPayingException extends Exception {

    public OrderPayingException(String msg) {
        super(msg);
    }

}
