/*
 * Publishes the current theme's colors as observable values for the UI. The constructor creates
 * one holder per color, each starting at SCRIM_COLOR, plus a theme-id holder starting at NIGHT,
 * and only then subscribes to themeManager.observeTheme, so every emission finds all holders in
 * place. Each emitted theme runs through onThemeChanged into applyTheme, which writes the theme id
 * and moves each color holder toward the new value. The first theme is applied instantly and later
 * ones animate over 500 ms. Getters hand the holders out typed as LiveData, and two adaptive
 * getters pick between two holders based on MIUI version and night mode.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.lifecycle.LiveData;

import pl.galnovex.core.theme.Theme;
import pl.galnovex.core.theme.ThemeManager;

public class ThemeViewModel extends LiveDataUpdater {
    /**
     * Black at alpha 100 of 255, about 39% opacity; every color holder shows this until the first
     * theme arrives.
     */
    public static final int SCRIM_COLOR = Color.argb(100, 0, 0, 0);
    public final MutableValue<Integer> accentColor;
    public final MutableValue<Integer> accentTextColor;
    public final MutableValue<Integer> adaptiveNavigationColor;
    public final MutableValue<Integer> backgroundColor;
    public final MutableValue<Integer> borderColor;
    public final MutableValue<Integer> buttonColor;
    public final MutableValue<Integer> cardColor;
    public final MutableValue<Integer> chipColor;
    public final MutableValue<Integer> primaryTextColor;
    public final MutableValue<Integer> secondaryTextColor;
    public final MutableValue<Integer> highlightColor;
    public final MutableValue<Integer> warningColor;
    public final MutableValue<Integer> dividerColor;
    public final MutableValue<Integer> successColor;
    public final MutableValue<Integer> disabledColor;
    public final MutableValue<Integer> dynamicColor;
    public final MutableValue<Integer> footerColor;
    public final MutableValue<Integer> headerColor;
    public final MutableValue<Integer> inputColor;
    public final MutableValue<Integer> menuColor;
    public final MutableValue<Integer> rippleColor;
    public final MutableValue<Integer> switchColor;
    public final MutableValue<Integer> shadowColor;
    public final MutableValue<Integer> progressColor;
    public final MutableValue<Integer> gradientColor;
    public final MutableValue<Integer> outlineColor;
    public final MutableValue<Integer> maskColor;
    public final MutableValue<Integer> sliderColor;
    public final MutableValue<Integer> searchColor;
    public final MutableValue<Integer> errorColor;
    public final MutableValue<Integer> scrollbarColor;
    public final MutableValue<Integer> placeholderColor;
    public final MutableValue<Integer> overlayColor;
    public final MutableValue<Integer> hintColor;
    public final MutableValue<Integer> tooltipColor;
    public final MutableValue<Integer> popupColor;
    public final MutableValue<Integer> tabColor;
    public final MutableValue<Integer> tintColor;
    public final MutableValue<Integer> dialogColor;
    public final MutableValue<Integer> linkColor;
    public final MutableValue<Integer> statusBarColor;
    public final MutableValue<Integer> navigationColor;
    public final MutableValue<Integer> selectedColor;
    /**
     * Reports NIGHT until the first theme emission replaces it.
     */
    public final MutableValue<Theme.ThemeId> themeId;
    /**
     * Stays true until the first theme has been applied, so that first application skips
     * animation.
     */
    public boolean firstLoad = true;

    /**
     * Holders are all created before the subscription at the end of the constructor because the
     * theme callback writes into them.
     */
    public ThemeViewModel(ThemeManager themeManager, ProviderRegistry providerRegistry) {
        super(providerRegistry);
        this.themeId = new MutableValue<>(Theme.ThemeId.NIGHT);
        this.backgroundColor = newColorLiveData();
        this.accentColor = newColorLiveData();
        this.primaryTextColor = newColorLiveData();
        this.secondaryTextColor = newColorLiveData();
        this.dividerColor = newColorLiveData();
        this.statusBarColor = newColorLiveData();
        this.buttonColor = newColorLiveData();
        this.rippleColor = newColorLiveData();
        this.hintColor = newColorLiveData();
        this.highlightColor = newColorLiveData();
        this.overlayColor = newColorLiveData();
        this.menuColor = newColorLiveData();
        this.selectedColor = newColorLiveData();
        this.linkColor = newColorLiveData();
        this.errorColor = newColorLiveData();
        this.successColor = newColorLiveData();
        this.warningColor = newColorLiveData();
        this.cardColor = newColorLiveData();
        this.inputColor = newColorLiveData();
        this.scrollbarColor = newColorLiveData();
        this.sliderColor = newColorLiveData();
        this.switchColor = newColorLiveData();
        this.tabColor = newColorLiveData();
        this.chipColor = newColorLiveData();
        this.tooltipColor = newColorLiveData();
        this.navigationColor = newColorLiveData();
        this.tintColor = newColorLiveData();
        this.shadowColor = newColorLiveData();
        this.progressColor = newColorLiveData();
        this.disabledColor = newColorLiveData();
        this.accentTextColor = newColorLiveData();
        this.searchColor = newColorLiveData();
        this.placeholderColor = newColorLiveData();
        this.dialogColor = newColorLiveData();
        this.popupColor = newColorLiveData();
        this.gradientColor = newColorLiveData();
        this.outlineColor = newColorLiveData();
        this.maskColor = newColorLiveData();
        this.headerColor = newColorLiveData();
        this.footerColor = newColorLiveData();
        this.dynamicColor = newColorLiveData();
        this.adaptiveNavigationColor = newColorLiveData();
        this.borderColor = newColorLiveData();
        // The theme stream is subscribed on the secondary provider and its results delivered on
        // the primary one, so onThemeChanged, and with it every setValue and animator start, runs
        // on the primary provider. The subscription is handed to addDisposable.
        addDisposable(themeManager.observeTheme().subscribeOn(providerRegistry.getSecondaryProvider()).observeOn(providerRegistry.getPrimaryProvider()).subscribe(theme -> onThemeChanged(theme)));
    }

    /**
     * Returns a new holder on each call; sharing one instance would make all colors change
     * together.
     */
    public final MutableValue<Integer> newColorLiveData() {
        return new MutableValue<>(Integer.valueOf(SCRIM_COLOR));
    }

    /**
     * Writes only when the id differs, compared with ObjectEquality.equalsNullSafe, so observers
     * are not notified again for the same theme.
     */
    public void setThemeIfChanged(MutableValue<Theme.ThemeId> media, Theme.ThemeId themeId) {
        if (!ObjectEquality.equalsNullSafe(media.getValue(), themeId)) {
            media.setValue(themeId);
        }
    }

    /**
     * Does nothing when the holder already holds the target. With animate set, an ArgbEvaluator
     * interpolates from the current value to the target over 500 ms and each frame is written into
     * the holder, so observers see every intermediate color. Otherwise the target is written at
     * once.
     */
    public final void animateColor(final MutableValue<Integer> media, final Integer color, boolean animate) {
        if (ObjectEquality.equalsNullSafe(media.getValue(), color)) {
            return;
        }
        if (animate) {
            // A null current value is treated as 0, fully transparent black, so the first frames
            // fade in from transparent.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(media.getValue() == null ? 0 : media.getValue().intValue()), Integer.valueOf(color.intValue()));
            colorAnimation.setDuration(500L);
            colorAnimation.addUpdateListener(animation -> {
                Integer animatedColor = (Integer) animation.getAnimatedValue();
                media.setValue(animatedColor);
            });
            colorAnimation.start();
            return;
        }
        media.setValue(color);
    }

    /**
     * Sequence: the first emission arrives with firstLoad true, so animate is false and colors
     * snap into place; firstLoad then turns false and every later theme animates.
     */
    public final void onThemeChanged(Theme theme) throws Exception {
        applyTheme(theme, !this.firstLoad);
        this.firstLoad = false;
    }

    /**
     * Fields are not always filled from the theme color of the same name, for example buttonColor
     * comes from getIconColor and dynamicColor from getSubtitleColor, so this method is the
     * reference for which theme color each getter delivers. The theme id is written before any
     * color.
     */
    public final void applyTheme(Theme theme, boolean animate) {
        setThemeIfChanged(this.themeId, theme.id());
        animateColor(this.backgroundColor, theme.getColors().getBackgroundColor(), animate);
        animateColor(this.accentColor, theme.getColors().getAccentColor(), animate);
        animateColor(this.primaryTextColor, theme.getColors().getPrimaryTextColor(), animate);
        animateColor(this.secondaryTextColor, theme.getColors().getSecondaryTextColor(), animate);
        animateColor(this.dividerColor, theme.getColors().getDividerColor(), animate);
        animateColor(this.statusBarColor, theme.getColors().getStatusBarColor(), animate);
        animateColor(this.buttonColor, theme.getColors().getIconColor(), animate);
        animateColor(this.rippleColor, theme.getColors().getRippleColor(), animate);
        animateColor(this.hintColor, theme.getColors().getHintColor(), animate);
        animateColor(this.highlightColor, theme.getColors().getHighlightColor(), animate);
        animateColor(this.overlayColor, theme.getColors().getForegroundColor(), animate);
        animateColor(this.menuColor, theme.getColors().getMenuColor(), animate);
        animateColor(this.selectedColor, theme.getColors().getSelectedColor(), animate);
        animateColor(this.linkColor, theme.getColors().getLinkColor(), animate);
        animateColor(this.errorColor, theme.getColors().getErrorColor(), animate);
        animateColor(this.successColor, theme.getColors().getSuccessColor(), animate);
        animateColor(this.warningColor, theme.getColors().getWarningColor(), animate);
        animateColor(this.cardColor, theme.getColors().getCardColor(), animate);
        animateColor(this.inputColor, theme.getColors().getCaretColor(), animate);
        animateColor(this.scrollbarColor, theme.getColors().getScrollbarColor(), animate);
        animateColor(this.sliderColor, theme.getColors().getSliderColor(), animate);
        animateColor(this.switchColor, theme.getColors().getFocusColor(), animate);
        animateColor(this.tabColor, theme.getColors().getTabColor(), animate);
        animateColor(this.chipColor, theme.getColors().getSurfaceVariantColor(), animate);
        animateColor(this.tooltipColor, theme.getColors().getTooltipColor(), animate);
        animateColor(this.navigationColor, theme.getColors().getNavigationColor(), animate);
        animateColor(this.tintColor, theme.getColors().getTintColor(), animate);
        animateColor(this.shadowColor, theme.getColors().getShadowColor(), animate);
        animateColor(this.progressColor, theme.getColors().getLineColor(), animate);
        // The disabled color always switches instantly, whatever the animate flag says.
        animateColor(this.disabledColor, theme.getColors().getDisabledColor(), false);
        animateColor(this.accentTextColor, theme.getColors().getTitleColor(), animate);
        animateColor(this.searchColor, theme.getColors().getSurfaceColor(), animate);
        animateColor(this.placeholderColor, theme.getColors().getPlaceholderColor(), animate);
        animateColor(this.dialogColor, theme.getColors().getTextColor(), animate);
        animateColor(this.popupColor, theme.getColors().getPopupColor(), animate);
        animateColor(this.gradientColor, theme.getColors().getHoverColor(), animate);
        animateColor(this.outlineColor, theme.getColors().getOutlineColor(), animate);
        animateColor(this.maskColor, theme.getColors().getHintTextColor(), animate);
        animateColor(this.headerColor, theme.getColors().getHeaderColor(), animate);
        animateColor(this.footerColor, theme.getColors().getFooterColor(), animate);
        animateColor(this.dynamicColor, theme.getColors().getSubtitleColor(), animate);
        animateColor(this.borderColor, theme.getColors().getBorderColor(), animate);
    }

    /**
     * Returned typed as LiveData, whose setValue is protected, so callers can observe the color
     * but not write it.
     */
    public LiveData<Integer> getBackgroundColor() {
        return this.backgroundColor;
    }

    public LiveData<Integer> getAccentColor() {
        return this.accentColor;
    }

    public LiveData<Integer> getPrimaryTextColor() {
        return this.primaryTextColor;
    }

    public LiveData<Integer> getSecondaryTextColor() {
        return this.secondaryTextColor;
    }

    public LiveData<Integer> getDividerColor() {
        return this.dividerColor;
    }

    public LiveData<Integer> getScrollbarColor() {
        return this.scrollbarColor;
    }

    public LiveData<Integer> getSliderColor() {
        return this.sliderColor;
    }

    public LiveData<Integer> getTabColor() {
        return this.tabColor;
    }

    public LiveData<Integer> getTooltipColor() {
        return this.tooltipColor;
    }

    public LiveData<Integer> getStatusBarColor() {
        return this.statusBarColor;
    }

    public LiveData<Integer> getButtonColor() {
        return this.buttonColor;
    }

    public LiveData<Integer> getRippleColor() {
        return this.rippleColor;
    }

    public LiveData<Integer> getSelectedColor() {
        return this.selectedColor;
    }

    public LiveData<Integer> getErrorColor() {
        return this.errorColor;
    }

    public LiveData<Integer> getSuccessColor() {
        return this.successColor;
    }

    public LiveData<Integer> getSearchColor() {
        return this.searchColor;
    }

    public LiveData<Integer> getAccentTextColor() {
        return this.accentTextColor;
    }

    public LiveData<Integer> getTintColor() {
        return this.tintColor;
    }

    public LiveData<Integer> getDisabledColor() {
        return this.disabledColor;
    }

    public LiveData<Integer> getWarningColor() {
        return this.warningColor;
    }

    public LiveData<Integer> getOverlayColor() {
        return this.overlayColor;
    }

    public LiveData<Theme.ThemeId> getThemeId() {
        return this.themeId;
    }

    public LiveData<Integer> getHeaderColor() {
        return this.headerColor;
    }

    /**
     * Decided when called: at MIUI version 12 or above with night mode on it returns the holder
     * filled from the subtitle color, otherwise the footer color. An observer keeps whichever
     * holder it was given even if night mode changes later.
     */
    public LiveData<Integer> getAdaptiveHeaderColor() {
        if (MiuiVersion.INSTANCE.getMiuiVersionNumber() >= 12.0f && NightModeChecker.INSTANCE.isNightMode()) {
            return this.dynamicColor;
        }
        return this.footerColor;
    }

    public LiveData<Integer> getCardColor() {
        return this.cardColor;
    }

    public LiveData<Integer> getHintColor() {
        return this.hintColor;
    }

    public LiveData<Integer> getInputColor() {
        return this.inputColor;
    }

    public LiveData<Integer> getHighlightColor() {
        return this.highlightColor;
    }

    /**
     * Same test as getAdaptiveHeaderColor, here choosing between adaptiveNavigationColor and
     * navigationColor at call time.
     */
    public LiveData<Integer> getAdaptiveNavigationColor() {
        if (MiuiVersion.INSTANCE.getMiuiVersionNumber() >= 12.0f && NightModeChecker.INSTANCE.isNightMode()) {
            return this.adaptiveNavigationColor;
        }
        return this.navigationColor;
    }

    public LiveData<Integer> getLinkColor() {
        return this.linkColor;
    }

    public LiveData<Integer> getMenuColor() {
        return this.menuColor;
    }

    public LiveData<Integer> getDialogColor() {
        return this.dialogColor;
    }

    public LiveData<Integer> getNavigationColor() {
        return this.navigationColor;
    }

    public LiveData<Integer> getPlaceholderColor() {
        return this.placeholderColor;
    }

    public LiveData<Integer> getPopupColor() {
        return this.popupColor;
    }

    public LiveData<Integer> getFooterColor() {
        return this.footerColor;
    }

    public LiveData<Integer> getDynamicColor() {
        return this.dynamicColor;
    }
}
