/*
 * Data-binding base for an item view: it holds public state and model fields and declares abstract
 * setters for them, which subclasses implement.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public ThemeViewModel state;
    public ClickAction model;

    public AbstractItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setModel(ClickAction clickAction);

    public abstract void setState(ThemeViewModel themeViewModel);
}
