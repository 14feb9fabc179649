/*
 * Connects an overlay of map navigation buttons to an OverlayButtonsViewModel and a ThemeViewModel
 * held in inherited fields. It pushes their LiveData values into view visibility, tint, stroke
 * color and icon rotation, and routes button clicks back to the view model. Each observed LiveData
 * has a local field id from 0 to 10. A change arrives through onFieldChange, which sets one bit in
 * mDirtyFlags, and requestRebind later leads to executeBindings. That pass takes and clears the
 * flags under the object lock, re-reads only the LiveData whose bits are set, re-registers their
 * observers and applies only the matching view updates; the first pass also wires click listeners
 * and enlarged touch areas.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.animation.AnimatorInflater;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.map.AccelerationSwitchView;
import pl.galnovex.common.view.RotatableImageButton;
import pl.galnovex.common.view.widget.DoubleTapImageButton;

/**
 * Implements both click callback interfaces itself, so each listener field forwards into
 * onItemClick or onItemLongClick with the numeric id it was built with.
 */
public class NavigationOverlayButtonsBinding extends BaseSpeedControlBinding implements ItemClickListener.ItemClickCallback, LongClickListener.Callback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding tag, mapped to their slot in the bindings array;
     * here only the acceleration switch, at slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.acceleration_switch, 6);
    }
    /**
     * Pending-change bitmask, read and written only inside synchronized(this). Bits 0x1 to 0x400
     * each stand for one observed LiveData and 0x4000 for a full pass. Starting at -1 marks
     * everything pending until the constructor's invalidateAll replaces it with 0x4000.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    /**
     * These listener objects are created once in the constructor and attached in the first full
     * pass; ids 1, 2, 3 and 5 go to onItemClick and id 4 goes to onItemLongClick.
     */
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final View.OnLongClickListener mLongCallback4;

    public NavigationOverlayButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 7-slot array with the layout's views,
        // using sViewsWithIds for slot 6; the second constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NavigationOverlayButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of local observable fields, matching the ids 0 to 10 handled in
        // onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (AccelerationSwitchView) bindings[6]
            , (View) bindings[5]
            , (DoubleTapImageButton) bindings[4]
            , (RotatableImageButton) bindings[2]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings relied on, now that each view is held in a
        // field; setRootTag then records this binding on the root view.
        rootView.setTag(null);
        doubleTapButton.setTag(null);
        rotatableButton.setTag(null);
        toggleButton.setTag(null);
        closeButton.setTag(null);
        containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        mLongCallback4 = new LongClickListener(this, 4);
        // Requests the first full pass; its 0x4000 bit attaches the listener fields created just
        // above, along with every value-driven update.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs into, the pending flags with 0x4000. Every mask tested in
     * executeBindings holds 0x4000 except the two built on derived bits, and those are reached
     * through branches that 0x4000 triggers. requestRebind schedules the pass rather than running
     * it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x4000 alone, means a pass is owed; the check runs under the lock
            // because executeBindings clears the field under the same lock.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Called when a LiveData registered under localFieldId changes; each cast matches the LiveData
     * type registered under that id in executeBindings. An unknown id returns false and schedules
     * no pass.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeCardColor((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeThemeWarningColor((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAutoCbVisible((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRotateEnabled((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelZoomLevel((LiveData<Float>) object, fieldId);
            case 5 :
                return onChangeViewModelOverlayVisible((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelNavigationHidden((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeThemeSuccessColor((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelDimmed((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeThemeErrorColor((LiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelPipDisabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method marks one dirty bit and returns true so a pass is scheduled; only
     * fieldId 0, the whole-value change a LiveData reports, counts. Bits: card color 0x1, warning
     * 0x2, auto checkbox 0x4, rotate 0x8, zoom 0x10, overlay 0x20, navigation hidden 0x40, success
     * 0x80, dimmed 0x100, error 0x200, pip 0x400.
     */
    public final boolean onChangeThemeCardColor(LiveData<Integer> ThemeCardColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeThemeWarningColor(LiveData<Integer> ThemeWarningColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAutoCbVisible(LiveData<Boolean> ViewModelAutoCbVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelRotateEnabled(LiveData<Boolean> ViewModelRotateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelZoomLevel(LiveData<Float> ViewModelZoomLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelOverlayVisible(LiveData<Boolean> ViewModelOverlayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelNavigationHidden(LiveData<Boolean> ViewModelNavigationHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeThemeSuccessColor(LiveData<Integer> ThemeSuccessColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDimmed(LiveData<Boolean> ViewModelDimmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeThemeErrorColor(LiveData<Integer> ThemeErrorColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelPipDisabled(LiveData<Boolean> ViewModelPipDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and zeroes mDirtyFlags under the lock, so a change that arrives mid-pass sets a
     * fresh bit and causes another pass instead of being lost. The rest works on the local copy,
     * which the pass extends with derived bits that carry a computed boolean into later branches.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into locals so every branch of this pass sees the same view model, active flag
        // and theme object.
        OverlayButtonsViewModel viewModel = viewModelRef;
        boolean isActive = this.isActive;
        ThemeViewModel contentBinding = this.contentBinding;
        float zoomRotation = 0.0F;
        boolean autoCbVisible;
        int rotateVisibility;
        boolean overlayVisible;
        int closeVisibility;
        int toggleVisibility;
        // 0x6d7d gathers every view-model bit, 0x4000 and the card color bit 0x1, so a card color
        // change also reruns the overlay branch below, whose derived bits in turn cause the card
        // color read.
        if ((dirtyFlags & 0x6d7dL) != 0L) {
            // 0x4c04 also holds the pip bit 0x400, so a pip change recomputes the auto checkbox
            // value first; a false result adds 0x20000, which gates the pip read further down.
            long autoCbFlags = dirtyFlags & 0x4c04L;
            if (autoCbFlags != 0L) {
                LiveData<Boolean> viewModelAutoCbVisible;
                if (viewModel != null) {
                    viewModelAutoCbVisible = viewModel.getAutoCbVisible();
                } else {
                    viewModelAutoCbVisible = null;
                }
                // Registering under id 2 makes later changes to this LiveData arrive in
                // onFieldChange as case 2, and passing null drops any earlier observer. A missing
                // view model or value unboxes to false.
                updateLiveDataRegistration(2, viewModelAutoCbVisible);
                autoCbVisible = ViewDataBinding.safeUnbox(viewModelAutoCbVisible != null ? viewModelAutoCbVisible.getValue() : null);
                if (autoCbFlags != 0L) {
                    if (autoCbVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                autoCbVisible = false;
            }
            long rotateFlags = dirtyFlags & 0x4808L;
            if (rotateFlags != 0L) {
                LiveData<Boolean> viewModelRotateEnabled;
                if (viewModel != null) {
                    viewModelRotateEnabled = viewModel.getRotateEnabled();
                } else {
                    viewModelRotateEnabled = null;
                }
                updateLiveDataRegistration(3, viewModelRotateEnabled);
                boolean rotateEnabled = ViewDataBinding.safeUnbox(viewModelRotateEnabled != null ? viewModelRotateEnabled.getValue() : null);
                if (rotateFlags != 0L) {
                    dirtyFlags |= rotateEnabled ? 0x10000L : 0x8000L;
                }
                // rotateEnabled false gives INVISIBLE rather than GONE, so the button keeps its
                // layout space; true gives VISIBLE.
                if (!rotateEnabled) {
                    rotateVisibility = View.INVISIBLE;
                } else {
                    rotateVisibility = View.VISIBLE;
                }
            } else {
                // The 0 placeholder equals View.VISIBLE but is never applied, because the setter
                // below runs under the same 0x4808 mask, a subset of the outer mask.
                rotateVisibility = 0;
            }
            if ((dirtyFlags & 0x4810L) != 0L) {
                LiveData<Float> viewModelZoomLevel;
                if (viewModel != null) {
                    viewModelZoomLevel = viewModel.getZoomLevel();
                } else {
                    viewModelZoomLevel = null;
                }
                updateLiveDataRegistration(4, viewModelZoomLevel);
                // The zoom value plus 45 becomes the icon rotation; for example zoom 10.0 gives
                // 55.0, and a missing value unboxes to 0 and gives 45.0.
                zoomRotation = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(viewModelZoomLevel != null ? viewModelZoomLevel.getValue() : null) + 45.0F);
            }
            // Visible adds 0x4000000 and hidden adds 0x2000000; either bit makes the card color
            // block run, and only 0x2000000 asks for the translucent variant. 0x6821 holds the
            // card color bit, so a theme change redoes this.
            long overlayFlags = dirtyFlags & 0x6821L;
            if (overlayFlags != 0L) {
                LiveData<Boolean> viewModelOverlayVisible;
                if (viewModel != null) {
                    viewModelOverlayVisible = viewModel.getOverlayVisible();
                } else {
                    viewModelOverlayVisible = null;
                }
                updateLiveDataRegistration(5, viewModelOverlayVisible);
                overlayVisible = ViewDataBinding.safeUnbox(viewModelOverlayVisible != null ? viewModelOverlayVisible.getValue() : null);
                if (overlayFlags != 0L) {
                    if (overlayVisible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                overlayVisible = false;
            }
            long navigationFlags = dirtyFlags & 0x4840L;
            if (navigationFlags != 0L) {
                LiveData<Boolean> viewModelNavigationHidden;
                if (viewModel != null) {
                    viewModelNavigationHidden = viewModel.getNavigationHidden();
                } else {
                    viewModelNavigationHidden = null;
                }
                updateLiveDataRegistration(6, viewModelNavigationHidden);
                boolean navigationHidden = ViewDataBinding.safeUnbox(viewModelNavigationHidden != null ? viewModelNavigationHidden.getValue() : null);
                if (navigationFlags != 0L) {
                    dirtyFlags |= navigationHidden ? 0x100000L : 0x80000L;
                }
                // The close button is VISIBLE exactly when navigationHidden holds true, otherwise
                // INVISIBLE.
                if (!navigationHidden) {
                    closeVisibility = View.INVISIBLE;
                } else {
                    closeVisibility = View.VISIBLE;
                }
            } else {
                closeVisibility = 0;
            }
            long dimmedFlags = dirtyFlags & 0x4900L;
            if (dimmedFlags != 0L) {
                LiveData<Boolean> viewModelDimmed;
                if (viewModel != null) {
                    viewModelDimmed = viewModel.getDimmed();
                } else {
                    viewModelDimmed = null;
                }
                updateLiveDataRegistration(8, viewModelDimmed);
                boolean dimmed = ViewDataBinding.safeUnbox(viewModelDimmed != null ? viewModelDimmed.getValue() : null);
                if (dimmedFlags != 0L) {
                    dirtyFlags |= dimmed ? 0x400000L : 0x200000L;
                }
                // Unlike the rotatable and close buttons, the toggle button becomes GONE when not
                // dimmed, so it gives up its layout space.
                toggleVisibility = dimmed ? View.VISIBLE : View.GONE;
            } else {
                toggleVisibility = 0;
            }
        } else {
            zoomRotation = 0.0F;
            overlayVisible = false;
            rotateVisibility = 0;
            autoCbVisible = false;
            closeVisibility = 0;
            toggleVisibility = 0;
        }
        // Recomputed on 0x4000 or 0x1000: isActive true gives INVISIBLE and false gives GONE, so
        // whenever this value is applied the root is never made VISIBLE.
        long activeFlags = dirtyFlags & 0x5000L;
        int rootVisibility;
        if (activeFlags != 0L) {
            if (activeFlags != 0L) {
                dirtyFlags |= isActive ? 0x10000000L : 0x8000000L;
            }
            rootVisibility = isActive ? View.INVISIBLE : View.GONE;
        } else {
            rootVisibility = 0;
        }
        int warningColor;
        int successColor;
        int errorColor;
        // 0x6282 gathers the warning, success and error bits with 0x4000; each color is re-read
        // only under its own mask, and a missing theme or value unboxes to 0.
        if ((dirtyFlags & 0x6282L) != 0L) {
            if ((dirtyFlags & 0x6002L) != 0L) {
                LiveData<Integer> themeWarningColor;
                if (contentBinding != null) {
                    themeWarningColor = contentBinding.getWarningColor();
                } else {
                    themeWarningColor = null;
                }
                // Feeds only the double-tap button's stroke color below, under the same 0x6002
                // mask.
                updateLiveDataRegistration(1, themeWarningColor);
                warningColor = ViewDataBinding.safeUnbox(themeWarningColor != null ? themeWarningColor.getValue() : null);
            } else {
                warningColor = 0;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                LiveData<Integer> themeSuccessColor;
                if (contentBinding != null) {
                    themeSuccessColor = contentBinding.getSuccessColor();
                } else {
                    themeSuccessColor = null;
                }
                // Feeds the tint of the rotatable, toggle and close buttons below, under the same
                // 0x6080 mask.
                updateLiveDataRegistration(7, themeSuccessColor);
                successColor = ViewDataBinding.safeUnbox(themeSuccessColor != null ? themeSuccessColor.getValue() : null);
            } else {
                successColor = 0;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                LiveData<Integer> themeErrorColor;
                if (contentBinding != null) {
                    themeErrorColor = contentBinding.getErrorColor();
                } else {
                    themeErrorColor = null;
                }
                // Feeds the stroke color of the rotatable, toggle and close buttons below, under
                // the same 0x6200 mask.
                updateLiveDataRegistration(9, themeErrorColor);
                errorColor = ViewDataBinding.safeUnbox(themeErrorColor != null ? themeErrorColor.getValue() : null);
            } else {
                errorColor = 0;
            }
        } else {
            successColor = 0;
            errorColor = 0;
            warningColor = 0;
        }
        Integer themeCardColorValue;
        int translucentCardColor;
        // Reached only through the derived overlay bits, so the card color is read whenever
        // overlay visibility was recomputed; the value stays boxed because the opaque tint uses it
        // directly.
        if ((dirtyFlags & 0x6000000L) != 0L) {
            LiveData<Integer> themeCardColor;
            if (contentBinding != null) {
                themeCardColor = contentBinding.getCardColor();
            } else {
                themeCardColor = null;
            }
            updateLiveDataRegistration(0, themeCardColor);
            if (themeCardColor != null) {
                themeCardColorValue = themeCardColor.getValue();
            } else {
                themeCardColorValue = null;
            }
            // Only a hidden overlay passes the card color and 0.6F to
            // ColorUtils.withAlphaFraction; for a visible overlay this is skipped and
            // translucentCardColor stays 0.
            if ((dirtyFlags & 0x2000000L) != 0L) {
                translucentCardColor = ColorUtils.withAlphaFraction(ViewDataBinding.safeUnbox(themeCardColorValue), 0.6F);
            } else {
                translucentCardColor = 0;
            }
        } else {
            translucentCardColor = 0;
            themeCardColorValue = null;
        }
        boolean containerHidden;
        // getPipDisabled is read and observed only on the 0x20000 branch. The container ends up
        // VISIBLE only when the auto checkbox is hidden and getPipDisabled holds true. For example,
        // auto false and pip true gives VISIBLE, while auto true gives GONE.
        if ((dirtyFlags & 0x20000L) != 0L) {
            LiveData<Boolean> viewModelPipDisabled;
            if (viewModel != null) {
                viewModelPipDisabled = viewModel.getPipDisabled();
            } else {
                viewModelPipDisabled = null;
            }
            updateLiveDataRegistration(10, viewModelPipDisabled);
            containerHidden = !ViewDataBinding.safeUnbox(viewModelPipDisabled != null ? viewModelPipDisabled.getValue() : null);
        } else {
            containerHidden = false;
        }
        // Same mask as the auto checkbox read above, so autoCbVisible was computed in this pass
        // rather than left at its default.
        long containerFlags = dirtyFlags & 0x4c04L;
        int containerVisibility;
        if (containerFlags != 0L) {
            if (autoCbVisible) {
                containerHidden = true;
            }
            if (containerFlags != 0L) {
                dirtyFlags |= containerHidden ? 0x1000000L : 0x800000L;
            }
            containerVisibility = containerHidden ? View.GONE : View.VISIBLE;
        } else {
            containerVisibility = 0;
        }
        long tintFlags = dirtyFlags & 0x6821L;
        // Visible overlay uses the opaque card color, hidden uses the translucent one. 0x6821 lies
        // within the outer mask, so the overlay branch and then the card color block both ran this
        // pass and both values are current.
        int doubleTapTint = tintFlags != 0L ? ViewDataBinding.safeUnbox(Integer.valueOf(overlayVisible ? themeCardColorValue.intValue() : translucentCardColor)) : 0;
        if ((dirtyFlags & 0x5000L) != 0L) {
            rootView.setVisibility(rootVisibility);
        }
        if (tintFlags != 0L) {
            ImageViewExtKt.setTint(this.doubleTapButton, doubleTapTint);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            ColorAdapter.setStrokeColor(this.doubleTapButton, warningColor);
        }
        // 0x4000 is set by invalidateAll(): one-time setup of touch areas and click listeners
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Each expandTouchArea call reads four dimension resources from the button's own
            // resources; the double-tap button uses the start and end margins plus its own above
            // and below distances, while each small button uses one horizontal and one vertical
            // distance on opposite sides.
            View doubleTapButton = this.doubleTapButton;
            TouchDelegateUtils.expandTouchArea(doubleTapButton, doubleTapButton.getResources().getDimension(R.dimen.navigation_overlay_buttons_start_margin),
                    this.doubleTapButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_big_bottom_above_touch_delegate_distance),
                    this.doubleTapButton.getResources().getDimension(R.dimen.navigation_overlay_buttons_end_margin),
                    this.doubleTapButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_big_bottom_below_touch_delegate_distance));
            // Click listeners are attached only in this block: mCallback2 on the rotatable button,
            // mCallback1 on the toggle and, further down, mCallback3 plus the long-click
            // mLongCallback4 on the close button.
            this.rotatableButton.setOnClickListener(mCallback2);
            View rotatableButton = this.rotatableButton;
            TouchDelegateUtils.expandTouchArea(rotatableButton,
                    rotatableButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_horizontal_touch_delegate_distance),
                    this.rotatableButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_vertical_touch_delegate_distance),
                    this.rotatableButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_horizontal_touch_delegate_distance),
                    this.rotatableButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_vertical_touch_delegate_distance));
            toggleButton.setOnClickListener(mCallback1);
            View view = toggleButton;
            TouchDelegateUtils.expandTouchArea(view,
                    view.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_horizontal_touch_delegate_distance),
                    toggleButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_vertical_touch_delegate_distance),
                    toggleButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_horizontal_touch_delegate_distance),
                    toggleButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_vertical_touch_delegate_distance));
            this.closeButton.setOnClickListener(mCallback3);
            this.closeButton.setOnLongClickListener(mLongCallback4);
            View closeButton = this.closeButton;
            TouchDelegateUtils.expandTouchArea(closeButton,
                    closeButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_horizontal_touch_delegate_distance),
                    this.closeButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_vertical_touch_delegate_distance),
                    this.closeButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_horizontal_touch_delegate_distance),
                    this.closeButton.getResources()
                    .getDimension(R.dimen.navigation_overlay_buttons_btn_small_vertical_touch_delegate_distance));
        }
        if ((dirtyFlags & 0x4820L) != 0L) {
            // The double-tap listener is set again whenever overlay visibility changes, passing
            // mCallback5 together with the current overlayVisible.
            ViewAdapter.setDoubleTapListener(this.doubleTapButton, mCallback5, overlayVisible);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            ColorAdapter.setStrokeColor(this.rotatableButton, errorColor);
            ColorAdapter.setStrokeColor(toggleButton, errorColor);
            ColorAdapter.setStrokeColor(this.closeButton, errorColor);
        }
        if ((dirtyFlags & 0x4810L) != 0L) {
            this.rotatableButton.setSrcRotation(zoomRotation);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            ImageViewExtKt.setTint(this.rotatableButton, successColor);
            ImageViewExtKt.setTint(toggleButton, successColor);
            ImageViewExtKt.setTint(this.closeButton, successColor);
        }
        if ((dirtyFlags & 0x4808L) != 0L) {
            // Each call loads fresh on and off animators; a button is touched only when its own
            // visibility bit or 0x4000 is set.
            VisibilityAnimations.setAnimatedVisibility(this.rotatableButton, rotateVisibility, AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.map_button_on),
                    AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.map_button_off));
        }
        if ((dirtyFlags & 0x4900L) != 0L) {
            VisibilityAnimations.setAnimatedVisibility(toggleButton, toggleVisibility, AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.map_button_on),
                    AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.map_button_off));
        }
        if ((dirtyFlags & 0x4840L) != 0L) {
            VisibilityAnimations.setAnimatedVisibility(this.closeButton, closeVisibility, AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.map_button_on),
                    AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.map_button_off));
        }
        if ((dirtyFlags & 0x4c04L) != 0L) {
            // The container uses slide-in and slide-out animators instead of the button on/off
            // pair, and shares mask 0x4c04 with the auto checkbox and pip reads.
            VisibilityAnimations.setAnimatedVisibility(containerLayout, containerVisibility, AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_in_left),
                    AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_out_left));
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, View view) {
        // Ids match the listener fields: 1 from the toggle button, 2 the rotatable button, 3 the
        // close button and 5 the double-tap listener. With no view model bound each click is
        // ignored.
        switch(id) {
            case 1: {
                OverlayButtonsViewModel viewModel = viewModelRef;
                if (viewModel != null) {
                    viewModel.markInitialized();
                }
                break;
            }
            case 2: {
                OverlayButtonsViewModel viewModel = viewModelRef;
                if (viewModel != null) {
                    viewModel.requestRefresh();
                }
                break;
            }
            case 3: {
                OverlayButtonsViewModel viewModel = viewModelRef;
                if (viewModel != null) {
                    viewModel.showPrompt();
                }
                break;
            }
            case 5: {
                OverlayButtonsViewModel viewModel = viewModelRef;
                if (viewModel != null) {
                    viewModel.dispose();
                }
                break;
            }
        }
    }
    /**
     * Only mLongCallback4 on the close button is built for long clicks, so the id is not checked;
     * tryRefresh's result is returned to the listener, and with no view model the result is false.
     */
    @Override
    public final boolean onItemLongClick(int flag, View view) {
        OverlayButtonsViewModel viewModel = viewModelRef;
        if (viewModel != null) {
            return viewModel.tryRefresh();
        }
        return false;
    }

    /**
     * Accepts no variable ids and always returns false; the view model, active flag and theme are
     * read from inherited fields instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
