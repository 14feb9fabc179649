/*
 * Holds two boolean flags and a data source; resetFlags refreshes the source, then sets both flags
 * true, so all three fields must be assigned first.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ToggleStateHolder extends ViewModel {
    public MutableValue<Boolean> primaryFlag;
    public ToggleDataSource dataSource;
    public MutableValue<Boolean> secondaryFlag;

    public final void resetFlags(){
        dataSource.refresh();

        this.primaryFlag.setValue(true);
        this.secondaryFlag.setValue(true);
    }

}
