package ir.tapsell.plus;

import java.io.Closeable;

public interface ReadableSource extends Closeable {
    public long read(Buffer2 sink, long byteCount);

    public Timeout timeout();
}
