/*
 * A lazy header that always returns the fixed string given at construction. Equality and hash
 * follow that string, so two factories with the same text are interchangeable as keys. A null
 * value makes hashCode throw, and equals throws when given another StringHeaderFactory.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.model.LazyHeaderFactory;

public final class StringHeaderFactory implements LazyHeaderFactory {
    public final String value;

    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override
    public String buildHeader() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StringHeaderFactory) {
            return value.equals(((StringHeaderFactory) obj).value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StringHeaderFactory{value='");
        sb.append(value);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
