/*
 * Binds a detours action row. The root layout's visibility follows the detail model's enabled
 * LiveData. The toggle image, root and action button take colours from the theme view model's
 * LiveData, and a click on the action button clears the detours. Setters and LiveData callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * and refreshes only the views whose masks they touch. The constructor maps the four views, clears
 * their tags and calls invalidateAll, so the first pass binds everything.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import pl.galnovex.automapa.R;

public class DetoursBinding extends ActionItemBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 1, 2, 4 and 8 stand for the LiveData at local fields 0 to 3, bit 16 for the detail
     * model, bit 32 for the view model and bit 64 for a full rebind; -1 starts with every bit set.
     */
    public long mDirtyFlags = -1L;
    public final android.view.View.OnClickListener mCallback1;

    public DetoursBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 3 is the tab-colour LiveData. Only fieldId 0, a whole-value change, marks bit 8;
     * any other id is ignored and returns false.
     */
    private boolean onChangeModelCount(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 1 is the input-colour LiveData and sets bit 2.
     */
    private boolean onChangeModelStatus(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 2 is the enabled LiveData and sets bit 4, which only the visibility mask 84
     * reads.
     */
    private boolean onChangeModelEnabled(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DetourViewModel detailModel = this.detailModel;
        ThemeViewModel viewModel = this.viewModel;
        boolean enabled = false;
        int successColor = 0;
        int dialogBackground = 0;
        int tabColor = 0;
        // 84 is 64 + 16 + 4: a full rebind, a new detail model or a change to its enabled value.
        // Each apply block below uses the same mask as its compute block, so the default zero and
        // false values are never written to the views.
        if ((dirtyFlags & 84L) != 0L) {
            LiveData<Boolean> enabledData;
            if (detailModel != null) {
                enabledData = detailModel.getEnabled();
            } else {
                enabledData = null;
            }

            // Index 2 is the local field that onFieldChange routes to bit 4. It is passed null
            // when no detail model is set.
            this.updateLiveDataRegistration(2, enabledData);
            enabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
        }

        // 107 is the union of 97, 98 and 104, and each of those is 64 + 32 plus one LiveData bit.
        // For example, setViewModel sets only 32, so all three colours refresh while visibility is
        // left alone.
        if ((dirtyFlags & 107L) != 0L) {
            if ((dirtyFlags & 97L) != 0L) {
                LiveData<Integer> success;
                if (viewModel != null) {
                    success = viewModel.getSuccessColor();
                } else {
                    success = null;
                }

                // Registering again at index 0 moves observation to the current LiveData, or drops
                // it when null; a missing value unboxes to 0.
                this.updateLiveDataRegistration(0, success);
                successColor = ViewDataBinding.safeUnbox(success != null ? success.getValue() : null);
            }

            if ((dirtyFlags & 98L) != 0L) {
                LiveData<Integer> input;
                if (viewModel != null) {
                    input = viewModel.getInputColor();
                } else {
                    input = null;
                }

                this.updateLiveDataRegistration(1, input);
                dialogBackground = ViewDataBinding.safeUnbox(input != null ? input.getValue() : null);
            }

            if ((dirtyFlags & 104L) != 0L) {
                LiveData<Integer> tab;
                if (viewModel != null) {
                    tab = viewModel.getTabColor();
                } else {
                    tab = null;
                }

                this.updateLiveDataRegistration(3, tab);
                tabColor = ViewDataBinding.safeUnbox(tab != null ? tab.getValue() : null);
            }
        }

        if ((dirtyFlags & 97L) != 0L) {
            ImageViewExtKt.setTint(this.toggleView, successColor);
        }

        if ((dirtyFlags & 98L) != 0L) {
            ColorAdapter.setBackgroundTint(this.rootLayout, dialogBackground);
            this.actionButton.setTextColor(dialogBackground);
        }

        if ((dirtyFlags & 84L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.rootLayout, enabled);
        }

        if ((dirtyFlags & 104L) != 0L) {
            ColorAdapter.setBackgroundTint(this.actionButton, tabColor);
        }

        // Only a full rebind attaches the click listener, and invalidateAll in the constructor
        // makes that happen on the first pass.
        if ((dirtyFlags & 64L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback1);
        }

    }

    @Override
    public void setDetailModel(DetourViewModel detailModel) {
        this.detailModel = detailModel;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }

        // 11 and 59 are the ids that setVariable maps to this setter and to setViewModel.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means a pass is pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    /**
     * Invoked as the ItemClickCallback given to mCallback1; does nothing when no detail model is
     * set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        DetourViewModel detailModel = this.detailModel;
        if (detailModel != null) {
            detailModel.clearDetours();
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Sends each local field to the handler that sets its dirty bit; an unknown id leaves
        // changed false.
        switch(localFieldId) {
            case 0:
                changed = onChangeModelLabel((LiveData)object, fieldId);
                break;
            case 1:
                changed = onChangeModelStatus((LiveData)object, fieldId);
                break;
            case 2:
                changed = onChangeModelEnabled((LiveData)object, fieldId);
                break;
            case 3:
                changed = onChangeModelCount((LiveData)object, fieldId);
        }

        return changed;
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    public final boolean onChangeModelLabel(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them, because bit 64 alone selects every
            // block in executeBindings.
            mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    public DetoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the view with id R.id.detours, mapped through sViewsWithIds; indexes 0 to 2
        // are the root layout, the toggle image and the action button.
        super(bindingComponent, root, 4, (ImageView)bindings[1], (TextView)bindings[3], (ConstraintLayout)bindings[0], (MaterialButton)bindings[2]);
        this.toggleView.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.actionButton.setTag((Object)null);
        this.setRootTag(root);
        // Built before invalidateAll so the first binding pass can attach it to actionButton.
        this.mCallback1 = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detours, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value of the wrong type fails the cast.
        if (11 == variableId) {
            setDetailModel((DetourViewModel) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
