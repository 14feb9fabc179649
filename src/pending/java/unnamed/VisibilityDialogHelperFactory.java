/*
 * A static factory that builds a VisibilityDialogHelper through ViewModelFactories3 from a
 * lifecycle owner, a HorizontalLabelsSetting and a ThemeViewModel, and throws if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class VisibilityDialogHelperFactory implements Provider2<VisibilityDialogHelper> {
    public static VisibilityDialogHelper create(LifecycleOwner owner, HorizontalLabelsSetting hls, ThemeViewModel tcViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.createVisibilityDialogHelper(owner, hls, tcViewModel));
    }
}
