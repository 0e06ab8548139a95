/*
 * Holds a success callback and an error callback, each preset to a shared default value.
 */
package ir.tapsell.plus;

public final class ActionCallbacks {
    public NoArgAction onSuccess;
    public Function2 onError;

    public ActionCallbacks() {
        onSuccess = KbSupplier.THIRD;
        onError = Defaults.NO_OP;
    }
}
