/*
 * Dagger injector for StoreActivity, paired with an abstract Builder for the same activity.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.settings.buyupdate.store.StoreActivity;

public interface StoreActivityInjector extends AndroidInjector<StoreActivity> {

	abstract class Builder extends AndroidInjector.Builder<StoreActivity> {}

}
