/*
 * Dagger Android injector for PointOptionsBarMenuFragment, with a nested abstract Builder that
 * produces it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ActivityBindingModule extends AndroidInjector<PointOptionsBarMenuFragment> {
	abstract class Builder extends AndroidInjector.Builder<PointOptionsBarMenuFragment> {
	}
}
