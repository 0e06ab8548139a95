/*
 * Empty interface extending Kotlin's KMappedMarker that declares no methods of its own.
 */
package ir.tapsell.plus;

public interface MarkerExtension extends kotlin.jvm.internal.markers.KMappedMarker {
}
