/*
 * Runnable that fetches one device identifier and stores it in SDK preferences. Kind 0 reads the
 * advertising info and its limit-tracking flag; any other kind blocks on the app set ID task and
 * also stores its scope. An empty ID is not stored, so an earlier saved value stays. Failures are
 * caught and dropped. The non-zero kind must run off the main thread, because the task is awaited.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

public final class AdIdFetcher implements Runnable {
    public final int kind;
    public final Context context;

    public AdIdFetcher(final Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        // Each exit from case 0, normal or by exception, ends in break, so kind 0 never falls into
        // the app set branch.
        switch (this.kind) {
            case 0:
                try {
                    final AdvertisingInfo info = AdIdUtils.getAdvertisingInfo(this.context);
                    if (AdIdUtils.isEmpty((String) info.id)) {
                        break;
                    }
                    SdkPreferences.getInstance().putString("advertising-client-id", (String) info.id);
                    // The tracking flag goes through a separate editor after the ID is written, so
                    // the two values land in two apply calls.
                    final SharedPreferences.Editor editor = SdkPreferences.getInstance().getPreferences().edit();
                    editor.putBoolean("limit-ad-tracking-enabled", info.limitAdTracking);
                    editor.apply();
                    break;
                } catch (Throwable e) {
                    break;
                }
            default: {
                try {
                    // The await would block the main thread, so this check throws first; the catch
                    // below swallows it and the call quietly stores nothing.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new IllegalStateException("Can not await appSetId on Main thread");
                    }
                    final AppSetIdInfo appSetIdInfo = Tasks.await(AppSet.getClient(this.context).getAppSetIdInfo());
                    final String id = appSetIdInfo.getId();
                    final int scope = appSetIdInfo.getScope();
                    if (AdIdUtils.isEmpty(id)) {
                        break;
                    }
                    SdkPreferences.getInstance().putString("app-set-id", id);
                    // The scope is kept under its own key, next to the ID written just above.
                    SdkPreferences.getInstance().getPreferences().edit().putInt("app-set-scope", scope).apply();
                } catch (Exception e) {
                }
            }
        }
    }
}
