package ir.cafebazaar.poolakey;

/**
 * Stand-in for the Poolakey billing library's ConnectionState (Poolakey is not served here). From
 * Kotlin, ConnectionState.Connected.INSTANCE; the app compares against Connected and Disconnected.
 */
public abstract class ConnectionState {
    private ConnectionState() {
    }

    public static final class Connected extends ConnectionState {
        public static final Connected INSTANCE = new Connected();

        private Connected() {
        }
    }

    public static final class Disconnected extends ConnectionState {
        public static final Disconnected INSTANCE = new Disconnected();

        private Disconnected() {
        }
    }
}
