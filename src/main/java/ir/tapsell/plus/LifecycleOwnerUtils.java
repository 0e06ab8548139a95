/*
 * Returns the Lifecycle of a LifecycleRegistryOwner by calling its own getLifecycle method.
 */
package ir.tapsell.plus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public abstract class LifecycleOwnerUtils {
    public static Lifecycle getLifecycle(LifecycleRegistryOwner lifecycleOwner) {
        return lifecycleOwner.getLifecycle();
    }
}
