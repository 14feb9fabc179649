/*
 * Turns the theme stream from ThemeManager into one LiveData per color plus one for the mode, so
 * views can observe each color on its own. The constructor seeds every field with defaults, then
 * subscribes to observeTheme(), doing the work on the secondary provider and delivering on the
 * primary one; the subscription is kept by the base class and disposed in release(). Each emitted
 * ThemeState goes through onThemeChanged to applyTheme, which writes the mode directly and each
 * color through setIntegerAnimated. The first emission jumps straight to its colors, later ones
 * fade to them over 500 ms with ARGB interpolation, and unchanged values are skipped so observers
 * see no repeat.
 */
package pl.galnovex.core.theme.mvvm;

import androidx.lifecycle.MutableLiveData;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import androidx.lifecycle.LiveData;

import pl.galnovex.core.mvvm.LiveDataViewModel;

import unnamed.ProviderRegistry;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.core.theme.ThemeManager;
import unnamed.ThemeState;

public class ThemeViewModel extends LiveDataViewModel {

    /**
     * Starts as NIGHT from setDefaults and is never animated; exposed read-only through getMode.
     */
    private final MutableLiveData<ThemeState.Mode> mode = new MutableLiveData<>();

    /**
     * Each color field holds an ARGB int; all start at 0 from setDefaults and are later written
     * through setIntegerAnimated or the animator it starts.
     */
    private final MutableLiveData<Integer> textPrimaryColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> textSecondaryColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> linkColor = new MutableLiveData<>();

    private final MutableLiveData<Integer> backgroundColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> surfaceColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> dividerColor = new MutableLiveData<>();

    private final MutableLiveData<Integer> primaryColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> primaryDarkColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> accentColor = new MutableLiveData<>();

    private final MutableLiveData<Integer> buttonColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> buttonTextColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> iconColor = new MutableLiveData<>();

    private final MutableLiveData<Integer> toolbarColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> toolbarTextColor = new MutableLiveData<>();

    private final MutableLiveData<Integer> statusBarColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> navigationBarColor = new MutableLiveData<>();

    private final MutableLiveData<Integer> routeColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> routeTextColor = new MutableLiveData<>();

    private final MutableLiveData<Integer> warningColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> errorColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> successColor = new MutableLiveData<>();

    private final MutableLiveData<Integer> speedColor = new MutableLiveData<>();

    private final MutableLiveData<Integer> mapBackgroundColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapRoadColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapLabelColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapWaterColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapParkColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapBuildingColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapHighlightColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapRouteColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapSelectionColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapTextColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapHaloColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> mapOverlayColor = new MutableLiveData<>();

    /**
     * True until the first ThemeState arrives; read and cleared only in onThemeChanged, which runs
     * on the primary provider.
     */
    private boolean firstApply = true;

    public ThemeViewModel(ThemeManager themeRepository, ProviderRegistry schedulers) {
        super(schedulers);
        // Defaults go in before subscribing, so every color already holds a non-null value when
        // the first theme is compared against it.
        setDefaults();
        // LiveData.setValue needs the main thread and ValueAnimator needs a Looper thread, so the
        // primary provider must deliver there for onThemeChanged to work; the returned Disposable
        // goes to addSubscription so release() stops the stream.
        addSubscription(themeRepository.observeTheme()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(this::onThemeChanged)
                .subscribe());
    }

    // The first theme is applied without animation.
    private void onThemeChanged(ThemeState state) {
        // Example: the first emission gives animated = !true = false, so colors jump from 0 to
        // their values; every later emission passes true and fades.
        applyTheme(state, !firstApply);
        // Cleared only after applyTheme returns, so every color of the first state is applied
        // unanimated.
        firstApply = false;
    }

