package ir.tapsell.plus;

import java.io.Serializable;

import kotlin.Result.Failure;

/**
 * Base for result values; a failure carries its exception.
 */
public abstract class Result implements Serializable {

    /**
     * Returns the exception held by a failure value, or null for any other value.
     */
    public static final Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        return null;
    }
}
