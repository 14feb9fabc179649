package pl.galnovex.common.api.service;

import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

import pl.galnovex.common.searchwindow.view.SearchActivity;

/**
 * Constants of the API service that clients do not see.
 */
final class AutoMapaApiInternalConst {

    /**
     * The activities that postCommand "openActivity" and "showMap" accept by name: the map, place
     * selection and the search screen (SearchActivity).
     */
    static final Class<?>[] ACTIVITES_EXUCTES_FROM_API = {
            MapActivity.class, PlaceSelectionActivity.class, SearchActivity.class };
}
