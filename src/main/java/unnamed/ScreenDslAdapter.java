/*
 * Passes its lifecycle owner, selection item and theme view model unchanged to PickerViewModel.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ScreenDslAdapter extends PickerViewModel {
    public ScreenDslAdapter(LifecycleOwner view, RoadOutlineThicknessItem onItemSelectionChanged, ThemeViewModel originalAdapter) {
        super(view, onItemSelectionChanged, originalAdapter);
    }
}
