/*
 * Binding delegate that hands each PickerViewModel to its clickable options item binding and
 * ignores the payload list.
 */
package unnamed;

import java.util.List;

public class FrameSerializer extends BindingAdapterDelegate<PickerViewModel> {
    @Override
    public void bind(OptionsItemClickableBinding3 optionsItemClickableBinding3, PickerViewModel pickerViewModel, List<Object> list) {
        optionsItemClickableBinding3.setItem(pickerViewModel);
    }
}
