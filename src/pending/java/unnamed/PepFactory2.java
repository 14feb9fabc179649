package unnamed;

import dagger.internal.Preconditions;

public final class PepFactory2 implements ObjectProvider<ClosableStore>
{

    /**
     * Static factory. The presenter is checked for null before being returned.
     */
    public static ClosableStore createPep(PlaceSelectionModel model) {
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createHdModelPresenter(model));
    }
}
