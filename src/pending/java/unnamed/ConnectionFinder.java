package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownServiceException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

/**
 * Plans connections to the target in {@code address}. It uses the following search order:
 *
 *  1. The connection the call already holds, if it is still usable.
 *  2. A connection from the pool.
 *  3. A previously deferred plan.
 *  4. A new connection on the next route.
 */
public final class ConnectionFinder implements PlanIterator {

    public final ConnectionAddress address;
    public final ConnectionEventListener eCallHandler;

    public final TaskRunner taskRunner;
    public final ConnectionPool connectionPool;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final int pingIntervalMillis;
    public final boolean followRedirects;
    public final int retryOnFailure;
    public final RouteBlacklist routeDatabase;
    public final boolean fastFallback;

    public final ScreenList<Plan> deferredPlans;

    // State that is mutated as plans are iterated. !-----------------------------------------------------------------------------------------

    public RouteSelector routeSelector;
    /**
     * Takes priority over the selector in findConnection and is cleared when used.
     */
    public Route pendingRoute;
    public RouteSelector.Selection currentSelection;

    public ConnectionFinder(TaskRunner taskRunner,
                            ConnectionPool connectionPool,
                            int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis,
                            int retryOnFailure, boolean followRedirects, boolean fastFallback,
                            ConnectionAddress address,
                            RouteBlacklist routeDatabase,
                            ConnectionEventListener connectionUser) {
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        Intrinsics.checkNotNullParameter(connectionPool, "connectionPool");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(routeDatabase, "routeDatabase");
        Intrinsics.checkNotNullParameter(connectionUser, "connectionUser");

        this.taskRunner = taskRunner;
        this.connectionPool = connectionPool;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.pingIntervalMillis = pingIntervalMillis;
        this.retryOnFailure = retryOnFailure;
        this.followRedirects = followRedirects;
        this.fastFallback = fastFallback;
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.eCallHandler = connectionUser;
        // Starts empty; getNext takes plans from its front.
        this.deferredPlans = new ScreenList<>();
    }

    /**
     * Default-argument bridge: bit 2 of {@code mask} passes null for {@code routes}.
     */
    public static ConnectPlan createConnection$default(ConnectionFinder finder, Route route, List routes,
                                                       int mask, Object unused) throws IOException {
        // Only bit 2 of the mask is read; other bits and the trailing argument are ignored, so a
        // mask of 2 builds a plan with no route list.
        return finder.createConnection(route, (mask & 2) != 0 ? null : routes);
    }

    /**
     * Default-argument bridge: bit 1 of {@code mask} passes null for {@code candidate}, bit 2 for
     * {@code routes}.
     */
    public static ReusePlan findConnectionDefaults$default(ConnectionFinder finder, ConnectPlan candidate,
                                                           List routes, int mask, Object unused) {
        // getNext passes mask 3, which clears both arguments and asks the pool for any connection
        // without a candidate or route list.
        return finder.acquireFromPool((mask & 1) != 0 ? null : candidate, (mask & 2) != 0 ? null : routes);
    }

    @Override
    public boolean accept(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");

        // Only host and port are compared, so the same host on a different port is not accepted.
        HttpUrl routeUrl = nextRequest().getUrl();
        return url.port() == routeUrl.port()
                && Intrinsics.areEqual(url.host(), routeUrl.host());
    }

    /**
     * Returns the route of the given connection if it may be retried, or null otherwise.
     */
    public final Route reusableRoute(PooledConnection connection) {
        // Reads under the connection's monitor, the same lock tryReuseConnection holds when it
        // sets the no-new-exchanges flag.
        synchronized(connection) {
            // Any recorded route failure rules out reusing this route.
            if (connection.getRouteFailureCount() != 0) return null;
            // A route is returned only once the connection refuses new exchanges; a connection
            // still open for exchanges yields null here.
            if (!connection.getNoNewExchanges()) return null;

            // Make sure this connection's route is compatible with our URL.
            if (!Util.canReuseConnectionFor(connection.route().getAddress().getUrl(), nextRequest().getUrl())) return null;

            return connection.route();
        }
    }

    @Override
    public ScreenList<Plan> getResult() {
        return deferredPlans;
    }

