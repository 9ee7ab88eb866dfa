/*
 * Extends the status-and-data reply with a message string from the server.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MessageResponse<T> extends BaseResponse<T> {
    /**
     * This is an instance field, not a static one, so every object carries its own copy of the
     * same text.
     */
    public final String HOUSE_FULL_CONSTANT = "HOUSE_FULL";
    @SerializedName("message")
    private String message;

    public MessageResponse(String status, T data, String message) {
        super(status, data);
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
