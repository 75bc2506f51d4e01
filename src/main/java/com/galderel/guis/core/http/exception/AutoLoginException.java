/*
 * Checked exception that only carries the message text it is constructed with.
 */
package com.galderel.guis.core.http.exception;

public class AutoLoginException extends Exception {

    public AutoLoginException(String msg) {
        super(msg);
    }

}
