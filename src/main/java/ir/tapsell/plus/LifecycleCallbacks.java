/*
 * Static hooks, one per lifecycle event from create through destroy, each taking an observer and
 * its lifecycle owner and doing nothing with them.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleCallbacks {
  /**
   * Both arguments are marked non-null but neither is read, so calling any hook here leaves the
   * observer and owner untouched and returns at once.
   */
  public static void onCreate(@NonNull DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner owner) {

  }

  public static void onStart(@NonNull DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner owner) {

  }

  public static void onResume(@NonNull DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner owner) {

  }

  public static void onPause(@NonNull DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner owner) {

  }

  public static void onStop(@NonNull DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner owner) {

  }

  public static void onDestroy(@NonNull DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner owner) {

  }
}
