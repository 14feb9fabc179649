/*
 * Dagger Android injector for LocalDataDialogFragment, with a Builder that Dagger subclasses.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ScreenInjector extends AndroidInjector<LocalDataDialogFragment> {

	public static abstract class Builder extends AndroidInjector.Builder<LocalDataDialogFragment> {
	}
}
