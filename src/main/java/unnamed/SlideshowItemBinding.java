/*
 * Keeps the slideshow dot's image view, fixed at construction, and two mutable variables: a
 * SlideshowItem and a ThemeViewModel. A concrete subclass implements the abstract setters for
 * them; the item's setter is named setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout slideshow_item: the indicator dot tinted by its SlideshowItem.
 */
public abstract class SlideshowItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public SlideshowItem item;
    public ThemeViewModel presenter;

    protected SlideshowItemBinding(Object component, View root, int localFieldCount, ImageView imageView) {
        super(component, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(SlideshowItem item);

    public abstract void setPresenter(ThemeViewModel presenter);
}
