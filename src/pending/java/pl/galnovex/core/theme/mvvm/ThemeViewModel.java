package pl.galnovex.core.theme.mvvm;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.LiveData;

import pl.galnovex.core.mvvm.LiveDataViewModel;

import unnamed.AppSchedulers;
import unnamed.Equality;
import unnamed.SettableLiveData;
import unnamed.ThemeRepository;
import unnamed.ThemeState;

/**
 * Exposes each theme color and the mode as separate live data that follow the repository's theme.
 * Every color change after the first theme fades over time instead of switching at once.
 */
public class ThemeViewModel extends LiveDataViewModel {

    private final SettableLiveData<ThemeState.Mode> mode = new SettableLiveData<>();

    private final SettableLiveData<Integer> textPrimaryColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> textSecondaryColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> linkColor = new SettableLiveData<>();

    private final SettableLiveData<Integer> backgroundColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> surfaceColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> dividerColor = new SettableLiveData<>();

    private final SettableLiveData<Integer> primaryColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> primaryDarkColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> accentColor = new SettableLiveData<>();

    private final SettableLiveData<Integer> buttonColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> buttonTextColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> iconColor = new SettableLiveData<>();

    private final SettableLiveData<Integer> toolbarColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> toolbarTextColor = new SettableLiveData<>();

    private final SettableLiveData<Integer> statusBarColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> navigationBarColor = new SettableLiveData<>();

    private final SettableLiveData<Integer> routeColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> routeTextColor = new SettableLiveData<>();

    private final SettableLiveData<Integer> warningColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> errorColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> successColor = new SettableLiveData<>();

    private final SettableLiveData<Integer> speedColor = new SettableLiveData<>();

    private final SettableLiveData<Integer> mapBackgroundColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapRoadColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapLabelColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapWaterColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapParkColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapBuildingColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapHighlightColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapRouteColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapSelectionColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapTextColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapHaloColor = new SettableLiveData<>();
    private final SettableLiveData<Integer> mapOverlayColor = new SettableLiveData<>();

    /**
     * Stays true until the first theme arrives, so the initial theme replaces the defaults
     * directly instead of fading in from them.
     */
    private boolean firstApply = true;

    public ThemeViewModel(ThemeRepository themeRepository, AppSchedulers schedulers) {
        super(schedulers);
        // Defaults are set before subscribing, so every exposed stream already holds a value when
        // the view model is constructed.
        setDefaults();
        // Theme reading runs on the background scheduler. Results are delivered on the main
        // scheduler, where applyTheme starts its animators. The subscription is held by the base
        // class and ends with release.
        addSubscription(themeRepository.observeTheme()
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnNext(this::onThemeChanged)
                .subscribe());
    }

    // The first theme is applied without animation.
    private void onThemeChanged(ThemeState state) {
        // The flag is cleared only after this call, so the second emission is the first one that
        // animates.
        applyTheme(state, !firstApply);
        firstApply = false;
    }

    private void setDefaults() {
        // Placeholder values until the repository emits. As an ARGB color int, 0 is fully
        // transparent.
        mode.set(ThemeState.Mode.NIGHT);
        primaryColor.set(0);
        primaryDarkColor.set(0);
        accentColor.set(0);
        backgroundColor.set(0);
        surfaceColor.set(0);
        textPrimaryColor.set(0);
        textSecondaryColor.set(0);
        iconColor.set(0);
        dividerColor.set(0);
        linkColor.set(0);
        buttonColor.set(0);
        buttonTextColor.set(0);
        toolbarColor.set(0);
        toolbarTextColor.set(0);
        statusBarColor.set(0);
        navigationBarColor.set(0);
        routeColor.set(0);
        routeTextColor.set(0);
        warningColor.set(0);
        errorColor.set(0);
        successColor.set(0);
        speedColor.set(0);
        mapBackgroundColor.set(0);
        mapRoadColor.set(0);
        mapLabelColor.set(0);
        mapWaterColor.set(0);
        mapParkColor.set(0);
        mapBuildingColor.set(0);
        mapHighlightColor.set(0);
        mapRouteColor.set(0);
        mapSelectionColor.set(0);
        mapTextColor.set(0);
        mapHaloColor.set(0);
        mapOverlayColor.set(0);
    }

