/*
 * Checked exception carrying a message and an integer code, which stays -1 when built without
 * arguments.
 */
package com.norleria.butler.common.http;

public class ApiException extends Exception {

    private int code = -1;

    public ApiException() {
    }

    public ApiException(String desc, int code) {
        super(desc);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
