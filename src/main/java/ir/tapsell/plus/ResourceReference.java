/*
 * Weak reference to a Glide EngineResource, registered with a ReferenceQueue so that it is
 * enqueued once the resource is garbage collected. It keeps the key, which must be non-null, and a
 * cacheable flag copied from the resource; the resource field starts null.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.EngineResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceReference extends WeakReference {
    public final Key key;
    public final boolean cacheable;
    public Resource resource;

    public ResourceReference(Key key, EngineResource referent, ReferenceQueue queue) {
        super(referent, queue);
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        this.cacheable = referent.a;
        this.resource = null;
    }
}
