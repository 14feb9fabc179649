/*
 * Keeps view models by string key in insertion order. It clears each model when the model leaves
 * the store, whether it is replaced under its key or removed by clear.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class ViewModelStore {

    public final Map<String, ViewModel> viewModels = new LinkedHashMap();

    public final void put(String key, ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Replacing a key clears the previous model. Putting the same instance again clears it
        // while it stays in the map.
        ViewModel oldViewModel = viewModels.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.clear();
        }
    }

    public final void clear() {
        Iterator<ViewModel> it = viewModels.values().iterator();
        while (it.hasNext()) {
            it.next().clear();
        }
        // Models are cleared before the map is emptied; afterwards get returns null for every key.
        viewModels.clear();
    }

    public final ViewModel get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return viewModels.get(key);
    }

    public final Set<String> keys() {
        // Returns a copy, so callers cannot change the store through it. The HashSet does not keep
        // insertion order.
        return new HashSet(viewModels.keySet());
    }
}
