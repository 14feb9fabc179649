/*
 * Binds the navigation panel views to two view models: theme colors come from viewState and
 * visibility and title state come from viewModel. When an observed LiveData slot changes,
 * onFieldChange routes it to a handler that sets that slot's bit in dirtyFlags. executeBindings
 * then takes a snapshot of the bits and clears them. It reads only the values whose slot, owner or
 * full-rebind bit is set, and applies each value under the same mask. Click listeners and the
 * enlarged touch area are set only on a full rebind, which invalidateAll requests and the
 * constructor triggers. Clicks come back through onItemClick by id and are forwarded to the car
 * search view model when one is set.
 */
package unnamed;

import androidx.core.view.ViewCompat;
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
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import pl.galnovex.automapa.R;

/**
 * Data binding for the navigation panel. It observes 14 LiveData slots from the theme view model
 * (viewState) and the car search view model (viewModel), and tracks pending work as bits in
 * dirtyFlags.
 */
public class NavigationPanelBinding extends FragmentBindingBase implements ItemClickListener.ItemClickCallback {
    /**
     * There are no included layouts, so mapBindings has no nested bindings to build for this
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids of views that have no binding expression to their index in the array mapBindings
     * fills; the static block below fills it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x2000 match LiveData slots 0 to 13, 0x4000 is viewState, 0x8000 is viewModel and
     * 0x10000 forces a full rebind. Reads and writes happen under the lock on this.
     */
    public long dirtyFlags;
    /**
     * Eight click listeners, each created once in the constructor with its own id from 1 to 8, and
     * attached to views only on a full rebind.
     */
    public final View.OnClickListener onCenterClick;
    public final View.OnClickListener onPositionClick;
    public final View.OnClickListener onCloseClick;
    public final View.OnClickListener onNewClick;
    public final View.OnClickListener onDeleteClick;
    public final View.OnClickListener onLocationClick;
    public final View.OnClickListener onStateClick;
    public final View.OnClickListener onMenuClick;

