/*
 * Combines java.util.List with Kotlin's KMappedMarker, adding no members.
 */
package ir.tapsell.plus;

import java.util.List;

public abstract interface ObservableList extends List, kotlin.jvm.internal.markers.KMappedMarker {
}
