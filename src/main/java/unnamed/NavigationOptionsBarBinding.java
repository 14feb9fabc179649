/*
 * Binds a navigation options bar layout to two observed sources: theme colors from a
 * ThemeViewModel, and texts, visibilities and click actions from a CarSearchViewModel. Each of
 * fourteen LiveData sources owns one bit of dirtyFlags. A change notice arrives through
 * onFieldChange and sets that bit. The next executeBindings pass then reads and applies only the
 * sources and views whose masks overlap the set bits. Bit 0x10000, set by invalidateAll from the
 * constructor, is part of every mask, so it forces every block, including the one-time wiring of
 * click listeners and widened touch areas. Clicks travel through numbered ItemClickListener
 * objects to onItemClick, which forwards them to the view model when one is set.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import pl.galnovex.automapa.R;

public class NavigationOptionsBarBinding extends FragmentBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * Passed to mapBindings as the included-layouts table; null means the layout has no included
     * layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; the static
     * block fills it once, so slots 13 and 14 are found by id.
     */
    public static final SparseIntArray sViewIdsToKeys = new SparseIntArray();

    /**
     * Holds one bit per observed source, plus the group bits 0x4000 and 0x8000 and the
     * full-refresh bit 0x10000, and is guarded by this object's monitor. Starting at -1 (all bits
     * set) makes hasPendingBindings report true before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    /**
     * These nine listeners are created once in the constructor and attached only in the
     * full-refresh block of executeBindings; each number given to ItemClickListener matches a case
     * in onItemClick.
     */
    public final View.OnClickListener menuClickListener;
    public final View.OnClickListener moreClickListener;
    public final View.OnClickListener currentLocationClickListener;
    public final View.OnClickListener optionsClickListener;
    public final View.OnClickListener addFavoritesClickListener;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener mapClickListener;
    public final View.OnClickListener favoritesClickListener;
    public final View.OnClickListener overflowClickListener;

    static {
        sViewIdsToKeys.put(R.id.imgShadow, 13);
        sViewIdsToKeys.put(R.id.guideHorizontalSplit, 14);
    }

    /**
     * Finds the 15 views (slots 0 to 14) under the inflated root and hands the array to the main
     * constructor.
     */
    public NavigationOptionsBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                NavigationOptionsBarBinding.bindingComponent, sViewIdsToKeys));
    }

    public NavigationOptionsBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 matches the local ids 0 to 13 that onFieldChange dispatches and executeBindings
        // registers. The casts fix which slot becomes which view, and a slot holding another view
        // type fails with ClassCastException here.
        super(bindingComponent, root, 14
                , (View) bindings[1]
                , (View) bindings[9]
                , (ImageView) bindings[2]
                , (View) bindings[11]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[8]
                , (ImageView) bindings[3]
                , (View) bindings[12]
                , (Button) bindings[4]
                , (View) bindings[10]
                , (Guideline) bindings[14]
                , (ImageView) bindings[5]
                , (AppCompatImageView) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , null);
        // Clears the tag on each bound view once the views have been mapped.
        backgroundView.setTag(null);
        overlayView.setTag(null);
        thumbnail.setTag(null);
        shadowView.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        iconView.setTag(null);
        contentView.setTag(null);
        actionButton.setTag(null);
        toolbarView.setTag(null);
        logoImage.setTag(null);
        rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        menuClickListener = new ItemClickListener(this, 2);
        moreClickListener = new ItemClickListener(this, 5);
        currentLocationClickListener = new ItemClickListener(this, 3);
        optionsClickListener = new ItemClickListener(this, 7);
        addFavoritesClickListener = new ItemClickListener(this, 6);
        shareClickListener = new ItemClickListener(this, 8);
        mapClickListener = new ItemClickListener(this, 4);
        favoritesClickListener = new ItemClickListener(this, 1);
        overflowClickListener = new ItemClickListener(this, 9);
        // Sets only the full-refresh bit and schedules a pass, so the first executeBindings reads
        // every source and installs the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and the change handlers use, so a bit set
        // on another thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits happen in one locked step. A change that arrives while
        // this pass runs sets a fresh bit, and the next pass handles it instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each source is read once into a local, so the whole pass works from the same view state
        // and view model.
        ThemeViewModel viewState = this.viewState;
        CarSearchViewModel viewModel = this.viewModel;
        // Each local gets a value on every path (0, false or null when its bit is clear) to
        // satisfy definite assignment; an apply block uses a value only under the same mask that
        // computed it.
        int accentButtonTextColor;
        int iconColor;
        int pointIconColor;
        int accentButtonColor;
        Integer backgroundColor;
        int buttonTextColor;
        int buttonColor;
        Integer buttonColorValue;
        // 0x15b23 is the union of the seven theme-color bits (0x1, 0x2, 0x20, 0x100, 0x200, 0x800,
        // 0x1000) with 0x4000 and 0x10000; when none of them is set, no theme color is read.
        if ((dirtyFlags & 0x15b23L) != 0L) {
            // Each inner mask pairs one source bit with 0x4000 and 0x10000; for example, 0x14001
            // is bit 0 (localId 0) plus those two.
            if ((dirtyFlags & 0x14001L) != 0L) {
                LiveData<Integer> liveData;
                if (viewState != null) {
                    liveData = viewState.getRippleColor();
                } else {
                    liveData = null;
                }
                // Points observer slot 0 at the current LiveData, or drops it when null, so later
                // changes return as onFieldChange with localId 0.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    // The boxed value is kept because toColorStateList below receives it as an
                    // Integer that may be null.
                    buttonColorValue = liveData.getValue();
                } else {
                    buttonColorValue = null;
                }
                // safeUnbox turns null into 0, so a missing view state, LiveData or value all give
                // color 0.
                buttonColor = ViewDataBinding.safeUnbox(buttonColorValue);
            } else {
                buttonColor = 0;
                buttonColorValue = null;
            }
            if ((dirtyFlags & 0x14002L) != 0L) {
                LiveData<Integer> liveData;
                if (viewState != null) {
                    liveData = viewState.getNavigationColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                accentButtonTextColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                accentButtonTextColor = 0;
            }
            if ((dirtyFlags & 0x14020L) != 0L) {
                LiveData<Integer> liveData;
                if (viewState != null) {
                    liveData = viewState.getHighlightColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                iconColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                iconColor = 0;
            }
            if ((dirtyFlags & 0x14100L) != 0L) {
                LiveData<Integer> liveData;
                if (viewState != null) {
                    liveData = viewState.getTabColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                pointIconColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                pointIconColor = 0;
            }
            if ((dirtyFlags & 0x14200L) != 0L) {
                LiveData<Integer> liveData;
                if (viewState != null) {
                    liveData = viewState.getAccentColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                accentButtonColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                accentButtonColor = 0;
            }
            if ((dirtyFlags & 0x14800L) != 0L) {
                LiveData<Integer> liveData;
                if (viewState != null) {
                    liveData = viewState.getBackgroundColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    // Kept boxed: toColorDrawable receives null when the view state, the LiveData
                    // or its value is missing.
                    backgroundColor = liveData.getValue();
                } else {
                    backgroundColor = null;
                }
            } else {
                backgroundColor = null;
            }
            if ((dirtyFlags & 0x15000L) != 0L) {
                LiveData<Integer> liveData;
                if (viewState != null) {
                    liveData = viewState.getMenuColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                buttonTextColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                buttonTextColor = 0;
            }
        } else {
            buttonTextColor = 0;
            accentButtonTextColor = 0;
            iconColor = 0;
            pointIconColor = 0;
            accentButtonColor = 0;
            buttonColor = 0;
            buttonColorValue = null;
            backgroundColor = null;
        }
        boolean primaryButtonVisible;
        boolean titleVisible;
        boolean overlayViewVisible;
        boolean toolbarViewVisible;
        int barVisibility;
        boolean shadowViewVisible;
        String title;
        // 0x1a4dc joins the seven view-model bits (0x4, 0x8, 0x10, 0x40, 0x80, 0x400, 0x2000) with
        // 0x8000 and 0x10000.
        if ((dirtyFlags & 0x1a4dcL) != 0L) {
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitleTextLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    // The title stays a String that may be null and is passed as is to
                    // setTextIfChanged.
                    title = liveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFavoriteVisibleLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // A null view model, LiveData or value all become false, which hides the matching
                // view in the apply steps.
                primaryButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                primaryButtonVisible = false;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTargetVisibleLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                toolbarViewVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                toolbarViewVisible = false;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitleVisibleLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                titleVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                titleVisible = false;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAddStartVisibleLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                overlayViewVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                overlayViewVisible = false;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAddToRouteVisibleLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                shadowViewVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                shadowViewVisible = false;
            }
            // 0x1a000 is bit 13 (localId 13) plus 0x8000 and 0x10000; the same mask gates the
            // animated apply step at the end.
            long barVisibleFlags = dirtyFlags & 0x1a000L;
            if (barVisibleFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getButtonsReadyLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                // Example: true gives 0, while false or a null value gives 8.
                boolean barVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                // View.VISIBLE or View.GONE
                barVisibility = barVisible ? 0 : 8;
                dirtyFlags = barVisibleFlags != 0L ? dirtyFlags | (barVisible ? 262144L : 131072L) : dirtyFlags;
            } else {
                barVisibility = 0;
            }
        } else {
            primaryButtonVisible = false;
            barVisibility = 0;
            shadowViewVisible = false;
            titleVisible = false;
            overlayViewVisible = false;
            toolbarViewVisible = false;
            title = null;
        }
        // Each apply block repeats the mask that computed its value, so a view is touched only
        // when one of its sources, its group bit or the full-refresh bit was set.
        if ((dirtyFlags & 0x14800L) != 0L) {
            ViewAdapter.setBackground(backgroundView, ColorUtils2.toColorDrawable(backgroundColor));
        }
        // The value from getMenuColor serves as the text color of three buttons and as the tint of
        // two drawables given by name. The 0x14020 block later in the pass also tints thumbnail
        // and iconView, so moving these blocks changes which tint is applied last.
        if ((dirtyFlags & 0x15000L) != 0L) {
            ((Button) overlayView).setTextColor(buttonTextColor);
            ColorAdapter.setTintedDrawable(this.thumbnail, buttonTextColor, "@drawable/ic_favfull");
            ((Button) shadowView).setTextColor(buttonTextColor);
            ColorAdapter.setTintedDrawable(iconView, buttonTextColor, "@drawable/ic_more_horizontal_back");
            ((Button) toolbarView).setTextColor(buttonTextColor);
        }
        // The value from getRippleColor colors three button backgrounds as an int and the two
        // MaterialButton icons as a color state list built from the boxed value, so a null value
        // reaches toColorStateList as null rather than 0.
        if ((dirtyFlags & 0x14001L) != 0L) {
            ColorAdapter.setBackgroundTint((Button) overlayView, buttonColor);
            ColorAdapter.setBackgroundTint((Button) shadowView, buttonColor);
            primaryButton.setIconTint(ColorUtils2.toColorStateList(buttonColorValue));
            secondaryButton.setIconTint(ColorUtils2.toColorStateList(buttonColorValue));
            ColorAdapter.setBackgroundTint((Button) toolbarView, buttonColor);
        }
        // Gone takes the button out of the layout, whereas primaryButton further down uses
        // invisible and keeps its space.
        if ((dirtyFlags & 0x18080L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((Button) overlayView, overlayViewVisible);
        }
        // This block runs only while 0x10000 is set, so listeners and touch delegates are
        // installed on the first pass and again only after another invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0L) {
            ((Button) overlayView).setOnClickListener(addFavoritesClickListener);
            this.thumbnail.setOnClickListener(favoritesClickListener);
            View favoritesView = this.thumbnail;
            // Widens the tappable area evenly by a resource dimension, which getDimension returns
            // in pixels.
            TouchDelegateUtils.expandTouchAreaUniform(favoritesView,
                    favoritesView.getResources()
                            .getDimension(R.dimen.navigation_point_options_bar_add_to_favorites_button_touch_delegate_distance));
            ((Button) shadowView).setOnClickListener(shareClickListener);
            primaryButton.setOnClickListener(mapClickListener);
            secondaryButton.setOnClickListener(moreClickListener);
            iconView.setOnClickListener(menuClickListener);
            View menuView = iconView;
            TouchDelegateUtils.expandTouchAreaUniform(menuView,
                    menuView.getResources()
                            .getDimension(R.dimen.navigation_point_options_bar_menu_button_touch_delegate_distance));
            ((Button) contentView).setOnClickListener(overflowClickListener);
            actionButton.setOnClickListener(currentLocationClickListener);
            View locationView = actionButton;
            // Four separate distances are passed in the order left, above, right, below, matching
            // the resource names.
            TouchDelegateUtils.expandTouchArea(locationView,
                    locationView.getResources().getDimension(R.dimen.navigation_current_location_left_touch_delegate_distance),
                    actionButton.getResources().getDimension(R.dimen.navigation_current_location_above_touch_delegate_distance),
                    actionButton.getResources().getDimension(R.dimen.navigation_current_location_right_touch_delegate_distance),
                    actionButton.getResources().getDimension(R.dimen.navigation_current_location_below_touch_delegate_distance));
            ((Button) toolbarView).setOnClickListener(optionsClickListener);
        }
        // The value from getHighlightColor tints the two icon views and colors the title text.
        if ((dirtyFlags & 0x14020L) != 0L) {
            ImageViewExtKt.setTint(this.thumbnail, iconColor);
            ImageViewExtKt.setTint(iconView, iconColor);
            titleText.setTextColor(iconColor);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((Button) shadowView, shadowViewVisible);
        }
        // Invisible rather than gone, so a hidden primary button still holds its place in the
        // layout.
        if ((dirtyFlags & 0x18008L) != 0L) {
            ViewExtensionsKt.setVisibleOrInvisible(primaryButton, primaryButtonVisible);
        }
        // contentView takes its text color from getNavigationColor and its background tint from
        // getAccentColor, in separate blocks so that each source can update alone.
        if ((dirtyFlags & 0x14002L) != 0L) {
            ((Button) contentView).setTextColor(accentButtonTextColor);
        }
        if ((dirtyFlags & 0x14200L) != 0L) {
            ColorAdapter.setBackgroundTint((Button) contentView, accentButtonColor);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((Button) toolbarView, toolbarViewVisible);
        }
        // The logo and the title share one visibility source, so they show and hide together.
        if ((dirtyFlags & 0x18040L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(logoImage, titleVisible);
            ViewExtensionsKt.setVisibleOrGone(titleText, titleVisible);
        }
        if ((dirtyFlags & 0x14100L) != 0L) {
            // The value from getTabColor tints the drawable named by the string onto logoImage.
            ColorAdapter.setTintedDrawable(logoImage, pointIconColor, "@drawable/ic_point");
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            // Shows or hides the whole bar with slide animations; both animators are inflated
            // again on every pass that reaches this block.
            VisibilityAnimations.setAnimatedVisibility(rootLayout, barVisibility,
                    AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_in_bottom),
                    AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_out_bottom));
        }
        // A null title, from a missing view model or an unset value, is passed through to
        // setTextIfChanged.
        if ((dirtyFlags & 0x18004L) != 0L) {
            TextViewHelper.setTextIfChanged(titleText, title);
        }
    }

    /**
     * The fourteen change handlers share one pattern. For fieldId 0 each sets bit 1 << localId
     * under the lock and returns true to report the change; any other fieldId is ignored and
     * returns false. Example: localId 9 sets 0x200.
     */
    private boolean onChangeViewStateButtonColor(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewStateAccentButtonTextColor(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPrimaryButtonVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelToolbarViewVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewStateIconColor(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitleVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelOverlayViewVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewStatePointIconColor(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewStateAccentButtonColor(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShadowViewVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewStateBackgroundColor(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000 refreshes three button text colors and two drawable tints in one step.
     */
    private boolean onChangeViewStateButtonTextColor(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2000 drives both the bar visibility read and the animated show or hide of rootLayout.
     */
    private boolean onChangeViewModelBarVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending source bits; nothing is lost, because
            // every mask includes 0x10000 and the next pass recomputes every block.
            dirtyFlags = 65536L;
        }
        // Schedules a binding pass instead of running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localId, Object object, int fieldId) {
        // localId is the slot number that executeBindings gave to updateLiveDataRegistration; ids
        // outside 0 to 13 report no change.
        switch (localId) {
            case 0:
                return onChangeViewStateButtonColor((LiveData) object, fieldId);
            case 1:
                return onChangeViewStateAccentButtonTextColor((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelPrimaryButtonVisible((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelToolbarViewVisible((LiveData) object, fieldId);
            case 5:
                return onChangeViewStateIconColor((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelTitleVisible((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelOverlayViewVisible((LiveData) object, fieldId);
            case 8:
                return onChangeViewStatePointIconColor((LiveData) object, fieldId);
            case 9:
                return onChangeViewStateAccentButtonColor((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelShadowViewVisible((LiveData) object, fieldId);
            case 11:
                return onChangeViewStateBackgroundColor((LiveData) object, fieldId);
            case 12:
                return onChangeViewStateButtonTextColor((LiveData) object, fieldId);
            case 13:
                return onChangeViewModelBarVisible((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is the number given to each ItemClickListener in the constructor: 1 favorites,
        // 2 menu, 3 current location, 4 map, 5 more, 6 add favorites, 7 options, 8 share and 9
        // overflow.
        switch (sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call see the same
                // view model; with none set, the click does nothing.
                CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateFavoriteParams();
                }
                return;
            }
            case 2: {
                CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateFavoriteDialogParams();
                }
                return;
            }
            case 3: {
                CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestDismiss();
                }
                return;
            }
            case 4: {
                CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.handleSearchType();
                }
                return;
            }
            case 5: {
                CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRouteConfirmed();
                }
                return;
            }
            case 6: {
                CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateActionLabel();
                }
                return;
            }
            case 7: {
                CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.notifySelected();
                }
                return;
            }
            case 8: {
                CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.confirmSelection();
                }
                return;
            }
            case 9: {
                CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startNavigation();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no variable is set through this method.
        return false;
    }
}
