/*
 * Forwards the three Guava ListeningExecutorService submit overloads, returning the listenable
 * future typed as a plain Future.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class ExecutorSubmitHelper {
   public static Future submit(ListeningExecutorService service, Runnable task) {
      return service.submit(task);
   }

   public static Future submitWithResult(ListeningExecutorService service, Runnable task, Object result) {
      // The returned future yields the given result once the runnable finishes without throwing.
      return service.submit(task, result);
   }

   public static Future submitCallable(ListeningExecutorService service, Callable task) {
      return service.submit(task);
   }
}
