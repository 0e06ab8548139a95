package ir.cafebazaar.poolakey;

/**
 * Stand-in for the Poolakey billing library's Connection (Poolakey is not served here): what
 * Payment.connect hands back.
 */
public interface Connection {
    ConnectionState getState();

    void disconnect();
}
