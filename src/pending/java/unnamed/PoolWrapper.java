/*
 * Owns a ConnectionPoolCore and empties it on close. Constructors chain from short to long: the
 * three-argument form fills defaults through the mask constructor, which resolves each parameter
 * and calls the full form, and that one builds the pool through createPool with a
 * ConnectionFactory carrying the same task runner and settings. A ready-made pool can also be
 * passed in directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PoolWrapper
{
    public final ConnectionPoolCore delegate;

    public final ConnectionPoolCore getDelegate()
    {
        return this.delegate;
    }

    /**
     * Evicts every connection through evictAll; the final delegate reference is kept afterwards.
     */
    public final void close()
    {
        this.delegate.evictAll();
    }

    public PoolWrapper(ConnectionPoolCore delegate)
    {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public PoolWrapper(int idleConnectionsNumber, long keepAliveDuration, TimeUnit timeUnit)
    {
        // Mask 8160 sets bits 0x20 through 0x1000, so the four timeouts and retryLimit become
        // 10000, both flags true and the route database a new RouteBlacklist, discarding the zeros
        // and null passed here; the first three arguments, the runner and the listener are kept.
        this(idleConnectionsNumber, keepAliveDuration, checkTimeUnit(timeUnit), TaskRunner.INSTANCE, ConnectionListener.Companion.none(), 0, 0, 0, 0, 0, false, false, (RouteBlacklist) null, 8160, (DefaultConstructorMarker) null);
    }

    // Each set bit in defaultsMask replaces the matching parameter with its default value.
    public PoolWrapper(int idleConnectionsNumber, long keepAliveDuration, TimeUnit timeUnit, TaskRunner taskRunner, ConnectionListener connectionListener, int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis, int pingIntervalMillis, int retryLimit, boolean retryOnFailure, boolean followRedirects, RouteBlacklist routeDatabase, int defaultsMask, DefaultConstructorMarker marker)
    {
        // Bits 0x200 and 0x800 test == 0 with the branches swapped, giving the same effect as the
        // others. Example: mask 3 gives 5 idle connections and keep-alive 5 in the given unit.
        this((defaultsMask & 1) != 0 ? 5 : idleConnectionsNumber,
            (defaultsMask & 2) != 0 ? 5L : keepAliveDuration,
            (defaultsMask & 4) != 0 ? TimeUnit.MINUTES : timeUnit,
            (defaultsMask & 8) != 0 ? TaskRunner.INSTANCE : taskRunner,
            (defaultsMask & 0x10) != 0 ? ConnectionListener.Companion.none() : connectionListener,
            (defaultsMask & 0x20) != 0 ? 10000 : connectTimeoutMillis,
            (defaultsMask & 0x40) != 0 ? 10000 : readTimeoutMillis,
            (defaultsMask & 0x80) != 0 ? 10000 : writeTimeoutMillis,
            (defaultsMask & 0x100) != 0 ? 10000 : pingIntervalMillis,
            (defaultsMask & 0x200) == 0 ? retryLimit : 10000,
            (defaultsMask & 0x400) != 0 ? true : retryOnFailure,
            (defaultsMask & 0x800) == 0 ? followRedirects : true,
            (defaultsMask & 0x1000) != 0 ? new RouteBlacklist() : routeDatabase);
    }

    public PoolWrapper(int idleConnectionsNumber, long keepAliveDuration, TimeUnit timeUnit, TaskRunner taskRunner, ConnectionListener connectionListener, int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis, int pingIntervalMillis, int retryLimit, boolean retryOnFailure, boolean followRedirects, RouteBlacklist routeDatabase)
    {
        // The pool is built inside the this(...) argument because delegation must be the first
        // statement.
        this(createPool(idleConnectionsNumber, keepAliveDuration, timeUnit, taskRunner, connectionListener, connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis, pingIntervalMillis, retryLimit, retryOnFailure, followRedirects, routeDatabase));
    }

    /**
     * Returns its argument unchanged after rejecting null, so the check can run inside a this(...)
     * call.
     */
    private static final TimeUnit checkTimeUnit(TimeUnit timeUnit)
    {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        return timeUnit;
    }

    private static final ConnectionPoolCore createPool(int idleConnectionsNumber, long keepAliveDuration, TimeUnit timeUnit, TaskRunner taskRunner, ConnectionListener connectionListener, int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis, int pingIntervalMillis, int retryLimit, boolean retryOnFailure, boolean followRedirects, RouteBlacklist routeDatabase)
    {
        // Every reference argument is null-checked before the pool or factory is constructed.
        TimeUnit checkedTimeUnit = checkTimeUnit(timeUnit);
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        Intrinsics.checkNotNullParameter(connectionListener, "connectionListener");
        Intrinsics.checkNotNullParameter(routeDatabase, "routeDatabase");
        // The same taskRunner reaches both the pool and its factory.
        return new ConnectionPoolCore(taskRunner, idleConnectionsNumber, keepAliveDuration, checkedTimeUnit, connectionListener, (ConnectionFactory) (new ConnectionFactory(taskRunner, connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis, pingIntervalMillis, retryLimit, retryOnFailure, followRedirects, routeDatabase)));
    }

    /**
     * Declares no members.
     */
    public static final class Defaults
    {
    }
}
