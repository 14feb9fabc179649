/*
 * Dagger Android injector for RemoveViaDialogFragment, with an empty abstract Builder for Dagger
 * to implement.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ActivityInjectorBinding extends AndroidInjector<RemoveViaDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<RemoveViaDialogFragment> {

    }
}
