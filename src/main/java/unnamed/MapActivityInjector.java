/*
 * Dagger Android injector contract for the map activity subcomponent, with an abstract builder for
 * creating it.
 */
package unnamed;

public interface MapActivityInjector extends dagger.android.AndroidInjector<MapActivitySubcomponent> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<MapActivitySubcomponent> {
    }
}
