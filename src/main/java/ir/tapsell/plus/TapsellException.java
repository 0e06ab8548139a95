/*
 * An AdException subtype with a no-argument constructor and one that wraps a cause.
 */
package ir.tapsell.plus;

public class TapsellException extends AdException {
    public TapsellException() {
        super();
    }

    public TapsellException(Throwable throwable) {
        super(throwable);
    }
}
