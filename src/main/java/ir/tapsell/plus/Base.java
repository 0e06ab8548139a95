/*
 * Adds no members; it gives AbstractTagBase a further abstract subclass to extend.
 */
package ir.tapsell.plus;

public abstract class Base extends AbstractTagBase {
}
