/*
 * Marker interface that extends BaseCallback and adds no members.
 */
package ir.tapsell.plus;

public interface MarkerInterface2
extends BaseCallback {
}
