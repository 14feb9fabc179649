/*
 * Supplies a ThemeChannel built from a theme manager, a binary messenger, a disposable container
 * and schedulers. AppModule does the construction.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

import io.flutter.plugin.common.BinaryMessenger;
import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

public final class MapProviderFactory implements ObjectProvider<ThemeChannel> {

    /**
     * Builds the theme channel through AppModule and returns it passed through Preconditions.checkNotNullFromProvides.
     */
    public static ThemeChannel get(ThemeManager themeManager, BinaryMessenger binaryMessenger, CompositeDisposable disposables, ProviderRegistry schedulers) {
        // checkNotNullFromProvides throws if AppModule returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(AppModule.provideThemeChannel(themeManager, binaryMessenger, disposables, schedulers));
    }
}
