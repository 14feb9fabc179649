/*
 * Holds a live value for each theme color plus the day or night mode, and keeps them in step with
 * the themes emitted by ThemeService. The constructor first sets every color to 0 and the mode to
 * NIGHT, then subscribes to the theme stream on the context's schedulers. Each emitted theme is
 * copied into the values one palette color at a time. The first theme is written directly. Every
 * later one fades each changed color from its current value to the new one over 500 ms, so
 * observers see a run of intermediate colors rather than a single jump.
 */
package pl.galnovex.common.theme.mvvm;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import androidx.lifecycle.LiveData;

import pl.galnovex.common.mvvm.LiveDataViewModel;

import unnamed.EqualityUtil;
import unnamed.LiveValue;
import pl.galnovex.core.theme.Theme;
import unnamed.ThemeService;
import unnamed.ViewModelContext;

public class ThemeViewModel extends LiveDataViewModel {

    /**
     * Starts at NIGHT and changes only through setMode, so observers never receive a repeated
     * equal mode.
     */
    private final LiveValue<Theme.Mode> mode = new LiveValue<>();

    public LiveData<Theme.Mode> getMode() { return mode; }

    /**
     * Each color is a packed ARGB int, the form that ArgbEvaluator interpolates channel by channel
     * in animateColor.
     */
    private final LiveValue<Integer> colorPrimary = new LiveValue<>();
    private final LiveValue<Integer> colorPrimaryDark = new LiveValue<>();
    private final LiveValue<Integer> colorAccent = new LiveValue<>();
    private final LiveValue<Integer> colorBackground = new LiveValue<>();
    private final LiveValue<Integer> colorSurface = new LiveValue<>();
    private final LiveValue<Integer> colorText = new LiveValue<>();
    private final LiveValue<Integer> colorTextSecondary = new LiveValue<>();
    private final LiveValue<Integer> colorDivider = new LiveValue<>();
    private final LiveValue<Integer> colorIcon = new LiveValue<>();
    private final LiveValue<Integer> colorLink = new LiveValue<>();
    private final LiveValue<Integer> colorMenu = new LiveValue<>();
    private final LiveValue<Integer> colorMap = new LiveValue<>();
    private final LiveValue<Integer> colorRoute = new LiveValue<>();
    private final LiveValue<Integer> colorSelection = new LiveValue<>();
    private final LiveValue<Integer> colorHighlight = new LiveValue<>();
    private final LiveValue<Integer> colorWarning = new LiveValue<>();
    private final LiveValue<Integer> colorError = new LiveValue<>();
    private final LiveValue<Integer> colorSuccess = new LiveValue<>();
    private final LiveValue<Integer> colorInfo = new LiveValue<>();

    private final LiveValue<Integer> colorHeader = new LiveValue<>();
    private final LiveValue<Integer> colorFooter = new LiveValue<>();
    private final LiveValue<Integer> colorButton = new LiveValue<>();
    private final LiveValue<Integer> colorButtonText = new LiveValue<>();
    private final LiveValue<Integer> colorStatusBar = new LiveValue<>();
    private final LiveValue<Integer> colorNavBar = new LiveValue<>();
    private final LiveValue<Integer> colorDialog = new LiveValue<>();
    private final LiveValue<Integer> colorTooltip = new LiveValue<>();
    private final LiveValue<Integer> colorPanel = new LiveValue<>();
    private final LiveValue<Integer> colorFab = new LiveValue<>();
    private final LiveValue<Integer> colorRipple = new LiveValue<>();
    private final LiveValue<Integer> colorScrim = new LiveValue<>();
    private final LiveValue<Integer> colorShadow = new LiveValue<>();
    private final LiveValue<Integer> colorOverlay = new LiveValue<>();
    private final LiveValue<Integer> colorCursor = new LiveValue<>();


    /**
     * Getters return the values typed as read-only LiveData, so all writes stay inside this class.
     */
    public LiveData<Integer> getColorIcon() { return colorIcon; }

    public LiveData<Integer> getColorMenu() { return colorMenu; }

    public LiveData<Integer> getColorLink() { return colorLink; }

    public LiveData<Integer> getColorMap() { return colorMap; }

    public LiveData<Integer> getColorRoute() { return colorRoute; }
    public LiveData<Integer> getColorSuccess() { return colorSuccess; }
    public LiveData<Integer> getColorSelection() { return colorSelection; }
    public LiveData<Integer> getColorHighlight() { return colorHighlight; }


