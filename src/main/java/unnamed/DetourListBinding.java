/*
 * Binds a menu layout whose three included detour buttons and one action button follow two view
 * models. Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, fetches only the LiveData values whose bits
 * are set and pushes them into the child bindings and the action button. Each LiveData it reads is
 * re-registered under a local field id, so a later change comes back through onFieldChange as a
 * new dirty bit. The child bindings are invalidated, given the lifecycle owner and executed from
 * this binding.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import pl.galnovex.automapa.R;

/**
 * Bit map of dirtyFlags: 1, 4 and 16 come from field ids 0, 2 and 4; 2 is the detour list; 8 is
 * the menu color; 32 is the highlight color; 64 is menuParams; 128 is viewModelState; 256 is a
 * full rebind.
 */
public class DetourListBinding extends MenuItemsBinding implements ItemClickListener.ItemClickCallback {
    /**
     * Describes three included layouts placed inside the root view, which is binding index 0.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Null because no view is looked up by id alone; every bound view comes from the binding
     * array.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * One listener with source id 1; executeBindings attaches it to actionButton only on a full
     * rebind.
     */
    public final View.OnClickListener clickListener;

    // Pending-change bits; 256 requests a full rebind.
    public long dirtyFlags = -1L;

    static {
        // The same detour_button layout is included three times, at binding indices 2, 3 and 4 of
        // the root.
        includes.setIncludes(0, new String[]{"detour_button", "detour_button", "detour_button"}, new int[]{2, 3, 4}, new int[]{R.layout.detour_button, R.layout.detour_button, R.layout.detour_button});
        viewsWithIds = null;
    }

    public DetourListBinding(DataBindingComponent component, View root) {
        // Maps the 5 tagged views (indices 0 to 4) of the inflated root into the array that the
        // other constructor unpacks.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewsWithIds));
    }

