/*
 * Stateless singleton that reads the capability and transport-type arrays from an Android
 * NetworkRequest. Each method rejects a null request, then checks that the platform returned a
 * non-null array before handing it back.
 */
package unnamed;

import android.net.NetworkRequest;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkRequestInspector {
    public static final NetworkRequestInspector INSTANCE = new NetworkRequestInspector();

    public final int[] getCapabilities(NetworkRequest request) {
        Intrinsics.checkNotNull(request, "request");
        int[] capabilities = request.getCapabilities();
        Intrinsics.checkNotNullExpressionValue(capabilities, "request.capabilities");
        return capabilities;
    }

    public final int[] getTransportTypes(NetworkRequest request) {
        Intrinsics.checkNotNull(request, "request");
        int[] transportTypes = request.getTransportTypes();
        Intrinsics.checkNotNullExpressionValue(transportTypes, "request.transportTypes");
        return transportTypes;
    }
}
