/*
 * Adds no methods of its own to the three-argument Function3 type.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function3;

public interface ExtendedMarker extends Function3 {
}
