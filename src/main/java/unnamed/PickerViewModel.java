/*
 * Mirrors a SelectableItemsViewModel into its own observable state: the delegate's direction and
 * item list are copied into pickerState and options, and each selected item goes through
 * onValueChanged. onValueChanged keeps the prior value, updates valueState and label, and derives
 * enabledFlag from the prior item and visibleFlag from the new one. All observers are bound to the
 * given owner's lifecycle. The other actions forward to the delegate: reset, resetSelection and
 * dismissSelection all call resetToInitial, applyDefault calls selectPrevious and refresh calls
 * selectNext.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.List;
import java.util.Objects;

public class PickerViewModel extends BaseThemedViewModel implements ItemPicker {
   public final SelectableItemsViewModel delegate;

   public final MutableLiveData<NamedItem2> valueState = new MutableLiveData<>();
   public final MutableLiveData<List<NamedItem2>> options = new MutableLiveData<>();
   public final MutableLiveData<String> label = new MutableLiveData<>();
   public final MutableLiveData<SelectDirection> pickerState = new MutableLiveData<>();
   public final ObservableBoolean visibleFlag = new ObservableBoolean();
   public final ObservableBoolean enabledFlag = new ObservableBoolean();
   /**
    * Holds the value that valueState had before the latest change, not the current selection; it
    * stays null until a second non-null item arrives.
    */
   public NamedItem2 selectedValue;

   public PickerViewModel(LifecycleOwner owner, SelectableItemsViewModel delegate, ThemeViewModel theme) {
      super(delegate, owner, theme);
      this.delegate = delegate;
      LiveData<SelectDirection> onChanged = delegate.getDirection();

      Objects.requireNonNull(pickerState);
      // LiveData only delivers to this observer while the owner is active and drops it when the
      // owner is destroyed.
      onChanged.observe(owner, pickerState::setValue);
      LiveData<List<NamedItem2>> onClickListener = delegate.getItems();

      Objects.requireNonNull(options);
      onClickListener.observe(owner, options::setValue);
      delegate.getSelectedItem().observe(owner, t -> {
         onValueChanged(t);
      });
   }

   public void reset() {
      this.delegate.resetToInitial();
   }

   public boolean isSupported() {
      return true;
   }

   @Override
   public int count() {
      return this.delegate.count();
   }

   public final void onValueChanged(NamedItem2 t) {
      // Null selections are ignored, so valueState, label and both flags keep their last non-null
      // state.
      if (t != null) {
         // Must be read before setValue below, otherwise the previous item would be lost.
         selectedValue = valueState.getValue();
         valueState.setValue(t);
         label.setValue(t.getName());
         NamedItem2 previous = selectedValue;
         // On the first selection there is no previous item, so enabledFlag keeps its initial
         // false.
         if (previous != null) {
            enabledFlag.set(previous.isDefaultItem());
         }
         visibleFlag.set(t.isDefaultItem());
      }
   }

   public void applyDefault() {
      this.delegate.selectPrevious();
   }

   public void resetSelection() {
      this.delegate.resetToInitial();
   }

    @Override
    public void clearDirection() {
        this.delegate.clearDirection();
    }

    public void dismissSelection() {
      this.delegate.resetToInitial();
   }

   public SelectableItemsViewModel getDelegate() {
      return this.delegate;
   }

   public LiveData<Integer> getItemCountLiveData() {
      // Each call returns a new mapped LiveData that recomputes the size whenever the delegate's
      // item list changes.
      return Transformations.map(this.delegate.getItems(), List::size);
   }

   public void refresh() {
      this.delegate.selectNext();
   }
}
