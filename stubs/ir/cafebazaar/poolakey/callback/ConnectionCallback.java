package ir.cafebazaar.poolakey.callback;

import ir.cafebazaar.poolakey.Connection;
import ir.cafebazaar.poolakey.ConnectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Poolakey billing library's ConnectionCallback (Poolakey is not served here):
 * the builder that Payment.connect fills, and the Connection it hands back. The stand-in always
 * connects; a failure reaches the connectionFailed block only through answerFailed.
 */
public class ConnectionCallback implements Connection {
    private Function0<Unit> connectionSucceed;
    private Function1<? super Throwable, Unit> connectionFailed;
    private ConnectionState state = ConnectionState.Disconnected.INSTANCE;
    private boolean closed;

    public void connectionSucceed(Function0<Unit> block) {
        this.connectionSucceed = block;
    }

    public void connectionFailed(Function1<? super Throwable, Unit> block) {
        this.connectionFailed = block;
    }

    public void disconnected(Function0<Unit> block) {
    }

    @Override
    public ConnectionState getState() {
        return state;
    }

    @Override
    public void disconnect() {
        closed = true;
        state = ConnectionState.Disconnected.INSTANCE;
    }

    /**
     * Called by the stand-in Payment once connecting is done, unless disconnect came first.
     */
    public void answerConnected() {
        if (closed) {
            return;
        }
        state = ConnectionState.Connected.INSTANCE;
        if (connectionSucceed != null) {
            connectionSucceed.invoke();
        }
    }

    /**
     * Reports a failed connection to the block registered with connectionFailed.
     */
    public void answerFailed(Throwable throwable) {
        if (connectionFailed != null) {
            connectionFailed.invoke(throwable);
        }
    }
}
