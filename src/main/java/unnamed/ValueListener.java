package unnamed;

import androidx.work.impl.model.WorkGenerationalId;

public interface ValueListener {
    /**
     * Receives a WorkGenerationalId together with the boolean value reported for it.
     */
    void onValueChanged(WorkGenerationalId id, boolean value);
}
