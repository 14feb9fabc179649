/*
 * Binds a title and a subtitle text view, plus their text color, to a ClickAction item and a
 * ThemeViewModel. Setting either variable marks a dirty bit and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the LiveData values
 * whose bits are set, registers those LiveData objects in three observer slots and writes the
 * views. When a registered LiveData changes, onFieldChange maps its slot to one bit, so the next
 * pass refreshes only the affected view.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

public class PriceLabelBinding extends DataBindingItem {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  public static final SparseIntArray sViewIdsMap =
      null;
  // bit set of the bindings that still have to be evaluated
  public long dirtyFlags = -1L;

  public PriceLabelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIdsMap));
  }

  public PriceLabelBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3,
        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    this.subtitleTv.setTag(null);
    this.rootLayout.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x20 is part of every mask tested in executeBindings, so setting it alone forces a
      // full rebind.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(ThemeViewModel ViewModel) {
    // The field is assigned before the bit is set, so the next executeBindings reads the new view
    // model.
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setItem(ClickAction Item) {
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The bits are copied and reset together under the lock, so changes that arrive during this
    // pass set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ClickAction item = this.item;
    String subtitleInt1SubtitleJavaLangStringNull = null;
    LiveData<String> subtitle = null;
    String titleInt1TitleJavaLangStringNull = null;
    LiveData<Integer> stateValueGetInt1 = null;
    LiveData<String> title = null;
    ThemeViewModel viewModel = this.viewModel;
    java.lang.Integer viewModelGetHighlightColor = null;
    int viewModelGetHighlightColorGetInt10 = 0;

    // Each mask combines the full-rebind bit 0x20 with one variable bit and one LiveData bit: 0x29
    // (item, slot 0) drives the subtitle, 0x2c (item, slot 2) the title, and 0x32 (view model,
    // slot 1) the colors; 0x2d is the union of the two item masks.
    if ((dirtyFlags & 0x2dL) != 0) {


      if ((dirtyFlags & 0x29L) != 0) {

        subtitle = item != null ? item.getSubtitle() : null;
        // Registers the subtitle LiveData in observer slot 0, the slot that onFieldChange maps to
        // bit 0x1.
        updateLiveDataRegistration(0, subtitle);


        subtitleInt1SubtitleJavaLangStringNull = (subtitle != null) ? subtitle.getValue() : null;
      }
      if ((dirtyFlags & 0x2cL) != 0) {

        title = item != null ? item.getTitle() : null;
        updateLiveDataRegistration(2, title);


        titleInt1TitleJavaLangStringNull = (title != null) ? title.getValue() : null;
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {

      stateValueGetInt1 = viewModel != null ? viewModel.getHighlightColor() : null;
      updateLiveDataRegistration(1, stateValueGetInt1);

      viewModelGetHighlightColor = (stateValueGetInt1 != null) ? stateValueGetInt1.getValue() : null;
      // A null item, view model or value unboxes to 0, and both text views then receive color 0.
      viewModelGetHighlightColorGetInt10 = ViewDataBinding.safeUnbox(viewModelGetHighlightColor);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

      TextViewHelper.setTextIfChanged(this.titleTv, titleInt1TitleJavaLangStringNull);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      this.titleTv.setTextColor(viewModelGetHighlightColorGetInt10);
      this.subtitleTv.setTextColor(viewModelGetHighlightColorGetInt10);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      TextViewHelper.setTextIfChanged(this.subtitleTv, subtitleInt1SubtitleJavaLangStringNull);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the registrations in executeBindings: slot 0 holds the subtitle, 1 the
    // highlight color and 2 the title, and the handler for each slot sets bit 0x1, 0x2 or 0x4 in
    // that order.
    switch (localFieldId) {
      case 0: {
        return onChangeTitle((LiveData<String>) object, fieldId);
      }
      case 1: {
        return onChangeStateValue((LiveData<Integer>) object, fieldId);
      }
      case 2: {
        return onChangeSubtitle((LiveData<String>) object, fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeTitle(LiveData<String> TitleInObservableJavaLangString, int fieldId) {
    // Only field id 0 marks the bit and reports a change; any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeStateValue(LiveData<Integer> ViewModelHighlightColorInObservableJavaLangInteger, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeSubtitle(LiveData<String> SubtitleInObservableJavaLangString, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the same ones that setViewModel and setItem pass to notifyPropertyChanged;
        // an unknown id returns false and leaves the binding untouched.
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else if (54 == variableId) {
            setItem((ClickAction) variable);
        } else {
            return false;
        }
        return true;
    }
}
