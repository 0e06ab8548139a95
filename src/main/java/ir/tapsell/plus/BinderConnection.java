/*
 * Hands the IBinder from the service-connected callback to another thread through a queue; a
 * thread waiting on the queue receives it once the service connects.
 */
package ir.tapsell.plus;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {
	/**
	 * With capacity one, a second connection made before the first binder is taken makes put
	 * block, and an interrupt during put drops that binder silently.
	 */
	public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
	public boolean isBound = false;

	@Override
	public final void onServiceConnected(ComponentName className, IBinder service) {
		try {
			this.binderQueue.put(service);
		} catch (InterruptedException unused) {
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName className) {
	}
}
