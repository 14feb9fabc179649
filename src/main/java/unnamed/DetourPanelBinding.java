/*
 * Binds a detour panel layout of seven mapped views, two of which are included sub-bindings. Text
 * colors, background, visibility and the sub-binding models are driven by LiveData from the
 * details and summary models. Change callbacks from observed LiveData set bits in dirtyFlags under
 * the instance lock. executeBindings snapshots and clears those bits, then recomputes and applies
 * only the values whose mask bits are set. invalidateAll sets the full-rebind bit, which every
 * mask includes, and the constructor calls it once so the first pass writes everything, the static
 * texts included.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class DetourPanelBinding extends ListItemDetailBinding {
    /**
     * Include table for the seven binding slots; its size matches the count passed to mapBindings
     * in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x800 before
     * any pass runs. Bits 0x1 to 0x100 belong to the nine local fields, 0x200 gates work on
     * details, 0x400 gates work on summary, and 0x800 marks a full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        // Layouts included under the view in slot 0 fill slots 4 and 5, which the constructor
        // casts to ActionItemBinding and MenuItemsBinding.
        includedLayouts.setIncludes(0, new String[]{"detour_remove_panel", "detour_three_buttons_panel"}, new int[]{4, 5},
                new int[]{R.layout.detour_remove_panel, R.layout.detour_three_buttons_panel});
        // Maps a view id that has no named field of its own to slot 6, which the constructor
        // passes to the superclass as a ConstraintLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.detours_message, 6);
    }

    public DetourPanelBinding(DataBindingComponent bindingComponent, View view) {
        // Walks the view hierarchy with the include and id tables to fill a seven-slot array, then
        // delegates to the array constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    public DetourPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indexes must agree with the static tables: slots 4 and 5 hold the included bindings
        // and slot 6 holds the view from viewIdMap. The 9 is the number of local observable
        // fields, matching the cases 0 to 8 in onFieldChange.
        super(bindingComponent, view, 9, null, (ConstraintLayout) bindings[0], null, null, (TextView) bindings[3],
                (ActionItemBinding) bindings[4], (ConstraintLayout) bindings[6], null, null, (TextView) bindings[2], null,
                (TextView) bindings[1], (MenuItemsBinding) bindings[5]);
        container.setTag(null);
        headerText.setTag(null);
        // Registering the included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(headerView);
        footerText.setTag(null);
        statusText.setTag(null);
        setContainedBinding(actionView);
        setRootTag(view);
        // Triggers the first full pass; without this call nothing would be written until a field
        // changed.
        invalidateAll();
    }

    /**
     * Callback for local field 6, the background color LiveData registered in executeBindings,
     * which marks bit 0x40. Only change id 0 marks the bit; any other id returns false, so no
     * rebind is requested.
     */
    private boolean onChangeFieldSixth(LiveData<Integer> var1, int var2) {
        if (var2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Callback for local field 0, the ripple color LiveData; bit 0x1 makes the next pass reapply
     * the text colors.
     */
    private boolean onChangeFieldFirst(LiveData<Integer> var1, int var2) {
        if (var2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock so that changes arriving during
        // this pass set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ThemeViewModel details = this.details;
        DetourViewModel summary = this.summary;
        boolean containerVisible = false;
        Boolean noValue = null;
        int textColor;
        Integer backgroundColor;
        // 0xa41 is the union of the two color masks below. For example, with only 0x40 dirty, the
        // ripple color step is skipped (textColor stays 0 and is never applied), and only the
        // background is read and set.
        if ((0xa41L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa01L) != 0L) {
                LiveData<Integer> rippleColor;
                if (details != null) {
                    rippleColor = details.getRippleColor();
                } else {
                    rippleColor = null;
                }

                // Re-registering under local id 0 moves observation to the current LiveData, or
                // drops it when that LiveData is null, so later changes reach onChangeFieldFirst.
                updateLiveDataRegistration(0, rippleColor);
                // safeUnbox turns a missing or null value into 0.
                textColor = ViewDataBinding.safeUnbox(rippleColor != null ? rippleColor.getValue() : null);
            } else {
                textColor = 0;
            }

            if ((dirtyFlags & 0xa40L) != 0L) {
                LiveData<Integer> backgroundColorData;
                if (details != null) {
                    backgroundColorData = details.getBackgroundColor();
                } else {
                    backgroundColorData = null;
                }

                updateLiveDataRegistration(6, backgroundColorData);
                if (backgroundColorData != null) {
                    backgroundColor = backgroundColorData.getValue();
                } else {
                    backgroundColor = null;
                }
            } else {
                backgroundColor = null;
            }
        } else {
            textColor = 0;
            backgroundColor = null;
        }

        boolean headerVisible;
        // Union of the enabled mask 0xc04 and the visible mask 0xc20. Each value computed here is
        // applied later only under the same mask that computed it, so its false default is never
        // written.
        if ((0xc24L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData<Boolean> actionEnabled;
                if (summary != null) {
                    actionEnabled = summary.getEnabled();
                } else {
                    actionEnabled = null;
                }

                updateLiveDataRegistration(2, actionEnabled);
                // A null summary, LiveData or value yields false, which hides the header
                // sub-binding's root.
                headerVisible = ViewDataBinding.safeUnbox(actionEnabled != null ? actionEnabled.getValue() : null);
            } else {
                headerVisible = false;
            }

            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData<Boolean> visible;
                if (summary != null) {
                    visible = summary.getVisible();
                } else {
                    visible = null;
                }

                updateLiveDataRegistration(5, visible);
                // noValue is always null, so a missing LiveData unboxes to false.
                containerVisible = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : noValue);
            }
        } else {
            headerVisible = false;
        }

        if ((dirtyFlags & 0xc20L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(container, containerVisible);
        }

        if ((0xa40L & dirtyFlags) != 0L) {
            // A null background color is handed to the drawable helper as is.
            ViewAdapter.setBackground(container, ColorUtils2.toColorDrawable(backgroundColor));
        }

        // Static texts are set only on the first full rebind.
        if ((0x800L & dirtyFlags) != 0L) {
            TextViewHelper.setTextIfChanged(headerText, " " + headerText.getResources().getString(R.string.detour_message_third_part));
            TextViewHelper.setTextIfChanged(statusText, statusText.getResources().getString(R.string.s_add) + " ");
        }

        // The same ripple color goes to all three text views.
        if ((dirtyFlags & 0xa01L) != 0L) {
            headerText.setTextColor(textColor);
            footerText.setTextColor(textColor);
            statusText.setTextColor(textColor);
        }

        // Both included bindings receive details when bit 0x200 or the full-rebind bit is set.
        if ((0xa00L & dirtyFlags) != 0L) {
            headerView.setViewModel(details);
            actionView.setViewState(details);
        }

        // Both included bindings receive summary when bit 0x400 or the full-rebind bit is set.
        if ((0xc00L & dirtyFlags) != 0L) {
            headerView.setDetailModel(summary);
            actionView.setMenuParams(summary);
        }

        if ((dirtyFlags & 0xc04L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(headerView.getRoot(), headerVisible);
        }

        // Runs on every pass, whatever bits are set, so each included binding flushes its own
        // pending changes.
        ViewDataBinding.executeBindingsOn(headerView);
        ViewDataBinding.executeBindingsOn(actionView);
    }

    /**
     * Callback for local field 4, which marks bit 0x10. No mask tested in executeBindings contains
     * this bit, so it only leaves a rebind pending.
     */
    public final boolean onChangeFieldFifth(ActionItemBinding var1, int var2) {
        if (var2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Callback for local field 2, the enabled LiveData; bit 0x4 reruns the header visibility step.
     */
    public final boolean onChangeFieldThird(LiveData<Boolean> var1, int var2) {
        if (var2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) return true;
        if (this.actionView.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Callbacks for local fields 1, 3, 7 and 8 mark bits 0x2, 0x8, 0x80 and 0x100. Like 0x10, none
     * of these bits is tested in executeBindings.
     */
    public final boolean onChangeFieldSecond(BaseRowBinding var1, int var2) {
        if (var2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFieldEighth(ProgressBar2 var1, int var2) {
        if (var2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFieldFourth(MenuItemsBinding var1, int var2) {
        if (var2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.headerView.setLifecycleOwner(owner);
        this.actionView.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int var1, Object var2, int var3) {
        switch (var1) {
            case 0:
                return onChangeFieldFirst((LiveData) var2, var3);
            case 1:
                return onChangeFieldSecond((BaseRowBinding) var2, var3);
            case 2:
                return onChangeFieldThird((LiveData) var2, var3);
            case 3:
                return onChangeFieldFourth((MenuItemsBinding) var2, var3);
            case 4:
                return onChangeFieldFifth((ActionItemBinding) var2, var3);
            case 5:
                return onChangeFieldSeventh((LiveData) var2, var3);
            case 6:
                return onChangeFieldSixth((LiveData) var2, var3);
            case 7:
                return onChangeFieldEighth((ProgressBar2) var2, var3);
            case 8:
                return onChangeFieldNinth((BaseRowBinding) var2, var3);
            default:
                return false;
        }
    }

    /**
     * Callback for local field 5, the visible LiveData; bit 0x20 reruns the container visibility
     * step.
     */
    public final boolean onChangeFieldSeventh(LiveData<Boolean> var1, int var2) {
        if (var2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFieldNinth(BaseRowBinding var1, int var2) {
        if (var2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits set earlier are replaced by 0x800, which every
            // mask contains, forcing a full recompute.
            this.dirtyFlags = 2048L;
        }
        this.headerView.invalidateAll();
        this.actionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
