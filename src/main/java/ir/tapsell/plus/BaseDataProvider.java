/*
 * Abstract subtype of BaseComponent that adds no members of its own.
 */
package ir.tapsell.plus;

public abstract class BaseDataProvider extends BaseComponent {
}
