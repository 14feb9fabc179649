/*
 * Gives read access to one theme's colours, with one getter per role, each returning the colour as
 * an Android colour int. The getters take no arguments, so the object that implements them fixes
 * which theme is read.
 */
package unnamed;

/**
 * A theme's colours (IntArrayAccessor reads them from the theme's colour array).
 */
public interface ThemeColors {

    int getHighlightColor();

    int getSecondaryTextColor();

    int getBackgroundColor();

    int getIconColor();

    int getTabColor();

    int getTintColor();

    int getCardColor();

    int getLinkColor();

    int getHintColor();

    int getTextColor();

    int getDividerColor();

    int getHeaderColor();

    int getPrimaryTextColor();

    int getBorderColor();

    int getSliderColor();

    int getFooterColor();

    int getStatusBarColor();

    int getWarningColor();

    int getRippleColor();

    int getPlaceholderColor();

    int getForegroundColor();

    int getTitleColor();

    int getSubtitleColor();

    int getSurfaceColor();

    int getErrorColor();

    int getHoverColor();

    int getNavigationColor();

    int getDisabledColor();

    int getAccentColor();

    int getTooltipColor();

    int getPopupColor();

    int getShadowColor();

    int getMenuColor();

    int getScrollbarColor();

    int getFocusColor();

    int getSurfaceVariantColor();

    /**
     * This getter is separate from getHintColor, as getPrimaryTextColor is from getTextColor, so
     * callers must pick the one they mean.
     */
    int getHintTextColor();

    int getCaretColor();

    int getLineColor();

    int getSelectedColor();

    int getSuccessColor();

    int getOutlineColor();
}
