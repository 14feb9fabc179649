/*
 * Keeps theme state in static fields and switches the day or night theme from screen state.
 * setupThemeSync stores the use case and, unless a live subscription exists, starts a five-second
 * interval whose ticks call observeScreenState. Each tick registers a new ThemeStateListener with
 * ScreenStateMonitor when it is supported. That listener stores darkModeFlag and calls
 * refreshTheme, which posts a NightDaySwitchTask carrying the stored use case's theme. Until
 * setupThemeSync has run, applyCurrentTheme does nothing.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.task.NightDaySwitchTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class ThemeController {
    public static Disposable themeSubscription;
    public static ThemeController2 changeThemeUseCase;
    /**
     * This starts null, so the first value ThemeStateListener reports always differs from it and
     * triggers a refresh.
     */
    public static Boolean darkModeFlag;
    public static final ThemeController INSTANCE = new ThemeController();
    public static final String logTag = LogUtils2.tagFor(ThemeController.class);

    public static final Boolean getDarkModeFlag() {
        return darkModeFlag;
    }

    public static final void invokeCallback(Function1 callback, Object obj) {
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
        // This is replaced on every call, even when the existing subscription is kept.
        ThemeController.changeThemeUseCase = changeThemeUseCase;
        Disposable subscription = themeSubscription;
        // A subscription is created only when none exists or the previous one was disposed, so
        // repeated calls start no extra timers.
        if (subscription == null || subscription.isDisposed()) {
            ProviderRegistry providerRegistry = AppBase.getAppComponent().getProviderRegistry();
            // Polls the screen state every 5 seconds.
            Observable observable = Observable.interval(5L, 5L, TimeUnit.SECONDS).subscribeOn(providerRegistry.getFallbackProvider()).observeOn(providerRegistry.getPrimaryProvider());
            Function1<Long, Unit> callback = l -> setupThemeSync$lambda$0(l);
            themeSubscription = observable.doOnNext(obj -> invokeCallback(callback, obj)).subscribe();
            CompositeDisposable compositeDisposable = AppBase.getAppComponent().getCompositeDisposable();
            Disposable currentSubscription = themeSubscription;
            Intrinsics.checkNotNull(currentSubscription);
            // Adding the subscription to the app's CompositeDisposable lets disposing that
            // container stop the polling; the next setupThemeSync then starts it again.
            compositeDisposable.add(currentSubscription);
        }
    }

    public static final Unit setupThemeSync$lambda$0(Long l) {
        INSTANCE.observeScreenState();
        return Unit.INSTANCE;
    }

    public final void applyCurrentTheme() {
        ThemeController2 useCase = changeThemeUseCase;
        if (useCase == null) {
            return;
        }
        EventBus2.getInstance().post(new NightDaySwitchTask(PreferenceStore2.getPreferences(), false, true, useCase.theme));
    }

    public final void observeScreenState() {
        ScreenStateMonitor screenStateMonitor = ScreenStateMonitor.INSTANCE;
        if (!screenStateMonitor.isSupported()) {
            return;
        }
        screenStateMonitor.register(false, new ThemeStateListener());
    }
}
