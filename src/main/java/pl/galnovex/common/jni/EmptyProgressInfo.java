/*
 * Progress before anything is reported: empty description, value 0, and both display checks false,
 * so nothing is asked to be shown.
 */
package pl.galnovex.common.jni;

/**
 * No progress reported yet: nothing to show.
 */
public class EmptyProgressInfo extends ProgressInfo {

    @Override
    public String describe() {
        return "";
    }

    @Override
    public int progressValueToDisplay() {
        return 0;
    }

    @Override
    public boolean shouldBeDisplayed() {
        return false;
    }

    @Override
    public boolean progressShouldBeDisplayed() {
        return false;
    }
}
