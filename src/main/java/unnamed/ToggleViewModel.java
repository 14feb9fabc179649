/*
 * Exposes a boolean toggle as read-only LiveData backed by a mutable source. emitEnabled is the
 * only way shown to change it, and it only ever sets true.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleViewModel extends LiveDataUpdater {
    public final MutableValue<Boolean> toggleSource = new MutableValue<>();
    /**
     * The same object as toggleSource, typed as LiveData so observers cannot write to it.
     */
    public final LiveData<Boolean> toggleState = this.toggleSource;

    public ToggleViewModel(PlaceSelectionModel model) {
        super(model.getSchedulers());
        Intrinsics.checkNotNullParameter(model, "model");
    }

    public final LiveData<Boolean> getToggleState() {
        return this.toggleState;
    }

    public final void emitEnabled() {
        setBooleanIfChanged(this.toggleSource, Boolean.TRUE);
    }
}
