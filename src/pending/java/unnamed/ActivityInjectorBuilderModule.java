/*
 * A Dagger Android injector for MapDataUpdateDialog, with its abstract Builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ActivityInjectorBuilderModule extends AndroidInjector<MapDataUpdateDialog> {
    abstract class Builder extends AndroidInjector.Builder<MapDataUpdateDialog> {
    }
}
