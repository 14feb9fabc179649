/*
 * Reports which capabilities and transport types a NetworkRequest holds, as int arrays. From
 * Android S on, NetworkRequestInspector lists them directly. Below that, each value in a fixed
 * candidate list is tested through NetworkRequestCompat, and the matches are collected in
 * candidate order.
 */
package unnamed;

import android.net.NetworkRequest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkCapabilityUtils {

    /**
     * getDefaultCapabilities returns this array instance itself.
     */
    public static final int[] DEFAULT_CAPABILITIES = {13, 15, 14};

    public static final int[] getDefaultCapabilities() {
        return DEFAULT_CAPABILITIES;
    }

    public static final int[] getCapabilities(NetworkRequest receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return NetworkRequestInspector.INSTANCE.getCapabilities(receiver);
        }
        // Older releases cannot list capabilities, so each known one is probed
        int[] capabilities = {17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8,
                1, 25, 14, 16, 6, 9};
        Collection<Integer> result = new ArrayList<>();
        // The bound 30 equals the candidate array's length. The result keeps probe order, not
        // numeric order, and is empty when nothing matches.
        for (int i = 0; i < 30; i++) {
            int capability = capabilities[i];
            if (NetworkRequestCompat.INSTANCE.hasCapability(receiver, capability)) {
                result.add(capability);
            }
        }
        return ListUtils.toIntArray(result);
    }

    public static final int[] getTransportTypes(NetworkRequest receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return NetworkRequestInspector.INSTANCE.getTransportTypes(receiver);
        }
        // Older releases cannot list transports, so each known one is probed
        int[] transports = {2, 0, 3, 6, 10, 9, 8, 4, 1, 5};
        Collection<Integer> result = new ArrayList<>();
        // Same probing as for capabilities, over the ten transport candidates.
        for (int i = 0; i < 10; i++) {
            int transport = transports[i];
            if (NetworkRequestCompat.INSTANCE.hasTransport(receiver, transport)) {
                result.add(transport);
            }
        }
        return ListUtils.toIntArray(result);
    }

}
