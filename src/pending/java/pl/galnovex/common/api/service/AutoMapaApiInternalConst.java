package pl.galnovex.common.api.service;

import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

import unnamed.DefaultSettings;

/**
 * Constants of the API service that clients do not see.
 */
final class AutoMapaApiInternalConst {

    /**
     * The activities that postCommand "openActivity" and "showMap" accept by name: the map, place
     * selection and the search screen (DefaultSettings).
     */
    static final Class<?>[] ACTIVITES_EXUCTES_FROM_API = {
            MapActivity.class, PlaceSelectionActivity.class, DefaultSettings.class };
}
