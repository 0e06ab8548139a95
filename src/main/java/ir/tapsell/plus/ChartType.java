/*
 * Five chart kinds whose declaration order fixes their ordinals, 0 to 4.
 */
package ir.tapsell.plus;

public enum ChartType {
    BAR,
    BUBBLE,
    LINE,
    CANDLE,
    SCATTER
}
