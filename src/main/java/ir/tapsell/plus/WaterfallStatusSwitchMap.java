/*
 * Maps each WaterfallItemStatus ordinal to a fixed case number from 1 to 6. A switch can then
 * branch on ints that stay the same when the order of the enum constants changes. Ordinals left
 * unset stay 0.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.WaterfallItemStatus;

public abstract class WaterfallStatusSwitchMap {
  /**
   * Sized to the enum's constant count at class load, so every ordinal is a valid index.
   */
  public static final int[] $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus = new int[WaterfallItemStatus.values().length];

  static {
    // Each assignment has its own try, so a constant missing from the loaded enum throws
    // NoSuchFieldError and skips only that entry.
    try {
      $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.ShowError.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Show.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.RequestError.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Filled.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Timeout.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Requested.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }

}
