package ir.tapsell.plus.model;

/**
 * Stand-in for the Tapsell Plus ad SDK's TapsellPlusAdModel (the SDK is not served here): the
 * answer to an ad request, holding its response id.
 */
public class TapsellPlusAdModel {
    private final String responseId;

    public TapsellPlusAdModel(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
