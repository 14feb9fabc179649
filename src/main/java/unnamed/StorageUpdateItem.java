package unnamed;

import android.content.Context;

/**
 * The KitKat update of the app's main directory on a volume.
 */
public class StorageUpdateItem extends UpdateItem<MapSettings.StorageItem> {

    public StorageUpdateItem(MapSettings.StorageItem setting, Context context) {
        super(setting, context);
    }
}
