/*
 * Holds a network result in one of three shapes: a raw HTTP reply with body bytes, a header map
 * and a read-only header list; a failure with an AdException in payload and the other fields null;
 * or a parsed body with its ResponseData in headerMap. The constructors that take only a header
 * list or only a header map derive the other form from it, so a raw reply carries both.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class NetworkResponse {
    public boolean notModified;

    public NetworkResponse(int statusCode, byte[] body, boolean notModified, long timeMs, List headers) {
        this(body, toHeaderMap(headers), headers, notModified);
    }

    public NetworkResponse(AdException fault) {
        notModified = false;
        body = null;
        headerMap = null;
        payload = fault;
    }

    public NetworkResponse(Object body, ResponseData data) {
        notModified = false;
        this.body = body;
        headerMap = data;
        payload = null;
    }

    public NetworkResponse(byte[] data, Map headers) {
        this(data, headers, toHeaderList(headers), false);
    }

    public NetworkResponse(
            byte[] rawData,
            Map headers,
            List allHeaders,
            boolean notModified
    ) {
        body = rawData;
        headerMap = headers;
        // A null list stays null; otherwise payload is a read-only view of the list.
        payload = allHeaders == null ? null : Collections.unmodifiableList(allHeaders);
        this.notModified = notModified;
    }

    public final Object body;

    public final Object headerMap;

    public final Object payload;

    private static Map toHeaderMap(List rawHeaders) {
        if (rawHeaders == null) return null;

        if (rawHeaders.isEmpty()) return Collections.emptyMap();

        // Case-insensitive ordering merges names that differ only in case, e.g. "Content-Type: a"
        // followed by "content-type: b" leaves one entry with value b.
        Map headerMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (HttpHeader header : (List<HttpHeader>) rawHeaders) {
            headerMap.put(header.name, header.value);
        }
        return headerMap;
    }

    private static List toHeaderList(Map headers) {
        if (headers == null) return null;

        if (headers.isEmpty()) return Collections.emptyList();

        Collection rawHeaders = new ArrayList(headers.size());

        for (Object mapEntry : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) mapEntry;
            // Keys and values must be Strings, or the casts throw ClassCastException.
            rawHeaders.add(new HttpHeader((String) entry.getKey(), (String) entry.getValue()));
        }

        return (List) rawHeaders;
    }
}
