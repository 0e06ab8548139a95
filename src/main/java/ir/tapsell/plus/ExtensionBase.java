/*
 * Abstract BaseComponent subclass that adds no members and only declares a public no-argument
 * constructor.
 */
package ir.tapsell.plus;

public abstract class ExtensionBase extends BaseComponent {

    public ExtensionBase() {

    }
}
