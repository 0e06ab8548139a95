/*
 * Adds no members to AbstractCoroutineBase; it serves as the direct parent of Base.
 */
package ir.tapsell.plus;

public abstract class AbstractTagBase extends AbstractCoroutineBase {
}