    @Override
    public boolean hasNext(PooledConnection connection) {
        // If there's already a plan, we're good.
        if (!getResult().isEmpty()) {
            return true;
        }

        // If there's a pending route, we're good.
        if (pendingRoute != null) {
            return true;
        }

        // If this call's connection can be used for the next exchange, we're good.
        if (connection != null) {
            // Storing the route in pendingRoute makes findConnection use it before any route from
            // the selector.
            Route pending = reusableRoute(connection);
            if (pending != null) {
                pendingRoute = pending;
                return true;
            }
        }

        // If there's another route selection, we're good.
        if (currentSelection != null && currentSelection.hasNext()) {
            return true;
        }
        // Before the first findConnection no selector exists, so routes are assumed to remain;
        // findConnection throws if it then finds none.
        if (routeSelector == null) {
            return true;
        }
        return routeSelector.hasNext();
    }

    @Override
    public boolean isDone() {
        // findConnection treats true as cancellation and stops before building a new connection.
        return eCallHandler.isConnected();
    }

    /**
     * Returns a plan to host a new stream. This prefers the existing connection if it exists,
     * then the pool, then deferred plans, finally building a new connection.
     */
    @Override
    public Plan getNext() throws IOException {
        // If the call's connection can be used for this exchange, we're done!
        Plan callConnection = tryReuseConnection();
        if (callConnection != null) return callConnection;

        // Attempt to reuse a connection from the pool..
        Plan pooled1 = findConnectionDefaults$default(this, null, null, 3, null);
        if (pooled1 != null) return pooled1;

        // Use a deferred plan, if there is one.
        if (!getResult().isEmpty()) return getResult().removeFirst();

        // Otherwise prepare a new connection.
        ConnectPlan connect = findConnection();

        // Prefer a pooled connection that can stand in for the new one.
        Plan pooled2 = acquireFromPool(connect, connect.getRoutes());
        // This second lookup passes the new plan's routes; on a match, acquireFromPool closes the
        // plan and keeps its route in pendingRoute.
        if (pooled2 != null) return pooled2;

        // Everything failed.
        return connect;
    }

    @Override
    public ConnectionAddress nextRequest() {
        return address;
    }

    /**
     * Returns a plan reusing a pooled connection, or null if the pool has none to offer.
     */
    public final ReusePlan acquireFromPool(ConnectPlan candidate, List<Route> routes) {
        // The last flag is true only when a candidate plan exists and is ready.
        PooledConnection connection = connectionPool.acquirePooledConnection(
                eCallHandler.isReusable(),
                nextRequest(),
                eCallHandler,
                routes,
                candidate != null && candidate.isReady());
        if (connection == null) return null;

        // Remember the replaced plan's route, then close that plan.
        if (candidate != null) {
            // Keeping the closed plan's route means the next findConnection tries it first instead
            // of losing it.
            pendingRoute = candidate.getRoute();
            candidate.closeQuietly();
        }

        eCallHandler.connectionAcquired(connection);
        eCallHandler.onSecureEnd(connection);

        return new ReusePlan(connection);
    }

    /** Returns a connection plan for {@code route}. */
    public final ConnectPlan createConnection(Route route,
                                     List<Route> routes) throws IOException {
        Intrinsics.checkNotNullParameter(route, "route");

        // Without an SSL socket factory the route is plaintext: it needs CLEARTEXT in the
        // connection specs and platform permission for the host.
        if (route.getAddress().getSslSocketFactory() == null) {
            if (!route.getAddress().getConnectionSpecs().contains(ConnectionSpec.CLEARTEXT)) {
                throw new UnknownServiceException("CLEARTEXT communication not enabled for client");
            }
            String host = route.getAddress().getUrl().host();
            if (!Platform.Companion.get().isCleartextTrafficPermitted(host)) {
                throw new UnknownServiceException(
                        "CLEARTEXT communication to " + host + " not permitted by network security policy");
            }
        } else if (route.getAddress().getProtocols().contains(Protocol.H2_PRIOR_KNOWLEDGE)) {
            // H2_PRIOR_KNOWLEDGE is accepted only for plaintext addresses; with a socket factory
            // the plan fails before any connect.
            throw new UnknownServiceException("H2_PRIOR_KNOWLEDGE cannot be used with HTTPS");
        }

        // Only routes that need a tunnel get a CONNECT request; all others pass null.
        HttpRequest3 tunnelRequest = route.requiresTunnel()
                ? buildProxyTunnelRequest(route)
                : null;

        // routes is non-null only for a route taken from a fresh selection in findConnection.
        return new ConnectPlan(
                taskRunner,
                connectionPool,
                connectTimeout,
                readTimeout,
                writeTimeout,
                pingIntervalMillis,
                retryOnFailure,
                followRedirects,
                eCallHandler,
                this,
                route,
                routes,
                0,
                tunnelRequest,
                -1,
                false);
    }

