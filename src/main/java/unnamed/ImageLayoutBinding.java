package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ViewBinder binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ImageLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    public ImageLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
