/*
 * Empty abstract base class that declares no members for its subclasses.
 */
package ir.tapsell.plus;

public abstract class BaseMarker {
}
