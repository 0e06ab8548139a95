/*
 * Holds a Gson-serializable log message, taken from a holder's text. The params list is left null.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MessagePayload {
    @SerializedName("message")
    private String message;
    @SerializedName("params")
    private List<String> params = null;

    public MessagePayload(TextHolder message) {
        this.message = message.text;
    }
}
