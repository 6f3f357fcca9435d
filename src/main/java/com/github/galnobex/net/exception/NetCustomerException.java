package com.github.galnobex.net.exception;

/**
 * A failure the server reported in its response body (code and message), or one the client
 * raises with its own code (-103 missing parameters or login, 66 no default address).
 */
public class NetCustomerException extends RuntimeException {
    /**
     * SimpleResponseSubscriber compares this against 1012 to recognise an expired login thrown as
     * an exception.
     */
    private final int resultCode;

    public NetCustomerException(int resultCode, String message) {
        super(message);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
