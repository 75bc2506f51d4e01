/*
 * Checked exception that only carries the message text it is constructed with.
 */
package com.galderel.guis.core.http.exception;

public class VerifyLoginException extends Exception {

    public VerifyLoginException(String msg) {
        super(msg);
    }

}