    public DetourListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 6 passed up is the number of observed local fields, matching the ids 0 to 5 handled
        // in onFieldChange.
        super(component, root, 6, (DetourButtonBinding) bindings[4], (DetourButtonBinding) bindings[2],
                (DetourButtonBinding) bindings[3], (MaterialButton) bindings[1], (ConstraintLayout) bindings[0]);
        // Links each included binding to this one, so that a rebind a child requests is routed
        // through this binding.
        this.setContainedBinding(this.leftButton);
        this.setContainedBinding(this.rightButton);
        this.setContainedBinding(this.centerButton);
        // Clears the tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.clickListener = new ItemClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings pass binds every value and
        // the click listener.
        this.invalidateAll();
    }

    @Override
    public void setMenuParams(DetourViewModel Presenter) {
        this.menuParams = Presenter;
        synchronized(this) {
            // Bit 64 makes the next pass re-read the detour list, because mask 322 includes it.
            this.dirtyFlags |= 64L;
        }

        // Uses the same id, 11, that setVariable routes to this setter.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewState(ThemeViewModel State) {
        this.viewModelState = State;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }

        // Bit 128 feeds masks 384, 392, 416 and 424, so every color and every child's view state
        // is refreshed.
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means any change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DetourViewModel menuParams = this.menuParams;
        ThemeViewModel localState = this.viewModelState;
        // 322 = 256 + 64 + 2, so the detours are rebound on a full rebind, a new menuParams or a
        // change in the detour list.
        long detoursDirty = 322L & dirtyFlags;
        int highlightColor = 0;
        Integer menuColor = null;
        DetourInfoViewModel centerDetour;
        DetourInfoViewModel leftDetour;
        DetourInfoViewModel rightDetour;
        if (detoursDirty != 0L) {
            LiveData<List<DetourInfoViewModel>> detoursData;
            if (menuParams != null) {
                detoursData = menuParams.getDetourItems();
            } else {
                detoursData = null;
            }

            // Swaps the LiveData observed as field 1; a null value from a missing menuParams stops
            // observing the old one.
            this.updateLiveDataRegistration(1, detoursData);
            List<DetourInfoViewModel> detours;
            if (detoursData != null) {
                detours = detoursData.getValue();
            } else {
                detours = null;
            }

            if (detours != null) {
                // The list order is right, center, left: index 0 goes to rightDetour, 1 to
                // centerDetour and 2 to leftDetour. getFromList yields null for an index past the
                // end, so a one-item list leaves center and left null.
                centerDetour = ViewDataBinding.getFromList(detours, 1);
                leftDetour = ViewDataBinding.getFromList(detours, 2);
                rightDetour = ViewDataBinding.getFromList(detours, 0);
            } else {
                rightDetour = null;
                centerDetour = null;
                leftDetour = null;
            }
        } else {
            rightDetour = null;
            centerDetour = null;
            leftDetour = null;
        }

        // 424 = 256 + 128 + 32 + 8, so this outer block runs if either color may have changed.
        if ((424L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 392L) != 0L) {
                LiveData<Integer> menuColorData;
                if (localState != null) {
                    menuColorData = localState.getMenuColor();
                } else {
                    menuColorData = null;
                }

                // Registers the menu color as field 3, so later changes arrive as bit 8.
                this.updateLiveDataRegistration(3, menuColorData);
                if (menuColorData != null) {
                    menuColor = menuColorData.getValue();
                }
            }

            if ((dirtyFlags & 416L) != 0L) {
                LiveData<Integer> highlightColorData;
                if (localState != null) {
                    highlightColorData = localState.getHighlightColor();
                } else {
                    highlightColorData = null;
                }

                this.updateLiveDataRegistration(5, highlightColorData);
                Integer highlightColorValue = null;
                if (highlightColorData != null) {
                    highlightColorValue = highlightColorData.getValue();
                }
                // safeUnbox turns a missing state, LiveData or value into 0.
                highlightColor = ViewDataBinding.safeUnbox(highlightColorValue);
            }
        }

        // 384 = 256 + 128; each child gets the theme state only when it is new or on a full
        // rebind.
        if ((dirtyFlags & 384L) != 0L) {
            this.leftButton.setViewState(localState);
            this.rightButton.setViewState(localState);
            this.centerButton.setViewState(localState);
        }

        // A null detour is passed through unchanged, which can clear a button's view model.
        if (detoursDirty != 0L) {
            this.leftButton.setViewModel(leftDetour);
            this.rightButton.setViewModel(rightDetour);
            this.centerButton.setViewModel(centerDetour);
        }

        if ((dirtyFlags & 416L) != 0L) {
            // Both tints share the same icon. When bits 392 and 416 are both set, for example on a
            // full rebind, the menu color below is applied last and is the one kept.
            this.actionButton.setIconTint(ColorUtils2.toColorStateList(highlightColor));
        }

        if ((dirtyFlags & 392L) != 0L) {
            this.actionButton.setIconTint(ColorUtils2.toColorStateList(menuColor));
        }

        if ((dirtyFlags & 256L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }

        // The children run only after this binding has set their variables, so they bind the
        // values from this pass.
        ViewDataBinding.executeBindingsOn(this.rightButton);
        ViewDataBinding.executeBindingsOn(this.centerButton);
        ViewDataBinding.executeBindingsOn(this.leftButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first and then asks each child, so a pending child change also
            // counts.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.rightButton.hasPendingBindings()) {
            return true;
        }
        if (this.centerButton.hasPendingBindings()) {
            return true;
        }
        if (this.leftButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, so any narrower bits already pending are replaced by the
            // full-rebind bit.
            this.dirtyFlags = 256L;
        }

        this.rightButton.invalidateAll();
        this.centerButton.invalidateAll();
        this.leftButton.invalidateAll();
        // The children are invalidated first, so that this single request covers all four
        // bindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change in an observed field to the handler that sets that field's dirty bit; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeObservable0((DetourButtonBinding) object, fieldId);
            case 1:
                return this.onChangeObservable1((LiveData) object, fieldId);
            case 2:
                return this.onChangeObservable2((DetourButtonBinding) object, fieldId);
            case 3:
                return this.onChangeObservable3((LiveData) object, fieldId);
            case 4:
                return this.onChangeObservable4((DetourButtonBinding) object, fieldId);
            case 5:
                return this.onChangeObservable5((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeObservable0(DetourButtonBinding Observable, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the field dirty; any other id is ignored
        // and returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    public final boolean onChangeObservable1(LiveData<List<DetourInfoViewModel>> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 2 is inside mask 322, so the next pass fetches the new detour list.
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeObservable2(DetourButtonBinding Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeObservable3(LiveData<Integer> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 8 is inside masks 392 and 424, so the menu color and the icon tint are
                // refreshed.
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeObservable4(DetourButtonBinding Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    private boolean onChangeObservable5(LiveData<Integer> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 32 is inside masks 416 and 424, so the highlight color is re-read.
                this.dirtyFlags |= 32L;
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their LiveData observing follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.rightButton.setLifecycleOwner(lifecycleOwner);
        this.centerButton.setLifecycleOwner(lifecycleOwner);
        this.leftButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        DetourViewModel menuParams = this.menuParams;
        if (menuParams != null) {
            menuParams.toggleDetourButtons();
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 selects menuParams and id 59 selects the theme state; any other id returns false,
        // so the caller knows the variable is not handled here.
        if (11 == variableId) {
            setMenuParams((DetourViewModel) variable);
        } else if (59 == variableId) {
            setViewState((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
