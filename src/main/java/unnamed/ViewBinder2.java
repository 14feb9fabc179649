/*
 * A Countable that creates a binding inside a parent ViewGroup and later fills it from a view
 * model and change payloads.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.ViewGroup;

import java.util.List;

public interface ViewBinder2<VB extends ViewDataBinding, VM extends Countable> extends Countable {
    VB createBinding(ViewGroup vg);
    void bind(VB binding, VM vm, List<Object> payloads);
}
