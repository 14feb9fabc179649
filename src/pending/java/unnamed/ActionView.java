package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the layout that DetourListBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ActionView extends ViewDataBinding {
    public final DetourButtonBinding leftButton;
    public final DetourButtonBinding rightButton;
    public final DetourButtonBinding centerButton;
    public final MaterialButton actionButton;
    public final ConstraintLayout container;
    public DetourPresenter menuParams;
    public ThemeViewModel viewModelState;

    public ActionView(Object bindingComponent, View root, int localFieldCount, DetourButtonBinding leftButton, DetourButtonBinding rightButton, DetourButtonBinding centerButton, MaterialButton actionButton, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerButton = centerButton;
        this.actionButton = actionButton;
        this.container = container;
    }

    public abstract void setListViewModel(DetourPresenter Presenter);

    public abstract void setDetourViewModel(ThemeViewModel State);
}
