package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Adds nothing to ViewModel; it exists only as a distinct type.
 */
public class AppDefaults extends ViewModel {
}
