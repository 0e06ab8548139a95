/*
 * Supplies a Random by reading the value in a thread-local holder and casting it.
 */
package ir.tapsell.plus;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomSource {
    public final ThreadLocalHolder threadLocalRandom = new ThreadLocalHolder();

    @Override
    public final Random getRandom() {
        Object value = threadLocalRandom.get();
        return (Random) value;
    }
}
