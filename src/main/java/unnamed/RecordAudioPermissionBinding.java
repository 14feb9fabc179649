/*
 * Abstract data-binding holder for a seven-view layout: the constructor fills the final view
 * fields once, inflate() has the data-binding runtime build the concrete subclass, and that
 * subclass implements setViewModel to bind a ThemeViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.galnovex.automapa.R;

/**
 * The views of the microphone permission dialog (dialog_permissions_accessibility, bound by DashboardBinding), set once by the
 * constructor, and the theme it binds.
 */
public abstract class RecordAudioPermissionBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final TextView positiveButton;
    public final TextView negativeButton;
    public final ImageView iconView;
    public final TextView detailsView;
    public final TextView footerView;
    /**
     * Nothing in this class assigns it, so it stays null unless the subclass's setViewModel stores
     * the model.
     */
    public ThemeViewModel viewModel;

    public RecordAudioPermissionBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView messageView, TextView positiveButton, TextView negativeButton, ImageView iconView, TextView detailsView, TextView footerView) {
        // localFieldCount sizes the base class's tracking of observable fields, and root is the
        // layout's top view.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconView = iconView;
        this.detailsView = detailsView;
        this.footerView = footerView;
    }

    /**
     * Inflates dialog_permissions_accessibility with the default binding component, not attached to a parent.
     */
    public static RecordAudioPermissionBinding inflate(LayoutInflater inflater) {
        // The cast relies on inflateInternal returning the class generated for this layout; with a
        // null parent, attachToParent must be false.
        return (RecordAudioPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permissions_accessibility, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ThemeViewModel viewModel);
}
