/*
 * Declares an abstract subtype of JobNode that adds no members of its own.
 */
package ir.tapsell.plus;

public abstract class BaseComponent2 extends JobNode {
}