    /**
     * Each of the fourteen handlers below marks one LiveData slot dirty; this one is slot 13, the
     * buttons-ready value, bit 0x2000. Only fieldId 0 sets the bit, and that is the id a LiveData
     * change arrives with. It then returns true so the base binding schedules a rebind; any other
     * id returns false and leaves the flags as they were.
     */
    private boolean onActiveChanged(LiveData<Boolean> buttonsReadyLive, int fieldId) {
        if (fieldId == 0) {
            // This locks on this, the same lock executeBindings holds while it reads and clears
            // the flags, so a bit set during a pass survives for the next pass.
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, background color, sets bit 0x800.
     */
    private boolean onColorChanged(LiveData<Integer> backgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, highlight color, sets bit 0x20.
     */
    private boolean onCountChanged(LiveData<Integer> highlightColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, add-start visibility, sets bit 0x80.
     */
    private boolean onEnabledChanged(LiveData<Boolean> addStartVisibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, target visibility, sets bit 0x10.
     */
    private boolean onFlagChanged(LiveData<Boolean> targetVisibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, ripple color, sets bit 0x1.
     */
    private boolean onIdChanged(LiveData<Integer> rippleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, tab color, sets bit 0x100.
     */
    private boolean onIndexChanged(LiveData<Integer> tabColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, add-to-route visibility, sets bit 0x400.
     */
    private boolean onLoadingChanged(LiveData<Boolean> addToRouteVisibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, navigation color, sets bit 0x2.
     */
    private boolean onNameChanged(LiveData<Integer> navigationColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, menu color, sets bit 0x1000.
     */
    private boolean onProgressChanged(LiveData<Integer> menuColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, title visibility, sets bit 0x40.
     */
    private boolean onSelectedChanged(LiveData<Boolean> titleVisibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, accent color, sets bit 0x200.
     */
    private boolean onSpeedChanged(LiveData<Integer> accentColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, title text, sets bit 0x4.
     */
    private boolean onTitleChanged(LiveData<String> titleTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, favorite visibility, sets bit 0x8.
     */
    private boolean onVisibleChanged(LiveData<Boolean> favoriteVisibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    static {
        // Indexes 12 and 13 are the ones the second constructor unpacks as objArr[12], the
        // AppCompatImageView, and objArr[13], the spacer View.
        viewIds.put(R.id.imgShadow, 12);
        viewIds.put(R.id.upperSpace, 13);
    }

    public NavigationPanelBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills a 14-element array with views found by binding
        // tag or through viewIds; the other constructor unpacks that array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewIds));
    }

    public NavigationPanelBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Index 0 is the root ConstraintLayout, and two of the base-class view arguments are
        // passed as null. The 14 before the views is the number of LiveData slots, 0 to 13.
        super(bindingComponent, view, 14, (View) objArr[1], (View) objArr[8], null, (View) objArr[10], (MaterialButton) objArr[2], (MaterialButton) objArr[3], (ImageView) objArr[4], (View) objArr[11], (Button) objArr[5], (View) objArr[9], null, (ImageView) objArr[7], (AppCompatImageView) objArr[12], (ConstraintLayout) objArr[0], (TextView) objArr[6], (View) objArr[13]);
        // First set to all ones; invalidateAll at the end of the constructor replaces this with
        // the full-rebind bit alone.
        this.dirtyFlags = -1L;
        // The binding tags that mapBindings used to find the views are cleared now that the views
        // are held in fields.
        this.backgroundView.setTag(null);
        this.overlayView.setTag(null);
        this.shadowView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.actionButton.setTag(null);
        this.toolbarView.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Each listener holds this binding and an id; onItemClick switches on these same ids, 1 to
        // 8.
        this.onCenterClick = new ItemClickListener(this, 6);
        this.onPositionClick = new ItemClickListener(this, 2);
        this.onCloseClick = new ItemClickListener(this, 5);
        this.onNewClick = new ItemClickListener(this, 1);
        this.onDeleteClick = new ItemClickListener(this, 8);
        this.onLocationClick = new ItemClickListener(this, 4);
        this.onStateClick = new ItemClickListener(this, 7);
        this.onMenuClick = new ItemClickListener(this, 3);
        // Requests the first pass. Every mask in executeBindings includes 0x10000, so that pass
        // reads every value and sets up every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a LiveData change during the
            // pass sets a new bit and schedules another pass instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Either view model may be null. Each getter below then yields a null LiveData, which
        // clears that slot's registration and unboxes to 0 or false.
        ThemeViewModel themeViewModel = this.viewState;
        CarSearchViewModel carSearchViewModel = this.viewModel;
        int navigationColor;
        int highlightColor;
        int tabColor;
        int accentColor;
        Integer backgroundColor;
        int menuColor;
        int rippleColor;
        Integer rippleColorValue;
        // 0x15b23 covers the seven theme slots (0, 1, 5, 8, 9, 11, 12), the viewState bit and the
        // full-rebind bit; when none of them is set, every theme value keeps its default.
        if ((0x15b23L & dirtyFlags) != 0L) {
            // Each value is read only when its own slot, viewState or full rebind is dirty, and
            // the same mask guards its view update further down. A default 0 from a skipped read
            // therefore never reaches a view. For example, when only the background color changes
            // the flags are 0x800, and only the 0x14800 read and the background tint run.
            if ((dirtyFlags & 0x14001L) != 0L) {
                LiveData<Integer> rippleColorLive = themeViewModel != null ? themeViewModel.getRippleColor() : null;
                // The slot is registered again on every read, so the LiveData of a newly set view
                // model replaces the old observer, and a null LiveData removes it.
                updateLiveDataRegistration(0, rippleColorLive);
                // Also kept boxed, because the icon tints below take the Integer while the button
                // background tints take the unboxed int.
                rippleColorValue = rippleColorLive != null ? rippleColorLive.getValue() : null;
                // safeUnbox turns a null value into 0.
                rippleColor = ViewDataBinding.safeUnbox(rippleColorValue);
            } else {
                rippleColor = 0;
                rippleColorValue = null;
            }
            if ((dirtyFlags & 0x14002L) != 0L) {
                LiveData<Integer> navigationColorLive = themeViewModel != null ? themeViewModel.getNavigationColor() : null;
                updateLiveDataRegistration(1, navigationColorLive);
                navigationColor = ViewDataBinding.safeUnbox(navigationColorLive != null ? navigationColorLive.getValue() : null);
            } else {
                navigationColor = 0;
            }
            if ((dirtyFlags & 0x14020L) != 0L) {
                LiveData<Integer> highlightColorLive = themeViewModel != null ? themeViewModel.getHighlightColor() : null;
                updateLiveDataRegistration(5, highlightColorLive);
                highlightColor = ViewDataBinding.safeUnbox(highlightColorLive != null ? highlightColorLive.getValue() : null);
            } else {
                highlightColor = 0;
            }
            if ((dirtyFlags & 0x14100L) != 0L) {
                LiveData<Integer> tabColorLive = themeViewModel != null ? themeViewModel.getTabColor() : null;
                updateLiveDataRegistration(8, tabColorLive);
                tabColor = ViewDataBinding.safeUnbox(tabColorLive != null ? tabColorLive.getValue() : null);
            } else {
                tabColor = 0;
            }
            if ((dirtyFlags & 0x14200L) != 0L) {
                LiveData<Integer> accentColorLive = themeViewModel != null ? themeViewModel.getAccentColor() : null;
                updateLiveDataRegistration(9, accentColorLive);
                accentColor = ViewDataBinding.safeUnbox(accentColorLive != null ? accentColorLive.getValue() : null);
            } else {
                accentColor = 0;
            }
            if ((dirtyFlags & 0x14800L) != 0L) {
                LiveData<Integer> backgroundColorLive = themeViewModel != null ? themeViewModel.getBackgroundColor() : null;
                updateLiveDataRegistration(11, backgroundColorLive);
                // Left boxed for ColorUtils2.toColorStateList; unlike the other colors it is never
                // unboxed.
                backgroundColor = backgroundColorLive != null ? backgroundColorLive.getValue() : null;
            } else {
                backgroundColor = null;
            }
            if ((dirtyFlags & 0x15000L) != 0L) {
                LiveData<Integer> menuColorLive = themeViewModel != null ? themeViewModel.getMenuColor() : null;
                updateLiveDataRegistration(12, menuColorLive);
                menuColor = ViewDataBinding.safeUnbox(menuColorLive != null ? menuColorLive.getValue() : null);
            } else {
                menuColor = 0;
            }
        } else {
            menuColor = 0;
            navigationColor = 0;
            highlightColor = 0;
            tabColor = 0;
            accentColor = 0;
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
        String titleTextValue;
        // 0x1a4dc covers the seven car search slots (2, 3, 4, 6, 7, 10, 13), the viewModel bit and
        // the full-rebind bit.
        if ((dirtyFlags & 0x1a4dcL) != 0L) {
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData<String> titleTextLive = carSearchViewModel != null ? carSearchViewModel.getTitleTextLive() : null;
                updateLiveDataRegistration(2, titleTextLive);
                // A null title stays null and is passed on to the title view as it is.
                titleTextValue = titleTextLive != null ? titleTextLive.getValue() : null;
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData<Boolean> favoriteVisibleLive = carSearchViewModel != null ? carSearchViewModel.getFavoriteVisibleLive() : null;
                updateLiveDataRegistration(3, favoriteVisibleLive);
                // A null Boolean unboxes to false here, as in every visibility slot below.
                favoriteVisible = ViewDataBinding.safeUnbox(favoriteVisibleLive != null ? favoriteVisibleLive.getValue() : null);
            } else {
                favoriteVisible = false;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData<Boolean> targetVisibleLive = carSearchViewModel != null ? carSearchViewModel.getTargetVisibleLive() : null;
                updateLiveDataRegistration(4, targetVisibleLive);
                targetVisible = ViewDataBinding.safeUnbox(targetVisibleLive != null ? targetVisibleLive.getValue() : null);
            } else {
                targetVisible = false;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                LiveData<Boolean> titleVisibleLive = carSearchViewModel != null ? carSearchViewModel.getTitleVisibleLive() : null;
                updateLiveDataRegistration(6, titleVisibleLive);
                titleVisible = ViewDataBinding.safeUnbox(titleVisibleLive != null ? titleVisibleLive.getValue() : null);
            } else {
                titleVisible = false;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                LiveData<Boolean> addStartVisibleLive = carSearchViewModel != null ? carSearchViewModel.getAddStartVisibleLive() : null;
                updateLiveDataRegistration(7, addStartVisibleLive);
                addStartVisible = ViewDataBinding.safeUnbox(addStartVisibleLive != null ? addStartVisibleLive.getValue() : null);
            } else {
                addStartVisible = false;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                LiveData<Boolean> addToRouteVisibleLive = carSearchViewModel != null ? carSearchViewModel.getAddToRouteVisibleLive() : null;
                updateLiveDataRegistration(10, addToRouteVisibleLive);
                addToRouteVisible = ViewDataBinding.safeUnbox(addToRouteVisibleLive != null ? addToRouteVisibleLive.getValue() : null);
            } else {
                addToRouteVisible = false;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                LiveData<Boolean> buttonsReadyLive = carSearchViewModel != null ? carSearchViewModel.getButtonsReadyLive() : null;
                updateLiveDataRegistration(13, buttonsReadyLive);
                boolean buttonsReady = ViewDataBinding.safeUnbox(buttonsReadyLive != null ? buttonsReadyLive.getValue() : null);
                // 0 and 8 are View.VISIBLE and View.GONE, so a ready value shows the root layout
                // and any other value, null included, hides it.
                buttonsVisibility = buttonsReady ? 0 : 8;
                dirtyFlags |= buttonsReady ? 262144L : 131072L;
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
            titleTextValue = null;
        }
        if ((dirtyFlags & 0x14800L) != 0L) {
            // Runs for slot 11, viewState or full rebind, the same mask as the read above.
            ViewCompat.setBackgroundTintList(this.backgroundView, ColorUtils2.toColorStateList(backgroundColor));
        }
        // The menu color sets the text color of three buttons and tints the drawable on iconView.
        if ((dirtyFlags & 0x15000L) != 0L) {
            ((AppCompatButton) this.overlayView).setTextColor(menuColor);
            ((AppCompatButton) this.shadowView).setTextColor(menuColor);
            ColorAdapter.setTintedDrawable(this.iconView, menuColor, "@drawable/ic_more_horizontal_back");
            ((AppCompatButton) this.toolbarView).setTextColor(menuColor);
        }
        if ((dirtyFlags & 0x14001L) != 0L) {
            // The button background tints use the unboxed ripple color, while the two
            // MaterialButton icon tints use the boxed value.
            ColorAdapter.setBackgroundTint((AppCompatButton) this.overlayView, rippleColor);
            ColorAdapter.setBackgroundTint((AppCompatButton) this.shadowView, rippleColor);
            this.primaryButton.setIconTint(ColorUtils2.toColorStateList(rippleColorValue));
            this.secondaryButton.setIconTint(ColorUtils2.toColorStateList(rippleColorValue));
            ColorAdapter.setBackgroundTint((AppCompatButton) this.toolbarView, rippleColor);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((AppCompatButton) this.overlayView, addStartVisible);
        }
        // Listeners and the enlarged touch area are set only on a full rebind, because none of
        // them depends on a LiveData value.
        if ((dirtyFlags & 0x10000L) != 0L) {
            ((AppCompatButton) this.overlayView).setOnClickListener(this.onCloseClick);
            ((AppCompatButton) this.shadowView).setOnClickListener(this.onStateClick);
            this.primaryButton.setOnClickListener(this.onNewClick);
            this.secondaryButton.setOnClickListener(this.onPositionClick);
            this.iconView.setOnClickListener(this.onMenuClick);
            ((AppCompatButton) this.actionButton).setOnClickListener(this.onDeleteClick);
            this.actionButton.setOnClickListener(this.onLocationClick);
            // The four dimension resources give how far the touch area reaches to the left, above,
            // to the right and below. They are read again on each full rebind.
            TouchDelegateUtils.expandTouchArea(this.actionButton, this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_left_touch_delegate_distance), this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_above_touch_delegate_distance), this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_right_touch_delegate_distance), this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_below_touch_delegate_distance));
            ((AppCompatButton) this.toolbarView).setOnClickListener(this.onCenterClick);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((AppCompatButton) this.shadowView, addToRouteVisible);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.primaryButton, favoriteVisible);
        }
        // The highlight color tints iconView and colors the title text.
        if ((dirtyFlags & 0x14020L) != 0L) {
            ImageViewExtKt.setTint(this.iconView, highlightColor);
            this.titleText.setTextColor(highlightColor);
        }
        if ((dirtyFlags & 0x14002L) != 0L) {
            ((AppCompatButton) this.actionButton).setTextColor(navigationColor);
        }
        if ((dirtyFlags & 0x14200L) != 0L) {
            ColorAdapter.setBackgroundTint((AppCompatButton) this.actionButton, accentColor);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((AppCompatButton) this.toolbarView, targetVisible);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            // One title-visibility value shows or hides both the logo and the title text together.
            ViewExtensionsKt.setVisibleOrGone(this.logoImage, titleVisible);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0x14100L) != 0L) {
            ColorAdapter.setTintedDrawable(this.logoImage, tabColor, "@drawable/ic_point");
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            // Slot 13 drives the root layout's visibility through slide-in and slide-out
            // animators, which are loaded again each time this block runs.
            VisibilityAnimations.setAnimatedVisibility(this.rootLayout, buttonsVisibility, AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_in_bottom), AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_out_bottom));
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            TextViewHelper.setTextIfChanged(this.titleText, titleTextValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. The full-rebind bit is part of every mask in
            // executeBindings, so it already covers any bits it replaces.
            this.dirtyFlags = 65536L;
        }
        // requestRebind schedules a pass of executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the lone full-rebind bit after invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        // i10 is the slot number used in updateLiveDataRegistration, and i11 is the field id
        // handed to the handler; a slot outside 0 to 13 returns false.
        switch (i10) {
            case 0:
                return onIdChanged((LiveData) obj, i11);
            case 1:
                return onNameChanged((LiveData) obj, i11);
            case 2:
                return onTitleChanged((LiveData) obj, i11);
            case 3:
                return onVisibleChanged((LiveData) obj, i11);
            case 4:
                return onFlagChanged((LiveData) obj, i11);
            case 5:
                return onCountChanged((LiveData) obj, i11);
            case 6:
                return onSelectedChanged((LiveData) obj, i11);
            case 7:
                return onEnabledChanged((LiveData) obj, i11);
            case 8:
                return onIndexChanged((LiveData) obj, i11);
            case 9:
                return onSpeedChanged((LiveData) obj, i11);
            case 10:
                return onLoadingChanged((LiveData) obj, i11);
            case 11:
                return onColorChanged((LiveData) obj, i11);
            case 12:
                return onProgressChanged((LiveData) obj, i11);
            case 13:
                return onActiveChanged((LiveData) obj, i11);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int i10, View view) {
        // The ids match the listeners made in the constructor: 1 onNewClick, 2 onPositionClick, 3
        // onMenuClick, 4 onLocationClick, 5 onCloseClick, 6 onCenterClick, 7 onStateClick, 8
        // onDeleteClick. The view model is read at click time, and a click while it is null does
        // nothing.
        switch (i10) {
            case 1:
                CarSearchViewModel carSearchViewModel2 = this.viewModel;
                if (carSearchViewModel2 != null) {
                    carSearchViewModel2.handleSearchType();
                    return;
                }
                return;
            case 2:
                CarSearchViewModel carSearchViewModel3 = this.viewModel;
                if (carSearchViewModel3 != null) {
                    carSearchViewModel3.onRouteConfirmed();
                    return;
                }
                return;
            case 3:
                CarSearchViewModel carSearchViewModel4 = this.viewModel;
                if (carSearchViewModel4 != null) {
                    carSearchViewModel4.updateFavoriteDialogParams();
                    return;
                }
                return;
            case 4:
                CarSearchViewModel carSearchViewModel5 = this.viewModel;
                if (carSearchViewModel5 != null) {
                    carSearchViewModel5.requestDismiss();
                    return;
                }
                return;
            case 5:
                CarSearchViewModel carSearchViewModel6 = this.viewModel;
                if (carSearchViewModel6 != null) {
                    carSearchViewModel6.updateActionLabel();
                    return;
                }
                return;
            case 6:
                CarSearchViewModel carSearchViewModel7 = this.viewModel;
                if (carSearchViewModel7 != null) {
                    carSearchViewModel7.notifySelected();
                    return;
                }
                return;
            case 7:
                CarSearchViewModel carSearchViewModel8 = this.viewModel;
                if (carSearchViewModel8 != null) {
                    carSearchViewModel8.confirmSelection();
                    return;
                }
                return;
            case 8:
                CarSearchViewModel carSearchViewModel9 = this.viewModel;
                if (carSearchViewModel9 != null) {
                    carSearchViewModel9.startNavigation();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this method accepts no variable; executeBindings reads
        // viewState and viewModel straight from their fields.
        return false;
    }
}
