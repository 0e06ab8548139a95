package ir.tapsell.plus;

/**
 * The data stored with Bazaar, as BazaarCallbacks reads it with Gson. Nothing in the app reads a
 * field of it.
 */
public final class BazaarData {
}
