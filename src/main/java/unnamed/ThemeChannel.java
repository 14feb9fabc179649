package unnamed;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.disposables.CompositeDisposable;

import pl.galnovex.core.theme.ThemeManager;

/**
 * The theme Flutter channel: tells Flutter the app theme (the Theme.ThemeId name) when initialized
 * and on every theme ThemeManager applies, which ends that apply. Channel and method names are the
 * app side's own: the Dart side is not in the tree.
 */
public final class ThemeChannel {
    public final ThemeManager themeManager;
    public final CompositeDisposable disposables;
    public final ProviderRegistry schedulers;
    public final Handler mainHandler;
    public MethodChannel channel;

    public ThemeChannel(ThemeManager themeManager, CompositeDisposable disposables, ProviderRegistry schedulers, Handler mainHandler) {
        this.themeManager = themeManager;
        this.disposables = disposables;
        this.schedulers = schedulers;
        this.mainHandler = mainHandler;
    }

    public void register(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "pl.galnovex.common.flutter/theme");
    }

    public void initialize() {
        mainHandler.post(this::sendTheme);
        disposables.add(themeManager.observeTheme()
                .observeOn(schedulers.getPrimaryProvider())
                .subscribe(theme -> sendTheme()));
    }

    private void sendTheme() {
        channel.invokeMethod("onThemeChanged", themeManager.getThemeId().name());
        // Flutter has the theme, so the apply is over: a theme parked meanwhile is applied, and the
        // map view (which drops touches while a theme applies) takes touches again.
        themeManager.finishApplying();
    }
}
