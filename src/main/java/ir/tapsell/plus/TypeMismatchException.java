/*
 * A ClassCastException that carries only the given message.
 */
package ir.tapsell.plus;

public final class TypeMismatchException extends ClassCastException {
    public TypeMismatchException(String str) {
        super(str);
    }
}