    private void applyTheme(ThemeState state, boolean animated) {
        // The mode always switches immediately; only the colors can fade.
        setModeIfChanged(mode, state.getMode());
        // Each color that changed gets its own animator. Unchanged colors start none.
        setIntegerAnimated(primaryColor, state.getColors().getPrimaryColor(), animated);
        setIntegerAnimated(primaryDarkColor, state.getColors().getPrimaryDarkColor(), animated);
        setIntegerAnimated(accentColor, state.getColors().getAccentColor(), animated);
        setIntegerAnimated(backgroundColor, state.getColors().getBackgroundColor(), animated);
        setIntegerAnimated(surfaceColor, state.getColors().getSurfaceColor(), animated);
        setIntegerAnimated(textPrimaryColor, state.getColors().getTextPrimaryColor(), animated);
        setIntegerAnimated(textSecondaryColor, state.getColors().getTextSecondaryColor(), animated);
        setIntegerAnimated(iconColor, state.getColors().getIconColor(), animated);
        setIntegerAnimated(dividerColor, state.getColors().getDividerColor(), animated);
        setIntegerAnimated(linkColor, state.getColors().getLinkColor(), animated);
        setIntegerAnimated(buttonColor, state.getColors().getButtonColor(), animated);
        setIntegerAnimated(buttonTextColor, state.getColors().getButtonTextColor(), animated);
        setIntegerAnimated(toolbarColor, state.getColors().getToolbarColor(), animated);
        setIntegerAnimated(toolbarTextColor, state.getColors().getToolbarTextColor(), animated);
        setIntegerAnimated(statusBarColor, state.getColors().getStatusBarColor(), animated);
        setIntegerAnimated(navigationBarColor, state.getColors().getNavigationBarColor(), animated);
        setIntegerAnimated(routeColor, state.getColors().getRouteColor(), animated);
        setIntegerAnimated(routeTextColor, state.getColors().getRouteTextColor(), animated);
        setIntegerAnimated(warningColor, state.getColors().getWarningColor(), animated);
        setIntegerAnimated(errorColor, state.getColors().getErrorColor(), animated);
        setIntegerAnimated(successColor, state.getColors().getSuccessColor(), animated);
        setIntegerAnimated(speedColor, state.getColors().getSpeedColor(), animated);
        setIntegerAnimated(mapBackgroundColor, state.getColors().getMapBackgroundColor(), animated);
        setIntegerAnimated(mapRoadColor, state.getColors().getMapRoadColor(), animated);
        setIntegerAnimated(mapLabelColor, state.getColors().getMapLabelColor(), animated);
        setIntegerAnimated(mapWaterColor, state.getColors().getMapWaterColor(), animated);
        setIntegerAnimated(mapParkColor, state.getColors().getMapParkColor(), animated);
        setIntegerAnimated(mapBuildingColor, state.getColors().getMapBuildingColor(), animated);
        setIntegerAnimated(mapHighlightColor, state.getColors().getMapHighlightColor(), false);
        setIntegerAnimated(mapRouteColor, state.getColors().getMapRouteColor(), animated);
        setIntegerAnimated(mapSelectionColor, state.getColors().getMapSelectionColor(), animated);
        setIntegerAnimated(mapTextColor, state.getColors().getMapTextColor(), animated);
        setIntegerAnimated(mapHaloColor, state.getColors().getMapHaloColor(), animated);
        setIntegerAnimated(mapOverlayColor, state.getColors().getMapOverlayColor(), animated);
    }

    @Override
    public void setIntegerIfChanged(SettableLiveData<Integer> liveData, Integer value) {
        // Callers of the inherited helper on this view model get a faded change rather than an
        // immediate set.
        setIntegerAnimated(liveData, value, /* animated */ true);
    }

