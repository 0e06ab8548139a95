/*
 * Runs as a task that delivers one engine job's outcome to one callback. It locks the callback's
 * g() object first and the job second, and the callback set is checked and used while both are
 * held. Both paths call the job's f() after the membership check, whether or not the callback was
 * notified. Any Throwable from the callback is rethrown wrapped in CallbackException.
 */
package ir.tapsell.plus;

import com.bumptech.glide.request.ResourceCallback;
import com.bumptech.glide.util.Executors;

/**
 * Hands an engine job's outcome to one callback, provided that callback is still registered:
 * kind 0 reports the failure, any other kind delivers the loaded resource.
 */
public final class ResourceCallbackNotifier implements Runnable {
    public final int kind;
    public final com.bumptech.glide.load.engine.i engineJob;
    public final ResourceCallback callback;

    public ResourceCallbackNotifier(com.bumptech.glide.load.engine.i engineJob, ResourceCallback callback, int kind) {
        this.kind = kind;
        this.engineJob = engineJob;
        this.callback = callback;
    }

    private void notifyError() {
        synchronized (this.callback.g()) {
            synchronized (this.engineJob) {
                // A callback no longer in the job's callback set, matched as a pair with
                // Executors.b, gets nothing, but f() still runs below.
                if (this.engineJob.a.callbacks.contains(new CallbackExecutorPair(this.callback, Executors.b))) {
                    try {
                        this.callback.a(this.engineJob.t);
                    } catch (Throwable e) {
                        // The throw leaves the method before the job's f() call below.
                        throw new CallbackException(e);
                    }
                }
                this.engineJob.f();
            }
        }
    }

    private void notifyLoaded() {
        synchronized (this.callback.g()) {
            synchronized (this.engineJob) {
                if (this.engineJob.a.callbacks.contains(new CallbackExecutorPair(this.callback, Executors.b))) {
                    // v.a() is called before v is passed to the callback together with r and y.
                    this.engineJob.v.a();
                    try {
                        this.callback.c(this.engineJob.v, this.engineJob.r, this.engineJob.y);
                    } catch (Throwable e) {
                        throw new CallbackException(e);
                    }
                    // Called only after the callback returns normally, and only for a callback
                    // that is still registered.
                    this.engineJob.l(this.callback);
                }
                this.engineJob.f();
            }
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                notifyError();
                return;
            default:
                notifyLoaded();
                return;
        }
    }
}
