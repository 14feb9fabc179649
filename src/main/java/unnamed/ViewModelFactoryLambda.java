/*
 * Kotlin Function0 that supplies the activity's view model factory on each invoke, so the factory
 * is fetched when called rather than at construction.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryLambda implements Function0<ViewModelProvider.Factory> {
    public final BaseAppCompatViewModelActivity activity;

    public ViewModelFactoryLambda(BaseAppCompatViewModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getViewModelFactory();
    }
}
