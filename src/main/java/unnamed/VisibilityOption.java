package unnamed;

import androidx.lifecycle.LiveData;

/**
 * An option row that can be shown or hidden.
 */
public interface VisibilityOption {

    LiveData<Boolean> getVisible();
}
