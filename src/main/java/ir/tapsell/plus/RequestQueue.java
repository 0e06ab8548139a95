/*
 * Each added request is tagged with this queue and an increasing sequence number, recorded in
 * currentRequests, and placed on the cache or the network priority queue according to shouldCache.
 * Delivery goes through a ResponseDispatcher bound to a main-looper Handler.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {

    public CacheDispatcher cacheDispatcher;

    public final ActivityLaunchers network;
    public final RequestCache cache;

    public final AtomicInteger sequenceGenerator;

    public final HashSet currentRequests;

    public final PriorityBlockingQueue cacheQueue;

    public final PriorityBlockingQueue networkQueue;

    public final NetworkDispatcher[] dispatchers;

    public final ResponseDispatcher delivery;

    public final ArrayList finishedListeners;

    public final ArrayList eventListeners;

    public RequestQueue(RequestCache requestCache, ActivityLaunchers activityLaunchers) {
        // A Handler on the main looper runs whatever it is given on the UI thread.
        ResponseDispatcher activityClickListener2 = new ResponseDispatcher(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.finishedListeners = new ArrayList();
        this.eventListeners = new ArrayList();
        this.cache = requestCache;
        this.network = activityLaunchers;
        this.dispatchers = new NetworkDispatcher[4];
        this.delivery = activityClickListener2;
    }

    public final void add(Request2 request) {
        request.requestQueue = this;
        // currentRequests is a plain HashSet, so additions happen under its own lock; a request
        // already present is not stored twice.
        synchronized (this.currentRequests) {
            this.currentRequests.add(request);
        }
        // The first request gets 1; the atomic counter keeps concurrent adds from sharing a
        // number, and the value is set before the request enters a priority queue.
        request.sequence = this.sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        notifyEventListeners();
        // false sends the request straight to networkQueue, and true sends it to cacheQueue.
        if (!request.shouldCache) {
            this.networkQueue.add(request);
        } else {
            this.cacheQueue.add(request);
        }
    }

    public final void notifyEventListeners() {
        ArrayList arrayList = this.eventListeners;
        // The listener list is walked under its own lock; with no listeners registered, the method
        // returns at once.
        synchronized (arrayList) {
            Iterator it = arrayList.iterator();
            // Any registered listener ends here: it cannot be notified.
            if (it.hasNext()) {
                Helpers.checkNullObject(it.next());
                throw null;
            }
        }
    }


}
