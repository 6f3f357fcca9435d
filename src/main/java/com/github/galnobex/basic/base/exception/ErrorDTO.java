/*
 * Carries an error message and an integer code; neither can change once constructed.
 */
package com.github.galnobex.basic.base.exception;

public class ErrorDTO {
    private String message;
    private int code;

    /**
     * An error with a message only; the code is 0.
     */
    public ErrorDTO(String message) {
        this.message = message;
    }

    public ErrorDTO(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
