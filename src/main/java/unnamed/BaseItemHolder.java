/*
 * Adapter delegate base for PickerViewModel items with a fixed count of four.
 */
package unnamed;

public abstract class BaseItemHolder<VM extends PickerViewModel> extends BindingAdapterDelegate<VM> {
    @Override
    public int count() {
        return 4;
    }
}
