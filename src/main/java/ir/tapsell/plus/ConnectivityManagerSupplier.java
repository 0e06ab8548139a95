/*
 * Glide supplier that looks up the system ConnectivityManager from the stored context each time
 * get() is called, with no caching.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.util.GlideSuppliers;

public final class ConnectivityManagerSupplier implements GlideSuppliers.GlideSupplier {
    public final Context context;

    public ConnectivityManagerSupplier(final Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
