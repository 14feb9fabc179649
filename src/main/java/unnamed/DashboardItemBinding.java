/*
 * Binds a view model to a clickable row made of a LinearLayout and two TextViews, and tracks what
 * needs redrawing in a bitmask. The callbacks for the five observed LiveData values (local ids 0
 * to 4) set bits 1, 2, 4, 8 and 16. Binding a new view model sets bit 32, and invalidateAll sets
 * bit 64. executeBindings takes and clears the mask under the lock, then re-reads and re-registers
 * only the values whose own bit, 32 or 64 is set. It then writes text, colors and visibility to
 * the views. A click on the row reaches onItemClick, which forwards it to the view model's
 * onClick.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

public class DashboardItemBinding extends OptionsItemClickableBinding2 implements ItemClickListener.ItemClickCallback {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   /**
    * Row click listener, created in the constructor with source id 1; it is attached to the row
    * only when bit 64 is set.
    */
   public final View.OnClickListener clickListener;
   /**
    * Starts with every bit set, and the constructor's invalidateAll then replaces it with 64;
    * every read and write goes through synchronized(this), so a change callback and a binding pass
    * never interleave on it.
    */
   public long mDirtyFlags = -1L;
   public final LinearLayout mboundView0;
   public final TextView mboundView1;
   public final TextView mboundView2;

   /**
    * Local id 2 marks the row visibility dirty (bit 4); any fieldId other than 0 is ignored and
    * reported as no change.
    */
   private boolean onChangeModelVisible(LiveData<Boolean> visibleHolder, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local id 1 marks the title text dirty (bit 2).
    */
   private boolean onChangeModelTitle(LiveData<String> titleHolder, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Copies and zeroes the mask in one locked step, so a change that arrives during this pass
      // sets a fresh bit for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      BaseThemedViewModel viewModel = this.dataBinding;
      int intValue = 0;
      String titleText;
      String nameText;
      int titleColor;
      int nameColor;
      // each bit of the dirty flags marks one observed value that changed
      if ((0x7fL & dirtyFlags) != 0L) {
         // 0x62 is 64|32|2: the title is re-read on a full invalidate, on a new view model or on a
         // title change.
         if ((dirtyFlags & 0x62L) != 0L) {
            LiveData<String> titleHolder;
            if (viewModel != null) {
               titleHolder = viewModel.title;
            } else {
               titleHolder = null;
            }
            // The id must match case 1 of onFieldChange, so the next title change reaches
            // onChangeModelTitle.
            this.updateLiveDataRegistration(1, titleHolder);
            if (titleHolder != null) {
               titleText = titleHolder.getValue();
            } else {
               titleText = null;
            }
         } else {
            titleText = null;
         }
         // 0x64 is 64|32|4; the same mask decides the visibility write further down.
         long visibilityFlags = dirtyFlags & 0x64L;
         int visibility;
         if (visibilityFlags != 0L) {
            LiveData<Boolean> visibleHolder;
            if (viewModel != null) {
               visibleHolder = viewModel.visible;
            } else {
               visibleHolder = null;
            }
            this.updateLiveDataRegistration(2, visibleHolder);
            // safeUnbox turns a missing value into false, so with no view model or no value the
            // row ends up hidden.
            boolean visible = ViewDataBinding.safeUnbox(visibleHolder != null ? visibleHolder.getValue() : null);
            if (visibilityFlags != 0L) {
               dirtyFlags |= visible ? 256L : 128L;
            }
            if (!visible) {
               // 8 is View.GONE and 0 is View.VISIBLE.
               visibility = 8;
            } else {
               visibility = 0;
            }
         } else {
            visibility = 0;
         }
         if ((dirtyFlags & 0x70L) != 0L) {
            LiveData<String> nameHolder;
            if (viewModel != null) {
               nameHolder = viewModel.name;
            } else {
               nameHolder = null;
            }
            this.updateLiveDataRegistration(4, nameHolder);
            if (nameHolder != null) {
               nameText = nameHolder.getValue();
            } else {
               nameText = null;
            }
         } else {
            nameText = null;
         }
         // 0x69 is 64|32|8|1: the theme object is fetched when either text color may have changed,
         // and each color then checks its own narrower mask.
         if ((dirtyFlags & 0x69L) != 0L) {
            ThemeViewModel colors;
            if (viewModel != null) {
               colors = viewModel.theme;
            } else {
               colors = null;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
               LiveData<Integer> colorData;
               if (colors != null) {
                  colorData = colors.getPrimaryTextColor();
               } else {
                  colorData = null;
               }
               this.updateLiveDataRegistration(0, colorData);
               titleColor = ViewDataBinding.safeUnbox(colorData != null ? colorData.getValue() : null);
            } else {
               titleColor = 0;
            }
            // Example: if only bit 1 is set, this block is skipped, intValue stays 0 and nameColor
            // becomes 0, but the name color is not written, because its write below also checks
            // 0x68.
            if ((dirtyFlags & 0x68L) != 0L) {
               LiveData<Integer> colorData;
               if (colors != null) {
                  colorData = colors.getSecondaryTextColor();
               } else {
                  colorData = null;
               }
               this.updateLiveDataRegistration(3, colorData);
               intValue = ViewDataBinding.safeUnbox(colorData != null ? colorData.getValue() : null);
            }
            nameColor = intValue;
         } else {
            nameColor = 0;
            titleColor = 0;
         }
         // intValue is reused to carry the visibility to the write below; nameColor has already
         // copied the secondary color out of it, so this assignment has to come after that copy.
         intValue = visibility;
      } else {
         nameColor = 0;
         titleColor = 0;
         titleText = null;
         nameText = null;
      }
      // 0x40 alone: the listener is attached only on a full invalidate, because it never changes.
      if ((dirtyFlags & 0x40L) != 0L) {
         this.mboundView0.setOnClickListener(this.clickListener);
      }
      // When the outer branch was skipped intValue is 0, but bits 4, 32 and 64 are then all clear,
      // so this write does not run.
      if ((dirtyFlags & 0x64L) != 0L) {
         this.mboundView0.setVisibility(intValue);
      }
      if ((dirtyFlags & 0x62L) != 0L) {
         TextViewHelper.setTextIfChanged(this.mboundView1, titleText);
      }
      if ((dirtyFlags & 0x61L) != 0L) {
         this.mboundView1.setTextColor(titleColor);
      }
      if ((dirtyFlags & 0x70L) != 0L) {
         TextViewHelper.setTextIfChanged(this.mboundView2, nameText);
      }
      if ((dirtyFlags & 0x68L) != 0L) {
         this.mboundView2.setTextColor(nameColor);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Only the mask is checked; any set bit, including the 64 from construction, means a rebind
      // is due.
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      // sourceId is ignored because only the one listener with id 1 exists; with no view model
      // bound, the click does nothing.
      BaseThemedViewModel controller = this.dataBinding;
      if (controller != null) {
         controller.onClick();
      }

   }

   /**
    * Local id 0, the primary text color, sets bit 1.
    */
   public final boolean onChangeModelIndex(LiveData<Integer> colorData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local id 3, the secondary text color, sets bit 8.
    */
   public final boolean onChangeModelCount(LiveData<Integer> colorData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void bindData(BaseThemedViewModel viewModel) {
      this.dataBinding = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 32L;
      }
      this.notifyPropertyChanged(62);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeModelIndex((LiveData)object, fieldId);
         break;
      case 1:
         changed = this.onChangeModelTitle((LiveData)object, fieldId);
         break;
      case 2:
         changed = this.onChangeModelVisible((LiveData)object, fieldId);
         break;
      case 3:
         changed = this.onChangeModelCount((LiveData)object, fieldId);
         break;
      case 4:
         changed = this.onChangeModelName((LiveData)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   /**
    * Local id 4, the name text, sets bit 16.
    */
   public final boolean onChangeModelName(LiveData<String> nameHolder, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 64L;
      }
      this.requestRebind();
   }

   public DashboardItemBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings collects the three bound views into the array read by the next constructor, at
      // indexes 0 to 2.
      this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public DashboardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 5 matches the five local field ids, 0 to 4, handled in onFieldChange.
      super(bindingComponent, root, 5);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (TextView)bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (TextView)bindings[2];
      this.mboundView2.setTag(null);
      this.setRootTag(root);
      this.clickListener = new ItemClickListener(this, 1);
      // Marks everything dirty, so the first pass fills all views and attaches the click listener.
      this.invalidateAll();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            bindData((BaseThemedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
