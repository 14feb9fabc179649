/*
 * Dagger Android injector for BaseAppCompatFragmentActivity, with an abstract builder subclass
 * from which Dagger creates the injector.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.util.activity.BaseAppCompatFragmentActivity;

public interface ActivityInjector extends AndroidInjector<BaseAppCompatFragmentActivity> {
    public abstract static class ActivityInjectorBuilder extends AndroidInjector.Builder<BaseAppCompatFragmentActivity> {
    }
}