    /**
     * Seeds all 34 color fields with 0 and the mode with NIGHT via setValue, so any observer
     * attached before the first theme receives these values.
     */
    private void setDefaults() {
        mode.setValue(ThemeState.Mode.NIGHT);
        primaryColor.setValue(0);
        primaryDarkColor.setValue(0);
        accentColor.setValue(0);
        backgroundColor.setValue(0);
        surfaceColor.setValue(0);
        textPrimaryColor.setValue(0);
        textSecondaryColor.setValue(0);
        iconColor.setValue(0);
        dividerColor.setValue(0);
        linkColor.setValue(0);
        buttonColor.setValue(0);
        buttonTextColor.setValue(0);
        toolbarColor.setValue(0);
        toolbarTextColor.setValue(0);
        statusBarColor.setValue(0);
        navigationBarColor.setValue(0);
        routeColor.setValue(0);
        routeTextColor.setValue(0);
        warningColor.setValue(0);
        errorColor.setValue(0);
        successColor.setValue(0);
        speedColor.setValue(0);
        mapBackgroundColor.setValue(0);
        mapRoadColor.setValue(0);
        mapLabelColor.setValue(0);
        mapWaterColor.setValue(0);
        mapParkColor.setValue(0);
        mapBuildingColor.setValue(0);
        mapHighlightColor.setValue(0);
        mapRouteColor.setValue(0);
        mapSelectionColor.setValue(0);
        mapTextColor.setValue(0);
        mapHaloColor.setValue(0);
        mapOverlayColor.setValue(0);
    }

    private void applyTheme(ThemeState state, boolean animated) {
        // The mode is written first and synchronously, so mode observers fire while the colors
        // still hold the previous theme's values or a fade in progress.
        setModeIfChanged(mode, state.getMode());
        // Every color follows the caller's animated flag except mapHighlightColor below, which is
        // always set at once.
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
        // Passed false regardless of animated, so this color always switches instantly, even on
        // later themes.
        setIntegerAnimated(mapHighlightColor, state.getColors().getMapHighlightColor(), false);
        setIntegerAnimated(mapRouteColor, state.getColors().getMapRouteColor(), animated);
        setIntegerAnimated(mapSelectionColor, state.getColors().getMapSelectionColor(), animated);
        setIntegerAnimated(mapTextColor, state.getColors().getMapTextColor(), animated);
        setIntegerAnimated(mapHaloColor, state.getColors().getMapHaloColor(), animated);
        setIntegerAnimated(mapOverlayColor, state.getColors().getMapOverlayColor(), animated);
    }

    @Override
    public void setIntegerIfChanged(MutableLiveData<Integer> liveData, Integer value) {
        setIntegerAnimated(liveData, value, /* animated */ true);
    }

    // When animated, the color fades from the current value to the new one.
    private void setIntegerAnimated(MutableLiveData<Integer> liveData, Integer newValue, boolean animated) {
        // Equal values, including null against null, end here with no animator started and no
        // notification.
        if (Intrinsics.areEqual(liveData.getValue(), newValue)) {
            return;
        }
        if (animated) {
            // A null current value fades from 0; the fields of this class are all seeded in
            // setDefaults, so this only applies to LiveData passed in through setIntegerIfChanged.
            int start = liveData.getValue() == null ? 0 : liveData.getValue();
            int end = newValue;
            // ArgbEvaluator blends alpha, red, green and blue separately. Example: fading from 0
            // to a color whose four channels are all 200, with the default interpolator, gives 100
            // in each channel at 250 ms.
            ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
            // For these 500 ms the LiveData receives intermediate values, so a getValue during the
            // fade returns a blended color, not the target.
            anim.setDuration(500);
            // Each animation frame calls updateFromAnimator, which pushes the blended color into
            // the LiveData; the listener captures only the LiveData, since updateFromAnimator is
            // static.
            anim.addUpdateListener(a -> updateFromAnimator(liveData, a));
            anim.start();
        } else {
            // Unanimated path: one setValue, one notification.
            liveData.setValue(newValue);
        }
    }

    private static void updateFromAnimator(MutableLiveData liveData, ValueAnimator valueAnimator) {
        // The raw MutableLiveData type lets this write skip the generic check; ArgbEvaluator
        // yields an Integer, so the cast holds, and setValue boxes the int again.
        liveData.setValue(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    protected void setModeIfChanged(MutableLiveData<ThemeState.Mode> liveData, ThemeState.Mode newValue) {
        // Same change check as the color setters, applied to the enum mode, with no animation.
        if (!Intrinsics.areEqual(liveData.getValue(), newValue)) {
            liveData.setValue(newValue);
        }
    }

    /**
     * Getters return the same objects typed as LiveData, so callers outside the class can observe
     * but not set them.
     */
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

    /**
     * Like every getter here, returns the live object, so its observers see each animation frame,
     * not only the final color.
     */
    public LiveData<Integer> getMapOverlayColor() {
        return mapOverlayColor;
    }
}
