package unnamed;

public final class ScannerModuleFactory implements ObjectProvider<ScannerModule> {

    public static ScannerModule provide(LifecycleOwner lifecycleOwner, ScanSettings scanSettings, ThemeViewModel themeViewModel) {
        return Providers.get(Builder.createUseCase19(lifecycleOwner, scanSettings, themeViewModel));
    }

}