    // When animated, the color fades from the current value to the new one.
    private void setIntegerAnimated(SettableLiveData<Integer> liveData, Integer newValue, boolean animated) {
        // Equal values return early, so re-emitting an identical theme starts no animators and
        // notifies no observers.
        if (Equality.areEqual(liveData.current(), newValue)) {
            return;
        }
        if (animated) {
            // A null current value fades from 0, which is fully transparent.
            int start = liveData.current() == null ? 0 : liveData.current();
            // Unboxing means a null new value throws NullPointerException on the animated path.
            // The non-animated branch stores null as it is.
            int end = newValue;
            // ArgbEvaluator interpolates each ARGB channel separately. Interpolating the plain
            // ints instead, for example from 0xFF0000FF to 0xFFFF0000, would sweep through
            // unrelated colors in between.
            ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
            // For 500 ms, every frame writes its interpolated value to the live data, so observers
            // receive many updates per change. The final frame writes the end value.
            anim.setDuration(500);
            anim.addUpdateListener(a -> updateFromAnimator(liveData, a));
            anim.start();
        } else {
            liveData.set(newValue);
        }
    }

    private static void updateFromAnimator(SettableLiveData liveData, ValueAnimator valueAnimator) {
        // Called from the animator's update callback, which runs on the thread that started the
        // animator.
        liveData.set(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    /**
     * Mode counterpart of the equality-guarded setters, with no animation.
     */
    protected void setModeIfChanged(SettableLiveData<ThemeState.Mode> liveData, ThemeState.Mode newValue) {
        if (!Equality.areEqual(liveData.current(), newValue)) {
            liveData.set(newValue);
        }
    }

    public LiveData<ThemeState.Mode> getMode() {
        return mode;
    }

    public LiveData<Integer> getPrimaryColor() {
        return primaryColor;
    }

    public LiveData<Integer> getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public LiveData<Integer> getAccentColor() {
        return accentColor;
    }

    public LiveData<Integer> getBackgroundColor() {
        return backgroundColor;
    }

    public LiveData<Integer> getTextPrimaryColor() {
        return textPrimaryColor;
    }

    public LiveData<Integer> getTextSecondaryColor() {
        return textSecondaryColor;
    }

    public LiveData<Integer> getIconColor() {
        return iconColor;
    }

    public LiveData<Integer> getDividerColor() {
        return dividerColor;
    }

    public LiveData<Integer> getLinkColor() {
        return linkColor;
    }

    public LiveData<Integer> getButtonColor() {
        return buttonColor;
    }

    public LiveData<Integer> getButtonTextColor() {
        return buttonTextColor;
    }

    public LiveData<Integer> getToolbarColor() {
        return toolbarColor;
    }

    public LiveData<Integer> getToolbarTextColor() {
        return toolbarTextColor;
    }

    public LiveData<Integer> getStatusBarColor() {
        return statusBarColor;
    }

    public LiveData<Integer> getNavigationBarColor() {
        return navigationBarColor;
    }

    public LiveData<Integer> getRouteColor() {
        return routeColor;
    }

    public LiveData<Integer> getRouteTextColor() {
        return routeTextColor;
    }

    public LiveData<Integer> getWarningColor() {
        return warningColor;
    }

    public LiveData<Integer> getErrorColor() {
        return errorColor;
    }

    public LiveData<Integer> getSuccessColor() {
        return successColor;
    }

    public LiveData<Integer> getSpeedColor() {
        return speedColor;
    }

    public LiveData<Integer> getMapRoadColor() {
        return mapRoadColor;
    }

    public LiveData<Integer> getMapLabelColor() {
        return mapLabelColor;
    }

    public LiveData<Integer> getMapWaterColor() {
        return mapWaterColor;
    }

    public LiveData<Integer> getMapParkColor() {
        return mapParkColor;
    }

    public LiveData<Integer> getMapHighlightColor() {
        return mapHighlightColor;
    }

    public LiveData<Integer> getMapRouteColor() {
        return mapRouteColor;
    }

    public LiveData<Integer> getMapSelectionColor() {
        return mapSelectionColor;
    }

    public LiveData<Integer> getMapTextColor() {
        return mapTextColor;
    }

    public LiveData<Integer> getMapHaloColor() {
        return mapHaloColor;
    }

    public LiveData<Integer> getMapOverlayColor() {
        return mapOverlayColor;
    }
}
