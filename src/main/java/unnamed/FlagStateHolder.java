/*
 * ViewModel exposing three observable holders: markTrue pushes a new Event wrapping true into
 * pendingFlag, while getFlag and getName return the other two holders.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class FlagStateHolder extends ViewModel {

    public MutableValue<Boolean> flagState;

    public MutableValue<String> name;

    public MutableValue<Event<Boolean>> pendingFlag;

    public final MutableValue<Boolean> getFlag() { return flagState; }

    public final void markTrue() { pendingFlag.setValue(new Event<Boolean>(true)); }

    public final MutableValue<String> getName() { return name; }
}
