package ir.tapsell.plus;

import com.github.mikephil.charting.charts.BarLineChartBase;

import java.util.List;

/**
 * Highlighter whose behavior is fixed by the constructor used: mode 0 for a bar chart alone, mode
 * 1 for a combined chart.
 */
public class BarHighlighter extends BaseHighlighter {
    public final int mode;

    /**
     * Constructor for when only BarChart is used
     * @param chart The bar chart
     */
    public BarHighlighter(BarChartSource chart) {
        super(chart);
        this.mode = 0;
    }

    /**
     * Constructor for when combined BarChart and LineChart are used
     * @param combinedChart The combined chart
     * @param barChart The bar chart
     */
    public BarHighlighter(CombinedDataSource combinedChart, BarDataSource barChart) {
        super(combinedChart);
        this.mode = 1;
        // The call's return value is discarded; the bar chart is not stored.
        barChart.getBarData();
    }

    @Override
    public ChartHighlight getHighlight(float x, float y) {
        switch (this.mode) {
            case 0: {
                ChartHighlight highlight = super.getHighlight(x, y);
                // With no base highlight the result is null; in mode 0, any found highlight is
                // returned.
                if (highlight == null) {
                    return null;
                } else {
                    YAxisSide leftAxis = YAxisSide.LEFT;
                    ((BarLineChartBase) this.chart)
                            .getTransformer(leftAxis).getValuesByTouchPoint(x, y);
                    ((BarDataSource) this.chart).getBarData();
                    return highlight;
                }
            }
            case 1: {
                return super.getHighlight(x, y);
            }
            default: {
                return super.getHighlight(x, y);
            }
        }
    }

    @Override
    public List getXLabels(float value) {
        switch (this.mode) {
            case 0: {
                return super.getXLabels(value);
            }
            case 1: {
                // The buffer is cleared before the combined data is read; mode 1 then always
                // throws.
                this.highlightBuffer.clear();
                ((CombinedDataSource) this.chart).getCombinedData();
                throw null;
            }
            default: {
                return super.getXLabels(value);
            }
        }
    }

    @Override
    public float getDistance(float x, float y, float x2, float y2) {
        switch (this.mode) {
            case 0:
                // In mode 0 only the horizontal gap counts, so y and y2 are ignored.
                return Math.abs(x - x2);
            default:
                return super.getDistance(x, y, x2, y2);
        }
    }

    @Override
    public ChartDataModel getChartData() {
        switch (this.mode) {
            case 0: {
                ((BarDataSource) this.chart).getBarData();
                // Mode 0 gives the bar chart's data.
                return super.getChartData();
            }
            default:
                return super.getChartData();
        }
    }

}
