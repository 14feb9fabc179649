package unnamed;

/**
 * The map's browsing-mode use case (the car service's browsingModeUseCase), built by FeatureFactory
 * from the map's visibility store, the view-mode switcher and the map rotation holder.
 */
public class MapHolder {
    public final LoadingVisibilityStore mapState;
    public final ChangeMapViewModeUseCase changeMapViewMode;
    public final SpeedHolder mapRotation;

    public MapHolder(LoadingVisibilityStore mapState, ChangeMapViewModeUseCase changeMapViewMode, SpeedHolder mapRotation) {
        this.mapState = mapState;
        this.changeMapViewMode = changeMapViewMode;
        this.mapRotation = mapRotation;
    }

    /**
     * Leaves navigation mode: the map's navigation-mode store goes invisible and its observers
     * re-read it.
     */
    public void execute() {
        mapState.setVisible(false);
        mapState.refresh();
    }
}
