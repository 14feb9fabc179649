package unnamed;

public final class ThreeArgConverter  implements ObjectProvider<VisibilityPageInjector> {
    public static VisibilityPageInjector convert(LifecycleOwner owner,AutoCbSettingItem settingsItem,ThemeViewModel viewModel){
        // Passes all three arguments to VisibilityPageInjectors.create, then wraps its result.
        return  Providers.wrap(VisibilityPageInjectors.create(owner, settingsItem, viewModel));
    }
}
