/*
 * Chart data provider that also supplies bubble chart data.
 */
package ir.tapsell.plus;

public interface BubbleSource extends ChartDataProvider {
    BubbleData getBubbleData();
}
