/*
 * Wraps the android.media RouteDiscoveryPreference.Builder constructor, passing the
 * preferred-feature list and active-scan flag unchanged.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public final class RouteDiscoveryPreferenceFactory {
    public static RouteDiscoveryPreference.Builder create(List items, boolean enabled) {
        return new RouteDiscoveryPreference.Builder(items, enabled);
    }
}
