/*
 * Dagger Android injector for NightlyUpdateSuccessDialog, with an abstract builder that creates
 * this subcomponent.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<NightlyUpdateSuccessDialog> {

  abstract class SubcomponentBuilder extends AndroidInjector.Builder<NightlyUpdateSuccessDialog> {}

}
