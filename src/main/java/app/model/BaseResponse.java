/*
 * Wraps a server reply as a status string plus a typed payload.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {
    @SerializedName("data")
    public T data;
    @SerializedName("status")
    public String status;

    public BaseResponse(String status, T data) {
        this.status = status;
        this.data = data;
    }

    public T getData() {
        return this.data;
    }

    /**
     * The comparison is case-sensitive, and a null or "pass" status yields false.
     */
    public boolean isSuccess() {
        return "PASS".equals(this.status);
    }
}
