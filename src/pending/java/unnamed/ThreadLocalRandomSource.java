/*
 * RandomSource backed by the calling thread's ThreadLocalRandom, so threads share no generator
 * state.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public int randomInt(int from, int until) {
        // from is inclusive and until is exclusive, and nextInt throws IllegalArgumentException
        // unless from < until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        RuntimeChecks.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
