/*
 * Wraps an output target as a Closeable2 sink in one of two modes chosen by kind. In mode 0 the
 * owner is an AsyncTimeout and the task another Closeable2, and each write, flush and close is
 * bracketed by enter and exit. There, a fired timeout becomes the timeout's exception, wrapping
 * any IOException. In any other mode the owner is an OutputStream and the task a Timeout, and
 * bytes are copied straight out of the source buffer's segments. Every method passes failures
 * through rethrow, so checked exceptions escape undeclared.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkAdapter implements Closeable2 {
    public final int kind;
    public final Object owner;
    public final Object task;

    public SinkAdapter(Object owner, Object task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    AsyncTimeout timeout = (AsyncTimeout) this.owner;
                    // Arms the watchdog before the delegate runs, so a stalled close can be timed
                    // out.
                    timeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            ((Closeable2) task).close();
                        } catch (IOException e) {
                            // exit reports whether the timeout fired. If it did, the IOException
                            // becomes the cause of the timeout exception; otherwise it is rethrown
                            // as is.
                            throw timeout.exit() ? timeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        // Any failure still disarms the timeout before it propagates, so it is not
                        // left running.
                        timeout.exit();
                        throw e;
                    }
                    // A call that finished but outlasted the deadline still fails, with a timeout
                    // exception that has no cause.
                    if (timeout.exit()) {
                        throw timeout._access$newTimeoutException(null);
                    }
                    return;
                }
                // Stream mode closes the OutputStream directly, with no timeout bracketing.
                default:
                    ((OutputStream) this.owner).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.kind) {
                case 0: {
                    AsyncTimeout timeout = (AsyncTimeout) this.owner;
                    timeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            ((Closeable2) task).flush();
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }
                    if (timeout.exit()) {
                        throw timeout._access$newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.owner).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (AsyncTimeout) this.owner;
            default:
                // In stream mode the Timeout passed as task is what callers see and what write
                // checks.
                return (Timeout) this.task;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + (Closeable2) this.task + ")";
            default:
                return "sink(" + (OutputStream) this.owner + ")";
        }
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        try {
            switch (this.kind) {
                case 0:
                    Logger2.checkNotNullParameter(source, "source");
                    // Fails before any byte moves if byteCount is negative or larger than
                    // source.size.
                    AdIdUtils.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (true) {
                        // Reset on each outer pass, because every delegate write consumes bytes
                        // and moves source.head forward.
                        long toWrite = 0L;
                        if (byteCount <= 0L) {
                            return;
                        }
                        Segment segment = source.head;
                        while (true) {
                            Logger2.checkNotNull(segment);
                            // Gathers segments into a single write of at most 64 KiB, unless one segment exceeds it.
                            if (toWrite < 65536) {
                                toWrite += (long) (segment.limit - segment.pos);
                                if (toWrite < byteCount) {
                                    segment = segment.next;
                                    continue;
                                }
                                // Once the gathered segments cover what is left, the chunk is
                                // trimmed to exactly byteCount. Example: 100000 bytes in 8192-byte
                                // segments give a first chunk of 65536 (eight segments) and a
                                // second of 34464, which stops at the fifth segment.
                                toWrite = byteCount;
                            }
                            AsyncTimeout timeout = (AsyncTimeout) this.owner;
                            // Each chunk gets its own enter and exit, so the deadline applies to
                            // each delegate write rather than to the whole call.
                            timeout.enter();
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    ((Closeable2) task).write(source, toWrite);
                                } catch (IOException e) {
                                    throw timeout.exit() ? timeout._access$newTimeoutException(e) : e;
                                }
                            } catch (Throwable e) {
                                timeout.exit();
                                throw e;
                            }
                            if (timeout.exit()) {
                                throw timeout._access$newTimeoutException(null);
                            }
                            byteCount -= toWrite;
                            break;
                        }
                    }
                default:
                    Logger2.checkNotNullParameter(source, "source");
                    AdIdUtils.checkOffsetAndCount(source.size, 0L, byteCount);
                    // The Timeout is checked before every chunk, so a reached deadline stops
                    // writing between segments.
                    while (byteCount > 0L) {
                        ((Timeout) this.task).throwIfReached();
                        Segment head = source.head;
                        Logger2.checkNotNull(head);
                        // Never copies past the head segment, so each pass writes at most that
                        // segment's remaining bytes.
                        int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                        byte[] data = head.data;
                        int pos = head.pos;
                        ((OutputStream) this.owner).write(data, pos, toCopy);
                        int newPos = head.pos += toCopy;
                        long copied = toCopy;
                        byteCount -= copied;
                        source.size -= copied;
                        if (newPos == head.limit) {
                            // A fully drained head is unlinked before it is recycled, so the
                            // buffer never points at a pooled segment.
                            source.head = head.pop();
                            SegmentPool.recycle(head);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable escapes unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...) to end a
        // branch.
        throw (T) thrown;
    }
}
