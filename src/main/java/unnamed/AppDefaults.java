package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Adds nothing to ViewModel; it exists only as a distinct type.
 */
public class AppDefaults extends ViewModel {

    /** No rate status stored yet (RateAppDialog sets one up on its first check). */
    public static final String DEFAULT_RATE_STATUS = null;
}
