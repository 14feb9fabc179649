package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * The views of the layout that RouteDialogBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class DialogBinding extends ViewDataBinding {
    public final TextView messageView;
    public final TextView actionView;
    public MapUpdatedViewModel mapUpdatedViewModel;
    public ThemeViewModel themeViewModel;
    public DialogFragment dialogFragment;

    public DialogBinding(Object bindingComponent, View root, int localFieldCount, TextView messageView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
        this.actionView = actionView;
    }

    public abstract void setMapUpdatedViewModel(MapUpdatedViewModel mapUpdatedViewModel);

    public abstract void setThemeViewModel(ThemeViewModel themeViewModel);

    public abstract void setDialogFragment(DialogFragment dialogFragment);
}
