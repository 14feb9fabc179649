/*
 * Base binding for a list item layout. It keeps final references to its image, container, text and
 * separator views, and two public variable fields, observer and viewModel, which this class only
 * declares.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ImageItemBinding extends ViewDataBinding {
    public ItemViewModel observer;
    public ThemeViewModel viewModel;
    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;
    public final View separator;

    public ImageItemBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, View separator) {
        super(dataBindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.separator = separator;
    }
}
