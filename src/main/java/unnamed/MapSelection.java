package unnamed;

import android.content.Context;

import java.io.File;

import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * Chooses the map the app starts with (WelcomeOnlineViewModel.openFromIntent).
 */
public final class MapSelection {
    public final Context context;

    private MapSelection(Context context) {
        this.context = context;
    }

    public static MapSelection with(Context context) {
        return new MapSelection(context);
    }

    /**
     * Makes the country's map, in the maps folder of the first storage of the given kind, the
     * current map, as the welcome screen does for its default map. Nothing is chosen when the
     * device has no storage of that kind.
     */
    public void select(String countryName, MapPartType partType) {
        for (StorageVolume volume : ExternalStorageUtil.getStorageVolumes()) {
            if (volume.isRemovable() == (partType == MapPartType.REMOVABLE)) {
                PreferenceStore2.putValue("currentMapDir", countryName);
                MapItemCache.activateMap(new MapItem(countryName,
                        MapItemCache.mapsPathFor(volume.getPath()) + File.separator + countryName), false);
                return;
            }
        }
    }
}
