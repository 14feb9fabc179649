/*
 * Binds a settings row layout to a SettingsItemViewModel and a ThemeViewModel through a dirty-flag
 * scheme. The two setters, and the LiveData or observable callbacks routed through onFieldChange,
 * set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits. It reads only the sources whose bits are set, re-points each observer slot at the current
 * source and writes the new values to the views. Theme colors drive the text, summary, divider and
 * icon tint. The item view model drives the icon, title, selection styling and the expanded or
 * collapsed visibility swap, and clicks on the root container call the view model's run method.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

/**
 * Dirty flag bits: 0-8 observed fields, 9 theme view model, 10 view model, 11 invalidate all,
 * 12-17 derived branches.
 */
public class SettingsItemBinding extends SettingsItemBindingBase implements ItemClickListener.ItemClickCallback {
   /**
    * No included layouts, so mapBindings only fills plain view slots.
    */
   public static final DataBindingBase.IncludedLayouts includedLayouts = null;
   /**
    * Maps the container view id to slot 7, so mapBindings puts that view in bindings[7], the
    * FrameLayout passed to the superclass.
    */
   public static final SparseIntArray viewIdIncludes;
   /**
    * Created once in the constructor with source id 1; a click is forwarded to onItemClick.
    */
   public final View.OnClickListener itemClickListener;
   public final LinearLayout mboundView1;
   public final TextView mboundView2;
   public final ConstraintLayout mboundView4;
   public final View mboundView7;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with bit 11 alone
    * before any binding pass.
    */
   public long mDirtyFlags = -1L;

