/*
 * Data-binding base for one list-item layout. It holds final references to the layout's root, text
 * views, icons, action button and switch, plus four binding variables for theme, an action,
 * downloads and map download mode. The constructor passes obj, view and localFieldCount to
 * ViewDataBinding and stores the views. Assigning the variables is left to subclasses through the
 * abstract setters.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemBinding extends ViewDataBinding {
    /**
     * These four variables are not final and are null until something assigns them, so code that
     * reads them before binding sees null.
     */
    public ThemeViewModel themeViewModel;
    public VoidAction action;
    public DownloadsViewModel downloadsViewModel;
    public MapDownloadModeViewModel mapDownloadModeViewModel;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView valueView;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final ImageButton actionButton;
    public final ImageView statusIcon;
    public final ImageView badgeIcon;
    public final SwitchCompat toggleSwitch;
    public final ImageView arrowIcon;
    public final TextView footerView;

    /**
     * Each view argument goes to the same-named final field, so callers must pass them in
     * parameter order. Swapping two TextViews would still compile but wire the wrong view to each
     * field.
     */
    public ItemBinding(Object obj, View view, int localFieldCount, ConstraintLayout rootLayout, TextView titleView,
                       TextView subtitleView, TextView detailView, TextView valueView,
                       ImageView leadingIcon, ImageView trailingIcon, ImageButton actionButton,
                       ImageView statusIcon, ImageView badgeIcon, SwitchCompat toggleSwitch,
                       ImageView arrowIcon, TextView footerView) {
        super(obj, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.valueView = valueView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.actionButton = actionButton;
        this.statusIcon = statusIcon;
        this.badgeIcon = badgeIcon;
        this.toggleSwitch = toggleSwitch;
        this.arrowIcon = arrowIcon;
        this.footerView = footerView;
    }

    public abstract void setMapDownloadModeViewModel(MapDownloadModeViewModel viewModel);

    public abstract void setAction(VoidAction action);

    public abstract void setDownloadsViewModel(DownloadsViewModel viewModel);

    public abstract void setThemeViewModel(ThemeViewModel viewModel);

}
