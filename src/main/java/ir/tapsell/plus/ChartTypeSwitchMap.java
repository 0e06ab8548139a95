/*
 * Fills a table indexed by ChartType ordinal once, when the class loads, with values 1 to 5 in
 * declaration order; e.g. LINE, ordinal 2, maps to 3.
 */
package ir.tapsell.plus;

// Maps each chart type to its case index for switch statements.
public abstract class ChartTypeSwitchMap {
    public static final int[] $SwitchMap$ir$tapsell$plus$ChartType = new int[ChartType.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at runtime leaves only its slot at
        // 0 while the rest are still filled.
        try {
            $SwitchMap$ir$tapsell$plus$ChartType[ChartType.BAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$ChartType[ChartType.BUBBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$ChartType[ChartType.LINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$ChartType[ChartType.CANDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$ChartType[ChartType.SCATTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
