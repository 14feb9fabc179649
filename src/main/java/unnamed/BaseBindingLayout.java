/*
 * Abstract data-binding base for a layout that holds one MaterialButton inside a ConstraintLayout.
 * The constructor passes the binding arguments to ViewDataBinding and keeps both views. Subclasses
 * implement the two setters, which take a detour-info view model and a theme view model.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class BaseBindingLayout extends ViewDataBinding {
    public final MaterialButton button;
    public final ConstraintLayout layout;
    public DetourInfoViewModel viewModel;
    public ThemeViewModel viewState;

    public abstract void setViewModel(DetourInfoViewModel detourViewModel2);

    public abstract void setViewState(ThemeViewModel themeViewModel);

    public BaseBindingLayout(Object obj, View view, int i, MaterialButton materialButton, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.button = materialButton;
        this.layout = constraintLayout;
    }
}
