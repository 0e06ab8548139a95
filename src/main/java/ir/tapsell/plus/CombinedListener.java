/*
 * Joins a Kotlin property getter with NoArgAction and adds no members.
 */
package ir.tapsell.plus;

public interface CombinedListener extends kotlin.reflect.KProperty.Getter, NoArgAction {
}
