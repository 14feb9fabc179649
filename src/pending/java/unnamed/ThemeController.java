package unnamed;

import java.util.concurrent.TimeUnit;

import pl.galnovex.common.AppBase;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeController {
    public static dfe themeSubscription;
    public static ThemeController2 changeThemeUseCase;
    /**
     * Holds the last dark-mode value seen by ThemeStateListener; null until the first callback
     * stores one.
     */
    public static Boolean darkModeFlag;
    public static final ThemeController INSTANCE = new ThemeController();
    public static final String logTag = LogUtils2.tagFor(ThemeController.class);

    public static final Boolean getDarkModeFlag() {
        return darkModeFlag;
    }

    public static final void invokeCallback(jjv callback, Object obj) {
        callback.invoke(obj);
    }

    public static final void setDarkModeFlag(Boolean bool) {
        darkModeFlag = bool;
    }

    public static final void refreshTheme(ThemeController themeController) {
        themeController.applyCurrentTheme();
    }

    public static final void setupThemeSync(ThemeController2 changeThemeUseCase) {
        Intrinsics.checkNotNullParameter(changeThemeUseCase, "changeThemeUseCase");
        // Stored on every call, even when a subscription already runs, so later ticks and
        // refreshes use the newest use case.
        ThemeController.changeThemeUseCase = changeThemeUseCase;
        dfe subscription = themeSubscription;
        // Only builds a new timer when none exists or hSp() is true for the old one, so repeated
        // calls do not stack subscriptions.
        if (subscription == null || subscription.hSp()) {
            ProviderRegistry providerRegistry = AppBase.getAppComponent().getProviderRegistry();
            // Polls the screen state every 5 seconds.
            Pwe observable = Pwe.synchronized__2(5L, 5L, TimeUnit.SECONDS).case__2(providerRegistry.getFallbackProvider()).JGb(providerRegistry.getPrimaryProvider());
            jjv<Long, fmx> callback = l -> setupThemeSync$lambda$0(l);
            themeSubscription = observable.mFe(obj -> invokeCallback(callback, obj)).ral();
            yek compositeDisposable = AppBase.getAppComponent().getCompositeDisposable();
            dfe currentSubscription = themeSubscription;
            Intrinsics.checkNotNull(currentSubscription);
            // Also added to the app component's composite, next to the static field that keeps it.
            compositeDisposable.gGv(currentSubscription);
        }
    }

    public static final fmx setupThemeSync$lambda$0(Long l) {
        // Each tick works through the singleton INSTANCE rather than any caller's instance.
        INSTANCE.observeScreenState();
        return fmx.gGv;
    }

    public final void applyCurrentTheme() {
        ThemeController2 useCase = changeThemeUseCase;
        // No-op until setupThemeSync has stored a use case.
        if (useCase == null) {
            return;
        }
        cLq.finally__2().ral(new ColorModeChangedEvent(false, true, useCase));
    }

    public final void observeScreenState() {
        ScreenStateMonitor screenStateMonitor = ScreenStateMonitor.INSTANCE;
        // Nothing is registered when the monitor reports no support. On supported devices a new
        // ThemeStateListener is registered on every tick.
        if (!screenStateMonitor.isSupported()) {
            return;
        }
        screenStateMonitor.register(false, new ThemeStateListener());
    }
}
