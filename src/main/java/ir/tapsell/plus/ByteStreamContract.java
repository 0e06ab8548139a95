package ir.tapsell.plus;

/**
 * Sink subtype that adds no members.
 */
public interface ByteStreamContract extends Sink {
}
