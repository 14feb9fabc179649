/*
 * Singleton IdHolder constructed with -1 and null as its arguments.
 */
package unnamed;

public final class SentinelIdHolder extends IdHolder<Object> {
    public static final SentinelIdHolder INSTANCE = new SentinelIdHolder();

    public SentinelIdHolder() {
        super(-1, null);
    }

}
