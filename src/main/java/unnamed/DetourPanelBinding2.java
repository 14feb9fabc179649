/*
 * Binds a detour panel layout made of a container, a left and a right panel, and five included
 * bindings, with visibility and background taken from LiveData on a DetourViewModel and a
 * ThemeViewModel. Each observed LiveData or included binding reports through onFieldChange, which
 * sets one bit in dirtyFlags. executeBindings then reads and clears those bits and reapplies only
 * the views whose mask matched. Both models are pushed into the included bindings. Pending checks,
 * lifecycle owner and invalidation are forwarded to those bindings, so the whole tree refreshes
 * together.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

@SuppressWarnings("unchecked")
public class DetourPanelBinding2 extends ListItemDetailBinding {

    /**
     * Included layouts are keyed by parent view index: the view at index 1 holds three layouts
     * bound at slots 3 to 5, and the view at index 2 holds two at slots 6 and 7. The 9 is the size
     * of the binding array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps views that have an id but no binding expression to array slots; here only the center
     * guideline, at slot 8.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1,
                new String[]{"detour_remove_panel", "detour_message", "detour_three_buttons_panel"},
                new int[]{3, 4, 5},
                new int[]{R.layout.detour_remove_panel, R.layout.detour_message, R.layout.detour_three_buttons_panel});
        INCLUDES.setIncludes(2,
                new String[]{"detour_message", "detour_six_buttons_panel"},
                new int[]{6, 7},
                new int[]{R.layout.detour_message, R.layout.detour_six_buttons_panel});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.center_guideline, 8);
    }

    /**
     * Bit set of pending work. Bits 1 to 128 are the eight local fields in onFieldChange order,
     * 256 and 512 pair with details and summary in the executeBindings masks, and 1024 is set by
     * invalidateAll. The -1 start value is replaced by 1024 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DetourPanelBinding2(DataBindingComponent component, View root) {
        // mapBindings fills a 9-slot array from the view tree using INCLUDES and VIEW_IDS; the
        // casts in the next constructor depend on that slot layout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, INCLUDES, VIEW_IDS));
    }

    public DetourPanelBinding2(DataBindingComponent component, View root, Object[] objects) {
        // The 8 is the number of local observable fields, matching cases 0 to 7 of onFieldChange.
        // Slot 8 is the guideline, slots 0 to 2 are the ConstraintLayouts and slots 3 to 7 are the
        // included bindings; the null arguments leave those superclass slots empty.
        super(component, root, 8, (Guideline) objects[8], (ConstraintLayout) objects[0],
                (ConstraintLayout) objects[1], (ConstraintLayout) objects[2], null,
                (ActionItemBinding) objects[3], null, (BaseRowBinding) objects[4],
                (BaseRowBinding) objects[6], null, (ProgressBar2) objects[7],
                null, (MenuItemsBinding) objects[5]);
        this.container.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        // Marks each included binding as contained by this one, so their rebind requests go
        // through this binding.
        setContainedBinding(headerView);
        setContainedBinding(firstCard);
        setContainedBinding(secondCard);
        setContainedBinding(progressBar);
        setContainedBinding(actionView);
        setRootTag(root);
        // Sets dirtyFlags to 1024 so that the first executeBindings runs every block.
        invalidateAll();
    }

    /**
     * Every onChange handler follows the same rule: only fieldId 0 sets its bit and returns true,
     * and any other id returns false without touching dirtyFlags. This handler sets bit 1.
     */
    private boolean onChangeRoute(BaseRowBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Sets bit 2, which the enabled mask 1538 in executeBindings tests.
     */
    private boolean onChangeLiveDataBool(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeItem(ActionItemBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeProperty(MenuItemsBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Sets bit 16, which the visibility mask 1552 tests.
     */
    private boolean onChangeFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Sets bit 32, which the background mask 1312 tests.
     */
    private boolean onChangeLiveDataInt(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeRouteAlt(BaseRowBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeState(ProgressBar2 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock before any model is read. A change that
        // arrives during this pass sets a new bit and is applied by the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeViewModel detailModel = this.details;
        DetourViewModel viewModel = this.summary;

        boolean leftPanelVisible = false;
        boolean rightPanelVisible = false;
        boolean containerVisible = false;

        // 1538 is 1024 | 512 | 2, so the panel block runs after invalidateAll, on bit 512, or when
        // the LiveData in local field 1 changes. 1552 is 1024 | 512 | 16 and drives the container
        // visibility the same way.
        boolean hasEnabledBinding = (dirtyFlags & 1538L) != 0L;
        boolean hasVisibleBinding = (dirtyFlags & 1552L) != 0L;

        Integer colorInt = null;

        // 1312 is 1024 | 256 | 32, so the background reruns after invalidateAll, on bit 256, or
        // when the LiveData in local field 5 changes.
        boolean hasColorBinding = (dirtyFlags & 1312L) != 0L;

        if (hasColorBinding) {
            LiveData<Integer> liveData = null;
            if (detailModel != null) {
                liveData = detailModel.getBackgroundColor();
            }
            // Registers the LiveData as local field 5 so its updates reach onChangeLiveDataInt.
            // When details is null the registration gets null and colorInt stays null.
            updateLiveDataRegistration(5, liveData);
            if (liveData != null) {
                colorInt = liveData.getValue();
            }
        }

        if (hasEnabledBinding) {
            LiveData<Boolean> liveData = null;
            if (viewModel != null) {
                liveData = viewModel.getEnabled();
            }
            updateLiveDataRegistration(1, liveData);
            // safeUnbox turns a missing model, LiveData or value into false. The right panel flag
            // is always the opposite of the left one, so with no value the left panel gets false
            // and the right gets true.
            leftPanelVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            rightPanelVisible = ViewDataBinding.safeUnbox(!leftPanelVisible);
        }

        if (hasVisibleBinding) {
            LiveData<Boolean> liveData = null;
            if (viewModel != null) {
                liveData = viewModel.getVisible();
            }
            updateLiveDataRegistration(4, liveData);
            // A missing model, LiveData or value gives false here.
            containerVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        }

        // Views are written only in blocks whose mask matched, so unrelated changes leave them
        // untouched.
        if (hasVisibleBinding) {
            ViewExtensionsKt.setVisibleOrGone(this.container, containerVisible);
        }

        if (hasColorBinding) {
            ViewAdapter.setBackground(this.container, ColorUtils2.toColorDrawable(colorInt));
        }

        if (hasEnabledBinding) {
            ViewExtensionsKt.setVisibleOrGone(this.leftPanel, leftPanelVisible);
            ViewExtensionsKt.setVisibleOrGone(this.rightPanel, rightPanelVisible);
        }

        // 1280 is 1024 | 256: the details model is pushed into all five included bindings.
        if ((dirtyFlags & 1280L) != 0L) {
            headerView.setViewModel(detailModel);
            firstCard.bind(detailModel);
            secondCard.bind(detailModel);
            progressBar.setDetourListener(detailModel);
            actionView.setViewState(detailModel);
        }

        // 1536 is 1024 | 512: the summary model is pushed into the header, progress bar and action
        // bindings.
        if ((dirtyFlags & 1536L) != 0L) {
            headerView.setDetailModel(viewModel);
            progressBar.setViewModel(viewModel);
            actionView.setMenuParams(viewModel);
        }

        // Runs the included bindings' pending work now, after they have received the new models.
        ViewDataBinding.executeBindingsOn(headerView);
        ViewDataBinding.executeBindingsOn(firstCard);
        ViewDataBinding.executeBindingsOn(actionView);
        ViewDataBinding.executeBindingsOn(secondCard);
        ViewDataBinding.executeBindingsOn(progressBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or any included binding has pending work;
        // the checks stop at the first hit.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (firstCard.hasPendingBindings()) {
            return true;
        }
        if (actionView.hasPendingBindings()) {
            return true;
        }
        if (secondCard.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarded so that LiveData inside the included bindings is observed with the same
        // lifecycle owner.
        super.setLifecycleOwner(owner);
        headerView.setLifecycleOwner(owner);
        firstCard.setLifecycleOwner(owner);
        actionView.setLifecycleOwner(owner);
        secondCard.setLifecycleOwner(owner);
        progressBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches local field index 0 to 7 to the handler that owns the matching dirty bit; any
        // other index returns false.
        switch (localFieldId) {
            case 0:
                return onChangeRoute((BaseRowBinding) object, fieldId);
            case 1:
                return onChangeLiveDataBool((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeItem((ActionItemBinding) object, fieldId);
            case 3:
                return onChangeProperty((MenuItemsBinding) object, fieldId);
            case 4:
                return onChangeFlag((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeLiveDataInt((LiveData<Integer>) object, fieldId);
            case 6:
                return onChangeRouteAlt((BaseRowBinding) object, fieldId);
            case 7:
                return onChangeState((ProgressBar2) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 1024 appears in every mask, so the next executeBindings
            // redoes all blocks whatever bits were set before.
            dirtyFlags = 1024L;
        }
        // The included bindings are invalidated as well, before requestRebind schedules the pass.
        headerView.invalidateAll();
        firstCard.invalidateAll();
        actionView.invalidateAll();
        secondCard.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; every call returns false.
        return false;
    }
}
