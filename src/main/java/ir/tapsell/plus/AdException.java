/*
 * Checked exception that is either created empty or wraps another Throwable as its cause.
 */
package ir.tapsell.plus;

public class AdException extends Exception {

    public AdException() {
    }

    public AdException(Throwable cause) {
        super(cause);
    }

}
