package unnamed;

import java.util.List;

public class NativeBinder extends BindingAdapterDelegate<ObservingController> {
    @Override
    public void bind(OptionsItemClickableBinding dataBinding, ObservingController newItem, List<Object> payloads) {
        // Payloads are not read; every bind sets the listener to the new item.
        dataBinding.setListener(newItem);
    }
}
