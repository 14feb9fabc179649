/*
 * Data binding for a ConstraintLayout holding five included layouts, fed by a ThemeViewModel item
 * and a ToggleViewModel state. mDirtyFlags records changes as bits: 1 is the item's tint colour
 * LiveData, 2 its accent text colour LiveData, 4 the state, 8 the item and 16 everything. Setters
 * and LiveData callbacks set bits and request a rebind. executeBindings then takes and clears the
 * bits under lock, recolours newTipIcons, passes the models to the included bindings and runs
 * those bindings too.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class PlaceSelectionBinding extends GuidelineBinding {

    /**
     * Six binding slots: index 0 is the root and 1 to 5 are the included layouts, matching the
     * indices the constructor reads.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    public final DialogBindingBase selectorsBinding;
    public final PlayerControlBinding headerBinding;
    public final ModelBinding confirmButtonBinding;
    public final MaterialButtonBindingBase showButtonBinding;
    public final BottomNavigationBindingBase bottomNavigationBinding;
    public long mDirtyFlags;

    static {
        // All includes hang off slot 0, the root. Each layout name is paired with a target index
        // and its layout resource in the same order.
        sIncludes.setIncludes(0,
                new String[]{
                        "place_selection_selectors",
                        "place_selection_header",
                        "place_selection_confirm_button",
                        "place_selection_show_button",
                        "place_selection_bottom_navigation_panel"
                },
                new int[]{1, 2, 3, 4, 5},
                new int[]{
                        R.layout.place_selection_selectors,
                        R.layout.place_selection_header,
                        R.layout.place_selection_confirm_button,
                        R.layout.place_selection_show_button,
                        R.layout.place_selection_bottom_navigation_panel
                }
        );

        // No views are looked up by id beyond the includes.
        sViewsWithIds = null;
    }

    public PlaceSelectionBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated view tree and fills a six-entry array, one entry per slot
        // described by sIncludes.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public PlaceSelectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 matches the two LiveData observation slots, ids 0 and 1, that executeBindings
        // registers.
        super(component, root, 2, null, (ConstraintLayout) bindings[0], null);
        // Every bit is set until invalidateAll below narrows the flags to the all-dirty bit 16.
        this.mDirtyFlags = -1L;
        // Clears the tag the inflated layout used to locate this view during mapping.
        this.newTipIcons.setTag(null);

        this.selectorsBinding = (DialogBindingBase) bindings[1];
        // Registering each child routes a rebind the child requests through this binding.
        setContainedBinding(this.selectorsBinding);

        this.headerBinding = (PlayerControlBinding) bindings[2];
        setContainedBinding(this.headerBinding);

        this.confirmButtonBinding = (ModelBinding) bindings[3];
        setContainedBinding(this.confirmButtonBinding);

        this.showButtonBinding = (MaterialButtonBindingBase) bindings[4];
        setContainedBinding(this.showButtonBinding);

        this.bottomNavigationBinding = (BottomNavigationBindingBase) bindings[5];
        setContainedBinding(this.bottomNavigationBinding);

        // Tags the root so this binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True if any own bit is set or any included binding still has work. The lock covers only the
     * read of the shared flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.selectorsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.confirmButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (this.showButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bottomNavigationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the all-dirty bit, and every mask tested in executeBindings includes it, so
            // the next pass refreshes every part.
            this.mDirtyFlags = 16;
        }
        this.selectorsBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.confirmButtonBinding.invalidateAll();
        this.showButtonBinding.invalidateAll();
        this.bottomNavigationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.selectorsBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.confirmButtonBinding.setLifecycleOwner(lifecycleOwner);
        this.showButtonBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomNavigationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the tint colour LiveData and slot 1 the accent text colour LiveData, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedPlace((LiveData<Integer>) observable, fieldId);
            case 1:
                return onChangeConfirmEnabled((LiveData<Integer>) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSelectedPlace(LiveData<Integer> value, int fieldId) {
        // fieldId 0 is a change of the LiveData's own value. Any other id is ignored and reported
        // as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks the tint colour as changed.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeConfirmEnabled(LiveData<Integer> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 marks the accent text colour as changed.
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void bindState(ToggleViewModel state) {
        this.mBindingState = state;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // 45 is the same variable id that setVariable maps to this method.
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void bindItem(ThemeViewModel item) {
        this.mBindingModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // 59 is the same variable id that setVariable maps to bindItem.
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ToggleViewModel currentState = this.mBindingState;
        ThemeViewModel currentItem = this.mBindingModel;
        // 20 is bits 4 and 16: the state changed or everything is dirty.
        long stateFlags = dirtyFlags & 20;

        // 27 is bits 1, 2, 8 and 16: either colour, the item or everything. The two inner masks
        // split this further.
        if ((27 & dirtyFlags) != 0) {
            int tintColor = 0;

            // 25 is bits 1, 8 and 16. A new item needs its tint LiveData re-registered even if the
            // colour value did not change.
            if ((dirtyFlags & 25) != 0) {
                LiveData<Integer> colorTwo = null;
                if (currentItem != null) {
                    colorTwo = currentItem.getTintColor();
                }
                // Registering under slot 0 switches observation to the current item's LiveData, or
                // stops it when the item or the LiveData is null.
                updateLiveDataRegistration(0, colorTwo);
                Integer value = colorTwo != null ? colorTwo.getValue() : null;
                // safeUnbox turns a null value into 0, so a missing item gives a tint of 0.
                tintColor = ViewDataBinding.safeUnbox(value);
            }

            int accentTextColor = 0;
            Integer accentValue = null;
            // 26 is bits 2, 8 and 16.
            if ((dirtyFlags & 26) != 0) {
                LiveData<Integer> text = null;
                if (currentItem != null) {
                    text = currentItem.getAccentTextColor();
                }
                updateLiveDataRegistration(1, text);
                accentValue = text != null ? text.getValue() : null;
                accentTextColor = ViewDataBinding.safeUnbox(accentValue);
            }

            if ((dirtyFlags & 26) != 0) {
                // View.setBackground exists only from API 16. On older builds the background is
                // left as it was.
                if (ViewDataBinding.getBuildSdkInt() >= 16) {
                    // The boxed value is passed, so a null colour reaches the drawable helper as
                    // null rather than 0.
                    Drawable colorDrawable = ColorUtils2.toColorDrawable(accentValue);
                    this.newTipIcons.setBackground(colorDrawable);
                }
                ViewExtensionsKt.setActivityOrientation(this.newTipIcons, accentTextColor);
            }

            if ((dirtyFlags & 25) != 0) {
                ViewExtensionsKt.applyOrientationForView(this.newTipIcons, tintColor);
            }
        }

        // 24 is bits 8 and 16. Only a new item or a full invalidation pushes the item into all
        // five children; colour changes alone do not.
        if ((24 & dirtyFlags) != 0) {
            this.selectorsBinding.setViewModel(currentItem);
            this.headerBinding.setState(currentItem);
            this.confirmButtonBinding.bindModel(currentItem);
            this.showButtonBinding.setViewModel(currentItem);
            this.bottomNavigationBinding.setViewModel(currentItem);
        }

        if (stateFlags != 0) {
            // The header is the only child that receives the state.
            this.headerBinding.setItem(currentState);
        }

        // Children are executed on every pass, so their own pending changes flush together with
        // the parent's.
        ViewDataBinding.executeBindingsOn(this.selectorsBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.confirmButtonBinding);
        ViewDataBinding.executeBindingsOn(this.showButtonBinding);
        ViewDataBinding.executeBindingsOn(this.bottomNavigationBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller that the variable does not belong to this
        // binding.
        if (45 == variableId) {
            bindState((ToggleViewModel) variable);
        } else if (59 == variableId) {
            bindItem((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
