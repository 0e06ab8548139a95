/*
 * Marker interface that adds no members to BaseCallback.
 */
package ir.tapsell.plus;

public interface CompositeFlow extends BaseCallback {}
