/*
 * Abstract data-binding base that holds a layout's views: a button row with three nested button
 * bindings, a root view and a root constraint layout. It also has three variable fields that the
 * constructor leaves unset.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseBinding extends ViewDataBinding {
    public final DataBindingBase2 firstButton;
    public final DataBindingBase2 secondButton;
    public final DataBindingBase2 thirdButton;
    public final View rootView;
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat buttonsLayout;

    /**
     * These variable fields are not final and start null; nothing in the constructor assigns them.
     */
    public OverlayButtonsViewModel mapBinding;
    public LaneAssistantPresenter viewModel;

    public ThemeViewModel toolbarBinding;

    public BaseBinding(
            Object viewModel,
            View view,
            int localBindingsCount,
            LinearLayoutCompat buttonsLayout,
            View rootView,
            ConstraintLayout rootLayout,
            DataBindingBase2 firstButton,
            DataBindingBase2 secondButton,
            DataBindingBase2 thirdButton
    ) {
        // Hands the binding component, root view and count of observed local bindings to
        // ViewDataBinding before the view fields are stored.
        super(viewModel, view, localBindingsCount);
        this.buttonsLayout = buttonsLayout;
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
