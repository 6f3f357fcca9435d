package com.github.galnobex.basic.base.exception;

public class ErrorDTO {
    private String message;
    private int code;

    /**
     * This constructor ignores its argument, leaving message null and code 0.
     */
    public ErrorDTO(String message) {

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
