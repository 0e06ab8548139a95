/*
 * Callback that receives values through onValue and a completion signal through onFinish.
 */
package ir.tapsell.plus;

public interface ResultCallback {
    void onFinish();

    void onValue(Object obj);
}
