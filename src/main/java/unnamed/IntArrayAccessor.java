/*
 * Exposes a raw int array as a ThemeColors palette. Every getter reads one fixed slot through
 * valueAt, so the results are only as right as the slot order of the array passed in. The slots
 * read run from 0 to 42, and no two getters share a slot, so the array needs at least 43 entries
 * for every getter to work.
 */
package unnamed;

public class IntArrayAccessor implements ThemeColors {
    /**
     * Held by reference, not copied, so later writes to the caller's array change the colours
     * returned here.
     */
    public final int[] values;

    /**
     * A null array is accepted here and fails only when a getter is first called.
     */
    public IntArrayAccessor(int[] values) {
        this.values = values;
    }

    @Override
    public int getHighlightColor() {
        return valueAt(39);
    }

    @Override
    public int getSecondaryTextColor() {
        return valueAt(29);
    }

    @Override
    public int getBackgroundColor() {
        return valueAt(33);
    }

    @Override
    public int getIconColor() {
        return valueAt(12);
    }

    @Override
    public int getTabColor() {
        return valueAt(31);
    }

    @Override
    public int getTintColor() {
        return valueAt(4);
    }

    @Override
    public int getCardColor() {
        return valueAt(38);
    }

    @Override
    public int getLinkColor() {
        return valueAt(27);
    }

    @Override
    public int getHintColor() {
        return valueAt(18);
    }

    @Override
    public int getTextColor() {
        return valueAt(6);
    }

    @Override
    public int getDividerColor() {
        return valueAt(26);
    }

    @Override
    public int getHeaderColor() {
        return valueAt(37);
    }

    @Override
    public int getPrimaryTextColor() {
        return valueAt(30);
    }

    @Override
    public int getBorderColor() {
        return valueAt(2);
    }

    @Override
    public int getSliderColor() {
        return valueAt(8);
    }

    @Override
    public int getFooterColor() {
        return valueAt(14);
    }

    @Override
    public int getStatusBarColor() {
        return valueAt(9);
    }

    @Override
    public int getWarningColor() {
        return valueAt(19);
    }

    @Override
    public int getRippleColor() {
        // Slot 42 is the highest any getter reads, so an array of 41 or 42 entries fails only
        // here.
        return valueAt(42);
    }

    @Override
    public int getPlaceholderColor() {
        return valueAt(25);
    }

    /**
     * Plain array read with no bounds handling: an index at or past values.length throws
     * ArrayIndexOutOfBoundsException. A 40-entry array therefore breaks getFocusColor (40) and
     * getRippleColor (42), while the lower slots still work.
     */
    public final int valueAt(int index) {
        return values[index];
    }

    @Override
    public int getForegroundColor() {
        return valueAt(13);
    }

    @Override
    public int getTitleColor() {
        return valueAt(17);
    }

    @Override
    public int getSubtitleColor() {
        return valueAt(28);
    }

    @Override
    public int getSurfaceColor() {
        return valueAt(35);
    }

    @Override
    public int getErrorColor() {
        return valueAt(11);
    }

    @Override
    public int getHoverColor() {
        return valueAt(10);
    }

    @Override
    public int getNavigationColor() {
        return valueAt(34);
    }

    @Override
    public int getDisabledColor() {
        return valueAt(5);
    }

    @Override
    public int getAccentColor() {
        return valueAt(36);
    }

    @Override
    public int getTooltipColor() {
        return valueAt(22);
    }

    @Override
    public int getPopupColor() {
        return valueAt(7);
    }

    @Override
    public int getShadowColor() {
        return valueAt(32);
    }

    @Override
    public int getMenuColor() {
        return valueAt(21);
    }

    @Override
    public int getScrollbarColor() {
        return valueAt(15);
    }

    @Override
    public int getFocusColor() {
        return valueAt(40);
    }

    @Override
    public int getSurfaceVariantColor() {
        return valueAt(16);
    }

    @Override
    public int getHintTextColor() {
        return valueAt(1);
    }

    @Override
    public int getCaretColor() {
        // Slot 0 is read here, so even a one-element array serves this getter.
        return valueAt(0);
    }

    @Override
    public int getLineColor() {
        return valueAt(23);
    }

    @Override
    public int getSelectedColor() {
        return valueAt(24);
    }

    @Override
    public int getSuccessColor() {
        return valueAt(20);
    }

    @Override
    public int getOutlineColor() {
        return valueAt(3);
    }
}
