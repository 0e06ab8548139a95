/*
 * Creates threads according to type. Type 0 wraps the runnable in a BackgroundRunnable on a thread
 * named glide-active-resources, and any other value returns a PriorityThread for the runnable.
 */
package ir.tapsell.plus;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {

    public final int type;

    public GlideThreadFactory(int type) { this.type = type;}

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (type){
            case 0: return new Thread(new BackgroundRunnable(runnable,0), "glide-active-resources");
            default: return new PriorityThread(runnable);
        }
    }

}