    public LiveData<Integer> getColorPrimary() { return colorPrimary; }

    public LiveData<Integer> getColorPrimaryDark() { return colorPrimaryDark; }

    public LiveData<Integer> getColorAccent() { return colorAccent; }

    public LiveData<Integer> getColorText() { return colorText; }

    public LiveData<Integer> getColorTextSecondary() { return colorTextSecondary; }

    public LiveData<Integer> getColorDivider() { return colorDivider; }

    public LiveData<Integer> getColorWarning() { return colorWarning; }

    public LiveData<Integer> getColorError() { return colorError; }

    public LiveData<Integer> getColorInfo() { return colorInfo; }

    public LiveData<Integer> getColorHeader() { return colorHeader; }

    public LiveData<Integer> getColorFooter() { return colorFooter; }

    public LiveData<Integer> getColorButton() { return colorButton; }

    public LiveData<Integer> getColorStatusBar() { return colorStatusBar; }

    public LiveData<Integer> getColorNavBar() { return colorNavBar; }

    public LiveData<Integer> getColorDialog() { return colorDialog; }

    public LiveData<Integer> getColorFab() { return colorFab; }

    public LiveData<Integer> getColorRipple() { return colorRipple; }

    public LiveData<Integer> getColorScrim() { return colorScrim; }

    public LiveData<Integer> getColorShadow() { return colorShadow; }

    public LiveData<Integer> getColorOverlay() { return colorOverlay; }

    public LiveData<Integer> getColorCursor() { return colorCursor; }

    /**
     * True until the first theme has been applied. apply reads it to skip animation exactly once
     * and then clears it.
     */
    private boolean firstUpdate = true;

    /**
     * Defaults are set before subscribing so that observers read 0 and NIGHT until the first theme
     * is delivered on the observe scheduler.
     */
    public ThemeViewModel(ThemeService themeService, ViewModelContext viewModelContext) {
        super(viewModelContext);
        initDefaults();
        // The chain's only work is in doOnNext, so the empty subscribe() just starts it, and the
        // base class's subscribe keeps the returned subscription.
        subscribe(themeService.observeTheme()
                .subscribeOn(viewModelContext.subscribeScheduler())
                .observeOn(viewModelContext.observeScheduler())
                .doOnNext(theme -> apply(theme))
                .subscribe());
    }

    // The first theme is applied at once; later changes are animated.
    private void apply(Theme theme) {
        // Example: on the first emission firstUpdate is true, so animate is false and every
        // changed color is set in one step. From the second emission on, animate is true.
        applyTheme(theme, !firstUpdate);
        firstUpdate = false;
    }

    /**
     * Zero is the packed ARGB value for fully transparent black. It is also the start color that
     * animateColor would use for a value that was never set.
     */
    private void initDefaults() {
        mode.set(Theme.Mode.NIGHT);
        colorPrimary.set(0);
        colorPrimaryDark.set(0);
        colorAccent.set(0);
        colorBackground.set(0);
        colorSurface.set(0);
        colorText.set(0);
        colorTextSecondary.set(0);
        colorDivider.set(0);
        colorIcon.set(0);
        colorLink.set(0);
        colorMenu.set(0);
        colorMap.set(0);
        colorRoute.set(0);
        colorSelection.set(0);
        colorHighlight.set(0);
        colorWarning.set(0);
        colorError.set(0);
        colorSuccess.set(0);
        colorInfo.set(0);
        colorHeader.set(0);
        colorFooter.set(0);
        colorButton.set(0);
        colorButtonText.set(0);
        colorStatusBar.set(0);
        colorNavBar.set(0);
        colorDialog.set(0);
        colorTooltip.set(0);
        colorPanel.set(0);
        colorFab.set(0);
        colorRipple.set(0);
        colorScrim.set(0);
        colorShadow.set(0);
        colorOverlay.set(0);
        colorCursor.set(0);
    }


