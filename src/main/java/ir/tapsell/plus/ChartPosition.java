/*
 * Two placements for chart elements: outside or inside the chart.
 */
package ir.tapsell.plus;

public enum ChartPosition {
    OUTSIDE_CHART,
    INSIDE_CHART
}
