// Stand-in for the native engine's lists behind pl.galnovex.common.jni.RecentLocations, RoutesHistory
// and AmFavorites (Robolectric shadows of their natives, one nested class each). With no map data the
// engine holds no recent locations, route history or favourites: each list comes back empty. Every
// other native keeps Robolectric's default value.
package pl.galnovex.enginestub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class ShadowEngineLists {

    private ShadowEngineLists() {
    }

    @Implements(className = "pl.galnovex.common.jni.RecentLocations", isInAndroidSdk = false)
    public static class RecentLocations {
        @Implementation
        protected static Object getRecentLocations() {
            return EngineObjects.emptyArray("pl.galnovex.common.jni.recentlocations.RecentLocation");
        }
    }

    @Implements(className = "pl.galnovex.common.jni.RoutesHistory", isInAndroidSdk = false)
    public static class RoutesHistory {
        @Implementation
        protected static Object getEntries(int first, int count, boolean pinnedOnly) {
            return EngineObjects.emptyArray("pl.galnovex.common.jni.routeshistory.RouteHistoryEntry");
        }
    }

    @Implements(className = "pl.galnovex.common.jni.AmFavorites", isInAndroidSdk = false)
    public static class AmFavorites {
        @Implementation
        protected static Object getAllFavorites(String filter) {
            return EngineObjects.emptyArray("pl.galnovex.common.jni.favorites.FavoriteLocation");
        }
    }
}
