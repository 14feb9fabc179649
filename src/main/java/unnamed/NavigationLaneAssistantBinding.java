/*
 * Binds a lane assistant panel to LiveData from three sources: the mapBinding buttons presenter,
 * the LaneAssistantPresenter viewModel and the ThemeViewModel toolbarBinding. The panel is a root
 * ConstraintLayout, a buttons LinearLayoutCompat, a plain View and three included road layouts.
 * Each observed LiveData has a slot number, and its change sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits, reads only the values they call for, and writes
 * visibility, tints and lane items to the views and the three road bindings. invalidateAll starts
 * a full pass, and the child road bindings are invalidated, owned and flushed along with this one.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.animation.AnimatorInflater;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import pl.galnovex.automapa.R;

public class NavigationLaneAssistantBinding extends BaseBinding {

    /**
     * Describes six binding slots for mapBindings; the static block fills in the include data
     * before any constructor can use it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Null, so mapBindings gets no id-to-slot table and the six slots are filled without one.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then replaces it with the single full-refresh bit 0x20000.
     */
    public long mDirtyFlags = -1L;

    /**
     * Inflation-time entry: maps the root's views into the six-slot array and hands it to the
     * array-taking constructor.
     */
    public NavigationLaneAssistantBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    static {
        // Index 0 is the root layout that holds the includes; its included layouts land in slots
        // 3, 4 and 5, all three inflated from the same navigation_lane_assistant_road layout.
        sIncludes.setIncludes(0, new String[]{"navigation_lane_assistant_road", "navigation_lane_assistant_road", "navigation_lane_assistant_road"}, new int[]{3, 4, 5}, new int[]{R.layout.navigation_lane_assistant_road, R.layout.navigation_lane_assistant_road, R.layout.navigation_lane_assistant_road});
        sViewsWithIds = null;
    }

    public NavigationLaneAssistantBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // 13 is the number of local observable slots, matching the ids 0 to 12 that onFieldChange
        // dispatches. Slot 2 is the buttons LinearLayoutCompat, 1 a plain View, 0 the
        // ConstraintLayout root, and slots 5, 4 and 3 are the road bindings, passed in that order.
        super(_bindingComponent, _root, 13, (LinearLayoutCompat) _bindings[2], (View) _bindings[1], (ConstraintLayout) _bindings[0], (NavigationLaneAssistantRoadBinding) _bindings[5], (NavigationLaneAssistantRoadBinding) _bindings[4], (NavigationLaneAssistantRoadBinding) _bindings[3]);
        // Clears the tags on these views once they have been mapped into the slot array.
        this.buttonsLayout.setTag((Object) null);
        this.rootView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        // Registers the three road bindings as children of this binding.
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        setContainedBinding(this.thirdButton);
        // setRootTag ties this binding to its root view; invalidateAll must come last, after every
        // field is set, because it schedules the first full pass.
        setRootTag(_root);
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x20000, a bit contained in every directly checked mask in
     * executeBindings, so the next pass recomputes and rewrites nearly everything. The alignment
     * step still runs only when clearVisible reads true. Children are invalidated too, and
     * requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072;
        }
        this.thirdButton.invalidateAll();
        this.secondButton.invalidateAll();
        this.firstButton.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or any of the three road bindings has pending work;
     * the own flags are read under the lock, the children after it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.thirdButton.hasPendingBindings()) {
            return true;
        } else if (this.secondButton.hasPendingBindings()) {
            return true;
        } else if (this.firstButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the road bindings so their LiveData observation follows the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.thirdButton.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback by the slot under which executeBindings registered its source: 0
     * mapBinding flag, 1 tint, 2 scrollbar color, 4 alignment, 5 lane list, 6 tab color, 7 accent
     * color, 9 select-all flag, 10 button color, 11 clearVisible; 3, 8 and 12 take a road binding.
     * Each handler sets bit 1 shifted left by the slot, so slot 5 sets 32 and slot 11 sets 2048;
     * unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledFlag((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeLaneTextFlag((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeLaneColorFlag((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeItemFlag((NavigationLaneAssistantRoadBinding) object, fieldId);
            case 4:
                return onChangeAlignmentFlag((LiveData<LaneAssistantPresenter.Alignment>) object, fieldId);
            case 5:
                return onChangeLaneListFlag((LiveData<ArrayList<LaneAssistantPresenter.SegmentInfo>>) object, fieldId);
            case 6:
                return onChangeLaneIndexFlag((LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeLaneTypeFlag((LiveData<Integer>) object, fieldId);
            case 8:
                return onChangeLaneAssistantFlag((NavigationLaneAssistantRoadBinding) object, fieldId);
            case 9:
                return onChangeVisibleFlag((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeLaneCountFlag((LiveData<Integer>) object, fieldId);
            case 11:
                return onChangeExpandedFlag((LiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeRoadFlag((NavigationLaneAssistantRoadBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the whole-object change id, marks the slot dirty and returns true; any other
     * field id is ignored and returns false. Every handler below follows this pattern with its own
     * bit.
     */
    public final boolean onChangeEnabledFlag(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLaneTextFlag(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLaneColorFlag(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemFlag(NavigationLaneAssistantRoadBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAlignmentFlag(LiveData<LaneAssistantPresenter.Alignment> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLaneListFlag(LiveData<ArrayList<LaneAssistantPresenter.SegmentInfo>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLaneIndexFlag(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLaneTypeFlag(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 128;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLaneAssistantFlag(NavigationLaneAssistantRoadBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLaneCountFlag(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 1024;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeExpandedFlag(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 2048;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRoadFlag(NavigationLaneAssistantRoadBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in a fixed order: take the flags, compute each value whose mask is dirty while
     * registering the LiveData it read, derive the road visibilities, write to views, then flush
     * the road bindings. A default such as VISIBLE or 0 is never written, because each write is
     * guarded by the same mask that guards its computation.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Any of the three sources may be null; then every LiveData derived from it is null, its
        // slot registration is dropped, and safeUnbox turns the missing value into false or 0.
        OverlayButtonsViewModel btnPresenter = this.mapBinding;
        LaneAssistantPresenter presenter = this.viewModel;
        ThemeViewModel toolbarBinding = this.toolbarBinding;

        // Mask 0x22001 is the full-refresh bit 0x20000 together with 0x2000 and the slot-0 bit 1.
        long autoCbFlags = dirtyFlags & 0x22001L;
        int rootLayoutVisibility;
        if (autoCbFlags != 0) {
            LiveData<Boolean> autoCbVisible;
            if (btnPresenter != null) {
                autoCbVisible = btnPresenter.getAutoCbVisible();
            } else {
                autoCbVisible = null;
            }
            // Registering here makes later changes of this LiveData call onFieldChange with slot
            // 0; a null LiveData drops any earlier registration for the slot.
            updateLiveDataRegistration(0, autoCbVisible);
            boolean autoCbVisibleValue = ViewDataBinding.safeUnbox(autoCbVisible != null ? autoCbVisible.getValue() : null);
            if (autoCbFlags != 0) {
                dirtyFlags |= autoCbVisibleValue ? 0x800000L : 0x400000L;
            }
            // Inverse logic: a true flag hides rootLayout, while false or a missing value leaves
            // it VISIBLE. For example, getAutoCbVisible holding true gives GONE, later passed to
            // setAnimatedVisibility with both slide animators.
            rootLayoutVisibility = autoCbVisibleValue ? View.GONE : View.VISIBLE;
        } else {
            rootLayoutVisibility = View.VISIBLE;
        }

        int visibleVisibility;
        boolean clearVisibleValue;
        ArrayList<LaneAssistantPresenter.SegmentInfo> laneListValue;
        // 0x38ef0 is exactly the union of the three inner masks 0x384e0, 0x28200 and 0x28810, so
        // when it is clear none of the presenter values is read.
        if ((dirtyFlags & 0x38ef0L) != 0) {
            // The lane list is re-read whenever populateLanes will run under mask 0x384e0,
            // including when only a theme color changed, because the lanes are rebuilt with both.
            if ((dirtyFlags & 0x384e0L) != 0) {
                LiveData<ArrayList<LaneAssistantPresenter.SegmentInfo>> laneList;
                if (presenter != null) {
                    laneList = presenter.getItems();
                } else {
                    laneList = null;
                }
                updateLiveDataRegistration(5, laneList);
                if (laneList != null) {
                    laneListValue = laneList.getValue();
                } else {
                    laneListValue = null;
                }
            } else {
                laneListValue = null;
            }
            long selectAllFlags = dirtyFlags & 0x28200L;
            if (selectAllFlags != 0) {
                LiveData<Boolean> selectAllEnabled;
                if (presenter != null) {
                    selectAllEnabled = presenter.getSelectAllEnabled();
                } else {
                    selectAllEnabled = null;
                }
                updateLiveDataRegistration(9, selectAllEnabled);
                boolean selectAllEnabledValue = ViewDataBinding.safeUnbox(selectAllEnabled != null ? selectAllEnabled.getValue() : null);
                if (selectAllFlags != 0) {
                    dirtyFlags |= selectAllEnabledValue ? 0x80000000L : 0x40000000L;
                }
                // Example: getSelectAllEnabled holding false or null gives GONE for both
                // buttonsLayout and rootView, and true gives VISIBLE.
                visibleVisibility = selectAllEnabledValue ? View.VISIBLE : View.GONE;
            } else {
                visibleVisibility = View.VISIBLE;
            }
            // 0x28810 covers slot 11 (clearVisible, bit 0x800) and slot 4 (alignment, bit 0x10),
            // so an alignment change also re-reads clearVisible.
            long clearVisibleFlags = dirtyFlags & 0x28810L;
            if (clearVisibleFlags != 0) {
                LiveData<Boolean> clearVisible;
                if (presenter != null) {
                    clearVisible = presenter.getClearVisible();
                } else {
                    clearVisible = null;
                }
                updateLiveDataRegistration(11, clearVisible);
                clearVisibleValue = ViewDataBinding.safeUnbox(clearVisible != null ? clearVisible.getValue() : null);
                if (clearVisibleFlags != 0) {
                    if (clearVisibleValue) {
                        // 0x2a000000 is the union of the three bits that enable the left, right
                        // and center comparisons below, so alignment is read only while
                        // clearVisible is true; 0x15000000 enables none of them.
                        dirtyFlags |= 0x2a000000L;
                    } else {
                        dirtyFlags |= 0x15000000L;
                    }
                }
            } else {
                clearVisibleValue = false;
            }
        } else {
            visibleVisibility = View.VISIBLE;
            clearVisibleValue = false;
            laneListValue = null;
        }

        int tintColorValue;
        int scrollbarColorValue;
        int accentColorValue;
        int buttonColorValue;
        int tabColorValue;
        // 0x384e6 is the union of the tint mask 0x30002, the scrollbar mask 0x30004 and the lane
        // mask 0x384e0; each color stays 0 when the ThemeViewModel is null or a value is missing.
        if ((dirtyFlags & 0x384e6L) != 0) {
            if ((dirtyFlags & 0x30002L) != 0) {
                LiveData<Integer> tintColor;
                if (toolbarBinding != null) {
                    tintColor = toolbarBinding.getTintColor();
                } else {
                    tintColor = null;
                }
                updateLiveDataRegistration(1, tintColor);
                tintColorValue = ViewDataBinding.safeUnbox(tintColor != null ? tintColor.getValue() : null);
            } else {
                tintColorValue = 0;
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                LiveData<Integer> scrollbarColor;
                if (toolbarBinding != null) {
                    scrollbarColor = toolbarBinding.getScrollbarColor();
                } else {
                    scrollbarColor = null;
                }
                updateLiveDataRegistration(2, scrollbarColor);
                scrollbarColorValue = ViewDataBinding.safeUnbox(scrollbarColor != null ? scrollbarColor.getValue() : null);
            } else {
                scrollbarColorValue = 0;
            }
            // Tab, accent and button colors are registered in slots 6, 7 and 10 and are always
            // read together, since populateLanes takes all three.
            if ((dirtyFlags & 0x384e0L) != 0) {
                LiveData<Integer> tabColor;
                LiveData<Integer> accentColor;
                LiveData<Integer> buttonColor;
                if (toolbarBinding != null) {
                    tabColor = toolbarBinding.getTabColor();
                    accentColor = toolbarBinding.getAccentColor();
                    buttonColor = toolbarBinding.getButtonColor();
                } else {
                    tabColor = null;
                    accentColor = null;
                    buttonColor = null;
                }
                updateLiveDataRegistration(6, tabColor);
                updateLiveDataRegistration(7, accentColor);
                updateLiveDataRegistration(10, buttonColor);
                Integer tabColorBoxed = tabColor != null ? tabColor.getValue() : null;
                Integer accentColorBoxed = accentColor != null ? accentColor.getValue() : null;
                Integer buttonColorBoxed = buttonColor != null ? buttonColor.getValue() : null;
                tabColorValue = ViewDataBinding.safeUnbox(tabColorBoxed);
                accentColorValue = ViewDataBinding.safeUnbox(accentColorBoxed);
                buttonColorValue = ViewDataBinding.safeUnbox(buttonColorBoxed);
            } else {
                accentColorValue = 0;
                buttonColorValue = 0;
                tabColorValue = 0;
            }
        } else {
            tintColorValue = 0;
            scrollbarColorValue = 0;
            accentColorValue = 0;
            buttonColorValue = 0;
            tabColorValue = 0;
        }

        boolean isRight;
        boolean isLeft;
        boolean isCenter;
        // Example: alignment set to RIGHT while clearVisible is true sets bit 0x10. clearVisible
        // is re-read and adds 0x2a000000, so alignment is read here and only isRight becomes true.
        if ((dirtyFlags & 0x2a000000L) != 0) {
            LiveData<LaneAssistantPresenter.Alignment> alignment;
            if (presenter != null) {
                alignment = presenter.getAlignment();
            } else {
                alignment = null;
            }
            updateLiveDataRegistration(4, alignment);
            LaneAssistantPresenter.Alignment alignmentValue;
            if (alignment != null) {
                alignmentValue = alignment.getValue();
            } else {
                alignmentValue = null;
            }
            // A null alignment, or a pass without the enabling bit, leaves the comparison false.
            if ((dirtyFlags & 0x8000000L) != 0 && alignmentValue != null) {
                isRight = alignmentValue.equals(LaneAssistantPresenter.Alignment.RIGHT);
            } else {
                isRight = false;
            }
            if ((dirtyFlags & 0x2000000L) != 0 && alignmentValue != null) {
                isLeft = alignmentValue.equals(LaneAssistantPresenter.Alignment.LEFT);
            } else {
                isLeft = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0 && alignmentValue != null) {
                isCenter = alignmentValue.equals(LaneAssistantPresenter.Alignment.CENTER);
            } else {
                isCenter = false;
            }
        } else {
            isCenter = false;
            isLeft = false;
            isRight = false;
        }

        // The roads are only shown while clearVisible is set, each for its own alignment.
        long roadFlags = dirtyFlags & 0x28810L;
        int leftRoadVisibility;
        int rightRoadVisibility;
        int centerRoadVisibility;
        if (roadFlags != 0) {
            // With clearVisible false, all three flags are forced false, so every road is hidden
            // whatever the alignment.
            if (!clearVisibleValue) {
                isLeft = false;
            }
            if (!clearVisibleValue) {
                isRight = false;
            }
            if (!clearVisibleValue) {
                isCenter = false;
            }
            if (roadFlags != 0) {
                dirtyFlags |= isLeft ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x28810L) != 0) {
                dirtyFlags |= isRight ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x28810L) != 0) {
                dirtyFlags |= isCenter ? 0x200000000L : 0x100000000L;
            }
            // Hidden left and right roads become GONE, but a hidden center road becomes INVISIBLE
            // and keeps its layout space. Continuing the RIGHT example: left GONE, right VISIBLE,
            // center INVISIBLE.
            leftRoadVisibility = isLeft ? View.VISIBLE : View.GONE;
            rightRoadVisibility = isRight ? View.VISIBLE : View.GONE;
            centerRoadVisibility = isCenter ? View.VISIBLE : View.INVISIBLE;
        } else {
            centerRoadVisibility = View.VISIBLE;
            leftRoadVisibility = View.VISIBLE;
            rightRoadVisibility = View.VISIBLE;
        }

        // buttonsLayout is tinted from the slot-1 color and rootView below from the slot-2 color,
        // each only when its own bit or a source change is pending.
        if ((dirtyFlags & 0x30002L) != 0) {
            ColorAdapter.setBackgroundTint(this.buttonsLayout, tintColorValue);
        }
        if ((dirtyFlags & 0x28200L) != 0) {
            this.buttonsLayout.setVisibility(visibleVisibility);
            this.rootView.setVisibility(visibleVisibility);
        }
        // populateLanes receives buttonsLayout, the list, a lane item layout and a lane count item
        // layout, plus the button, accent and tab colors; a null presenter or empty LiveData
        // passes a null list.
        if ((dirtyFlags & 0x384e0L) != 0) {
            LaneAssistantBindingAdapter.populateLanes(this.buttonsLayout, laneListValue, R.layout.navigation_lane_assistant_lane_item, R.layout.navigation_lane_assistant_lane_count_item, buttonColorValue, accentColorValue, tabColorValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            ColorAdapter.setBackgroundTint(this.rootView, scrollbarColorValue);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            // Both animators are inflated again on every pass that reaches this step, using the
            // root view's context.
            VisibilityAnimations.setAnimatedVisibility(this.rootLayout, rootLayoutVisibility, AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.full_scr_slide_in_top_lane_assistant), AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.full_scr_slide_out_top_lane_assistant));
        }
        // Mask 0x28000 (0x8000 with the full-refresh bit) hands the current presenter, possibly
        // null, to all three roads; 0x30000 (0x10000 with it) below does the same for the
        // ThemeViewModel.
        if ((dirtyFlags & 0x28000L) != 0) {
            this.firstButton.bindPrimary(presenter);
            this.secondButton.bindPrimary(presenter);
            this.thirdButton.bindPrimary(presenter);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            this.firstButton.bindSecondary(toolbarBinding);
            this.secondButton.bindSecondary(toolbarBinding);
            this.thirdButton.bindSecondary(toolbarBinding);
        }
        // Road order: firstButton shows the center road, secondButton the left one and thirdButton
        // the right one.
        if ((dirtyFlags & 0x28810L) != 0) {
            this.firstButton.getRoot().setVisibility(centerRoadVisibility);
            this.secondButton.getRoot().setVisibility(leftRoadVisibility);
            this.thirdButton.getRoot().setVisibility(rightRoadVisibility);
        }
        // Child passes run last so the roads work with the presenter, ThemeViewModel and
        // visibility just set on them.
        ViewDataBinding.executeBindingsOn(this.thirdButton);
        ViewDataBinding.executeBindingsOn(this.secondButton);
        ViewDataBinding.executeBindingsOn(this.firstButton);
    }

    /**
     * Accepts no variable id through this generic path and always returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
