package unnamed;

import android.content.Context;

/**
 * The KitKat update of one map folder.
 */
public class MapUpdateItem extends UpdateItem<MapSettings.MapItem> {

    public MapUpdateItem(MapSettings.MapItem setting, Context context) {
        super(setting, context);
    }
}
