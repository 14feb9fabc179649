/*
 * On an online build with no main directory configured, seeds Europe as the default map. It clears
 * the stored region and writes Europe as both the current map directory and the full download map
 * name through the injected preference store. It then activates a Europe map item whose path is
 * the main directory followed by /Europe.
 */
package unnamed;

import android.text.TextUtils;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.model.MapItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultMapInitializer {

    /**
     * Companion has no members beyond its constructors and is only held as a static instance.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public final PreferenceStore4 sharedPrefs;

    public DefaultMapInitializer(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.sharedPrefs = sharedPrefSynchronizedWrapper;
    }

    public final void initDefaultMaps() {
        // Both conditions must hold; otherwise the method writes and activates nothing.
        if (AppBase.isOnlineVersion() && TextUtils.isEmpty(AppSettings2.getMainDirectory())) {
            LicenseManager.storeRegion("");
            this.sharedPrefs.putValue("currentMapDir", "Europe");
            this.sharedPrefs.putValue("downloadFullMapName", "Europe");
            StringBuilder mapSB = new StringBuilder();

            String str;
            try {
                str = AppSettings2.getMainDirectoryAndCreateIfNotExists(true);
                Intrinsics.checkNotNullExpressionValue(str, "getMainDirectoryAndCreateItIfNotExists(...)");
            } catch (Exception ex2) {
                ex2.printStackTrace();
                str = "";
            }

            String mainDir = str;
            if (!TextUtils.isEmpty(mainDir)) {
                mapSB.append(mainDir);
            }

            // With mainDir /data/maps the path becomes /data/maps/Europe; with an empty mainDir it
            // becomes just /Europe.
            mapSB.append("/").append("Europe");
            MapItemCache.activateMap(new MapItem("Europe", mapSB.toString()), false);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
