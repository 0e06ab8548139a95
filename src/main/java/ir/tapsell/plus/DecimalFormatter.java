/*
 * Formats a float with thousands grouping and a fixed number of fraction digits.
 */
package ir.tapsell.plus;

import java.text.DecimalFormat;

public final class DecimalFormatter extends FloatFormatter {
    public final DecimalFormat decimalFormat;
    public final int digits;

    public DecimalFormatter(int i) {
        this.digits = i;
        // Builds the fraction part of the pattern: digits 2 gives ".00", so the pattern is
        // ###,###,###,##0.00; digits 0 or less adds no point, so values are rounded to whole
        // numbers.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        this.decimalFormat = new DecimalFormat("###,###,###,##0" + ((Object) stringBuffer));
    }

    @Override
    public final String format(float currentTime) {
        return this.decimalFormat.format(currentTime);
    }
}
