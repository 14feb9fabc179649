/*
 * Turns a ThemeViewModel's three LiveData colours into the dialog's text colours, icon tint and
 * root background. Setting the view model, or a change in any observed colour, ORs a bit into
 * dirtyFlags; executeBindings then takes and clears those bits under the lock and reapplies only
 * the colour groups whose bits are set. It registers each colour's LiveData in its slot, so later
 * changes come back through onFieldChange. Until a view model is set, every colour reads as 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Binds dialog_access_background_location_permission to the theme. Dirty bits: 1 primary text colour, 2 background, 4 secondary text
 * colour, 8 the view model, 16 full rebind.
 */
public class LocationPermissionBindingImpl extends LocationPermissionBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 16, the full-rebind
     * bit.
     */
    public long dirtyFlags = -1L;

    public LocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, one entry for each view at indices 0 to 7, which
        // the other constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public LocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed colours (slots 0 to 2); the array indices follow the layout's binding tags.
        super(bindingComponent, root, 3, (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[7], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.iconView.setTag(null);
        this.detailsView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings applies all three colours whether or
        // not a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The only variable id this binding accepts; it goes to setViewModel, and any other id
        // returns false.
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in all three group masks, so a new view model reapplies every colour and
            // moves each slot onto the new model's LiveData.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n marks bit 1 << n; only field id 0 of a colour counts.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, a background change arrives in slot 1 and sets bit 2, so only the
            // background group runs again.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Taken and cleared together under the lock, so a change that arrives during binding
            // sets bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeViewModel themeViewModel = this.viewModel;
        // Title, negative button and icon take the primary text colour, the other texts the
        // secondary one, the root the background.
        if ((flags & 25) != 0) {
            // Mask 25 is 16|8|1: a full rebind, a new view model or a change in the primary
            // colour.
            LiveData<Integer> color = themeViewModel != null ? themeViewModel.getPrimaryTextColor() : null;
            // Slot 0 now follows this LiveData, or nothing when it is null, so its changes return
            // as localFieldId 0.
            updateLiveDataRegistration(0, color);
            // safeUnbox turns a missing model or value into 0.
            int primary = ViewDataBinding.safeUnbox(color != null ? color.getValue() : null);
            this.titleView.setTextColor(primary);
            this.negativeButton.setTextColor(primary);
            ImageViewExtKt.setTint(this.iconView, primary);
        }
        // 26 is 16|8|2: the background group.
        if ((flags & 26) != 0) {
            LiveData<Integer> color = themeViewModel != null ? themeViewModel.getBackgroundColor() : null;
            updateLiveDataRegistration(1, color);
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(ViewDataBinding.safeUnbox(color != null ? color.getValue() : null)));
        }
        // 28 is 16|8|4: the secondary text group.
        if ((flags & 28) != 0) {
            LiveData<Integer> color = themeViewModel != null ? themeViewModel.getSecondaryTextColor() : null;
            updateLiveDataRegistration(2, color);
            int secondary = ViewDataBinding.safeUnbox(color != null ? color.getValue() : null);
            this.messageView.setTextColor(secondary);
            this.positiveButton.setTextColor(secondary);
            this.detailsView.setTextColor(secondary);
            this.footerView.setTextColor(secondary);
        }
    }
}
