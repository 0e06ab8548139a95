/*
 * Static wrappers around framework calls added in Android API level 28: a PrecomputedText
 * parameter builder and two JobInfo.Builder settings. Callers must reach them only on devices at
 * that level or above.
 */
package ir.tapsell.plus;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextAndJobCompat {

  public static PrecomputedText.Params.Builder createPrecomputedTextParamsBuilder(
      TextPaint paint
  ) {
    return new PrecomputedText.Params.Builder(paint);
  }

  public static void setJobImportantWhileForeground(JobInfo.Builder builder) {
    builder.setImportantWhileForeground(true);
  }

  public static void setJobRequiredNetwork(
      JobInfo.Builder builder, NetworkRequest network
  ) {
    builder.setRequiredNetwork(network);
  }
}
