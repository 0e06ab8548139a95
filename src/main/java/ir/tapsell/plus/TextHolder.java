/*
 * Mutable holder for one String, null until it is assigned.
 */
package ir.tapsell.plus;

public final class TextHolder {
    public String text;
}
