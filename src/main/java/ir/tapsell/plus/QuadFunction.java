package ir.tapsell.plus;

/**
 * Callback that takes four arguments and returns one result.
 */
public interface QuadFunction extends BaseCallback {

    /**
     * Applies this function to the given arguments.
     *
     * @param arg1 the first function argument
     * @param arg2 the second function argument
     * @param arg3 the third function argument
     * @param arg4 the fourth function argument
     * @return the function result
     */
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);

}
