package com.galderel.guis.core.http.exception;

/**
 * Checked exception that carries only the server's message, with no cause attached.
 */
public class ServerException extends Exception {

    public ServerException(String msg) {
        super(msg);
    }

}
