package unnamed;

import android.net.NetworkRequest;

public final class NetworkRequestInspector {
    public static final NetworkRequestInspector INSTANCE = new NetworkRequestInspector();

    /**
     * Checks the request and the returned array for null before handing out the capabilities.
     */
    public final int[] getCapabilities(NetworkRequest request) {
        Preconditions6.checkNotNull(request, "request");
        int[] capabilities = request.getCapabilities();
        Preconditions6.checkNotNullExpressionValue(capabilities, "request.capabilities");
        return capabilities;
    }

    /**
     * Same null checks, applied to the transport types array.
     */
    public final int[] getTransportTypes(NetworkRequest request) {
        Preconditions6.checkNotNull(request, "request");
        int[] transportTypes = request.getTransportTypes();
        Preconditions6.checkNotNullExpressionValue(transportTypes, "request.transportTypes");
        return transportTypes;
    }
}
