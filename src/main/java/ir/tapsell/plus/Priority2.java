/*
 * Four priority levels, with ordinal order running from LOW to IMMEDIATE.
 */
package ir.tapsell.plus;

public enum Priority2 {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
