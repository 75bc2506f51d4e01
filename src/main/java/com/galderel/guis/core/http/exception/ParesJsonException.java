/*
 * Checked exception that only carries the message text it is constructed with.
 */
package com.galderel.guis.core.http.exception;

public class ParesJsonException extends Exception {

    public ParesJsonException(String msg) {
        super(msg);
    }

}
