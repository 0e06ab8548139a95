/*
 * Marker interface joining Kotlin's mutable property setter and one-argument function types,
 * adding no members.
 */
package ir.tapsell.plus;

public interface CombinedCallbacks extends kotlin.reflect.KMutableProperty.Setter, kotlin.jvm.functions.Function1 {
}
