/*
 * Binds a root ConstraintLayout holding six included detour_button layouts to a DetourViewModel
 * and a ThemeViewModel. Setters and change callbacks OR bits into dirtyFlags under the instance
 * lock and request a rebind. executeBindings takes and clears those bits, gives each child one
 * entry of the detours LiveData list, gives every child the theme, and then runs each child's
 * pending bindings. Bit 0x1 tracks the LiveData, 0x2 to 0x40 the six children, 0x80 the view
 * model, 0x100 the theme and 0x200 a full invalidation.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import java.util.List;

import pl.galnovex.automapa.R;
import androidx.lifecycle.LifecycleOwner;

public class DetourButtonBinding2 extends ProgressBar2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Passed to mapBindings as null, so mapBindings resolves only the root and the includes
     * declared in INCLUDES.
     */
    public static final SparseIntArray SPARSE_INT_ARRAY;
    /**
     * Bit set of pending changes. Outside the constructor it is read and written only inside
     * synchronized(this) blocks, so bits set by setters on other threads are not lost.
     */
    public long dirtyFlags;

    public DetourButtonBinding2(DataBindingComponent component, View view) {
        // mapBindings collects seven views: index 0 is the root layout and indices 1 to 6 are the
        // included detour_button bindings, as declared in INCLUDES.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, DetourButtonBinding2.INCLUDES, SPARSE_INT_ARRAY));
    }

    @Override
    public void executeBindings() {
        long l;
        // Copying and clearing the flags in one locked step means bits set while this pass runs
        // survive for the next pass instead of being wiped.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Both variables are read once into locals, so the whole pass works on one pair even if a
        // setter replaces a field while the pass runs.
        DetourViewModel detourViewModel = this.detourViewModel;
        ThemeViewModel themeViewModel = detourListener;

        long lx = l & 0x281L; // перевіримо біти: хоча б один з них мав бути 1.

        DetourInfoViewModel viewModel2 = null;
        DetourInfoViewModel detourViewModel3 = null;
        DetourInfoViewModel detourViewModel4 = null;
        DetourInfoViewModel detourViewModel5 = null;
        DetourInfoViewModel detourViewModel6 = null;
        DetourInfoViewModel sixthItem = null;
        List<DetourInfoViewModel> list = null;

        // Runs when the LiveData fired (0x1), the view model was replaced (0x80) or everything was
        // invalidated (0x200).
        if (lx != 0) {
            LiveData<List<DetourInfoViewModel>> itemsData = null;
            if (detourViewModel != null) {
                itemsData = detourViewModel.getDetours();
            }

            // Registering under local id 0 makes later emissions of this LiveData reach
            // onFieldChange case 0. When the view model or its LiveData is absent, null is passed,
            // which clears the registration.
            this.updateLiveDataRegistration(0, (LiveData) itemsData);

            if (itemsData != null) {
                list = itemsData.getValue();
            }

            // getFromList yields null for an index past the end. With a three-item list, the
            // children fed from indices 3 to 5 (viewModel, icon, button) get a null item.
            if (list != null) {
                viewModel2 = ViewDataBinding.getFromList(list, 0);
                detourViewModel3 = ViewDataBinding.getFromList(list, 4);
                detourViewModel4 = ViewDataBinding.getFromList(list, 3);
                detourViewModel5 = ViewDataBinding.getFromList(list, 2);
                detourViewModel6 = ViewDataBinding.getFromList(list, 1);
                sixthItem = ViewDataBinding.getFromList(list, 5);
            }

        }

        // The theme is pushed only when the listener changed (0x100) or on full invalidation
        // (0x200). All six children share the same ThemeViewModel.
        if ((l & 0x300L) != 0) {
            this.button.setViewState(themeViewModel);
            this.layout.setViewState(themeViewModel);

            this.viewState.setViewState(themeViewModel);
            this.viewModel.setViewState(themeViewModel);
            this.title.setViewState(themeViewModel);
            this.icon.setViewState(themeViewModel);
        }

        // Each child takes a fixed list position: viewState 0, title 1, layout 2, viewModel 3,
        // icon 4, button 5. When the list or the LiveData is null, all six receive null.
        if (lx != 0) {
            button.setViewModel(sixthItem);
            layout.setViewModel(detourViewModel5);
            viewState.setViewModel(viewModel2);
            viewModel.setViewModel(detourViewModel4);
            title.setViewModel(detourViewModel6);
            icon.setViewModel(detourViewModel3);
        }

        // Children are flushed after their variables are set, so their own bindings use the new
        // item and theme in this same pass. These calls run on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(viewState);
        ViewDataBinding.executeBindingsOn(title);
        ViewDataBinding.executeBindingsOn(layout);
        ViewDataBinding.executeBindingsOn(viewModel);
        ViewDataBinding.executeBindingsOn(icon);
        ViewDataBinding.executeBindingsOn(button);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (viewState.hasPendingBindings()) return true;

        if (title.hasPendingBindings()) return true;

        if (layout.hasPendingBindings()) return true;

        if (viewModel.hasPendingBindings()) return true;

        if (icon.hasPendingBindings()) return true;

        if (button.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x200L;
        }

        viewState.invalidateAll();
        title.invalidateAll();
        layout.invalidateAll();
        viewModel.invalidateAll();
        icon.invalidateAll();
        button.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                LiveData<List<DetourInfoViewModel>> itemsData = (LiveData<List<DetourInfoViewModel>>) object;
                return this.onChangeDetourRoutes(itemsData, fieldId);
            }

            case 1: {
                BaseBindingLayout baseLayout = (BaseBindingLayout) object;
                return this.onChangeDetourState(baseLayout, fieldId);
            }

            case 2: {
                BaseBindingLayout baseLayout = (BaseBindingLayout) object;
                return this.onChangeDetourLayout(baseLayout, fieldId);
            }

            case 3: {
                BaseBindingLayout baseLayout = (BaseBindingLayout) object;
                return this.onChangeDetourTitle(baseLayout, fieldId);
            }

            case 4: {
                BaseBindingLayout baseLayout = (BaseBindingLayout) object;
                return this.onChangeDetourColor(baseLayout, fieldId);
            }

            case 5: {
                BaseBindingLayout baseLayout = (BaseBindingLayout) object;
                return this.onChangeDetourEnabled(baseLayout, fieldId);
            }

            case 6: {
                BaseBindingLayout baseLayout = (BaseBindingLayout) object;
                return this.onChangeDetourIcon(baseLayout, fieldId);
            }
        }

        return false;
    }

    /**
     * Each onChange handler sets one distinct bit. The child bits 0x2 to 0x40 only keep
     * hasPendingBindings true; they gate no step in executeBindings, which flushes the children on
     * every pass anyway.
     */
    public final boolean onChangeDetourColor(BaseBindingLayout baseLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeDetourEnabled(BaseBindingLayout baseLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeDetourIcon(BaseBindingLayout baseLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeDetourLayout(BaseBindingLayout baseLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }

        return false;
    }

    /**
     * Bit 0x1 is the only onChange bit that makes executeBindings read the list again.
     */
    public final boolean onChangeDetourRoutes(LiveData<List<DetourInfoViewModel>> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeDetourState(BaseBindingLayout baseLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeDetourTitle(BaseBindingLayout baseLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }

        return false;
    }

    @Override
    public void setDetourListener(ThemeViewModel themeViewModel) {
        this.detourListener = themeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }

        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DetourViewModel detourViewModel) {
        this.detourViewModel = detourViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            setViewModel((DetourViewModel) variable);
        } else if (59 == variableId) {
            setDetourListener((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        viewState.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        layout.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
        icon.setLifecycleOwner(lifecycleOwner);
        button.setLifecycleOwner(lifecycleOwner);
    }

    public DetourButtonBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The included bindings are handed to the superclass in the order 6, 3, 1, 4, 2, 5, and
        // the root ConstraintLayout comes from index 0.
        super(component, view, 7, (BaseBindingLayout) bindings[6], (BaseBindingLayout) bindings[3], (BaseBindingLayout) bindings[1], (BaseBindingLayout) bindings[4], (BaseBindingLayout) bindings[2], (BaseBindingLayout) bindings[5], (ConstraintLayout) bindings[0]);

        // The all-ones value is overwritten by invalidateAll at the end of this constructor, which
        // leaves exactly 0x200.
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        setContainedBinding(button);
        setContainedBinding(layout);
        setContainedBinding(viewState);
        setContainedBinding(viewModel);
        setContainedBinding(title);
        setContainedBinding(icon);

        rootLayout.setTag(null);
        // The root's tag is cleared, and setRootTag then tags the view as bound by this object.
        setRootTag(view);

        invalidateAll();
    }

    static {

        // Seven slots match the seven bindings from mapBindings. The root at index 0 includes six
        // detour_button layouts, placed at binding indices 1 to 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);

        INCLUDES.setIncludes(
                0,
                new String[]{"detour_button", "detour_button", "detour_button", "detour_button", "detour_button", "detour_button"},
                new int[]{1, 2, 3, 4, 5, 6},
                new int[]{R.layout.detour_button, R.layout.detour_button, R.layout.detour_button, R.layout.detour_button, R.layout.detour_button, R.layout.detour_button});

        SPARSE_INT_ARRAY = null;
    }

}