    /**
     * Builds a CONNECT request to create a tunnel through the proxy. The proxy authenticator may
     * replace it in answer to a preemptive {@code 407} challenge.
     */
    public final HttpRequest3 buildProxyTunnelRequest(Route route) throws IOException {
        HttpRequest3 proxyRequest = new HttpRequest3.Builder()
                .url(route.getAddress().getUrl())
                .method("CONNECT", null)
                .header("Host", Util.toHostHeader(route.getAddress().getUrl(), true))
                .header("Proxy-Connection", "Keep-Alive")
                .header("User-Agent", "okhttp/5.0.0-alpha.14")
                .build();

        // The synthetic 407 lets the authenticator add credentials before the proxy asks; both
        // timestamps are -1 because nothing was sent or received.
        Response fakeAuthResponse = new Response.Builder()
                .request(proxyRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(407)
                .message("Preemptive Authenticate")
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(-1L)
                .header("Proxy-Authenticate", "OkHttp-Preemptive")
                .build();

        HttpRequest3 authenticatedRequest = route.getAddress().getProxyAuthenticator().authenticate(route, fakeAuthResponse);
        // A null from the authenticator means no preemptive credentials, so the plain CONNECT
        // request is used.
        return authenticatedRequest == null ? proxyRequest : authenticatedRequest;
    }

    /**
     * Returns a plan reusing the call's current connection, or null if it cannot be reused.
     */
    public final ReusePlan tryReuseConnection() {
        PooledConnection connection = eCallHandler.getRoute();
        if (connection == null) return null;

        boolean reportedUnavailable;
        Socket toClose = null;
        // The health check runs outside the connection lock; only the flag reads and writes below
        // happen under it.
        boolean noNewExchanges = !connection.isHealthy(eCallHandler.isReusable());

        // Release the connection if it is unhealthy or can't carry this request.
        synchronized(connection) {
            if (noNewExchanges) {
                // True only when this call flips the flag from false to true, which later selects
                // the onConnectStart event.
                reportedUnavailable = !connection.getNoNewExchanges();
                connection.setNoNewExchanges(true);
                toClose = eCallHandler.getSocket();
            } else if (!connection.getNoNewExchanges() && accept(connection.route().getAddress().getUrl()) ) {
                // The connection still takes exchanges for this host and port; keep it.
                reportedUnavailable = false;
            } else {
                toClose = eCallHandler.getSocket();
                reportedUnavailable = false;
            }
        }

        // If the call still holds a connection, it is reused, and no socket may be pending close
        // at that point.
        if (eCallHandler.getRoute() != null) {

            if (toClose != null) throw new IllegalStateException("Check failed.");

            return new ReusePlan(connection);
        }

        // The socket is closed before any release events are reported.
        if (toClose != null) {
            Util.closeQuietly(toClose);
        }

        eCallHandler.connectionReleased(connection);
        eCallHandler.onConnectEnd(connection);

        // At most one follow-up event fires: one when a socket was closed, the other only when the
        // flag was newly set.
        if (toClose != null) {
            eCallHandler.onConnectionReleased(connection);
        } else if (reportedUnavailable) {
            eCallHandler.onConnectStart(connection);
        }

        return null;
    }

    /** Prepares the next connection to be attempted. */
    public final ConnectPlan findConnection() throws IOException {
        // Use a route from a preceding coalesced connection.
        Route selectedRoute = null;
        // A pending route is used once; clearing it keeps the same route from being handed out
        // twice.
        if (pendingRoute != null) {
            selectedRoute = pendingRoute;
            pendingRoute = null;
            return createConnection(selectedRoute, null);
        }

        // Use a route from the preceding selection, if one is ready.
        if (currentSelection != null && currentSelection.hasNext()) {
            // Routes from an existing selection carry no route list.
            return createConnection(currentSelection.next(), null);
        }

        // Create the route selector on first use.
        RouteSelector localRouteSelector = routeSelector;
        if (localRouteSelector == null) {
            localRouteSelector = new RouteSelector(
                    nextRequest(),
                    routeDatabase,
                    eCallHandler,
                    fastFallback);
            // Stored so later calls continue the same selector instead of starting route selection
            // over.
            this.routeSelector = localRouteSelector;
        }

        // Once neither the current selection nor the selector has routes left, this IOException
        // ends the search.
        if (!localRouteSelector.hasNext()) throw new IOException("exhausted all routes");
        RouteSelector.Selection localSelection = localRouteSelector.next();
        this.currentSelection = localSelection;

        // Check for cancellation before establishing a connection.
        if (isDone()) throw new IOException("Canceled");

        // Connect using a route from the new selection.
        return createConnection(localSelection.next(), localSelection.getRoutes());
    }
}
