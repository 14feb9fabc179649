package unnamed;

import pl.galnovex.common.configuration.model.MapItem;

/** Makes a map (its type as the title, its folder as the subtitle) the one the app loads. */
public interface ChooseMapWrapper {
    void selectMap(MapItem mapItem, boolean userChoice);
}
