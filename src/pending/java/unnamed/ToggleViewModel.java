package unnamed;

import androidx.lifecycle.zxl;

public final class ToggleViewModel extends LiveDataUpdater {
    public final MutableValue<Boolean> toggleSource = new MutableValue<>();
    /**
     * Observers get a read-only view; only this class writes through toggleSource.
     */
    public final zxl<Boolean> toggleState = LiveDataUtils.asReadOnly(this.toggleSource);

    public ToggleViewModel(PlaceSelectionModel model) {
        super(model.getSchedulers());
        Preconditions6.checkNotNullParameter(model, "model");
    }

    public final zxl<Boolean> getToggleState() {
        return this.toggleState;
    }

    /**
     * Only TRUE is ever written here, via setBooleanIfChanged.
     */
    public final void emitEnabled() {
        setBooleanIfChanged(this.toggleSource, Boolean.TRUE);
    }
}
