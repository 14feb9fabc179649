/*
 * Keeps a layout's views in step with two sources: colors from a ThemeViewModel held in viewState,
 * and text and visibility from a CarSearchViewModel held in viewModel. Each observed LiveData has
 * a local id from 0 to 13. A change arrives through onFieldChange, which sets bit 1 << id in
 * mDirtyFlags. executeBindings then takes and clears those bits, re-reads and re-registers only
 * the affected LiveData, and writes the values to the views. The constructor creates nine click
 * listeners, each carrying an index that onItemClick routes to a view model method, and ends with
 * invalidateAll so the first pass applies every value and attaches those listeners.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.animation.AnimatorInflater;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import pl.galnovex.automapa.R;

public class PointOptionsBarBinding extends FragmentBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * Null because the layout has no included layouts.
     */
    public static final DataBindingBase.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag: imgShadow goes to slot 13 and
     * guideHorizontalSplit to slot 14 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener mCallbackIcon;
    public final View.OnClickListener mCallbackLocation;
    public final View.OnClickListener mCallbackMenu;
    public final View.OnClickListener mCallbackSound;
    public final View.OnClickListener mCallbackShare;
    public final View.OnClickListener mCallbackInfo;
    public final View.OnClickListener mCallbackFavorite;
    public final View.OnClickListener mCallbackAddFavorite;
    public final View.OnClickListener mCallbackMore;
    /**
     * Bits 0–13 mark the LiveData with the matching local id, and bit 16 (0x10000) marks a full
     * rebind. The value starts as -1 (all bits set) until the constructor's invalidateAll
     * overwrites it.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgShadow, 13);
        sViewsWithIds.put(R.id.guideHorizontalSplit, 14);
    }

    public PointOptionsBarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array: the root at 0, tagged views at 1–12, and the two
        // id-mapped views at 13 and 14.
        this(bindingComponent, root, DataBindingBase.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public PointOptionsBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed on matches the local field ids 0 through 13 that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 14, (View) bindings[1], (View) bindings[9], (ImageView) bindings[2], (View) bindings[11], (MaterialButton) bindings[7], (MaterialButton) bindings[8], (ImageView) bindings[3], (View) bindings[12], (Button) bindings[4], (View) bindings[10], (Guideline) bindings[14], (ImageView) bindings[5], (AppCompatImageView) bindings[13], (ConstraintLayout) bindings[0], (TextView) bindings[6], null);
        // Clears the tags that mapBindings used to find each view.
        this.backgroundView.setTag(null);
        this.overlayView.setTag(null);
        this.thumbnail.setTag(null);
        this.shadowView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        this.contentView.setTag(null);
        this.actionButton.setTag(null);
        this.toolbarView.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The number given to each listener is the index that onItemClick switches on.
        // executeBindings attaches these listeners to views only in its 0x10000 block.
        this.mCallbackIcon = new ItemClickListener(this, 7);
        this.mCallbackLocation = new ItemClickListener(this, 3);
        this.mCallbackMenu = new ItemClickListener(this, 8);
        this.mCallbackSound = new ItemClickListener(this, 4);
        this.mCallbackShare = new ItemClickListener(this, 9);
        this.mCallbackInfo = new ItemClickListener(this, 5);
        this.mCallbackFavorite = new ItemClickListener(this, 1);
        this.mCallbackAddFavorite = new ItemClickListener(this, 6);
        this.mCallbackMore = new ItemClickListener(this, 2);
        // Sets the full-rebind bit so the first pass computes every value and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them. 0x10000 is part of every mask tested in
            // executeBindings, so this one bit makes every block run on the next pass.
            this.mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a single LiveData bit, means a pass is still owed.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which executeBindings registered the LiveData. The handler
        // for id n sets bit 1 << n; for example, id 5 (highlight color) sets 32. A true result
        // reports that the binding is dirty, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlag0((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelFlag1((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelFlag2((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelFlag3((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelFlag4((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelFlag5((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelFlag6((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelFlag7((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelFlag8((LiveData) object, fieldId);
            case 9:
                return onChangeViewModelFlag9((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelFlag10((LiveData) object, fieldId);
            case 11:
                return onChangeViewModelFlag11((LiveData) object, fieldId);
            case 12:
                return onChangeViewModelFlag12((LiveData) object, fieldId);
            case 13:
                return onChangeViewModelFlag13((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFlag0(LiveData<Integer> viewModel, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the bit. Other ids leave the
        // flags untouched and return false. The handlers below follow the same pattern with their
        // own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFlag1(LiveData<Integer> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelFlag2(LiveData<String> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewModelFlag3(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelFlag4(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelFlag5(LiveData<Integer> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeViewModelFlag6(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeViewModelFlag7(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelFlag8(LiveData<Integer> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelFlag9(LiveData<Integer> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    public final boolean onChangeViewModelFlag10(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelFlag11(LiveData<Integer> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelFlag12(LiveData<Integer> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    public final boolean onChangeViewModelFlag13(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change that arrives during this
            // pass sets new bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Theme colors are read from viewState, and text and visibility from viewModel. A null
        // holder makes every LiveData below null, so the values fall back to 0, false or null.
        ThemeViewModel uiState = this.viewState;
        CarSearchViewModel viewModel = this.viewModel;
        int navigationColor;
        int iconTintColor;
        int pointIconColor;
        int secondaryButtonColor;
        Integer backgroundColor;
        int foregroundColor;
        int rippleColor;
        Integer rippleColorValue;
        // 0x15b23 is the union of the theme masks below: bits 16 and 14 plus LiveData bits 0, 1,
        // 5, 8, 9, 11 and 12. Each inner mask is 0x14000 plus one LiveData bit; for example,
        // 0x14001 covers the ripple color from id 0.
        if ((0x15b23L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x14001L) != 0L) {
                LiveData<Integer> liveDataRippleColor = uiState != null ? uiState.getRippleColor() : null;
                // Points observer id 0 at the current LiveData, or drops the observer when it is
                // null, so later emissions reach onChangeViewModelFlag0.
                updateLiveDataRegistration(0, liveDataRippleColor);
                rippleColorValue = liveDataRippleColor != null ? liveDataRippleColor.getValue() : null;
                // safeUnbox turns a null value into 0, so an unset ripple color becomes 0.
                rippleColor = ViewDataBinding.safeUnbox(rippleColorValue);
            } else {
                // These defaults never reach the views. Each value is written only under the same
                // mask used to compute it, so changing one mask means changing its apply block
                // below to match.
                rippleColor = 0;
                rippleColorValue = null;
            }
            if ((dirtyFlags & 0x14002L) != 0L) {
                LiveData<Integer> liveDataNavigationColor = uiState != null ? uiState.getNavigationColor() : null;
                updateLiveDataRegistration(1, liveDataNavigationColor);
                navigationColor = ViewDataBinding.safeUnbox(liveDataNavigationColor != null ? liveDataNavigationColor.getValue() : null);
            } else {
                navigationColor = 0;
            }
            if ((dirtyFlags & 0x14020L) != 0L) {
                LiveData<Integer> liveDataIconTintColor = uiState != null ? uiState.getHighlightColor() : null;
                updateLiveDataRegistration(5, liveDataIconTintColor);
                iconTintColor = ViewDataBinding.safeUnbox(liveDataIconTintColor != null ? liveDataIconTintColor.getValue() : null);
            } else {
                iconTintColor = 0;
            }
            if ((dirtyFlags & 0x14100L) != 0L) {
                LiveData<Integer> liveDataPointIconColor = uiState != null ? uiState.getTabColor() : null;
                updateLiveDataRegistration(8, liveDataPointIconColor);
                pointIconColor = ViewDataBinding.safeUnbox(liveDataPointIconColor != null ? liveDataPointIconColor.getValue() : null);
            } else {
                pointIconColor = 0;
            }
            if ((dirtyFlags & 0x14200L) != 0L) {
                LiveData<Integer> liveDataSecondaryButtonColor = uiState != null ? uiState.getAccentColor() : null;
                updateLiveDataRegistration(9, liveDataSecondaryButtonColor);
                secondaryButtonColor = ViewDataBinding.safeUnbox(liveDataSecondaryButtonColor != null ? liveDataSecondaryButtonColor.getValue() : null);
            } else {
                secondaryButtonColor = 0;
            }
            if ((dirtyFlags & 0x14800L) != 0L) {
                LiveData<Integer> liveDataBackgroundColor = uiState != null ? uiState.getBackgroundColor() : null;
                updateLiveDataRegistration(11, liveDataBackgroundColor);
                // Kept boxed, unlike the other colors, so a null value reaches toColorDrawable
                // instead of becoming 0.
                backgroundColor = liveDataBackgroundColor != null ? liveDataBackgroundColor.getValue() : null;
            } else {
                backgroundColor = null;
            }
            if ((dirtyFlags & 0x15000L) != 0L) {
                LiveData<Integer> liveDataForegroundColor = uiState != null ? uiState.getMenuColor() : null;
                updateLiveDataRegistration(12, liveDataForegroundColor);
                foregroundColor = ViewDataBinding.safeUnbox(liveDataForegroundColor != null ? liveDataForegroundColor.getValue() : null);
            } else {
                foregroundColor = 0;
            }
        } else {
            foregroundColor = 0;
            navigationColor = 0;
            iconTintColor = 0;
            pointIconColor = 0;
            secondaryButtonColor = 0;
            rippleColor = 0;
            rippleColorValue = null;
            backgroundColor = null;
        }
        boolean favoriteVisible;
        boolean titleVisible;
        boolean addStartVisible;
        boolean targetVisible;
        int buttonsVisibility;
        boolean addToRouteVisible;
        String titleText;
        // 0x1a4dc is the union of the view-model masks: bits 16, 15 and 13 plus LiveData bits 2,
        // 3, 4, 6, 7 and 10. Each inner mask is 0x18000 plus one LiveData bit, except the
        // buttons-ready mask, which is 0x1a000.
        if ((dirtyFlags & 0x1a4dcL) != 0L) {
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData<String> titleTextLive = viewModel != null ? viewModel.getTitleTextLive() : null;
                updateLiveDataRegistration(2, titleTextLive);
                titleText = titleTextLive != null ? titleTextLive.getValue() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData<Boolean> favoriteVisibleLive = viewModel != null ? viewModel.getFavoriteVisibleLive() : null;
                updateLiveDataRegistration(3, favoriteVisibleLive);
                favoriteVisible = ViewDataBinding.safeUnbox(favoriteVisibleLive != null ? favoriteVisibleLive.getValue() : null);
            } else {
                favoriteVisible = false;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData<Boolean> targetVisibleLive = viewModel != null ? viewModel.getTargetVisibleLive() : null;
                updateLiveDataRegistration(4, targetVisibleLive);
                targetVisible = ViewDataBinding.safeUnbox(targetVisibleLive != null ? targetVisibleLive.getValue() : null);
            } else {
                targetVisible = false;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                LiveData<Boolean> titleVisibleLive = viewModel != null ? viewModel.getTitleVisibleLive() : null;
                updateLiveDataRegistration(6, titleVisibleLive);
                titleVisible = ViewDataBinding.safeUnbox(titleVisibleLive != null ? titleVisibleLive.getValue() : null);
            } else {
                titleVisible = false;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                LiveData<Boolean> addStartVisibleLive = viewModel != null ? viewModel.getAddStartVisibleLive() : null;
                updateLiveDataRegistration(7, addStartVisibleLive);
                addStartVisible = ViewDataBinding.safeUnbox(addStartVisibleLive != null ? addStartVisibleLive.getValue() : null);
            } else {
                addStartVisible = false;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                LiveData<Boolean> addToRouteVisibleLive = viewModel != null ? viewModel.getAddToRouteVisibleLive() : null;
                updateLiveDataRegistration(10, addToRouteVisibleLive);
                addToRouteVisible = ViewDataBinding.safeUnbox(addToRouteVisibleLive != null ? addToRouteVisibleLive.getValue() : null);
            } else {
                addToRouteVisible = false;
            }
            long buttonsReadyFlags = dirtyFlags & 0x1a000L;
            if (buttonsReadyFlags != 0L) {
                LiveData<Boolean> buttonsReadyLive = viewModel != null ? viewModel.getButtonsReadyLive() : null;
                updateLiveDataRegistration(13, buttonsReadyLive);
                boolean buttonsReady = ViewDataBinding.safeUnbox(buttonsReadyLive != null ? buttonsReadyLive.getValue() : null);
                // 0 and 8 are View.VISIBLE and View.GONE. A null ready value unboxes to false, so
                // rootLayout is hidden.
                buttonsVisibility = buttonsReady ? 0 : 8;
                // Remember which visibility branch was taken
                dirtyFlags = buttonsReadyFlags != 0L ? dirtyFlags | (buttonsReady ? 262144L : 131072L) : dirtyFlags;
            } else {
                buttonsVisibility = 0;
            }
        } else {
            favoriteVisible = false;
            buttonsVisibility = 0;
            addToRouteVisible = false;
            titleVisible = false;
            addStartVisible = false;
            targetVisible = false;
            titleText = null;
        }
        if ((dirtyFlags & 0x14800L) != 0L) {
            // A null background color is passed through to toColorDrawable as is.
            ViewAdapter.setBackground(this.backgroundView, ColorUtils2.toColorDrawable(backgroundColor));
        }
        // The menu color sets the text color of overlayView, shadowView and toolbarView. It also
        // tints the drawables on thumbnail and iconView.
        if ((dirtyFlags & 0x15000L) != 0L) {
            ((AppCompatButton) this.overlayView).setTextColor(foregroundColor);
            ColorAdapter.setTintedDrawable(this.thumbnail, foregroundColor, "@drawable/ic_favfull");
            ((AppCompatButton) this.shadowView).setTextColor(foregroundColor);
            ColorAdapter.setTintedDrawable(this.iconView, foregroundColor, "@drawable/ic_more_horizontal_back");
            ((AppCompatButton) this.toolbarView).setTextColor(foregroundColor);
        }
        if ((dirtyFlags & 0x14001L) != 0L) {
            // rippleColor is the unboxed int, used for the background tints. rippleColorValue
            // keeps the boxed value for the two icon-tint color state lists.
            ColorAdapter.setBackgroundTint((AppCompatButton) this.overlayView, rippleColor);
            ColorAdapter.setBackgroundTint((AppCompatButton) this.shadowView, rippleColor);
            this.primaryButton.setIconTint(ColorUtils2.toColorStateList(rippleColorValue));
            this.secondaryButton.setIconTint(ColorUtils2.toColorStateList(rippleColorValue));
            ColorAdapter.setBackgroundTint((AppCompatButton) this.toolbarView, rippleColor);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((AppCompatButton) this.overlayView, addStartVisible);
        }
        // Only the full-rebind bit reaches this block, because no LiveData bit is part of 0x10000.
        // Listeners and touch areas are therefore set once for each invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0L) {
            ((AppCompatButton) this.overlayView).setOnClickListener(this.mCallbackAddFavorite);
            this.thumbnail.setOnClickListener(this.mCallbackFavorite);
            View thumbnail = this.thumbnail;
            // Grows the thumbnail's touch area by the same distance on every side, read from a
            // dimension resource.
            TouchDelegateUtils.expandTouchAreaUniform(thumbnail, thumbnail.getResources().getDimension(R.dimen.navigation_point_options_bar_add_to_favorites_button_touch_delegate_distance));
            ((AppCompatButton) this.shadowView).setOnClickListener(this.mCallbackMenu);
            this.primaryButton.setOnClickListener(this.mCallbackSound);
            this.secondaryButton.setOnClickListener(this.mCallbackInfo);
            this.iconView.setOnClickListener(this.mCallbackMore);
            View view = this.iconView;
            TouchDelegateUtils.expandTouchAreaUniform(view, view.getResources().getDimension(R.dimen.navigation_point_options_bar_menu_button_touch_delegate_distance));
            ((AppCompatButton) this.contentView).setOnClickListener(this.mCallbackShare);
            this.actionButton.setOnClickListener(this.mCallbackLocation);
            View view1 = this.actionButton;
            // actionButton gets four separate distances, read in order left, above, right and
            // below.
            TouchDelegateUtils.expandTouchArea(view1, view1.getResources().getDimension(R.dimen.navigation_current_location_left_touch_delegate_distance), this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_above_touch_delegate_distance), this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_right_touch_delegate_distance), this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_below_touch_delegate_distance));
            ((AppCompatButton) this.toolbarView).setOnClickListener(this.mCallbackIcon);
        }
        if ((dirtyFlags & 0x14020L) != 0L) {
            // The highlight color tints thumbnail and iconView and also sets the color of
            // titleText.
            ImageViewExtKt.setTint(this.thumbnail, iconTintColor);
            ImageViewExtKt.setTint(this.iconView, iconTintColor);
            this.titleText.setTextColor(iconTintColor);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((AppCompatButton) this.shadowView, addToRouteVisible);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            // Uses setVisibleOrInvisible, unlike the setVisibleOrGone calls used for the other
            // buttons.
            ViewExtensionsKt.setVisibleOrInvisible(this.primaryButton, favoriteVisible);
        }
        if ((dirtyFlags & 0x14002L) != 0L) {
            ((AppCompatButton) this.contentView).setTextColor(navigationColor);
        }
        if ((dirtyFlags & 0x14200L) != 0L) {
            ColorAdapter.setBackgroundTint((AppCompatButton) this.contentView, secondaryButtonColor);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((AppCompatButton) this.toolbarView, targetVisible);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            // One flag shows or hides both the point logo and the title text.
            ViewExtensionsKt.setVisibleOrGone(this.logoImage, titleVisible);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0x14100L) != 0L) {
            ColorAdapter.setTintedDrawable(this.logoImage, pointIconColor, "@drawable/ic_point");
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            // New slide-in and slide-out animators are loaded every time this block runs. They are
            // passed along with the visibility taken from buttonsReady.
            VisibilityAnimations.setAnimatedVisibility(this.rootLayout, buttonsVisibility, AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_in_bottom), AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_out_bottom));
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            // The title may be null when the view model or its LiveData is null.
            TextViewHelper.setTextIfChanged(this.titleText, titleText);
        }
    }

    @Override
    public final void onItemClick(int index, View v) {
        CarSearchViewModel viewModel;
        switch (index) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateFavoriteParams();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateFavoriteDialogParams();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestDismiss();
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.handleSearchType();
                    return;
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRouteConfirmed();
                    return;
                }
                return;
            case 6:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateActionLabel();
                    return;
                }
                return;
            case 7:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.notifySelected();
                    return;
                }
                return;
            case 8:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.confirmSelection();
                    return;
                }
                return;
            case 9:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startNavigation();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is set through this path. executeBindings
        // reads the viewState and viewModel fields directly.
        return false;
    }
}
