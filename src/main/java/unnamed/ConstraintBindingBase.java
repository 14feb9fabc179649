/*
 * Abstract data-binding base that passes component, view and local field count to ViewDataBinding
 * and keeps the root ConstraintLayout in a public field.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintBindingBase(Object component, View view, int localFieldCount, ConstraintLayout rootLayout) {
        super(component, view, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
