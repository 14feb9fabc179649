/*
 * Base of the settings item binding: it holds the icon, title, container and summary views handed
 * in by a subclass and the two variables, the theme and the row's SettingsItemViewModel.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of the layout that SettingsItemBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class SettingsItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final FrameLayout settingsItemContainer;
    public final TextView summaryText;
    /**
     * The variables are public fields; the subclass's setters fill them.
     */
    public ThemeViewModel themeViewModel;
    public SettingsItemViewModel viewModel;

    /**
     * The views arrive already found; localFieldCount goes to ViewDataBinding unchanged.
     */
    public SettingsItemBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, TextView titleText, FrameLayout settingsItemContainer, TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.settingsItemContainer = settingsItemContainer;
        this.summaryText = summaryText;
    }

    public abstract void setThemeViewModel(ThemeViewModel themeViewModel);

    public abstract void setViewModel(SettingsItemViewModel viewModel);
}
