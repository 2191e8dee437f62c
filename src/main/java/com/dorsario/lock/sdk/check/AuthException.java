/*
 * Checked exception for app-key authorization failures; the no-argument form carries the fixed
 * message "AppKey is not available".
 */
package com.dorsario.lock.sdk.check;

/**
 * 因 AppKey 授权的问题产生的错误
 */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }

    public AuthException() {
        super("AppKey is not available");
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
