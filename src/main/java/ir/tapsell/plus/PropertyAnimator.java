/*
 * Kotlin property type that is both readable and mutable, exposing its setter as
 * CombinedCallbacks.
 */
package ir.tapsell.plus;

public interface PropertyAnimator extends kotlin.reflect.KProperty0, kotlin.reflect.KMutableProperty {

    CombinedCallbacks getSetter();
}
