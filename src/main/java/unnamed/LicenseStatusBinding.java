/*
 * Binds an item's title and subtitle to two text views and colours both from a ThemeViewModel's
 * highlight colour. Setters and LiveData callbacks only OR bits into pendingFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock and updates just the
 * views whose inputs changed. Three LiveData sources are observed under local ids 0 (subtitle), 1
 * (highlight colour) and 2 (title), and each is registered again whenever it is re-read.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class LicenseStatusBinding extends DataBindingItem {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   /**
    * Bits: 1 subtitle LiveData, 2 colour LiveData, 4 title LiveData, 8 item, 16 view model, 32
    * full refresh; starting at -1 sets all of them.
    */
   public long pendingFlags = -1L;

   @Override
   public void setItem(ClickAction item) {
      this.item = item;
      synchronized(this) {
         // Bit 8 marks the item as replaced; 54 is the same variable id that setVariable maps to
         // setItem.
         this.pendingFlags |= (long)8;
      }

      this.notifyPropertyChanged(54);
      super.requestRebind();
   }

   @Override
   public void setViewModel(ThemeViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.pendingFlags |= (long)16;
      }

      // Bit 16 and id 59 match the view-model branch of setVariable.
      this.notifyPropertyChanged(59);
      super.requestRebind();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment rather than OR: earlier bits can be dropped because bit 32 alone is part of
         // every mask in executeBindings.
         this.pendingFlags = (long)32;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      boolean hasPending;
      synchronized(this) {
         // Any set bit means executeBindings still has work to do.
         if(this.pendingFlags != 0L) {
            return true;
         }

         hasPending = false;
      }

      return hasPending;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Runs when a LiveData registered under localFieldId changes; true tells the framework a
      // rebind is needed, and unknown ids are ignored.
      switch(localFieldId) {
      case 0:
         return this.markDirtyLabel((LiveData)object, fieldId);
      case 1:
         return this.markDirtyColor((LiveData)object, fieldId);
      case 2:
         return this.markDirtyText((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   private boolean markDirtyLabel(LiveData<String> observable, int fieldId) {
      // Only fieldId 0 sets bit 1 and reports a change; any other id returns false and leaves the
      // flags alone.
      if(fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= (long)1;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean markDirtyColor(LiveData<Integer> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= (long)2;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean markDirtyText(LiveData<String> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= (long)4;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and clearing in one locked step means bits set while the views are being
         // updated are kept for the next pass.
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      ClickAction item = this.item;
      ThemeViewModel viewModel = this.viewModel;
      int highlightColor = 0;
      Integer noColor = null;
      String subtitleText;
      String titleText;
      // 45 = 32 + 8 + 4 + 1: a full refresh, a new item, or a title or subtitle change means text
      // must be re-read.
      if((45L & dirtyFlags) != 0L) {
         // 41 = 32 + 8 + 1 selects the subtitle only.
         if((dirtyFlags & 41L) != 0L) {
            LiveData observableLabel;
            if(item != null) {
               observableLabel = item.getSubtitle();
            } else {
               observableLabel = null;
            }

            this.updateLiveDataRegistration(0, observableLabel);
            // The value gets a ", " prefix, so "Active" shows as ", Active", and a missing
            // LiveData or value shows ", null".
            subtitleText = ", " + (observableLabel != null ? (String)observableLabel.getValue() : null);
         } else {
            subtitleText = null;
         }

         // 44 = 32 + 8 + 4 selects the title only.
         if((dirtyFlags & 44L) != 0L) {
            LiveData<String> observableTitle;
            if(item != null) {
               observableTitle = item.getTitle();
            } else {
               observableTitle = null;
            }

            this.updateLiveDataRegistration(2, observableTitle);
            if(observableTitle != null) {
               titleText = observableTitle.getValue();
            } else {
               titleText = null;
            }
         } else {
            titleText = null;
         }
      } else {
         titleText = null;
         subtitleText = null;
      }

      // 50 = 32 + 16 + 2: a full refresh, a new view model or a colour change.
      long colorFlags = 50L & dirtyFlags;
      if(colorFlags != 0L) {
         LiveData<Integer> observableColor;
         if(viewModel != null) {
            observableColor = viewModel.getHighlightColor();
         } else {
            observableColor = null;
         }

         this.updateLiveDataRegistration(1, observableColor);
         // safeUnbox turns a missing colour into 0, which is then applied to both views.
         highlightColor = ViewDataBinding.safeUnbox(observableColor != null ? observableColor.getValue() : noColor);
      }

      // Each view is touched only under its own mask, so a colour-only change (bit 2) leaves both
      // texts unchanged.
      if((44L & dirtyFlags) != 0L) {
         TextViewHelper.setTextIfChanged(this.titleTv, titleText);
      }

      if(colorFlags != 0L) {
         this.titleTv.setTextColor(highlightColor);
         this.subtitleTv.setTextColor(highlightColor);
      }

      if((dirtyFlags & 41L) != 0L) {
         TextViewHelper.setTextIfChanged(this.subtitleTv, subtitleText);
      }

   }

   public LicenseStatusBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings gathers the 3 views under root into the array the next constructor unpacks.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public LicenseStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Index 0 is the ConstraintLayout root; indices 1 and 2 are the two text views.
      super(bindingComponent, root, 3, (TextView)bindings[1], (TextView)bindings[2], (ConstraintLayout)bindings[0]);
      this.titleTv.setTag(null);
      this.subtitleTv.setTag(null);
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Setting bit 32 makes the first executeBindings fill every view.
      this.invalidateAll();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 54 and 59; the casts throw if a value of another type is
        // passed for them.
        if (54 == variableId) {
            setItem((ClickAction) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
