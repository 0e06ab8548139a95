/*
 * Interface adding no methods of its own to kotlinx.coroutines.Job.
 */
package ir.tapsell.plus;

public interface ExtensionMarker extends kotlinx.coroutines.Job {
}
