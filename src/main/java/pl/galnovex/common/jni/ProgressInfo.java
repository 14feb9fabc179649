package pl.galnovex.common.jni;

import java.io.Serializable;

/**
 * A progress report shown on the map's board: its text, its percentage and whether it is shown.
 */
public abstract class ProgressInfo implements Serializable {

    public abstract String describe();

    public abstract int progressValueToDisplay();

    public abstract boolean shouldBeDisplayed();

    /**
     * Whether a progress bar goes with the text. Reports show one unless they say otherwise.
     */
    public boolean progressShouldBeDisplayed() {
        return true;
    }
}
