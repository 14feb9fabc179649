package unnamed;

public final class LockFactory
{

    /**
     * A single shared instance; getNoOwner always returns this same object.
     */
    public static final ChannelSymbol NO_OWNER = new ChannelSymbol("NO_OWNER");

    public static final ChannelSymbol getNoOwner()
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
        // A mask with bit 0 set forces false, so newLock$default(true, 1, null) creates
        // newLock(false).
        return newLock((mask & 1) != 0 ? false : b);
    }

    public static final ChannelSymbol ALREADY_LOCKED_BY_OWNER = new ChannelSymbol("ALREADY_LOCKED_BY_OWNER");

}
