package unnamed;

public final class VisibilityDialogHelperFactory implements Provider2<VisibilityDialogHelper> {
    public static VisibilityDialogHelper create(jLg owner, HorizontalLabelsSetting hls, ThemeViewModel tcViewModel) {
        return Providers.provide(ViewModelFactories3.createVisibilityDialogHelper(owner, hls, tcViewModel));
    }
}
