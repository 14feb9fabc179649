/*
 * Base data binding that keeps a view reference and a ThemeViewModel, with binding of the model
 * left to subclasses.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class ModelBinding extends ViewDataBinding {

	public final View rootView;
	public ThemeViewModel model;

	public ModelBinding(Object obj, View rootView, int localFieldCount, View guide) {
		super(obj, rootView, localFieldCount);
        // The rootView field is set from the guide argument, not from the rootView passed to
        // super.
        this.rootView = guide;
	}

	public abstract void bindModel(ThemeViewModel themeViewModel);
}
