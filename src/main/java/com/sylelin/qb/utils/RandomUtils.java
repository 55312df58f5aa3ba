/*
 * All calls share one Random.
 */
package com.sylelin.qb.utils;

import java.util.Random;

public final class RandomUtils {

    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /**
     * A random number from 0 to bound, both included (callers pass the last index of a list).
     */
    public static int randomInt(int bound) {
        // Because of the +1, bound 3 gives 0 to 3. A bound of -1, the last index of an empty list,
        // makes nextInt throw IllegalArgumentException.
        return RANDOM.nextInt(bound + 1);
    }
}
