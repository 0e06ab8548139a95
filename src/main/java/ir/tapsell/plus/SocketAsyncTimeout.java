/*
 * Binds an AsyncTimeout to a socket. When the timeout fires, timedOut closes the socket, which
 * makes blocked I/O on it fail, and newTimeoutException builds the SocketTimeoutException reported
 * for that timeout.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;
    public SocketAsyncTimeout(Socket socket) {
        Logger2.checkNotNull(socket, "socket");
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A given IOException is kept as the cause; with null, the exception has no cause.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket1 = this.socket;
        try {
            socket1.close();
            return;
        } catch (Exception e) {
            Logger logger = UtilCommon.logger;
            Level level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + socket1, (Throwable) e);
            return;
        } catch (AssertionError e2) {
            // An AssertionError is logged only when ErrorChecks.isIgnorable accepts it; any other
            // is rethrown.
            if (!ErrorChecks.isIgnorable(e2)) {
                throw e2;
            }
            Logger logger2 = UtilCommon.logger;
            Level level2 = Level.WARNING;
            logger2.log(level2, "Failed to close timed out socket " + socket1, (Throwable) e2);
            return;
        }

    }
}
