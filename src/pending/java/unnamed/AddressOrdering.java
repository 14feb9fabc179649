/*
 * Reorders a list of IP addresses so that IPv6 entries come before all others, keeping the
 * relative order inside each group.
 */
package unnamed;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AddressOrdering {
    /** Moves IPv6 addresses to the front when both IPv6 and other addresses are present. */
    public static final List<InetAddress> preferIpv6(List<? extends InetAddress> addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        // Lists of zero or one address skip the split and come back as the same list object.
        if (addresses.size() >= 2) {
            ArrayList ipv6Addresses = new ArrayList();
            ArrayList otherAddresses = new ArrayList();
            for (Object address : addresses) {
                if (address instanceof Inet6Address) {
                    ipv6Addresses.add(address);
                    continue;
                }
                otherAddresses.add(address);
            }

            Pair partition = new Pair(ipv6Addresses, otherAddresses);
            List first = (List) partition.getFirst();
            List second = (List) partition.getSecond();
            // Only a mixed list is rebuilt, IPv6 group first: for example [v4a, v6b, v4c] becomes
            // [v6b, v4a, v4c]; a list holding only one kind is returned unchanged.
            if (!first.isEmpty() && !second.isEmpty()) {
                addresses = CollectionUtils.concat((Iterable) first, (Iterable) second);
            }
        }

        List<InetAddress> inetAddress = (List<InetAddress>) addresses;
        return inetAddress;
    }
}
