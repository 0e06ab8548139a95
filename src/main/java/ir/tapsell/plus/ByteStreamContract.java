/*
 * Interface that extends okio's Sink and adds no methods of its own.
 */
package ir.tapsell.plus;

import okio.Sink;

public interface ByteStreamContract extends Sink {
}
