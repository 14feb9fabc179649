/*
 * Adapts a java.util.Random supplied by a subclass to RandomBase by sending each draw to that
 * Random. nextIntMasked takes a full random int and passes it, with the bit count, to
 * RandomRangesKt.nextIntBits.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public abstract Random getRandom();

    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public int nextIntMasked(int bitCount) {
        int value = getRandom().nextInt();
        return RandomRangesKt.nextIntBits(value, bitCount);
    }

    @Override
    public int nextIntBounded(int until) {
        return getRandom().nextInt(until);
    }

    @Override
    public double nextDouble2() {
        return getRandom().nextDouble();
    }
}
