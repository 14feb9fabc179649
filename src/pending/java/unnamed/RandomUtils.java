/*
 * Static helpers that make sure the secure random provider is initialized before they return
 * random bytes or its SecureRandom instance.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomUtils {
    public static byte[] randomBytes(int i) {
        SecureRandomProvider.ensureInitialized(true);
        return SecureRandomProvider.generateBytes(i);
    }
    public static SecureRandom getSecureRandom() {
        SecureRandomProvider.ensureInitialized(true);
        return SecureRandomProvider.getRandom();
    }
}
