/*
 * Holds the state of one waterfall request: its ID, the waterfall model, a mutable state that
 * starts at SEND_REQUEST, and a map of entries.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallModel;

import java.util.LinkedHashMap;

public final class WaterfallRequest {
    public RequestStateEnum state;
    public final String requestId;
    public final WaterfallModel waterfall;
    /**
     * A LinkedHashMap keeps entries in insertion order when iterated.
     */
    public final LinkedHashMap entries;

    public WaterfallRequest(String str, WaterfallModel waterfallModel) {
        this.requestId = str;
        this.waterfall = waterfallModel;
        this.state = RequestStateEnum.SEND_REQUEST;
        this.entries = new LinkedHashMap();
    }
}
