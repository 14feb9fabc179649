/*
 * Binds an item by passing the whole view model to bindData; payloads are ignored.
 */
package unnamed;

import java.util.List;

public class ItemBinder extends ViewItemBinder<BaseThemedViewModel> {
    @Override
    public void bind(OptionsItemClickableBinding2 binding, BaseThemedViewModel item, List<Object> payloads) {
        binding.bindData(item);
    }
}
