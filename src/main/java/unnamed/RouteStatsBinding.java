/*
 * Binds a route summary layout with three included layouts to a click handler and a theme view
 * model. Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock and request
 * a rebind. executeBindings then takes and clears those bits, re-registers only the LiveData
 * sources whose bits are set, and pushes title, colors and variables to the views and included
 * bindings. Invalidation, lifecycle owner and pending checks are passed on to the included
 * bindings.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class RouteStatsBinding extends SearchItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds = null;
    public final RouteSummaryBindingBase buttonsBinding;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 256. Bits: 1
     * and 32 for local ids 0 and 5, 2 accent text color, 4 title, 8 highlight color, 16 popup
     * color, 64 click handler, 128 view model, 256 full refresh.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout3;

    static {
        // Layout index 0 includes the statistics and buttons layouts at binding slots 4 and 5, and
        // index 1 includes the target description at slot 3; the size 6 matches the count given to
        // mapBindings and super.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"route_point_summary_statistics", "route_point_summary_buttons"}, new int[]{4, 5}, new int[]{R.layout.route_point_summary_statistics, R.layout.route_point_summary_buttons});
        includes.setIncludes(1, new String[]{"route_point_summary_target_description"}, new int[]{3}, new int[]{R.layout.route_point_summary_target_description});
    }

    public RouteStatsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, sViewsWithIds));
    }

    public RouteStatsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // objArr follows the mapBindings slots: 0 outer layout, 1 inner layout, 2 subtitle text, 3
        // to 5 the included bindings.
        super(bindingComponent, view, 6, (ConstraintLayout) objArr[1], (AdapterHolder) objArr[4], (DataBindingItem) objArr[3], (TextView) objArr[2]);
        this.rootLayout.setTag((Object) null);
        this.rootLayout3 = (ConstraintLayout) objArr[0];
        this.rootLayout3.setTag((Object) null);
        this.buttonsBinding = (RouteSummaryBindingBase) objArr[5];
        // Marking the includes as contained bindings makes their rebind requests go through this
        // binding.
        setContainedBinding(this.buttonsBinding);
        setContainedBinding(this.adapterHolder);
        setContainedBinding(this.layoutManagerHolder);
        this.subtitleView.setTag((Object) null);
        setRootTag(view);
        // The 256 bit set here makes the first executeBindings run every branch.
        invalidateAll();
    }

    private boolean onCountChanged(LiveData<Integer> observable, int i) {
        // Only fieldId 0, a whole-value change, counts; any other id returns false and leaves the
        // flags alone. Local id 1 is the accent text color source registered in executeBindings,
        // so it sets bit 2.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onDistanceChanged(LiveData<Integer> observable, int i) {
        // Local id 4 is the popup color source and sets bit 16.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onIconChanged(LiveData<Integer> observable, int i) {
        // Local id 3 is the highlight color source and sets bit 8.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onNameChanged(LiveData<String> observable, int i) {
        // Local id 2 is the title source from the click handler and sets bit 4.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onRouteChanged(DataBindingItem statsViewModel, int i) {
        // Bits 1 and 32 are tested by no mask in executeBindings; they only make
        // hasPendingBindings true until the next pass clears them.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onSpeedChanged(AdapterHolder dataBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass uses one value of each even if a setter
        // runs meanwhile.
        ClickAction buttonViewModel = this.clickHandler;
        ThemeViewModel themeViewModel = this.viewModel;
        // 324 is 256 plus 64 plus 4: a full refresh, a new click handler or a title change. With
        // no click handler the source is null, and registering null under id 2 drops the old
        // observation.
        long titleFlags = 324 & dirtyFlags;
        Integer popupColor = null;
        String title;
        if (titleFlags != 0) {
            LiveData<String> nameObservable = null;
            if (buttonViewModel != null) {
                nameObservable = buttonViewModel.getTitle();
            }
            updateLiveDataRegistration(2, nameObservable);
            if (nameObservable != null) {
                title = nameObservable.getValue();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        int highlightColor = 0;
        Integer accentColor;
        // 410 covers 256, 128 and the color bits 2, 8 and 16; each color reloads only if its own
        // bit, 128 or 256 is set. Example: a popup color change sets 16 alone, so 400 matches, 386
        // and 392 don't, and only the rootLayout background changes.
        if ((dirtyFlags & 410) != 0) {
            if ((dirtyFlags & 386) != 0) {
                LiveData<Integer> observableColor = null;
                if (themeViewModel != null) {
                    observableColor = themeViewModel.getAccentTextColor();
                }
                updateLiveDataRegistration(1, observableColor);
                if (observableColor != null) {
                    accentColor = observableColor.getValue();
                } else {
                    accentColor = null;
                }
            } else {
                accentColor = null;
            }
            if ((dirtyFlags & 392) != 0) {
                LiveData<Integer> observableColor2 = null;
                if (themeViewModel != null) {
                    observableColor2 = themeViewModel.getHighlightColor();
                }
                updateLiveDataRegistration(3, observableColor2);
                // safeUnbox turns a missing source or a null value into 0, which is then set as
                // the subtitle text color.
                highlightColor = ViewDataBinding.safeUnbox(observableColor2 != null ? observableColor2.getValue() : null);
            }
            if ((dirtyFlags & 400) != 0) {
                LiveData<Integer> observableColor3 = null;
                if (themeViewModel != null) {
                    observableColor3 = themeViewModel.getPopupColor();
                }
                updateLiveDataRegistration(4, observableColor3);
                if (observableColor3 != null) {
                    popupColor = observableColor3.getValue();
                }
            }
        } else {
            accentColor = null;
        }
        if ((dirtyFlags & 400) != 0) {
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(popupColor));
        }
        if ((dirtyFlags & 386) != 0) {
            ViewAdapter.setBackground(this.rootLayout3, ColorUtils2.toColorDrawable(accentColor));
        }
        // 384 is 256 plus 128 and 320 is 256 plus 64, so the includes receive new variables only
        // after the matching setter ran or on a full refresh.
        if ((dirtyFlags & 384) != 0) {
            this.buttonsBinding.setViewModel(themeViewModel);
            this.adapterHolder.setViewModel(themeViewModel);
            this.layoutManagerHolder.setViewModel(themeViewModel);
        }
        if ((dirtyFlags & 320) != 0) {
            this.buttonsBinding.setPresenter(buttonViewModel);
            this.adapterHolder.setClickHandler(buttonViewModel);
            this.layoutManagerHolder.setItem(buttonViewModel);
        }
        if (titleFlags != 0) {
            TextViewHelper.setTextIfChanged(this.subtitleView, title);
        }
        if ((dirtyFlags & 392) != 0) {
            this.subtitleView.setTextColor(highlightColor);
        }
        // Includes run on every pass whatever the flags, so their own pending changes are applied
        // along with this binding's.
        ViewDataBinding.executeBindingsOn(this.layoutManagerHolder);
        ViewDataBinding.executeBindingsOn(this.adapterHolder);
        ViewDataBinding.executeBindingsOn(this.buttonsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the includes are asked afterwards, outside it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutManagerHolder.hasPendingBindings()) {
            return true;
        }
        if (this.adapterHolder.hasPendingBindings()) {
            return true;
        }
        if (this.buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 256 is in every mask, so earlier bits would add nothing.
            this.mDirtyFlags = 256;
        }
        this.layoutManagerHolder.invalidateAll();
        this.adapterHolder.invalidateAll();
        this.buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Dispatches by local field id 0 to 5; any other id returns false.
        if (i == 0) {
            return onRouteChanged((DataBindingItem) obj, fieldId);
        }
        if (i == 1) {
            return onCountChanged((LiveData<Integer>) obj, fieldId);
        }
        if (i == 2) {
            return onNameChanged((LiveData<String>) obj, fieldId);
        }
        if (i == 3) {
            return onIconChanged((LiveData<Integer>) obj, fieldId);
        }
        if (i == 4) {
            return onDistanceChanged((LiveData<Integer>) obj, fieldId);
        }
        if (i != 5) {
            return false;
        }
        return onSpeedChanged((AdapterHolder) obj, fieldId);
    }

    @Override
    public void setClickHandler(ClickAction buttonViewModel) {
        this.clickHandler = buttonViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        // 54 and 59 are the variable ids that setVariable routes to these two setters.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the includes' LiveData observations follow the same
        // lifecycle.
        this.layoutManagerHolder.setLifecycleOwner(lifecycleOwner);
        this.adapterHolder.setLifecycleOwner(lifecycleOwner);
        this.buttonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ThemeViewModel themeViewModel) {
        this.viewModel = themeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false, telling the caller this layout has no such variable.
        if (54 == variableId) {
            setClickHandler((ClickAction) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
