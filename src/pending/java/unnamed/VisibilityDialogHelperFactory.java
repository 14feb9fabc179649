package unnamed;

import dagger.internal.Preconditions;

public final class VisibilityDialogHelperFactory implements Provider2<VisibilityDialogHelper> {
    public static VisibilityDialogHelper create(jLg owner, HorizontalLabelsSetting hls, ThemeViewModel tcViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.createVisibilityDialogHelper(owner, hls, tcViewModel));
    }
}
