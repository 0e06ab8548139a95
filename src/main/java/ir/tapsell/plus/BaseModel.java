/*
 * Abstract subtype of ObjectUtils that adds no members of its own.
 */
package ir.tapsell.plus;

public abstract class BaseModel extends ObjectUtils {
}
