/*
 * Lookup tables turn an enum constant's ordinal into a 1-based case number, one table each for
 * Orientation, HorizontalAlignment and VerticalAlignment, filled once by the static initialiser.
 * Each array has one slot per value of its enum, and a slot stays 0 for any constant not assigned.
 */
package ir.tapsell.plus;

public abstract class EnumSwitchMap {

    public static final int[] $SwitchMap$ir$tapsell$plus$Orientation = new int[Orientation.values().length];

    public static final int[] $SwitchMap$ir$tapsell$plus$HorizontalAlignment;

    public static final int[] $SwitchMap$ir$tapsell$plus$VerticalAlignment;

    static {
        // Each assignment is wrapped on its own, so a constant missing at run time
        // (NoSuchFieldError) leaves only its slot at 0. Whatever ordinal VERTICAL has, its slot
        // holds 1, and HORIZONTAL's holds 2.
        try {
            $SwitchMap$ir$tapsell$plus$Orientation[Orientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$Orientation[Orientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // The alignment tables follow the same numbering: LEFT 1, RIGHT 2, CENTER 3, then TOP 1,
        // BOTTOM 2.
        $SwitchMap$ir$tapsell$plus$HorizontalAlignment = new int[HorizontalAlignment.values().length];
        try {
            $SwitchMap$ir$tapsell$plus$HorizontalAlignment[HorizontalAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$HorizontalAlignment[HorizontalAlignment.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$HorizontalAlignment[HorizontalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ir$tapsell$plus$VerticalAlignment = new int[VerticalAlignment.values().length];
        try {
            $SwitchMap$ir$tapsell$plus$VerticalAlignment[VerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$VerticalAlignment[VerticalAlignment.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

}
