/*
 * Coroutine dispatcher that owns a ThreadPoolScheduler built from the pool sizes, name and
 * keep-alive time it is given. It hands every dispatched block to that scheduler as a non-blocking
 * task.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * Dispatcher backed by a {@link ThreadPoolScheduler}.
 */
public abstract class ExecutorDispatcher extends BaseDispatcher {
    /**
     * Created once in the constructor and shared by all dispatches.
     */
    public final ThreadPoolScheduler scheduler;

    public ExecutorDispatcher(int corePoolSize, int maxPoolSize, String name, long keepAliveTime) {
        this.scheduler = new ThreadPoolScheduler(corePoolSize, maxPoolSize, name, keepAliveTime);
    }

    @Override
    public final void dispatch(CoroutineContextHolder context, Runnable block) {
        ThreadPoolScheduler threadPoolScheduler = this.scheduler;
        AtomicLongFieldUpdater atomicLongFieldUpdater = ThreadPoolScheduler.updater;
        threadPoolScheduler.submit(block, TaskModes.NON_BLOCKING, false);
    }
}
