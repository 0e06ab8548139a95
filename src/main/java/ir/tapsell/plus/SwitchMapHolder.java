/*
 * Fills these tables once, at class load. Each maps an enum constant's ordinal to a fixed case
 * number, so the switches that use them do not depend on the enums' declaration order. Constants
 * that are not listed keep 0.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.EncodeStrategy;

/**
 * Ordinal lookup tables used by switches over {@link EncodeStrategy}, {@link DecodeStage} and
 * {@link RunReason}.
 */
public abstract class SwitchMapHolder {
    /**
     * Sized from values() so every ordinal has a slot; SOURCE maps to 1 and TRANSFORMED to 2.
     */
    public static final int[] $SwitchMap$com$bumptech$glide$load$EncodeStrategy = new int[EncodeStrategy.values().length];
    public static final int[] $SwitchMap$ir$tapsell$plus$DecodeStage;
    public static final int[] $SwitchMap$ir$tapsell$plus$RunReason;

    static {
        // Each assignment has its own try. A constant that is missing at run time raises
        // NoSuchFieldError, which leaves only its slot at 0 instead of failing class
        // initialization.
        try {
            $SwitchMap$com$bumptech$glide$load$EncodeStrategy[EncodeStrategy.SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$EncodeStrategy[EncodeStrategy.TRANSFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Numbers RESOURCE_CACHE, DATA_CACHE, SOURCE, FINISHED and INITIALIZE as 1 to 5 in this
        // listed order, which need not match their ordinals.
        $SwitchMap$ir$tapsell$plus$DecodeStage = new int[DecodeStage.values().length];
        try {
            $SwitchMap$ir$tapsell$plus$DecodeStage[DecodeStage.RESOURCE_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$DecodeStage[DecodeStage.DATA_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$DecodeStage[DecodeStage.SOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$DecodeStage[DecodeStage.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$DecodeStage[DecodeStage.INITIALIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Maps INITIALIZE, SWITCH_TO_SOURCE_SERVICE and DECODE_DATA to 1, 2 and 3.
        $SwitchMap$ir$tapsell$plus$RunReason = new int[RunReason.values().length];
        try {
            $SwitchMap$ir$tapsell$plus$RunReason[RunReason.INITIALIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$RunReason[RunReason.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$RunReason[RunReason.DECODE_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
