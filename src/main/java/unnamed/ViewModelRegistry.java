/*
 * ViewModel that keeps other view models by string key in insertion order.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelRegistry extends ViewModel {
    public final Map<String, ViewModel> viewModels = new LinkedHashMap<>();

    public final Map<String, ViewModel> getViewModels() {
        // Returns the live map itself, so callers' additions and removals change this registry.
        return this.viewModels;
    }
}
