package unnamed;

import pl.galnovex.common.configuration.model.MapItem;

/** Stores the chosen map in AppSettings2, where the next map load reads it. */
public final class DefaultChooseMapWrapper implements ChooseMapWrapper {

    @Override
    public void selectMap(MapItem mapItem, boolean userChoice) {
        AppSettings2.updateMapsLocation(mapItem.getSubtitle(), mapItem.getCountryCode());
        AppSettings2.setMapName(mapItem.firstLine());
    }
}