   public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
      // 8 is the size of the view slot array; the other constructor reads indices 0 to 7 from it.
      this(bindingComponent, root, DataBindingBase.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIncludes));
   }

   public SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 9 is the number of observed local fields, matching localFieldId 0 to 8 in onFieldChange
      // and the registration slots used in executeBindings.
      super(
         bindingComponent,
         root,
         9,
         (AppCompatImageView)bindings[1],
         (TextView)bindings[2],
         (FrameLayout)bindings[7],
         (TextView)bindings[5]
      );
      // Binding tags left on the inflated views are cleared once each view is captured, and the
      // root gets its own tag through setRootTag.
      this.iconView.setTag(null);
      this.mboundView4 = (ConstraintLayout)bindings[0];
      this.mboundView4.setTag(null);
      this.mboundView1 = (LinearLayout)bindings[3];
      this.mboundView1.setTag(null);
      this.mboundView2 = (TextView)bindings[4];
      this.mboundView2.setTag(null);
      this.mboundView7 = (View)bindings[6];
      this.mboundView7.setTag(null);
      this.titleText.setTag(null);
      this.summaryText.setTag(null);
      this.setRootTag(root);
      this.itemClickListener = new ItemClickListener(this, 1);
      // Must run last so the first pass sees every field assigned; bit 11 is part of every mask in
      // executeBindings, so each view receives an initial value.
      this.invalidateAll();
   }

   /**
    * Each handler sets bit 1 << localFieldId, here slot 0 giving bit 1, and only when fieldId is
    * 0. Any other fieldId returns false and marks nothing; onIconChanged, for example, serves slot
    * 7 and sets 128.
    */
   private boolean onStatusChanged(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   public final boolean onSubtitleChanged(LiveData<String> holder, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   private boolean onIconChanged(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
      return false;
   }

   private boolean onTitleChanged(LiveData<String> holder, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
      return false;
   }

   public final boolean onEnabledChanged(LiveData<Boolean> holder, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   private boolean onCountChanged(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   private boolean onVisibilityChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   private boolean onLabelChanged(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
      return false;
   }

   private boolean onBadgeChanged(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void executeBindings() {
      // Bits are copied and cleared under the lock, so a change arriving while views are updated
      // sets fresh bits for the next pass instead of being lost.
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ThemeViewModel themeViewModel = this.themeViewModel;
      SettingsItemViewModel viewModel = this.viewModel;
      int textColor;
      Integer dividerColor;
      int summaryColor;
      // 0xac1 is the union of primary text color (0x1), divider (0x40), secondary text color
      // (0x80), theme view model (0x200) and invalidate all (0x800); if none is set, the theme
      // colors are not read.
      if ((0xac1L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0xa01L) != 0L) {
            LiveData<Integer> liveData;
            if (themeViewModel != null) {
               liveData = themeViewModel.getPrimaryTextColor();
            } else {
               liveData = null;
            }
            // Re-points slot 0 at the current theme's LiveData, so after a theme swap only the new
            // theme's value triggers updates; a null theme passes null and removes the
            // registration.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a missing theme, missing LiveData or null value into 0.
            textColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
         } else {
            textColor = 0;
         }
         if ((dirtyFlags & 0xa40L) != 0L) {
            LiveData<Integer> liveData;
            if (themeViewModel != null) {
               liveData = themeViewModel.getDividerColor();
            } else {
               liveData = null;
            }
            updateLiveDataRegistration(6, liveData);
            if (liveData != null) {
               // Kept as a nullable Integer because it goes to toColorDrawable rather than to a
               // primitive setter.
               dividerColor = liveData.getValue();
            } else {
               dividerColor = null;
            }
         } else {
            dividerColor = null;
         }
         if ((dirtyFlags & 0xa80L) != 0L) {
            LiveData<Integer> liveData;
            if (themeViewModel != null) {
               liveData = themeViewModel.getSecondaryTextColor();
            } else {
               liveData = null;
            }
            updateLiveDataRegistration(7, liveData);
            summaryColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
         } else {
            summaryColor = 0;
         }
      } else {
         summaryColor = 0;
         textColor = 0;
         dividerColor = null;
      }
      Drawable icon;
      Boolean selected;
      boolean isSelected;
      int detailsVisibility;
      int titleVisibility;
      String title;
      // 0xf3e covers every view model slot plus tint color (0x100), theme, view model and
      // invalidate all. A change to only the divider color (0x40) therefore skips this whole
      // block.
      if ((0xf3eL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0xc02L) != 0L) {
            LiveData<String> iconNameHolder;
            if (viewModel != null) {
               iconNameHolder = viewModel.iconName;
            } else {
               iconNameHolder = null;
            }
            updateLiveDataRegistration(1, iconNameHolder);
            String iconNameValue;
            if (iconNameHolder != null) {
               iconNameValue = iconNameHolder.getValue();
            } else {
               iconNameValue = null;
            }
            String iconName = iconNameValue == null ? null : iconNameValue;
            icon = DrawableUtils.getDrawableByName(getRoot().getContext(), iconName);
         } else {
            icon = null;
         }
         // 0xf14 joins selection (0x4), selected color (0x10), tint color (0x100), theme, view
         // model and invalidate all. A change to either icon color therefore also re-reads the
         // selection, which decides which color applies.
         long selectedFlags = dirtyFlags & 0xf14L;
         if (selectedFlags != 0L) {
            LiveData<Boolean> selectedHolder;
            if (viewModel != null) {
               selectedHolder = viewModel.isSelected;
            } else {
               selectedHolder = null;
            }
            updateLiveDataRegistration(2, selectedHolder);
            if (selectedHolder != null) {
               selected = selectedHolder.getValue();
            } else {
               selected = null;
            }
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0L) {
               // Bit 17 marks the selected branch and bit 16 the unselected one, so the color
               // block below reads only the color that matches the current selection.
               if (isSelected) {
                  dirtyFlags |= 0x20000L;
               } else {
                  dirtyFlags |= 0x10000L;
               }
            }
         } else {
            isSelected = false;
            selected = null;
         }
         long expandedFlags = dirtyFlags & 0xc08L;
         if (expandedFlags != 0L) {
            ObservableBoolean expandedObservable;
            if (viewModel != null) {
               expandedObservable = viewModel.isExpanded;
            } else {
               expandedObservable = null;
            }
            updateRegistration(3, expandedObservable);
            boolean isExpanded;
            if (expandedObservable != null) {
               isExpanded = expandedObservable.get();
            } else {
               isExpanded = false;
            }
            if (expandedFlags != 0L) {
               dirtyFlags |= isExpanded ? 40960L : 20480L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the details row and titleText swap. When
            // expanded, the details row shows and the title hides; when collapsed, the reverse
            // holds.
            detailsVisibility = isExpanded ? 0 : 8;
            if (isExpanded) {
               titleVisibility = 8;
            } else {
               titleVisibility = 0;
            }
         } else {
            detailsVisibility = 0;
            titleVisibility = 0;
         }
         if ((dirtyFlags & 0xc20L) != 0L) {
            LiveData<String> titleHolder;
            if (viewModel != null) {
               titleHolder = viewModel.title;
            } else {
               titleHolder = null;
            }
            updateLiveDataRegistration(5, titleHolder);
            if (titleHolder != null) {
               title = titleHolder.getValue();
            } else {
               title = null;
            }
         } else {
            title = null;
         }
      } else {
         title = null;
         icon = null;
         detailsVisibility = 0;
         selected = null;
         isSelected = false;
         titleVisibility = 0;
      }
      Integer selectedIconColor;
      Integer iconColor;
      // Only the color for the current branch is fetched and registered. When selected is true,
      // bit 17 registers the selected color in slot 4 and leaves slot 8 untouched on this pass.
      if ((dirtyFlags & 0x30000L) != 0L) {
         if ((dirtyFlags & 0x20000L) != 0L) {
            LiveData<Integer> liveData;
            if (themeViewModel != null) {
               liveData = themeViewModel.getSelectedColor();
            } else {
               liveData = null;
            }
            updateLiveDataRegistration(4, liveData);
            if (liveData != null) {
               selectedIconColor = liveData.getValue();
            } else {
               selectedIconColor = null;
            }
         } else {
            selectedIconColor = null;
         }
         if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData<Integer> liveData;
            if (themeViewModel != null) {
               liveData = themeViewModel.getTintColor();
            } else {
               liveData = null;
            }
            updateLiveDataRegistration(8, liveData);
            if (liveData != null) {
               iconColor = liveData.getValue();
            } else {
               iconColor = null;
            }
         } else {
            iconColor = null;
         }
      } else {
         iconColor = null;
         selectedIconColor = null;
      }
      long iconTintFlags = dirtyFlags & 0xf14L;
      // With isSelected true and a selected color of 0xFF00FF00, iconTint is that color; if the
      // chosen color is null, safeUnbox yields 0.
      int iconTint = iconTintFlags != 0L ? ViewDataBinding.safeUnbox(isSelected ? selectedIconColor : iconColor) : 0;
      // Each view write uses the same mask that computed its value, so the 0 or null defaults from
      // skipped branches never reach a view.
      if ((dirtyFlags & 0xc02L) != 0L) {
         ImageViews.setImage(this.iconView, icon);
      }
      if (iconTintFlags != 0L) {
         ImageViewExtKt.setTint(this.iconView, iconTint);
      }
      if ((0x800L & dirtyFlags) != 0L) {
         // The click listener is attached only on passes that carry bit 11, which is the pass
         // after invalidateAll.
         this.mboundView4.setOnClickListener(this.itemClickListener);
      }
      if ((dirtyFlags & 0xc08L) != 0L) {
         this.mboundView1.setVisibility(detailsVisibility);
         this.titleText.setVisibility(titleVisibility);
      }
      if ((dirtyFlags & 0xc20L) != 0L) {
         // The same title goes to both mboundView2 and titleText, so the text matches whichever of
         // the two is visible.
         TextViewHelper.setTextIfChanged(this.mboundView2, title);
         TextViewHelper.setTextIfChanged(this.titleText, title);
      }
      if ((dirtyFlags & 0xa01L) != 0L) {
         this.mboundView2.setTextColor(textColor);
         this.titleText.setTextColor(textColor);
      }
      if ((0xc04L & dirtyFlags) != 0L) {
         // selected may be null when there is no view model or the LiveData holds no value.
         TextViewExtensionsKt.applyBoldItalic(this.mboundView2, selected, null);
         TextViewExtensionsKt.applyBoldItalic(this.titleText, selected, null);
      }
      if ((dirtyFlags & 0xa40L) != 0L) {
         ViewAdapter.setBackground(this.mboundView7, ColorUtils2.toColorDrawable(dividerColor));
      }
      if ((dirtyFlags & 0xa80L) != 0L) {
         this.summaryText.setTextColor(summaryColor);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Returns true while any bit, including a derived one, is still set.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void onItemClick(int sourceId, View v) {
      // The sourceId is ignored; with no view model set, a click does nothing.
      SettingsItemViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.run();
      }
   }

   @Override
   public void setThemeViewModel(ThemeViewModel themeViewModel) {
      // Bit 9 belongs to masks 0xa01, 0xa40, 0xa80 and 0xf14, so a new theme refreshes the text
      // colors, divider and icon tint but not the icon, title or visibility.
      this.themeViewModel = themeViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 512L;
      }
      this.notifyPropertyChanged(59);
      super.requestRebind();
   }

   @Override
   public void setViewModel(SettingsItemViewModel viewModel) {
      // Bit 10 belongs to masks 0xc02, 0xf14, 0xc08, 0xc20 and 0xc04, which recompute the icon,
      // tint, visibility, title and bold styling.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1024L;
      }
      this.notifyPropertyChanged(62);
      super.requestRebind();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns instead of OR-ing, which drops other pending bits; nothing is lost, because bit
         // 11 is in every mask and triggers a full rebind.
         this.mDirtyFlags = 2048L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId matches the slot passed to updateLiveDataRegistration or updateRegistration
      // in executeBindings. The slots are 0 primary text color, 1 icon name, 2 selection, 3
      // expanded, 4 selected color, 5 title, 6 divider, 7 secondary text color and 8 tint color.
      switch(localFieldId) {
      case 0:
         return this.onStatusChanged((LiveData)object, fieldId);
      case 1:
         return this.onSubtitleChanged((LiveData)object, fieldId);
      case 2:
         return this.onEnabledChanged((LiveData)object, fieldId);
      case 3:
         return this.onVisibilityChanged((ObservableBoolean)object, fieldId);
      case 4:
         return this.onCountChanged((LiveData)object, fieldId);
      case 5:
         return this.onTitleChanged((LiveData)object, fieldId);
      case 6:
         return this.onLabelChanged((LiveData)object, fieldId);
      case 7:
         return this.onIconChanged((LiveData)object, fieldId);
      case 8:
         return this.onBadgeChanged((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   static {
      viewIdIncludes = new SparseIntArray();
      viewIdIncludes.put(R.id.settings_item_container, 7);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 59 and 62 match the ones sent through notifyPropertyChanged; any other id returns
        // false to say the variable was not handled.
        if (59 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        } else if (62 == variableId) {
            setViewModel((SettingsItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
