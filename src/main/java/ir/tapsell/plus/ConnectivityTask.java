/*
 * Runs one of three actions on a shared Glide monitor object, chosen by mode. Mode 0 stores c() in
 * d and registers receiver f on context a for CONNECTIVITY_CHANGE broadcasts. Mode 1 unregisters
 * f. Any other mode re-reads c() and posts an i notification when d changed. Flag e records
 * whether registration succeeded, so a mode-1 task does nothing unless an earlier mode-0 run set
 * it.
 */
package ir.tapsell.plus;

import android.content.IntentFilter;
import android.util.Log;

import com.bumptech.glide.util.Util;

public final class ConnectivityTask implements Runnable {
    public final int mode;
    public final com.bumptech.glide.manager.j monitor;

    public ConnectivityTask(com.bumptech.glide.manager.j connectivityMonitor, int mode) {
        this.mode = mode;
        this.monitor = connectivityMonitor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.bumptech.glide.manager.j connectivityMonitor = this.monitor;
                connectivityMonitor.d = connectivityMonitor.c();
                try {
                    com.bumptech.glide.manager.j connectivityMonitor2 = this.monitor;
                    // A SecurityException here leaves e false rather than propagating, so later
                    // mode-1 tasks skip unregistering.
                    connectivityMonitor2.a.registerReceiver(connectivityMonitor2.f, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    this.monitor.e = true;
                    return;
                } catch (SecurityException e) {
                    this.monitor.e = false;
                    return;
                }
            case 1:
                if (this.monitor.e) {
                    this.monitor.e = false;
                    com.bumptech.glide.manager.j connectivityMonitor3 = this.monitor;
                    connectivityMonitor3.a.unregisterReceiver(connectivityMonitor3.f);
                    return;
                }
                return;
            default:
                boolean wasConnected = this.monitor.d;
                com.bumptech.glide.manager.j connectivityMonitor4 = this.monitor;
                connectivityMonitor4.d = connectivityMonitor4.c();
                // Example: d was true and c() now returns false, so the values differ and an i
                // carrying false is posted; equal values post nothing.
                if (wasConnected != this.monitor.d) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        boolean isConnected = this.monitor.d;
                    }
                    com.bumptech.glide.manager.j connectivityMonitor5 = this.monitor;
                    Util.f().post(new com.bumptech.glide.manager.i(connectivityMonitor5, connectivityMonitor5.d));
                    return;
                }
                return;
        }
    }
}
