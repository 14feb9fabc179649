/*
 * Factory that, for each pool, address and listener, builds a ModuleProvider around a new
 * ConnectionFinder. Timeouts, retry settings, redirect flag, task runner and route blacklist are
 * fixed when it is built and shared by every finder it creates; PoolWrapper.createPool gives one
 * instance to each ConnectionPoolCore it makes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionFactory extends FunctionBase<ModuleProvider> implements TriFunction<ConnectionPoolCore, ConnectionAddress, ConnectionEventListener, ModuleProvider>
{
    public final TaskRunner taskRunner;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;
    public final int pingIntervalMillis;
    public final int retryLimit;
    public final boolean retryOnFailure;
    public final boolean followRedirects;
    public final RouteBlacklist routeDatabase;

    @Override
    public final ModuleProvider invoke(ConnectionPoolCore connectionPool, ConnectionAddress address, ConnectionEventListener user)
    {
        // Each argument is checked first; a null throws NullPointerException naming "pool",
        // "address" or "user" before anything is built.
        Intrinsics.checkNotNullParameter(connectionPool, "pool");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(user, "user");
        // Layers: the finder is wrapped in an adapter, then in a ConcurrentModuleProvider that
        // also receives the same taskRunner; each call creates a separate finder.
        return new ConcurrentModuleProvider(new ConnectionFinderAdapter(new ConnectionFinder(this.taskRunner, connectionPool, this.connectTimeoutMillis, this.readTimeoutMillis, this.writeTimeoutMillis, this.pingIntervalMillis, this.retryLimit, this.retryOnFailure, this.followRedirects, address, this.routeDatabase, user)), this.taskRunner);
    }

    public ConnectionFactory(TaskRunner taskRunner, int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis, int pingIntervalMillis, int retryLimit, boolean retryOnFailure, boolean followRedirects, RouteBlacklist routeDatabase)
    {

        // Passes 3 to FunctionBase, the same count as the parameters of invoke.
        super(3);

        this.taskRunner = taskRunner;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.writeTimeoutMillis = writeTimeoutMillis;
        this.pingIntervalMillis = pingIntervalMillis;
        this.retryLimit = retryLimit;
        this.retryOnFailure = retryOnFailure;
        this.followRedirects = followRedirects;
        this.routeDatabase = routeDatabase;
    }
}
