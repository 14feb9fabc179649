package unnamed;

/**
 * A recent locations list told when locations were removed from it.
 */
public interface RoadPointFragment {

    void onRecentLocationsRemoved();
}
