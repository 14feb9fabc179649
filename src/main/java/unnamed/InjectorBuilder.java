/*
 * Dagger Android injector and builder for NightlyUpdateErrorDialogFragment, with no members of
 * their own.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface InjectorBuilder extends AndroidInjector<NightlyUpdateErrorDialogFragment> {
   abstract class Builder extends AndroidInjector.Builder<NightlyUpdateErrorDialogFragment> {
   }
}
