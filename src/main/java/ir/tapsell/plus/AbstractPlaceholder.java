/*
 * Abstract base class with no fields or methods, extending only Object.
 */
package ir.tapsell.plus;

public abstract class AbstractPlaceholder {
}
