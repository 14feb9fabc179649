package unnamed;

import androidx.lifecycle.LiveData;

/**
 * An option row that can be enabled or disabled.
 */
public interface EnabledOption {

    LiveData<Boolean> getEnabled();

    void setEnabled(boolean enabled);
}
