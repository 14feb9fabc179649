package unnamed;

/**
 * Switches the map between the 3D and the 2D view; the mode is kept in the ViewModeHolder.
 */
public final class ChangeMapViewModeUseCase {
    public final ViewModeHolder viewModeHolder;

    public ChangeMapViewModeUseCase(ViewModeHolder viewModeHolder) {
        this.viewModeHolder = viewModeHolder;
    }

    /**
     * 3D becomes 2D and anything else (2D, or no mode yet) becomes 3D.
     */
    public void execute() {
        viewModeHolder.setViewMode(viewModeHolder.getViewMode() == ViewModeHolder.ViewMode.VIEW_MODE_3D
                ? ViewModeHolder.ViewMode.VIEW_MODE_2D : ViewModeHolder.ViewMode.VIEW_MODE_3D);
    }

    /**
     * Navigation mode with a GPS fix (StartupController): the 3D navigation view.
     */
    public void showMapView() {
        viewModeHolder.setViewMode(ViewModeHolder.ViewMode.VIEW_MODE_3D);
    }

    /**
     * Navigation mode without a GPS fix (StartupController): the flat 2D view until there is one.
     */
    public void showErrorView() {
        viewModeHolder.setViewMode(ViewModeHolder.ViewMode.VIEW_MODE_2D);
    }
}
