package app.model;

import c.q.d.b0.b;

public class BaseResponse<T> {
    @b("data")
    public T data;
    @b("status")
    public String status;

    public BaseResponse(String status, T data) {
        this.status = status;
        this.data = data;
    }

    public T getData() {
        return this.data;
    }

    /**
     * Only the exact, case-sensitive status PASS counts, so a null status yields false.
     */
    public boolean isSuccess() {
        return "PASS".equals(this.status);
    }
}
