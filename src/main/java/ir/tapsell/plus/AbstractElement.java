/*
 * Abstract subtype of BaseElement that adds no members of its own.
 */
package ir.tapsell.plus;

public abstract class AbstractElement extends BaseElement {
}
