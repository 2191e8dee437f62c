/*
 * Turns failed requests into display text drawn from string resources through ResourceHelper.
 * Status codes and thrown errors are handled by two separate static methods, and the class holds
 * no state.
 */
package com.norleria.butler.common.http.request;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.ResourceHelper;

import java.net.SocketTimeoutException;

/**
 * Describe:  Http网络错误信息
 */

public class HttpErrorMessages {

    /**
     * A code with no case of its own, for example 401 or 503, falls to the default branch and gets
     * R.string.errDefault.
     */
    public static String getErrorMessage(int code) {
        String errorMessage;
        switch (code) {
            case 404:
                errorMessage = ResourceHelper.getString(R.string.err404);
                break;
            case 405:
                errorMessage = ResourceHelper.getString(R.string.err405);
                break;
            case 500:
                errorMessage = ResourceHelper.getString(R.string.err500);
                break;
            case 502:
                errorMessage = ResourceHelper.getString(R.string.err502);
                break;
            // 610 is not a standard HTTP status, and it reads the resource named err2020.
            case 610:
                errorMessage = ResourceHelper.getString(R.string.err2020);
                break;
            default:
                errorMessage = ResourceHelper.getString(R.string.errDefault);
                break;
        }
        return errorMessage;
    }

    /**
     * Checks run in order: a SocketTimeoutException yields the timeout resource. Next, a message
     * equal to "canceled" in any letter case yields the fixed English text "request canceled".
     * Anything else returns the throwable's own message, which can itself be null.
     */
    public static String getThrowableMessage(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return ResourceHelper.getString(R.string.errTimeout);
        } else if (throwable != null && throwable.getMessage() != null && throwable.getMessage().equalsIgnoreCase("canceled")) {
            return "request canceled";
        } else
            return throwable.getMessage();
    }

}
