/*
 * Null-object progress info: it describes itself with an empty string, reports a full value of
 * 100, and asks for neither the progress bar nor the info itself to be shown.
 */
package pl.galnovex.common.jni;

/**
 * It is simple empty progressInfo class (Null object).
 */
public class EmptyNavigationInfo extends ProgressInfo {
    @Override
    public String describe() {
        return "";
    }

    @Override
    public boolean progressShouldBeDisplayed() {
        return false;
    }

    @Override
    public int progressValueToDisplay() {
        return 100;
    }

    @Override
    public boolean shouldBeDisplayed() {
        return false;
    }

    @Override
    public String toString() {
        return "EmptyNavigationInfo class instance";
    }
}
