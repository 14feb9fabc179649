/*
 * Binds seven child views and a root layout to colors held in a ThemeViewModel's three LiveData. A
 * long bit set records what changed: 0x1, 0x2 and 0x4 for the accent, accent text and highlight
 * LiveData, 0x8 for a new view model, 0x10 for a full invalidation. Setters and LiveData callbacks
 * only set bits under the object's lock and request a rebind. executeBindings then takes the bits,
 * re-registers the observed LiveData and applies just the colors whose bits are set.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class RowStatsBinding extends PermissionsPostNotificationsBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public RowStatsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects eight views; index 0 becomes the root layout and the others become the
    // superclass fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  public RowStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of local observer slots, matching cases 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3, (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]
        );
    this.titleView.setTag(null);
    this.messageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.allowButton.setTag(null);
    this.denyButton.setTag(null);
    this.iconView.setTag(null);
    this.laterButton.setTag(null);
    this.learnMoreView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ors: 0x10 is in every mask tested by executeBindings, so all colors
        // are re-read.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void bindViewModel(ThemeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x8 is in each mask too, so a new view model re-reads all three colors and moves the
        // observers to its LiveData.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onNameChanged((LiveData<Integer>) object, fieldId);
      case 1 :
        return onPagesChanged((LiveData<Integer>) object, fieldId);
      case 2 :
        return onLatencyChanged((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onNameChanged(LiveData<Integer> viewModelAccentColor, int fieldId) {
    // LiveData changes arrive with fieldId 0; returning true makes the base class schedule a
    // rebind, while false ignores the change.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onPagesChanged(LiveData<Integer> viewModelAccentTextColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onLatencyChanged(LiveData<Integer> viewModelHighlightColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change that arrives during binding
      // sets fresh bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelHighlightColor = 0;
    ThemeViewModel viewModel = this.viewModel;
    Integer viewModelAccentTextColor = null;
    LiveData<Integer> viewModelAccentColor = null;
    int viewModelHighlightColor1 = 0;

    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 = 0x10 | 0x8 | 0x1. Example: flags 0x2 from an accent text change skip this block
        // and the highlight block, so only the background is refreshed.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.accentColor
                    viewModelAccentColor = viewModel.getAccentColor();
                }
                // Points slot 0 at the current LiveData, or drops its observer when that is null,
                // so later changes reach onNameChanged.
                updateLiveDataRegistration(0, viewModelAccentColor);


                // safeUnbox gives 0 when the view model or the value is missing, so the title,
                // deny button and icon then get color 0.
                viewModelHighlightColor1 = ViewDataBinding.safeUnbox(viewModelAccentColor != null ? viewModelAccentColor.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Integer> viewModelAccentTextColorData = null;

                if (viewModel != null) {
                    // read viewModel.accentTextColor
                    viewModelAccentTextColorData = viewModel.getAccentTextColor();
                }
                updateLiveDataRegistration(1, viewModelAccentTextColorData);

                if (viewModelAccentTextColorData != null) {
                    viewModelAccentTextColor = viewModelAccentTextColorData.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> viewModelHighlightColorData = null;

                if (viewModel != null) {
                    // read viewModel.highlightColor
                    viewModelHighlightColorData = viewModel.getHighlightColor();
                }
                updateLiveDataRegistration(2, viewModelHighlightColorData);


                viewModelHighlightColor = ViewDataBinding.safeUnbox(viewModelHighlightColorData != null ? viewModelHighlightColorData.getValue() : null);
        }
    }
    // Each apply step uses the same mask as its read step, so a view is only updated with a value
    // read in this pass.
    if ((dirtyFlags & 0x19L) != 0) {
      this.titleView.setTextColor(viewModelHighlightColor1);
      this.denyButton.setTextColor(viewModelHighlightColor1);
      ImageViewExtKt.setTint(this.iconView, viewModelHighlightColor1);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.messageView.setTextColor(viewModelHighlightColor);
      this.allowButton.setTextColor(viewModelHighlightColor);
      this.laterButton.setTextColor(viewModelHighlightColor);
      this.learnMoreView.setTextColor(viewModelHighlightColor);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(viewModelAccentTextColor));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            bindViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
