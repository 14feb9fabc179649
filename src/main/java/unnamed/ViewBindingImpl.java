/*
 * Data binding for a root ConstraintLayout and a title TextView, driven by three LiveData values.
 * The counter from viewModel sets the root background, the uiState message from viewModel sets the
 * title text, and the header color from presenter sets the title color. Change callbacks only set
 * bits in mDirtyFlags under a lock. executeBindings takes and clears those bits, re-reads the
 * LiveData they cover and updates just the affected views.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class ViewBindingImpl extends BoundViewHolder  {

  public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
  public static final SparseIntArray sparseIds = null;
  public long mDirtyFlags;
  public final ConstraintLayout rootLayout;

  public ViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings gathers the two bound views into the array the next constructor reads: index 0
    // is the root layout and index 1 is the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ViewBindingImpl.bindingComponent, ViewBindingImpl.sparseIds));
  }

  public ViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the count of observed fields, matching local ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3, (TextView) bindings[1]);
    mDirtyFlags = -1;
    titleView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces all bits with 0x20 rather than adding to them, which is enough because every mask in
   * executeBindings contains 0x20; requestRebind then schedules the binding pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ids follow the updateLiveDataRegistration calls: 0 is the counter, 1 the header color and 2
   * the uiState. Each handler marks its bit only for fieldId 0, the whole-value change, and
   * returns whether it did.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIntLiveData((LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeTimerLiveData((LiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeEntryLiveData((LiveData<MessageEntity>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeEntryLiveData(LiveData<MessageEntity> EntryLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeIntLiveData(LiveData<Integer> IntLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeTimerLiveData(LiveData<Integer> TimerLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a change arriving mid-pass sets a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    java.lang.Integer headerColorValue = null;
    LiveData<Integer> IntLiveData = null;
    MessageEntity uiState = null;
    LiveData<MessageEntity> EntryLiveData = null;
    java.lang.String iUiStateMessage = null;
    ObservableViewModel viewModel = this.viewModel;
    LiveData<Integer> TimerLiveData = null;
    java.lang.Integer counterValue = null;
    int headerColor = 0;
    ThemeViewModel presenter = this.presenter;

    // For example, after only a counter change the flags are 0x1: 0x1 & 0x29 is nonzero, so the
    // counter is read, and 0x1 & 0x2c is zero, so uiState is skipped.
    if ((dirtyFlags & 0x2dL) != 0) {
      if ((dirtyFlags & 0x29L) != 0) {

          if (viewModel != null) {
            IntLiveData = viewModel.getCounter();
          }
          // Re-registering on each pass keeps observation on whatever LiveData viewModel returns
          // now; a null viewModel or LiveData stops observing id 0.
          updateLiveDataRegistration(0, IntLiveData);


          if (IntLiveData != null) {
            counterValue = IntLiveData.getValue();
          }
      }
      if ((dirtyFlags & 0x2cL) != 0) {

          if (viewModel != null) {
            EntryLiveData = viewModel.getUiState();
          }
          updateLiveDataRegistration(2, EntryLiveData);


          if (EntryLiveData != null) {
            uiState = EntryLiveData.getValue();
          }


          // A null viewModel, LiveData or value leaves the message null, and that null is what the
          // title receives.
          if (uiState != null) {
            iUiStateMessage = uiState.getMessage();
          }
      }
    }

        if ((dirtyFlags & 0x32L) != 0) {

            if (presenter != null) {
              TimerLiveData = presenter.getHeaderColor();
            }
            updateLiveDataRegistration(1, TimerLiveData);



            if (TimerLiveData != null) {
              headerColorValue = TimerLiveData.getValue();
            }


            // safeUnbox maps a null color to 0.
            headerColor = ViewDataBinding.safeUnbox(headerColorValue);
        }
    if ((dirtyFlags & 0x32L) != 0) {
        this.titleView.setTextColor(headerColor);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        TextViewHelper.setTextIfChanged(this.titleView, iUiStateMessage);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(counterValue));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
