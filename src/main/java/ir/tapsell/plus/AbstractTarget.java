/*
 * Abstract subtype of AbstractBaseNode that declares no members of its own.
 */
package ir.tapsell.plus;

public abstract class AbstractTarget extends AbstractBaseNode {
}
