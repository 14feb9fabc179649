package unnamed;

/**
 * Marks that a route is being shown, so the map screen switches to the route preview.
 */
public final class RouteShownUseCase {
    public final FlagStore flagStore;

    public RouteShownUseCase(FlagStore flagStore) {
        this.flagStore = flagStore;
    }

    public void execute() {
        flagStore.setEnabled(true);
    }
}
