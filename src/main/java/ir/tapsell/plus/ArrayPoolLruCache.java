/*
 * Glide LruCache keyed by PooledResource objects; when an entry is evicted, its key goes back into
 * PooledResource's shared pool so it can be reused.
 */
package ir.tapsell.plus;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

public final class ArrayPoolLruCache extends LruCache {
    public ArrayPoolLruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        PooledResource pooledResource = (PooledResource) key;
        // getClass is called only for its side effect: a null key throws here before anything is
        // offered to the pool.
        pooledResource.getClass();
        ArrayDeque arrayDeque = PooledResource.pool;
        // ArrayDeque has no locking of its own, so the offer is made while holding the deque's
        // monitor.
        synchronized (arrayDeque) {
            arrayDeque.offer(pooledResource);
        }
    }
}
