/*
 * Holds coroutine Symbol markers for lock ownership and creates FairLock instances typed as
 * MutableFlow, with a default-argument variant that can force the flag to false.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class LockFactory
{

    public static final Symbol NO_OWNER = new Symbol("NO_OWNER");

    public static final Symbol getNoOwner()
    {
        return NO_OWNER;
    }

    public static final MutableFlow newLock(boolean b)
    {
        return new FairLock(b);
    }

    // default-argument variant: bit 0 of the mask means "use the default of false"
    public static MutableFlow newLock$default(boolean b, int mask, Object marker)
    {
        // Mask 1 ignores b and passes false, while mask 0 passes b through.
        return newLock((mask & 1) != 0 ? false : b);
    }

    public static final Symbol ALREADY_LOCKED_BY_OWNER = new Symbol("ALREADY_LOCKED_BY_OWNER");

}
