package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import pl.galnovex.core.theme.ThemeManager;

public final class MapProviderFactory implements ObjectProvider<ThemeChannel> {

    /**
     * Builds the theme channel through AppModule and returns it passed through Providers.wrap.
     */
    public static ThemeChannel get(ThemeManager themeManager, BinaryMessenger binaryMessenger, DisposableBag disposables, ProviderRegistry schedulers) {
        return Providers.wrap(AppModule.provideThemeChannel(themeManager, binaryMessenger, disposables, schedulers));
    }
}
