/*
 * Binds a location panel layout to two sets of LiveData: theme colours from a ThemeViewModel and
 * text and visibility flags from a CarSearchViewModel. It also routes eight click listeners back
 * to the view model. Each observed LiveData has a local id from 0 to 13 and a matching bit in
 * mDirtyFlags. A change reported through onFieldChange sets that bit, and the next executeBindings
 * rereads and applies only the values whose masks include a set bit. invalidateAll sets the
 * full-rebind bit 0x10000, which every mask contains, and onItemClick maps the id carried by each
 * ItemClickListener to one view-model call.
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
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import pl.galnovex.automapa.R;

/**
 * The view fields and the viewState and viewModel references live in FragmentBindingBase.
 * Implementing ItemClickCallback lets every ItemClickListener built in the constructor call back
 * into onItemClick with its own id.
 */
public class LocationPanelBinding extends FragmentBindingBase implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the imgShadow and upperSpace view ids to binding-array slots 12 and 13, so mapBindings
     * finds those two views by id. Neither slot has any value bound to it in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits 0x1 to 0x2000 belong to local ids 0 to 13. Bit 0x4000 is part of every theme-colour
     * mask and 0x8000 of every view-model mask, while 0x10000 is the full-rebind bit. The field
     * starts at -1 (all bits set) until the constructor's invalidateAll replaces it. Every access
     * after construction happens under the object's monitor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback's suffix matches the id passed to its ItemClickListener, which is the id
     * onItemClick switches on. All eight are created once in the constructor and attached only
     * during a full rebind.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback6;

    static {
        sViewsWithIds.put(R.id.imgShadow, 12);
        sViewsWithIds.put(R.id.upperSpace, 13);
    }

    public LocationPanelBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 14 sizes the array that mapBindings fills with the layout's views, slots 0 to
        // 13, before the three-argument constructor unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, LocationPanelBinding.sIncludes, LocationPanelBinding.sViewsWithIds));
    }

    public LocationPanelBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Array slot 0 is the root ConstraintLayout and slots 12 and 13 come from sViewsWithIds.
        // The rest are views located through their layout tags.
        super(bindingComponent, view, 14, (View) array[1], (View) array[8], null, (View) array[10], (MaterialButton) array[2], (MaterialButton) array[3], (ImageView) array[4], (View) array[11], (Button) array[5], (View) array[9], null, (ImageView) array[7], (AppCompatImageView) array[12], (ConstraintLayout) array[0], (TextView) array[6], (View) array[13]);
        // Clearing these tags after mapping leaves the views' tag slots free, so stale binding
        // markers do not stay on the views.
        this.backgroundView.setTag(null);
        this.actionButton.setTag(null);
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
        // Attaches this binding to the root view, so later lookups from that view return this
        // instance.
        this.setRootTag(view);
        // These must be assigned before invalidateAll below, because the full-rebind pass it
        // schedules attaches them to the views.
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback7 = new ItemClickListener(this, 7);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback8 = new ItemClickListener(this, 8);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback5 = new ItemClickListener(this, 5);
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback6 = new ItemClickListener(this, 6);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onChangeViewModelDistance((LiveData<Integer>) o, n2);
            }
            case 1: {
                return this.onChangeViewModelIcon((LiveData<Integer>) o, n2);
            }
            case 2: {
                return this.onChangeViewModelTitle((LiveData<String>) o, n2);
            }
            case 3: {
                return this.onChangeViewModelLoading((LiveData<Boolean>) o, n2);
            }
            case 4: {
                return this.onChangeViewModelSelected((LiveData<Boolean>) o, n2);
            }
            case 5: {
                return this.onChangeViewModelCount((LiveData<Integer>) o, n2);
            }
            case 6: {
                return this.onChangeViewModelExpanded((LiveData<Boolean>) o, n2);
            }
            case 7: {
                return this.onChangeViewModelVisible((LiveData<Boolean>) o, n2);
            }
            case 8: {
                return this.onChangeViewModelLabel((LiveData<Integer>) o, n2);
            }
            case 9: {
                return this.onChangeViewModelPosition((LiveData<Integer>) o, n2);
            }
            case 10: {
                return this.onChangeViewModelHidden((LiveData<Boolean>) o, n2);
            }
            case 11: {
                return this.onChangeViewModelEnabled((LiveData<Integer>) o, n2);
            }
            case 12: {
                return this.onChangeViewModelTint((LiveData<Integer>) o, n2);
            }
            case 13: {
                return this.onChangeViewModelShadow((LiveData<Boolean>) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 0, the theme's button-colour observable. Only change id 0 sets bit 0x1 and
     * returns true to ask for a rebind. Any other change id leaves the flags untouched and returns
     * false.
     */
    private boolean onChangeViewModelDistance(final LiveData<Integer> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 1, the theme's navigation colour. It sets bit 0x2, which the mask 0x14002
     * picks up to reread the colour and recolour contentView's text.
     */
    private boolean onChangeViewModelIcon(final LiveData<Integer> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 2, the view model's title text. Bit 0x4 triggers mask 0x18004, which
     * rereads the string and passes it to setTextIfChanged.
     */
    private boolean onChangeViewModelTitle(final LiveData<String> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 3, the view model's favorite-visible flag. Bit 0x8 triggers mask 0x18008,
     * which shows or hides primaryButton.
     */
    private boolean onChangeViewModelLoading(final LiveData<Boolean> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 4, the view model's target-visible flag. Bit 0x10 triggers mask 0x18010,
     * which shows or hides toolbarView.
     */
    private boolean onChangeViewModelSelected(final LiveData<Boolean> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 5, the theme's primary text colour. Bit 0x20 triggers mask 0x14020, which
     * tints iconView and colours titleText.
     */
    private boolean onChangeViewModelCount(final LiveData<Integer> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 6, the view model's title-visible flag. Bit 0x40 triggers mask 0x18040,
     * which toggles both logoImage and titleText.
     */
    private boolean onChangeViewModelExpanded(final LiveData<Boolean> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 7, the view model's add-start-visible flag. Bit 0x80 triggers mask 0x18080,
     * which shows or hides actionButton.
     */
    private boolean onChangeViewModelVisible(final LiveData<Boolean> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 8, the theme's tab colour. Bit 0x100 triggers mask 0x14100, which retints
     * the point drawable on logoImage.
     */
    private boolean onChangeViewModelLabel(final LiveData<Integer> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 9, the theme's accent colour. Bit 0x200 triggers mask 0x14200, which sets
     * contentView's stroke colour.
     */
    private boolean onChangeViewModelPosition(final LiveData<Integer> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 10, the view model's add-to-route-visible flag. Bit 0x400 triggers mask
     * 0x18400, which shows or hides shadowView.
     */
    private boolean onChangeViewModelHidden(final LiveData<Boolean> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 11, the theme's background colour. Bit 0x800 triggers mask 0x14800, which
     * replaces backgroundView's background drawable.
     */
    private boolean onChangeViewModelEnabled(final LiveData<Integer> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 12, the theme's menu colour. Bit 0x1000 triggers mask 0x15000, which
     * recolours button text and the iconView drawable.
     */
    private boolean onChangeViewModelTint(final LiveData<Integer> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles local id 13, the view model's buttons-ready flag. Bit 0x2000 triggers mask 0x1A000,
     * which animates rootLayout in or out.
     */
    private boolean onChangeViewModelShadow(final LiveData<Boolean> observableValue, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so pending field bits are dropped. Nothing is lost,
            // because 0x10000 is part of every mask and the next pass therefore rereads and
            // reapplies everything.
            this.mDirtyFlags = 65536L;
        }
        // Schedules executeBindings. The flags must be set first, or the scheduled pass could find
        // nothing to do.
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a LiveData change that arrives
        // during this pass sets a fresh bit for the next pass instead of being wiped out when the
        // pass ends.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both references are read once, so the whole pass pulls values from the same pair of
        // objects.
        final ThemeViewModel viewState = this.viewState;
        final CarSearchViewModel viewModel = this.viewModel;
        int navigationTextColor;
        int titleColor;
        int pointColor;
        int navigationButtonColor;
        Integer indicatorIcon;
        int buttonTextColor;
        int buttonColor;
        Integer buttonColorValue;
        // This is the union of all seven theme-colour masks. When none of their bits is set, the
        // whole block is skipped and the defaults below are used.
        if ((0x15B23L & mDirtyFlags) != 0x0L) {
            // Each observable is reread only when its own bit, the theme bit 0x4000 or the full
            // bit is set. For example, a change reported for id 0 sets 0x1, and 0x1 & 0x14001 is
            // nonzero.
            if ((mDirtyFlags & 0x14001L) != 0x0L) {
                LiveData<Integer> observable;
                if (viewState != null) {
                    observable = viewState.getButtonColor();
                }
                else {
                    observable = null;
                }
                // Swaps the observer held for local id 0 over to the current observable, or drops
                // it when the observable is null. Later changes then come back through
                // onFieldChange with id 0.
                this.updateLiveDataRegistration(0, observable);
                if (observable != null) {
                    buttonColorValue = observable.getValue();
                }
                else {
                    buttonColorValue = null;
                }
                // safeUnbox turns a null Integer into 0, so a missing viewState or an unset
                // LiveData gives a colour of 0.
                buttonColor = ViewDataBinding.safeUnbox(buttonColorValue);
            }
            else {
                buttonColor = 0;
                // The boxed value is kept alongside the int because the icon tints are built from
                // the Integer. The strokes use the unboxed int, where null has already become 0.
                buttonColorValue = null;
            }
            if ((mDirtyFlags & 0x14002L) != 0x0L) {
                LiveData<Integer> observable;
                if (viewState != null) {
                    observable = viewState.getNavigationColor();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(1, observable);
                navigationTextColor = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                navigationTextColor = 0;
            }
            if ((mDirtyFlags & 0x14020L) != 0x0L) {
                LiveData<Integer> observable;
                if (viewState != null) {
                    observable = viewState.getPrimaryTextColor();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(5, observable);
                titleColor = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                titleColor = 0;
            }
            if ((mDirtyFlags & 0x14100L) != 0x0L) {
                LiveData<Integer> observable;
                if (viewState != null) {
                    observable = viewState.getTabColor();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(8, observable);
                pointColor = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                pointColor = 0;
            }
            if ((mDirtyFlags & 0x14200L) != 0x0L) {
                LiveData<Integer> observable;
                if (viewState != null) {
                    observable = viewState.getAccentColor();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(9, observable);
                navigationButtonColor = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                navigationButtonColor = 0;
            }
            if ((mDirtyFlags & 0x14800L) != 0x0L) {
                LiveData<Integer> observable;
                if (viewState != null) {
                    observable = viewState.getBackgroundColor();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(11, observable);
                // Despite its name, indicatorIcon holds the background colour. It stays boxed here
                // and is unboxed only when backgroundView's drawable is built.
                if (observable != null) {
                    indicatorIcon = observable.getValue();
                }
                else {
                    indicatorIcon = null;
                }
            }
            else {
                indicatorIcon = null;
            }
            if ((mDirtyFlags & 0x15000L) != 0x0L) {
                LiveData<Integer> observable;
                if (viewState != null) {
                    observable = viewState.getMenuColor();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(12, observable);
                buttonTextColor = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                buttonTextColor = 0;
            }
        }
        else {
            // None of these defaults ever reaches a view. Every update below uses the same mask as
            // the read that feeds it, so a value that was not read is never applied.
            buttonTextColor = 0;
            navigationTextColor = 0;
            titleColor = 0;
            pointColor = 0;
            navigationButtonColor = 0;
            buttonColor = 0;
            buttonColorValue = null;
            indicatorIcon = null;
        }
        boolean searchTypeVisible;
        boolean titleVisible;
        boolean actionVisible;
        boolean selectVisible;
        int panelVisibility;
        boolean confirmVisible;
        String title;
        // This is the union of the seven view-model masks. Example: a title change sets 0x4. Then
        // 0x15B23 & 0x4 is 0, so the colour block is skipped, while 0x1A4DC & 0x4 and 0x18004 &
        // 0x4 are nonzero, so only the title is reread.
        if ((mDirtyFlags & 0x1A4DCL) != 0x0L) {
            if ((mDirtyFlags & 0x18004L) != 0x0L) {
                LiveData<String> observable;
                if (viewModel != null) {
                    observable = viewModel.getTitleTextLive();
                }
                else {
                    observable = null;
                }
                // Registers the title observable under local id 2, matching the case that
                // onFieldChange sends to the title handler.
                this.updateLiveDataRegistration(2, observable);
                if (observable != null) {
                    title = observable.getValue();
                }
                else {
                    title = null;
                }
            }
            else {
                title = null;
            }
            if ((mDirtyFlags & 0x18008L) != 0x0L) {
                LiveData<Boolean> observable;
                if (viewModel != null) {
                    observable = viewModel.getFavoriteVisibleLive();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(3, observable);
                // safeUnbox maps a null Boolean to false, so an absent viewModel or unset value
                // hides the view this flag controls.
                searchTypeVisible = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                searchTypeVisible = false;
            }
            if ((mDirtyFlags & 0x18010L) != 0x0L) {
                LiveData<Boolean> observable;
                if (viewModel != null) {
                    observable = viewModel.getTargetVisibleLive();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(4, observable);
                selectVisible = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                selectVisible = false;
            }
            if ((mDirtyFlags & 0x18040L) != 0x0L) {
                LiveData<Boolean> observable;
                if (viewModel != null) {
                    observable = viewModel.getTitleVisibleLive();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(6, observable);
                titleVisible = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                titleVisible = false;
            }
            if ((mDirtyFlags & 0x18080L) != 0x0L) {
                LiveData<Boolean> observable;
                if (viewModel != null) {
                    observable = viewModel.getAddStartVisibleLive();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(7, observable);
                actionVisible = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                actionVisible = false;
            }
            if ((mDirtyFlags & 0x18400L) != 0x0L) {
                LiveData<Boolean> observable;
                if (viewModel != null) {
                    observable = viewModel.getAddToRouteVisibleLive();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(10, observable);
                confirmVisible = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
            }
            else {
                confirmVisible = false;
            }
            // Bit 0x2000 (buttons ready), the view-model bit 0x8000 or the full bit 0x10000 makes
            // the panel's visibility be recomputed.
            final long panelFlags = mDirtyFlags & 0x1A000L;
            if (panelFlags != 0x0L) {
                LiveData<Boolean> observable;
                if (viewModel != null) {
                    observable = viewModel.getButtonsReadyLive();
                }
                else {
                    observable = null;
                }
                this.updateLiveDataRegistration(13, observable);
                final boolean panelVisible = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);
                // The standard View constants: 0 is VISIBLE and 8 is GONE. If buttonsReady is
                // true, the panel gets 0; if it is false or null, it gets 8.
                panelVisibility = (panelVisible ? 0 : 8);
                if (panelFlags != 0x0L) {
                    // Remember which branch of the panel visibility was taken
                    long lng;
                    if (panelVisible) {
                        lng = 262144L;
                    }
                    else {
                        lng = 131072L;
                    }
                    mDirtyFlags |= lng;
                }
            }
            else {
                // Not applied, because the rootLayout animation below runs only under this same
                // 0x1A000 mask.
                panelVisibility = 0;
            }
        }
        else {
            searchTypeVisible = false;
            panelVisibility = 0;
            confirmVisible = false;
            titleVisible = false;
            actionVisible = false;
            selectVisible = false;
            title = null;
        }
        if ((mDirtyFlags & 0x14800L) != 0x0L) {
            // A null background colour becomes 0 here before the drawable is built, and that
            // drawable replaces the view's background on each pass that runs this branch.
            ViewAdapter.setBackground(this.backgroundView, ColorUtils2.toColorDrawable(ViewDataBinding.safeUnbox(indicatorIcon)));
        }
        if ((mDirtyFlags & 0x15000L) != 0x0L) {
            ((Button) this.actionButton).setTextColor(buttonTextColor);
            ((Button) this.shadowView).setTextColor(buttonTextColor);
            // The menu colour both recolours the text of three buttons and tints the named
            // drawable on iconView, so one theme change updates all four together.
            ColorAdapter.setTintedDrawable(this.iconView, buttonTextColor, "@drawable/ic_more_horizontal_back");
            ((Button) this.toolbarView).setTextColor(buttonTextColor);
        }
        if ((mDirtyFlags & 0x14001L) != 0x0L) {
            // The three strokes take the unboxed colour. The two icon tints on primaryButton and
            // secondaryButton take the boxed value instead.
            ColorAdapter.setStrokeColor((Button) this.actionButton, buttonColor);
            ColorAdapter.setStrokeColor((Button) this.shadowView, buttonColor);
            this.primaryButton.setIconTint(ColorUtils2.toColorStateList(buttonColorValue));
            this.secondaryButton.setIconTint(ColorUtils2.toColorStateList(buttonColorValue));
            ColorAdapter.setStrokeColor((Button) this.toolbarView, buttonColor);
        }
        if ((mDirtyFlags & 0x18080L) != 0x0L) {
            // Runs when the add-start-visible value changed, the view model was marked dirty, or a
            // full rebind was requested.
            ViewExtensionsKt.setVisibleOrGone((Button) this.actionButton, actionVisible);
        }
        // This branch needs the full-rebind bit, so listeners and the enlarged touch area are set
        // up once per invalidateAll rather than on each LiveData change.
        if ((mDirtyFlags & 0x10000L) != 0x0L) {
            ((Button) this.actionButton).setOnClickListener(this.mCallback5);
            ((Button) this.shadowView).setOnClickListener(this.mCallback7);
            this.primaryButton.setOnClickListener(this.mCallback1);
            this.secondaryButton.setOnClickListener(this.mCallback2);
            this.iconView.setOnClickListener(this.mCallback3);
            ((Button) this.contentView).setOnClickListener(this.mCallback8);
            this.actionButton.setOnClickListener(this.mCallback4);
            final View actionButton = this.actionButton;
            // Widens actionButton's touch area by four dimension resources, in the order left,
            // above, right and below. Each distance is read from the view's own resources.
            TouchDelegateUtils.expandTouchArea(actionButton, actionButton.getResources().getDimension(R.dimen.navigation_current_location_left_touch_delegate_distance), this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_above_touch_delegate_distance), this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_right_touch_delegate_distance), this.actionButton.getResources().getDimension(R.dimen.navigation_current_location_below_touch_delegate_distance));
            ((Button) this.toolbarView).setOnClickListener(this.mCallback6);
        }
        if ((mDirtyFlags & 0x18400L) != 0x0L) {
            ViewExtensionsKt.setVisibleOrGone((Button) this.shadowView, confirmVisible);
        }
        if ((mDirtyFlags & 0x18008L) != 0x0L) {
            // primaryButton uses the invisible variant rather than the gone one, unlike the other
            // toggled buttons in this pass.
            ViewExtensionsKt.setVisibleOrInvisible(this.primaryButton, searchTypeVisible);
        }
        if ((mDirtyFlags & 0x14020L) != 0x0L) {
            // The primary text colour drives both iconView's background tint and titleText's text
            // colour, so both update under mask 0x14020.
            ColorAdapter.setBackgroundTint(this.iconView, titleColor);
            this.titleText.setTextColor(titleColor);
        }
        if ((mDirtyFlags & 0x14002L) != 0x0L) {
            ((Button) this.contentView).setTextColor(navigationTextColor);
        }
        if ((mDirtyFlags & 0x14200L) != 0x0L) {
            // contentView's text colour and stroke colour come from two separate theme values, the
            // navigation colour and the accent colour, each under its own mask.
            ColorAdapter.setStrokeColor((Button) this.contentView, navigationButtonColor);
        }
        if ((mDirtyFlags & 0x18010L) != 0x0L) {
            ViewExtensionsKt.setVisibleOrGone((Button) this.toolbarView, selectVisible);
        }
        if ((mDirtyFlags & 0x18040L) != 0x0L) {
            // logoImage and titleText share one flag, so both appear or disappear together.
            ViewExtensionsKt.setVisibleOrGone(this.logoImage, titleVisible);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, titleVisible);
        }
        if ((mDirtyFlags & 0x14100L) != 0x0L) {
            // The tab colour tints the named point drawable on logoImage.
            ColorAdapter.setTintedDrawable(this.logoImage, pointColor, "@drawable/ic_point");
        }
        if ((mDirtyFlags & 0x1A000L) != 0x0L) {
            // The slide-in and slide-out animators are loaded fresh from the root view's context
            // each time this branch runs. panelVisibility then selects which of them takes effect.
            VisibilityAnimations.setAnimatedVisibility(this.rootLayout, panelVisibility, AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.full_scr_slide_in_bottom), AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.full_scr_slide_out_bottom));
        }
        if ((mDirtyFlags & 0x18004L) != 0x0L) {
            // Hands the title to TextViewHelper.setTextIfChanged rather than calling setText
            // directly. A null title comes from a missing viewModel or an unset value.
            TextViewHelper.setTextIfChanged(this.titleText, title);
        }
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 1: {
                final CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached through mCallback1, which is attached to primaryButton.
                    viewModel.handleSearchType();
                }
                return;
            }
            case 2: {
                final CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached through mCallback2, which is attached to secondaryButton.
                    viewModel.onRouteConfirmed();
                }
                return;
            }
            case 3: {
                final CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached through mCallback3, which is attached to iconView.
                    viewModel.updateFavoriteDialogParams();
                }
                return;
            }
            case 4: {
                final CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestDismiss();
                }
                return;
            }
            case 5: {
                final CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateActionLabel();
                }
                return;
            }
            case 6: {
                final CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached through mCallback6, which is attached to toolbarView.
                    viewModel.notifySelected();
                }
                return;
            }
            case 7: {
                final CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached through mCallback7, which is attached to shadowView.
                    viewModel.confirmSelection();
                }
                return;
            }
            case 8: {
                final CarSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached through mCallback8, which is attached to contentView.
                    viewModel.startNavigation();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
