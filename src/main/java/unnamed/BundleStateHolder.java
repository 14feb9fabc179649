package unnamed;

import android.os.Bundle;

/**
 * A map widget that keeps its state in the activity's saved-instance Bundle.
 */
public interface BundleStateHolder {

    void saveState(Bundle bundle);

    void restoreState(Bundle bundle);
}
