package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Whether a hardware keyboard is attached and not hidden, from the system configuration.
 */
public final class KeyboardState {

    public static boolean isVisible() {
        return Resources.getSystem().getConfiguration().hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }
}
