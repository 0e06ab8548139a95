/*
 * Declares an abstract subtype of BaseComponent3 that adds no members of its own.
 */
package ir.tapsell.plus;

public abstract class AbstractSettingsBase extends BaseComponent3 {
}
