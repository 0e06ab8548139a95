/*
 * Mutable record of one fetched response: url, body bytes, headers, entries, size and three
 * timestamps.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResponseData {
    public byte[] body;
    public List entries;
    public long expiresAt;
    public long fetchedAt;
    /**
     * Starts as the shared empty immutable map, so it is non-null but cannot be added to until it
     * is reassigned.
     */
    public Map headers = Collections.emptyMap();
    public long size;
    public long staleAt;
    public String url;
}
