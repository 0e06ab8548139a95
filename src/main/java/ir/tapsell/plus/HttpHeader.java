/*
 * Immutable name and value pair with value equality. equals accepts only exact HttpHeader
 * instances and compares both strings with TextUtils.equals, so two null names also count as
 * equal.
 */
package ir.tapsell.plus;

import android.text.TextUtils;

public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HttpHeader.class != obj.getClass()) {
            return false;
        }

        HttpHeader other = (HttpHeader) obj;
        return TextUtils.equals(this.name, other.name)
                && TextUtils.equals(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: name "A" (hash 65) and value "b" (hash 98)
        // give 65 × 31 + 98 = 2113.
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Header[name=" + this.name + ",value=" + this.value + "]";
    }
}
