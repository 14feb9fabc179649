/*
 * Dagger Android injector for ViewModelOwner, with an abstract builder subtype for its component.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ActivityInjectorBuilder extends AndroidInjector<ViewModelOwner> {
    abstract class Builder extends AndroidInjector.Builder<ViewModelOwner> {}
}
