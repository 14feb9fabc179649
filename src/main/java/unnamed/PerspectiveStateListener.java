package unnamed;

import pl.galnovex.common.component.map.PerspectiveSwitchView;

/**
 * Told when the perspective switch changes the map perspective.
 */
public interface PerspectiveStateListener {

    void onChangeMapView(PerspectiveSwitchView view, PerspectiveState state);
}
