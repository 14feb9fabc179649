/*
 * Supplies a default for every abstract DefaultListItem method except imageResource, so a concrete
 * row only has to name its icon. All text lines are null, every flag is false except isEnabled,
 * which is true, and the icon status is CUSTOM.
 */
package pl.galnovex.common.util.adapter;

public abstract class DefaultListHolder extends DefaultListItem {

    @Override
    public abstract int imageResource();

    @Override
    public String firstLine() {
        return null;
    }

    @Override
    public String firstLine(boolean isValid) {
        return firstLine();
    }

    @Override
    public String secondLine() {
        return null;
    }

    @Override
    public String thirdLine() {
        return null;
    }

    @Override
    public String firstLineEnd() {
        return null;
    }

    @Override
    public boolean imageResourceInvertColors() {
        return false;
    }

    @Override
    public boolean useDecorator() {
        return false;
    }

    @Override
    public boolean isCheckboxSelected() {
        return false;
    }

    @Override
    public boolean isFade() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public IconStatus getIconStatus() {
        return IconStatus.CUSTOM;
    }
}
