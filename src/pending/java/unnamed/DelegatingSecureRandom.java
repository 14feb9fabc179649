/*
 * A SecureRandom that passes byte generation to a RandomBitGenerator, which the provider creates
 * from seedParams. generateSeed goes to EntropyUtils and getAlgorithm to the provider. setSeed
 * reaches only the wrapped SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

public class DelegatingSecureRandom extends SecureRandom {

    public final CipherProvider2 provider;
    public final boolean strongSeed;
    public final SecureRandom random;
    public final ByteSource seedParams;
    /**
     * Created on the first nextBytes call, inside the synchronized method, so concurrent first
     * calls build a single generator.
     */
    public RandomBitGenerator delegate;

    public DelegatingSecureRandom(SecureRandom random, ByteSource seedParams, CipherProvider2 provider, boolean strongSeed) {
        this.random = random;
        this.seedParams = seedParams;
        this.provider = provider;
        this.strongSeed = strongSeed;
    }

    
    @Override
    public byte[] generateSeed(int numBytes) {
        return EntropyUtils.generateSeed(seedParams, numBytes);
    }

    
    @Override
    public String getAlgorithm() {
        return provider.getAlgorithm();
    }

    
    @Override
    public synchronized void nextBytes(byte[] bytes) {
        if (delegate == null) {
            delegate = provider.create(seedParams);
        }
        // a negative result asks for a reseed before generating again
        if (0 > delegate.generate(bytes, null, strongSeed)) {
            delegate.reseed(null);
            delegate.generate(bytes, null, strongSeed);
        }
    }

    
    @Override
    public synchronized void setSeed(long seed) {
        // java.util.Random's constructor calls setSeed(long) before the random field is assigned.
        // The null check covers that call.
        if (random != null) random.setSeed(seed);
    }

    
    @Override
    public synchronized void setSeed(byte[] seed) {
        if (random != null) random.setSeed(seed);
    }

}
