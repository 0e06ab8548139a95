/*
 * Plain mutable holder of text, styling and flag fields, with no methods.
 */
package ir.tapsell.plus;

public final class ProductInfo {
    public String title;
    public String subtitle;
    public String iconName;
    public float textSize;
    public String fontName;
    public String fontStyle;
    public String colorName;
    public float alpha;
    public int priority;
    public boolean visible;
    public boolean enabled;
    public boolean selected;
    public String note;
}