    /**
     * Reads each palette color and passes it to animateColor, which skips colors equal to the
     * current value. A theme that differs in a single color therefore starts a single animation.
     * The mode is handled first and is never animated.
     */
    private void applyTheme(Theme theme, boolean animate) {
        setMode(mode, theme.getMode());
        animateColor(colorPrimary, theme.getPalette().primary(), animate);
        animateColor(colorPrimaryDark, theme.getPalette().primaryDark(), animate);
        animateColor(colorAccent, theme.getPalette().accent(), animate);
        animateColor(colorBackground, theme.getPalette().background(), animate);
        animateColor(colorSurface, theme.getPalette().surface(), animate);
        animateColor(colorText, theme.getPalette().text(), animate);
        animateColor(colorTextSecondary, theme.getPalette().textSecondary(), animate);
        animateColor(colorDivider, theme.getPalette().divider(), animate);
        animateColor(colorIcon, theme.getPalette().icon(), animate);
        animateColor(colorLink, theme.getPalette().link(), animate);
        animateColor(colorMenu, theme.getPalette().menu(), animate);
        animateColor(colorMap, theme.getPalette().map(), animate);
        animateColor(colorRoute, theme.getPalette().route(), animate);
        animateColor(colorSelection, theme.getPalette().selection(), animate);
        animateColor(colorHighlight, theme.getPalette().highlight(), animate);
        animateColor(colorWarning, theme.getPalette().warning(), animate);
        animateColor(colorError, theme.getPalette().error(), animate);
        animateColor(colorSuccess, theme.getPalette().success(), animate);
        animateColor(colorInfo, theme.getPalette().info(), animate);
        animateColor(colorHeader, theme.getPalette().header(), animate);
        animateColor(colorFooter, theme.getPalette().footer(), animate);
        animateColor(colorButton, theme.getPalette().button(), animate);
        animateColor(colorButtonText, theme.getPalette().buttonText(), animate);
        animateColor(colorStatusBar, theme.getPalette().statusBar(), animate);
        animateColor(colorNavBar, theme.getPalette().navBar(), animate);
        animateColor(colorDialog, theme.getPalette().dialog(), animate);
        animateColor(colorTooltip, theme.getPalette().tooltip(), animate);
        animateColor(colorPanel, theme.getPalette().panel(), animate);
        // This color is always switched without animation.
        animateColor(colorFab, theme.getPalette().fab(), false);
        animateColor(colorRipple, theme.getPalette().ripple(), animate);
        animateColor(colorScrim, theme.getPalette().scrim(), animate);
        animateColor(colorShadow, theme.getPalette().shadow(), animate);
        animateColor(colorOverlay, theme.getPalette().overlay(), animate);
        animateColor(colorCursor, theme.getPalette().cursor(), animate);
    }

    /**
     * Any caller that sets an integer through the base class's setIfChanged gets an animated
     * change here, while equal values are still skipped by the check in animateColor.
     */
    @Override
    public void setIfChanged(LiveValue<Integer> liveData, Integer value) {
        animateColor(liveData, value, true);
    }

    /**
     * Example: the holder holds 0xFF000000 and newValue is 0xFFFFFFFF. With animate true, a 500 ms
     * fade starts; with animate false, the value is set in one step; if the two are equal, nothing
     * happens. The comparison uses the holder's current value, so a change made during a fade is
     * compared against the intermediate color shown at that moment.
     */
    private void animateColor(LiveValue<Integer> holder, Integer newValue, boolean animate) {
        if (EqualityUtil.areEqual(holder.get(), newValue)) return;

        if (animate) {
            animateColor(holder, newValue);
        } else {
            holder.set(newValue);
        }
    }

    /**
     * Interpolates from the current value to colorTo, and each animation frame writes its
     * intermediate color through updateColor.
     */
    private void animateColor(LiveValue<Integer> liveData, int colorTo) {
        // Falls back to 0 when the holder is null so that unboxing into the int start color cannot
        // fail.
        int colorFrom = liveData.get() != null ? liveData.get() : 0;
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        // Every color changed by one theme gets the same 500 ms duration and starts in the same
        // applyTheme call, so the fades run together.
        colorAnimation.setDuration(500);
        // The listener runs on each frame, on the Looper thread the animator was started from, and
        // the final frame writes colorTo itself.
        colorAnimation.addUpdateListener(valueAnimator -> updateColor(liveData, valueAnimator));
        colorAnimation.start();
    }

    /**
     * The raw LiveValue type lets the Object returned by getAnimatedValue be cast to int and
     * stored. ArgbEvaluator produces Integer values, so the cast unboxes them.
     */
    private static void updateColor(LiveValue liveData, ValueAnimator valueAnimator) {
        liveData.set((int) valueAnimator.getAnimatedValue());
    }

    /**
     * Writes only on a real change, so mode observers see one event per switch. It is protected so
     * that subclasses can reuse the same check.
     */
    protected void setMode(LiveValue<Theme.Mode> holder, Theme.Mode newValue) {
        if (!EqualityUtil.areEqual(holder.get(), newValue)) {
            holder.set(newValue);
        }
    }

}
