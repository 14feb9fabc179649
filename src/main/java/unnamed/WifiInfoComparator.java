/*
 * Compares raw WifiInfo objects; because of the casts, any other element type fails with
 * ClassCastException.
 */
package unnamed;

import com.huawei.location.nlp.network.request.wifi.WifiInfo;

import java.util.Comparator;

// Orders newest scan results first, then by stronger signal; nulls go last.
public final class WifiInfoComparator implements Comparator {

    @Override
    public final int compare(Object firstObject, Object secondObject) {
        WifiInfo first = (WifiInfo)firstObject;
        WifiInfo second = (WifiInfo)secondObject;
        if(first == null && second == null) {
            return 0;
        }

        if(first != null) {
            if(second == null || first.getTime() > second.getTime()
                    || first.getTime() == second.getTime() && first.getRssi() > second.getRssi()) {
                return -1;
            }
            // Reached only when second is non-null and not ordered after first. Equal time and
            // RSSI tie: both at time 100 and RSSI -60 give 0, while second at RSSI -50 falls
            // through to 1.
            if(first.getTime() == second.getTime() && first.getRssi() == second.getRssi()) {
                return 0;
            }
        }

        return 1;
    }
}
