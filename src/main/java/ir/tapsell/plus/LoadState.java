/*
 * Lists six load states, from PENDING through COMPLETE, FAILED and CLEARED.
 */
package ir.tapsell.plus;

public enum LoadState {
   PENDING,
   RUNNING,
   WAITING_FOR_SIZE,
   COMPLETE,
   FAILED,
   CLEARED;
}
