/*
 * Data binding for the route summary layout: a LinearLayout button bar holding two included
 * layouts, the action buttons and the OK button. setPresenter and setViewModel OR a bit into
 * dirtyFlags and request a rebind. executeBindings consumes the bits, reads the OK-button
 * visibility LiveData from the presenter and pushes the presenter and view model into both
 * includes. It then shows or hides the OK button and runs the includes' own bindings. The bits
 * are: 0x1 visibility LiveData, 0x2 and 0x4 the includes, 0x8 presenter, 0x10 view model, 0x20
 * full invalidation.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class RouteSummaryBinding extends RouteSummaryBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout buttonBar;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20; every
     * read and write holds the lock on this.
     */
    public long dirtyFlags = -1L;

    public RouteSummaryBinding(final DataBindingComponent bindingComponent, final View root) {
        // Slot 0 is buttonBar, slot 1 the SheetBinding and slot 2 the ActionButtonBindingBase. This order
        // must match INCLUDES below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public RouteSummaryBinding(final DataBindingComponent bindingComponent,

            final View root,
            final Object[] bindings)
    {
        // The two includes come from slots 1 and 2 of the mapped array. The count 3 matches the
        // local field ids 0 to 2 that onFieldChange dispatches.
        super(bindingComponent, root, 3, (SheetBinding) bindings[1], (ActionButtonBindingBase) bindings[2]);
        this.buttonBar = (LinearLayout) bindings[0];
        (this.buttonBar).setTag(null);
        this.setContainedBinding(this.actionButtons);
        this.setContainedBinding(this.okButton);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Each of the three change handlers reacts only to fieldId 0, ORing its own bit: 0x1 here, 0x4
     * for the SheetBinding and 0x2 for the ActionButtonBindingBase. Any other fieldId returns
     * false.
     */
    private boolean onStateChanged(final LiveData<Boolean> item, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
        return false;

    }

    private boolean onPresenterChanged(final SheetBinding item, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }
        return false;

    }

    private boolean onListenerChanged(final ActionButtonBindingBase item, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
        return false;

    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long flags = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }

        final ClickAction presenter = this.presenter;
        final ThemeViewModel viewModel = this.viewModel;

        // 0x29 is 0x20 | 0x8 | 0x1, so a full invalidation, a new presenter or a LiveData change
        // all recompute isVisible. For example, setPresenter alone leaves flags at 0x8, which
        // passes this mask and 0x28 but not 0x30, so the view model is not pushed again.
        long visibilityFlags = 0x29L & flags;
        boolean isVisible = false;

        if (visibilityFlags != 0L) {
            LiveData<Boolean> value = null;
            if (presenter != null) {
                value = presenter.getOkButtonVisible();
            }

            // Re-registers local field 0 on the current LiveData so that later value changes set
            // bit 0x1. If the presenter, the LiveData or its value is null, safeUnbox yields
            // false.
            this.updateLiveDataRegistration(0, (LiveData<?>) value);
            final Boolean valueNew = value != null ? value.getValue() : null;
            isVisible = ViewDataBinding.safeUnbox(valueNew);

        }

        // 0x30 means a full invalidation or a new view model.
        if ((0x30L & flags) != 0L) {
            this.actionButtons.setViewModel(viewModel);
            this.okButton.setUiState(viewModel);
        }

        // 0x28 means a full invalidation or a new presenter; bits 0x2 and 0x4 on their own reach
        // none of these blocks.
        if ((flags & 0x28L) != 0L) {
            this.actionButtons.setPresenter(presenter);
            this.okButton.setViewModel(presenter);
        }

        if (visibilityFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.okButton.getRoot(), isVisible);
        }
        // Runs on every pass, so each include applies its own pending changes after this binding's
        // values reach it.
        ViewDataBinding.executeBindingsOn(this.actionButtons);
        ViewDataBinding.executeBindingsOn(this.okButton);

    }

    @Override
    public void setPresenter(final ClickAction presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }

        // 54 is the id that setVariable routes to this setter; setViewModel uses 59 in the same
        // way.
        this.notifyPropertyChanged(54);

        super.requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.actionButtons.hasPendingBindings()) {
            return true;
        }

        return this.okButton.hasPendingBindings();

    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionButtons.setLifecycleOwner(lifecycleOwner);
        this.okButton.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object item, final int fieldId) {
        // Local id 0 is the visibility LiveData, 1 the ActionButtonBindingBase and 2 the
        // SheetBinding. A true return means a rebind is needed.
        switch (localFieldId) {
            case 0:

            {

                return this.onStateChanged((LiveData<Boolean>) item, fieldId);
            }

            case 1:
            {
                return this.onListenerChanged((ActionButtonBindingBase) item, fieldId);
            }

            case 2:
            {
                return this.onPresenterChanged((SheetBinding) item, fieldId);
            }

            default:
                return false;

        }

    }

    @Override
    public void setViewModel(final ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(59);

        super.requestRebind();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 0x20 alone matches all three masks in executeBindings,
            // so every section reruns.
            this.dirtyFlags = 0x20L;
        }
        this.actionButtons.invalidateAll();
        this.okButton.invalidateAll();
        this.requestRebind();

    }

    static {
        // Three binding slots: the view at index 0, buttonBar, includes the two named layouts as
        // slots 1 and 2, matching the constructor's casts.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0,

                new String[] {"route_point_summary_action_buttons", "route_summary_button_ok"},
                new int[] {1, 2},
                new int[] {R.layout.route_point_summary_action_buttons, R.layout.route_summary_button_ok});

        VIEW_IDS = (SparseIntArray) null;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            setPresenter((ClickAction) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            // An unknown id returns false so the caller can tell this layout has no such variable.
            return false;
        }
        return true;
    }
}
