/*
 * One predicate class stands in for eleven IntentSanitizer.Builder checks, numbered 0 to 10 and
 * selected by the index given at construction; any other index falls back to
 * PredicateUtil.isAccepted. The negate, and and or methods delegate to PredicateUtil with this
 * predicate as the left operand, the same way for every index, so the index only affects test.
 */
package ir.tapsell.plus;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate whose test runs one of the IntentSanitizer filters, chosen by index.
 */
public final class SanitizerFilterPredicate implements Predicate {
  /**
   * Fixed at construction and never changed; no range check is made, so out-of-range values are
   * accepted and handled by the default branch of test.
   */
  public final int filterIndex;

  public SanitizerFilterPredicate(int filterIndex) {
    this.filterIndex = filterIndex;
  }

  @NonNull
  @Override
  public final Predicate negate() {
    // Each case, including default, returns PredicateUtil.negate(this), so the result is the same
    // whatever the index.
    switch (filterIndex) {
      case 0:
        return PredicateUtil.negate(this);

      case 1:
        return PredicateUtil.negate(this);

      case 2:
        return PredicateUtil.negate(this);

      case 3:
        return PredicateUtil.negate(this);

      case 4:
        return PredicateUtil.negate(this);

      case 5:
        return PredicateUtil.negate(this);

      case 6:
        return PredicateUtil.negate(this);

      case 7:
        return PredicateUtil.negate(this);

      case 8:
        return PredicateUtil.negate(this);

      case 9:
        return PredicateUtil.negate(this);

      case 10:
        return PredicateUtil.negate(this);

      default:
        return PredicateUtil.negate(this);
    }
  }

  @NonNull
  @Override
  public final Predicate and(@NonNull Predicate predicate) {
    // Every case, including default, returns PredicateUtil.and(this, predicate), so the combined
    // predicate depends on the index only through test.
    switch (filterIndex) {
      case 0:
        return PredicateUtil.and(this, predicate);

      case 1:
        return PredicateUtil.and(this, predicate);

      case 2:
        return PredicateUtil.and(this, predicate);

      case 3:
        return PredicateUtil.and(this, predicate);

      case 4:
        return PredicateUtil.and(this, predicate);

      case 5:
        return PredicateUtil.and(this, predicate);

      case 6:
        return PredicateUtil.and(this, predicate);

      case 7:
        return PredicateUtil.and(this, predicate);

      case 8:
        return PredicateUtil.and(this, predicate);

      case 9:
        return PredicateUtil.and(this, predicate);

      default:
        return PredicateUtil.and(this, predicate);
    }
  }

  @Override
  public final boolean test(@NonNull Object obj) {
    // Indices 0 and 7 cast to ComponentName, 2, 4, 5 and 6 to String, 3 and 8 to Uri, and 9 to
    // ClipData, while 1 and 10 pass the object uncast. For example, index 3 given a String throws
    // ClassCastException before any check runs.
    switch (filterIndex) {
      case 0:
        return IntentSanitizer.Builder.j((ComponentName) obj);
      case 1:
        return IntentSanitizer.Builder.i(obj);
      case 2:
        return IntentSanitizer.Builder.p((String) obj);
      case 3:
        return IntentSanitizer.Builder.l((Uri) obj);
      case 4:
        return IntentSanitizer.Builder.b((String) obj);
      case 5:
        return IntentSanitizer.Builder.k((String) obj);
      case 6:
        return IntentSanitizer.Builder.f((String) obj);
      case 7:
        return IntentSanitizer.Builder.a((ComponentName) obj);
      case 8:
        return IntentSanitizer.Builder.m((Uri) obj);
      case 9:
        return IntentSanitizer.Builder.q((ClipData) obj);
      case 10:
        return IntentSanitizer.Builder.o(obj);
      default:
        // Reached by any index below 0 or above 10.
        return PredicateUtil.isAccepted(obj);
    }
  }

  @NonNull
  @Override
  public final Predicate or(@NonNull Predicate predicate) {
    // As with and, every case returns PredicateUtil.or(this, predicate), so the index does not
    // change the result.
    switch (filterIndex) {
      case 0:
        return PredicateUtil.or(this, predicate);

      case 1:
        return PredicateUtil.or(this, predicate);

      case 2:
        return PredicateUtil.or(this, predicate);

      case 3:
        return PredicateUtil.or(this, predicate);

      case 4:
        return PredicateUtil.or(this, predicate);

      case 5:
        return PredicateUtil.or(this, predicate);

      case 6:
        return PredicateUtil.or(this, predicate);

      case 7:
        return PredicateUtil.or(this, predicate);

      case 8:
        return PredicateUtil.or(this, predicate);

      case 9:
        return PredicateUtil.or(this, predicate);

      default:
        return PredicateUtil.or(this, predicate);
    }
  }
}
