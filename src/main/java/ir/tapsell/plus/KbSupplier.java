/*
 * Five shared no-argument lambdas, tagged with variant numbers 0 to 4, whose invoke returns the
 * DefaultValues instance whichever variant is asked.
 */
package ir.tapsell.plus;

/**
 * No-argument function that returns DefaultValues.value for every variant.
 */
public final class KbSupplier extends kotlin.jvm.internal.Lambda implements NoArgAction {
  public final int owner;
  /**
   * Each constant passes 0 as the first argument, which Kotlin's Lambda takes as the arity,
   * matching the no-argument invoke.
   */
  public static final KbSupplier FIRST = new KbSupplier(0, 0);
  public static final KbSupplier SECOND = new KbSupplier(0, 1);
  public static final KbSupplier THIRD = new KbSupplier(0, 2);
  public static final KbSupplier FOURTH = new KbSupplier(0, 3);
  public static final KbSupplier FIFTH = new KbSupplier(0, 4);

  public KbSupplier(int i, int owner) {
    super(i);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // Every branch, including default for numbers outside 0 to 3, returns the same instance, so
    // the variant number never changes the result.
    switch (owner) {
      case 0:
        return DefaultValues.INSTANCE;
      case 1:
        return DefaultValues.INSTANCE;
      case 2:
        return DefaultValues.INSTANCE;
      case 3:
        return DefaultValues.INSTANCE;
      default:
        return DefaultValues.INSTANCE;
    }
  }
}
