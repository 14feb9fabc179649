/*
 * Binds the split-screen button's icon, title and switch to a SplitScreenButtonViewModel. A
 * LiveData change (onFieldChange), a new model (bindModel) or invalidateAll sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose bits are set.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

/**
 * The split_screen_button layout bound as LayoutBinding says. Dirty bits: 1 icon, 2 title, 4
 * visible, 8 expanded, 16 background, 32 loading (one per observed field), 64 model rebound, 128
 * everything invalid.
 */
public class LayoutBindingImpl extends LayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their indexes in the bindings array; index 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so everything is dirty until the constructor's invalidateAll sets
     * it to 128.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.actionView, 3);
    }

    public LayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array: the root plus the three views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields, local ids 0 to 5.
        super(bindingComponent, root, 6, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so data binding can find the binding from the view.
        setRootTag(root);
        // This makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings.
        if (localFieldId < 0 || localFieldId > 5 || fieldId != 0) {
            // Only whole-value changes (fieldId 0) of the six registered fields are handled.
            // Returning false means no rebind is requested.
            return false;
        }
        synchronized (this) {
            // For example, localFieldId 3 (expanded) sets bit 8.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared together under the lock. A change that arrives during
            // the pass then sets a fresh bit for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SplitScreenButtonViewModel viewModel = this.model;
        // Each field refreshes on its own bit, on a new model (64) or on a full invalidation (128).
        if ((dirtyFlags & (1 | 192)) != 0) {
            LiveData<Integer> icon = viewModel != null ? viewModel.getChainageValue() : null;
            // Moves observation to the current LiveData, or stops it on null, so later changes
            // come back through onFieldChange.
            updateLiveDataRegistration(0, icon);
            // safeUnbox turns a missing value into 0.
            this.iconView.setImageResource(ViewDataBinding.safeUnbox(icon != null ? icon.getValue() : null));
        }
        if ((dirtyFlags & (2 | 192)) != 0) {
            LiveData<String> title = viewModel != null ? viewModel.getTitleText() : null;
            updateLiveDataRegistration(1, title);
            this.titleView.setText(title != null ? title.getValue() : null);
        }
        if ((dirtyFlags & (4 | 192)) != 0) {
            LiveData<Boolean> visible = viewModel != null ? viewModel.getVisible() : null;
            updateLiveDataRegistration(2, visible);
            // The manoeuvre icon shows only while there is a manoeuvre; the switch stays.
            this.iconView.setVisibility(ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & (8 | 192)) != 0) {
            LiveData<Boolean> expanded = viewModel != null ? viewModel.getExpanded() : null;
            updateLiveDataRegistration(3, expanded);
            this.titleView.setVisibility(ViewDataBinding.safeUnbox(expanded != null ? expanded.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & (16 | 192)) != 0) {
            LiveData<Integer> background = viewModel != null ? viewModel.getBackgroundColor() : null;
            updateLiveDataRegistration(4, background);
            // A missing colour unboxes to 0, which draws a fully transparent background.
            getRoot().setBackgroundColor(ViewDataBinding.safeUnbox(background != null ? background.getValue() : null));
        }
        if ((dirtyFlags & (32 | 192)) != 0) {
            // The switch is dimmed, not disabled, while the split screen is being set up: a tap
            // then begins the set-up again (ButtonController.handleClick).
            LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(5, loading);
            // A missing loading value counts as false, so the switch keeps full alpha.
            this.actionView.setAlpha(ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null) ? 0.5f : 1.0f);
        }
    }

    @Override
    public void bindModel(SplitScreenButtonViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            // Bit 64 makes every field re-register against the new model, since each check
            // includes 192.
            this.mDirtyFlags |= 64;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 128 alone already covers every field.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; the model is set only through bindModel.
        return false;
    }
}
