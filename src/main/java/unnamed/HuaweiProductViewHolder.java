/*
 * Holds one product row of the store list and wires it to its item model on each bind. It attaches
 * the lifecycle owner so the row's LiveData bindings update, and it sends taps on the row to that
 * item.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the Huawei store list: a tap on the row selects its product.
 */
public final class HuaweiProductViewHolder extends RecyclerView.ViewHolder {
    public final ActivityStoreHuaweiProductItemBinding binding;
    public final ThemeViewModel themeViewModel;
    public final LifecycleOwner lifecycleOwner;

    public HuaweiProductViewHolder(ActivityStoreHuaweiProductItemBinding binding, ThemeViewModel themeViewModel,
            LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        this.themeViewModel = themeViewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void bind(HuaweiProductItemViewModel item) {
        // Without a lifecycle owner, LiveData expressions in the row's layout are not observed, so
        // the row would not update when the item's values change.
        this.binding.setLifecycleOwner(this.lifecycleOwner);
        // The listener is replaced on every bind, so a recycled row selects the product it now
        // shows rather than one it showed before.
        this.binding.getRoot().setOnClickListener(v -> item.onProductSelected());
    }
}
