/*
 * Binds one checkable row from a DownloadItemViewModel (selectedItem) and a ThemeViewModel (item).
 * The texts, text colours and the checkbox's visibility, enabled state, checked state and tint
 * come from these, as does the row's visibility. Each observed LiveData has a local field id 0 to
 * 9 and the matching dirty bit. Setters and field changes set bits and request a rebind, and
 * executeBindings consumes the bits to update only the affected views. Row clicks toggle the
 * model's checked value, and checkbox changes flow back to the model.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class CheckableItemBindingImpl extends RowBinding implements ItemClickListener.ItemClickCallback, CheckHandler.Callback {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootContainer;

  public final View.OnClickListener clickListener;

  public final CompoundButton.OnCheckedChangeListener checkChangeListener;

  /**
   * Pending work: bit n for local field n (0 to 9), 0x400 a new selectedItem, 0x800 a new item,
   * 0x1000 a full invalidation; guarded by synchronizing on this.
   */
  public long mDirtyFlags;

  // Writes the checkbox state back into the selected item's checked value
  public InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      final boolean checkboxBoolean = checkBox.isChecked();
      final DownloadItemViewModel auto = selectedItem;
      // With no item or no checked value, the checkbox change is dropped rather than stored.
      if (auto != null) {
        final MutableValue<Boolean> goal = auto.getChecked();
        if (goal != null) {
          goal.setValue(checkboxBoolean);
        }
      }
    }
  };

  public CheckableItemBindingImpl(DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The separator has no expressions, so it is only mapped by id into slot 5 and handed to the
    // parent as its last view.
    sViewsWithIds.put(R.id.left_separator, 5);
  }

  public CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 10 is the number of observed LiveData fields; slots 4, 1, 3, 2 and 5 become the checkbox,
    // title, subtitle, price and separator views.
    super(bindingComponent, root, 10, (CheckBox) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[5]);
    mDirtyFlags = -1;
    this.checkBox.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.priceView.setTag(null);
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    this.clickListener = new ItemClickListener(this, 1);
    this.checkChangeListener = new CheckHandler(this, 2);
    // invalidateAll replaces the -1 above with 0x1000, a bit every mask contains, so the first
    // executeBindings refreshes every view and attaches the listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when a registered LiveData changes; each handler sets bit 1 << id, e.g. field 0, the
    // theme's ripple colour handled by onChangeTitleVisible, sets 0x1 and field 9, the hint
    // colour, sets 0x200.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleVisible((LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeEnabledFlag((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeSubtitle((LiveData<String>) object, fieldId);
      case 3 :
        return onChangeCheckedState((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeChecked((MutableValue<Boolean>) object, fieldId);
      case 5 :
        return onChangeIconColor((LiveData<Integer>) object, fieldId);
      case 6 :
        return onChangeTintFlag((LiveData<Boolean>) object, fieldId);
      case 7 :
        return onChangeLabel((LiveData<String>) object, fieldId);
      case 8 :
        return onChangeDescription((LiveData<String>) object, fieldId);
      case 9 :
        return onChangeTextColor((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleVisible(LiveData<Integer> item, int propertyId) {
    // Only property id 0, a change of the whole value, marks the flag; any other id returns false
    // and leaves the flags alone.
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeEnabledFlag(LiveData<Boolean> item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeSubtitle(LiveData<String> item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeCheckedState(LiveData<Boolean> item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 8;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeChecked(MutableValue<Boolean> item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIconColor(LiveData<Integer> item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeTintFlag(LiveData<Boolean> item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeLabel(LiveData<String> item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTextColor(LiveData<Integer> item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeDescription(LiveData<String> item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear in one locked step, so a change arriving while views update sets new bits for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DownloadItemViewModel auto = selectedItem;
    ThemeViewModel autoComparison1 = item;
    boolean canCheck = false;
    String titleLabel = null;
    boolean switchEnabled = false;
    boolean checked = false;
    boolean loaded = false;
    String sizeLabel = null;
    String subtitleLabel = null;
    int rippleColor = 0;
    int accentColor = 0;
    int hintColor = 0;
    // 0x15de is every selectedItem field bit (1 to 4 and 6 to 8) plus 0x400 and 0x1000; each inner
    // mask adds those two to one field bit, so a new item or full invalidation reloads every
    // value.
    if ((dirtyFlags & 0x15deL) != 0) {
      if ((dirtyFlags & 0x1402L) != 0) {
        LiveData<Boolean> canCheckValue = null;
        if (auto != null) {
          canCheckValue = auto.getCanCheck();
        }
        // Moves the observation for field 1 to whatever LiveData the model now returns, so its
        // later changes come back through onFieldChange.
        updateLiveDataRegistration(1, canCheckValue);
        // A missing model, LiveData or value leaves canCheck false, since safeUnbox turns null
        // into the primitive default.
        canCheck = ViewDataBinding.safeUnbox(canCheckValue != null ? canCheckValue.getValue() : null);
      }
      if ((dirtyFlags & 0x1404L) != 0) {
        LiveData<String> titleValue = null;
        if (auto != null) {
          titleValue = auto.getTitle();
        }
        updateLiveDataRegistration(2, titleValue);
        if (titleValue != null) {
          titleLabel = titleValue.getValue();
        }
      }
      if ((dirtyFlags & 0x1408L) != 0) {
        LiveData<Boolean> switchEnabledValue = null;
        if (auto != null) {
          switchEnabledValue = auto.getSwitchEnabled();
        }
        updateLiveDataRegistration(3, switchEnabledValue);
        switchEnabled = ViewDataBinding.safeUnbox(switchEnabledValue != null ? switchEnabledValue.getValue() : null);
      }
      if ((dirtyFlags & 0x1410L) != 0) {
        MutableValue<Boolean> checkedValue = null;
        if (auto != null) {
          checkedValue = auto.getChecked();
        }
        updateLiveDataRegistration(4, checkedValue);
        checked = ViewDataBinding.safeUnbox(checkedValue != null ? checkedValue.getValue() : null);
      }
      if ((dirtyFlags & 0x1440L) != 0) {
        LiveData<Boolean> loadedValue = null;
        if (auto != null) {
          loadedValue = auto.getLoaded();
        }
        updateLiveDataRegistration(6, loadedValue);
        loaded = ViewDataBinding.safeUnbox(loadedValue != null ? loadedValue.getValue() : null);
      }
      if ((dirtyFlags & 0x1480L) != 0) {
        LiveData<String> sizeValue = null;
        if (auto != null) {
          sizeValue = auto.getSizeText();
        }
        updateLiveDataRegistration(7, sizeValue);
        if (sizeValue != null) {
          sizeLabel = sizeValue.getValue();
        }
      }
      if ((dirtyFlags & 0x1500L) != 0) {
        LiveData<String> subtitleValue = null;
        if (auto != null) {
          subtitleValue = auto.getSubtitle();
        }
        updateLiveDataRegistration(8, subtitleValue);
        if (subtitleValue != null) {
          subtitleLabel = subtitleValue.getValue();
        }
      }
    }
    // 0x1a21 covers the theme fields 0, 5 and 9 plus 0x800 and 0x1000.
    if ((dirtyFlags & 0x1a21L) != 0) {
      if ((dirtyFlags & 0x1801L) != 0) {
        LiveData<Integer> rippleColorValue = null;
        if (autoComparison1 != null) {
          rippleColorValue = autoComparison1.getRippleColor();
        }
        updateLiveDataRegistration(0, rippleColorValue);
        rippleColor = ViewDataBinding.safeUnbox(rippleColorValue != null ? rippleColorValue.getValue() : null);
      }
      // Accent and hint are loaded together because setTint takes both, so a change to either one
      // refreshes the pair.
      if ((dirtyFlags & 0x1a20L) != 0) {
        LiveData<Integer> accentColorValue = null;
        LiveData<Integer> hintColorValue = null;
        if (autoComparison1 != null) {
          accentColorValue = autoComparison1.getAccentColor();
          hintColorValue = autoComparison1.getHintColor();
        }
        updateLiveDataRegistration(5, accentColorValue);
        updateLiveDataRegistration(9, hintColorValue);
        Integer accentColorBoxed = accentColorValue != null ? accentColorValue.getValue() : null;
        Integer hintColorBoxed = hintColorValue != null ? hintColorValue.getValue() : null;
        accentColor = ViewDataBinding.safeUnbox(accentColorBoxed);
        hintColor = ViewDataBinding.safeUnbox(hintColorBoxed);
      }
    }
    // Example: if only switch-enabled changes, flags are 0x8, so only this block and the load
    // under 0x1408 run; titles and colours stay untouched.
    if ((dirtyFlags & 0x1408L) != 0) {
      ViewExtensionsKt.setVisibleOrGone(this.checkBox, switchEnabled);
    }
    if ((dirtyFlags & 0x1402L) != 0) {
      this.checkBox.setEnabled(canCheck);
      this.rootContainer.setEnabled(canCheck);
    }
    if ((dirtyFlags & 0x1410L) != 0) {
      CheckedChangeBindings.setCheckedIfChanged(this.checkBox, checked);
    }
    // Listeners are attached only on a full invalidation; on the first pass the checked state
    // above is applied before they are attached.
    if ((dirtyFlags & 0x1000L) != 0) {
      CheckedChangeBindings.setCheckedChangeListener(this.checkBox, this.checkChangeListener, this.checkedListener);
      this.rootContainer.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x1a20L) != 0) {
      CompoundButtonTint.setTint(this.checkBox, accentColor, hintColor);
    }
    if ((dirtyFlags & 0x1404L) != 0) {
      TextViewHelper.setTextIfChanged(this.titleView, titleLabel);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
      this.titleView.setTextColor(rippleColor);
      this.subtitleView.setTextColor(rippleColor);
    }
    // The subtitle view shows the size text, and the price view shows the model's subtitle.
    if ((dirtyFlags & 0x1480L) != 0) {
      TextViewHelper.setTextIfChanged(this.subtitleView, sizeLabel);
    }
    if ((dirtyFlags & 0x1500L) != 0) {
      TextViewHelper.setTextIfChanged(this.priceView, subtitleLabel);
    }
    // Only the hint bit matters here; hintColor was loaded under 0x1a20, which contains every bit
    // of 0x1a00.
    if ((dirtyFlags & 0x1a00L) != 0) {
      this.priceView.setTextColor(hintColor);
    }
    if ((dirtyFlags & 0x1440L) != 0) {
      ViewExtensionsKt.setVisibleOrGone(this.rootContainer, loaded);
    }
  }
  @Override
  public void bindItem(ThemeViewModel Item) {
    this.item = Item;
    synchronized(this) {
      // 0x800 reruns only the theme-driven blocks.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  @Override
  public void setSelectedItem(DownloadItemViewModel DownloadItem) {
    this.selectedItem = DownloadItem;
    synchronized(this) {
      // 0x400 makes every selectedItem-driven block reload from the new model.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int view, View itemView) {
    final DownloadItemViewModel actual = selectedItem;
    if (actual != null) {
      actual.toggleChecked();
    }
  }

  @Override
  public final void onChecked(int callbackId, CompoundButton buttonView, boolean isChecked) {
    final DownloadItemViewModel actual = selectedItem;
    if (actual != null) {
      actual.setChecked(isChecked);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 59 or 15 returns false to report that it was not handled.
        if (59 == variableId) {
            bindItem((ThemeViewModel) variable);
        } else if (15 == variableId) {
            setSelectedItem((DownloadItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
