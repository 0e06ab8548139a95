package ir.tapsell.plus;

public final class DiscardingSink implements Sink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        Logger2.checkNotNullParameter(source, "source");
        source.skip(byteCount);
    }
}
