/*
 * Binds a PickerViewModel into an OptionsItemClickableBinding3 row and ignores any payloads.
 */
package unnamed;

import java.util.List;

public class DslItemBinder extends BaseItemHolder<PickerViewModel> {
    @Override
    public void bind(OptionsItemClickableBinding3 binding, PickerViewModel item, List<Object> payloads) {
        binding.setItem(item);
    }
}
