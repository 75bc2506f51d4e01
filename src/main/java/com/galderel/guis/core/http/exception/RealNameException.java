/*
 * Checked exception that only carries the message text it is constructed with.
 */
package com.galderel.guis.core.http.exception;

public class RealNameException extends Exception {

    public RealNameException(String msg) {
        super(msg);
    }

}
