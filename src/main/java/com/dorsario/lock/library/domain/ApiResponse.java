/*
 * Gson-mapped server reply envelope, where any non-negative error code counts as success.
 */
package com.dorsario.lock.library.domain;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<Data> {
    @SerializedName("ErrorCode") public int errorCode;
    @SerializedName("Message") public String message;
    @SerializedName("Data") public Data data;

    public boolean isSuccess() {
        return errorCode >= 0;
    }
}
