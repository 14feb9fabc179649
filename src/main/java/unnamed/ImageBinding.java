/*
 * Abstract data-binding class for a layout with one image view. The generated subclass binds three
 * variables through setters: setUiState takes the action, setViewModel the theme view model, and
 * setActions the language view model.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageBinding extends ViewDataBinding {
    public ThemeViewModel themeViewModel;
    public VoidAction action;
    public LanguageViewModel languageViewModel;
    public final ImageView image;

    public ImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setUiState(VoidAction action);

    public abstract void setViewModel(ThemeViewModel themeViewModel);

    public abstract void setActions(LanguageViewModel languageViewModel);
}
