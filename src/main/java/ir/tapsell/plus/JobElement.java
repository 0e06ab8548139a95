/*
 * Marker subtype of ContextElement with no members of its own.
 */
package ir.tapsell.plus;

public interface JobElement extends ContextElement {
}
