package ir.tapsell.plus;

import java.text.DecimalFormat;

/**
 * Chart value formatter that either looks labels up in a String array (modes 0 and 1) or formats
 * numbers with a DecimalFormat (mode 2).
 */
public final class LabelFormatter extends FloatFormatter {
    public final int mode;
    /**
     * The runtime type of data must match mode, or the cast in format throws.
     */
    public Object data; // Can be String[] or DecimalFormat

    /**
     * Constructor for decimal formatting
     * @param decimalPlaces Number of decimal places
     */
    public LabelFormatter(int decimalPlaces) {
        super();
        this.mode = 2; // Decimal format mode
        setDecimalPlaces(decimalPlaces);
    }

    /**
     * Constructor for array formatting
     * @param array The String array to use
     * @param mode 0 or 1, both look the value up in the array
     */
    public LabelFormatter(String[] array, int mode) {
        super();
        this.mode = mode;
        this.data = array;
    }

    @Override
    public final String format(float value) {
        switch (this.mode) {
            case 0:
                String[] array0 = (String[]) this.data;
                // The float is truncated toward zero, so 2.9 reads index 2; a negative index
                // gives an empty label.
                int index0 = (int) value;
                return index0 >= 0 && index0 < array0.length ? array0[index0] : "";
                
            case 1:
                String[] array1 = (String[]) this.data;
                int index1 = (int) value;
                return index1 >= 0 && index1 < array1.length ? array1[index1] : "";
                
            default:
                // Decimal formatting
                return ((DecimalFormat) this.data).format(value);
        }
    }

    /**
     * Sets up the decimal formatter with the specified number of decimal places
     * @param decimalPlaces Number of decimal places
     */
    public void setDecimalPlaces(int decimalPlaces) {
        // Builds the fraction part, e.g. 2 places gives ".00"; 0 or fewer gives no decimal point.
        StringBuffer decimalPart = new StringBuffer();
        
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                decimalPart.append('.');
            }
            decimalPart.append('0');
        }
        
        // With 2 places, 1234567.891 formats as "1,234,567.89".
        String pattern = "###,###,###,##0" + decimalPart.toString();
        this.data = new DecimalFormat(pattern);
    }
}
