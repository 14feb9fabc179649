/*
 * Binds each new ObservingController item to its options-item data binding by installing the item
 * as that binding's listener.
 */
package unnamed;

import java.util.List;

public class NativeBinder extends BaseMessageHandler<ObservingController> {
    @Override
    public void dispatch(OptionsItemClickableBinding dataBinding, ObservingController newItem, List<Object> payloads) {
        dataBinding.setListener(newItem);
    }
}
