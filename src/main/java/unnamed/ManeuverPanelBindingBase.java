/*
 * Holds the typed views of the manoeuvre panel layout. The subclass constructor passes them in,
 * and the binding component, root and local field count go on to ViewDataBinding. The five view
 * fields are final and fixed at construction. themeViewModel and viewModel are plain public
 * fields, and assigning one of them here runs no code, so it does not rebind any view by itself.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ManeuverPanelBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ManeuverPanelBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView maneuverImage;
    public final View maneuverFrame;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final ConstraintLayout backgroundView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public ThemeViewModel themeViewModel;
    public ManeuverViewModel viewModel;

    public ManeuverPanelBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView maneuverImage, View maneuverFrame, androidx.appcompat.widget.AppCompatTextView titleView, ConstraintLayout backgroundView, androidx.appcompat.widget.AppCompatTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.maneuverImage = maneuverImage;
        this.maneuverFrame = maneuverFrame;
        this.titleView = titleView;
        this.backgroundView = backgroundView;
        this.subtitleView = subtitleView;
    }
}
