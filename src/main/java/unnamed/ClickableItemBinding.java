/*
 * Binds a TextViewModel to a row with a FrameLayout container, a subtitle TextView and an included
 * two-line clickable layout. Setting the item, or a change in one of three observed LiveData
 * values, sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits and refreshes only the views those bits cover. Container visibility follows the item's
 * visible value, subtitle text and colour follow valueLiveData and the theme's secondary text
 * colour, and the item is handed to the included binding.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class ClickableItemBinding extends OptionsItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIncludes;
    public final FrameLayout container;
    public final OptionsItemClickableBinding2 includedBinding;
    public final TextView subtitleView;
    /**
     * Bits: 1 visible (local field 0), 2 subtitle colour (field 1), 4 subtitle text (field 2), 8
     * item replaced, 16 full invalidation. The change handlers, setItem and invalidateAll update
     * it under the lock on this.
     */
    public long dirtyFlags;

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseIncludes));
    }

    /**
     * Expects mapBindings output with index 0 the container, 1 the subtitle and 2 the included
     * binding. includedBinding is assigned before invalidateAll because that call invalidates it
     * too; invalidateAll also replaces the -1 start value with 16.
     */
    public ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1;
        OptionsItemClickableBinding2 optionsItemClickableBinding = (OptionsItemClickableBinding2) bindings[2];
        this.includedBinding = optionsItemClickableBinding;
        setContainedBinding(this.includedBinding);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeSubtitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Only fieldId 0 counts as a change; other ids return false without marking anything. Bit 1
     * refreshes the container's visibility.
     */
    private boolean onChangeEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Also pending while the included binding has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is in every mask of executeBindings, so a new item refreshes all views.
     */
    @Override
    public void setItem(TextViewModel viewModel) {
        this.mItem = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids match the slots used with updateLiveDataRegistration in executeBindings; unknown
     * ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeSubtitle((LiveData) object, fieldId);
            }
            return onChangeColor((LiveData) object, fieldId);
        }
        return onChangeEnabled((LiveData) object, fieldId);
    }

    public final boolean onChangeColor(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 16 is in every mask, so the next pass redoes all work, including handing the item to the
     * included layout.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that lands during the pass sets fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TextViewModel viewModel = this.mItem;
        int visibility = 0;
        String subtitle = null;
        int subtitleColor = 0;
        // Example: only the colour changed, so flags is 2. 2 & 0x19 and 2 & 0x1c are 0 while 2 &
        // 0x1a is 2, so only the colour is read and applied.
        if ((dirtyFlags & 0x1fL) != 0L) {
            long enabledFlags = dirtyFlags & 0x19L;
            if (enabledFlags != 0L) {
                LiveData<Boolean> enabledHolder;
                if (viewModel != null) {
                    enabledHolder = viewModel.visible;
                } else {
                    enabledHolder = null;
                }
                updateLiveDataRegistration(0, enabledHolder);
                // With no item or no value, safeUnbox turns null into false and the container
                // becomes GONE (8); true gives VISIBLE (0).
                boolean enabled = ViewDataBinding.safeUnbox(enabledHolder != null ? enabledHolder.getValue() : null);
                if (enabledFlags != 0L) {
                    dirtyFlags |= enabled ? 64L : 32L;
                }
                if (!enabled) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ThemeViewModel colorScheme;
                if (viewModel != null) {
                    colorScheme = viewModel.theme;
                } else {
                    colorScheme = null;
                }
                LiveData<Integer> subtitleColorData;
                if (colorScheme != null) {
                    subtitleColorData = colorScheme.getSecondaryTextColor();
                } else {
                    subtitleColorData = null;
                }
                updateLiveDataRegistration(1, subtitleColorData);
                // A missing theme or value becomes colour 0.
                subtitleColor = ViewDataBinding.safeUnbox(subtitleColorData != null ? subtitleColorData.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<String> subtitleHolder;
                if (viewModel != null) {
                    subtitleHolder = viewModel.valueLiveData;
                } else {
                    subtitleHolder = null;
                }
                updateLiveDataRegistration(2, subtitleHolder);
                if (subtitleHolder != null) {
                    subtitle = subtitleHolder.getValue();
                }
            }
        }
        // The included binding gets the item only on a new item or full invalidation, not when one
        // of the three LiveData values changes.
        if ((dirtyFlags & 0x18L) != 0L) {
            includedBinding.bindData(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            container.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewHelper.setTextIfChanged(subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            subtitleView.setTextColor(subtitleColor);
        }
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 includes options_item_clickable_two_lines, whose binding mapBindings places
        // at index 2.
        includes.setIncludes(0, new String[]{"options_item_clickable_two_lines"}, new int[]{2}, new int[]{R.layout.options_item_clickable_two_lines});
        sparseIncludes = null;
    }

    /**
     * Only variable id 62 is accepted and forwarded to setItem; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setItem((TextViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
