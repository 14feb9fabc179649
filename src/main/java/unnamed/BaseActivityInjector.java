/*
 * Declares a Dagger Android injector for BaseAppCompatViewModelActivity, with an abstract nested
 * Builder for creating it.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

public interface BaseActivityInjector extends AndroidInjector<BaseAppCompatViewModelActivity> {

    abstract class Builder extends AndroidInjector.Builder<BaseAppCompatViewModelActivity> {
    }
}
