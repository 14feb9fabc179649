/*
 * Obtains the MapCloudMergeViewModel for a MergeConflictDialog from FragmentViewModelLoader with
 * the given factory, throwing NullPointerException if that lookup returns null.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class MapCloudMergeViewModelFactory implements ObjectProvider<MapCloudMergeViewModel> {
    public static MapCloudMergeViewModel create(ViewModelProvider.Factory factory, MergeConflictDialog mergeConflictDialog) {
        return Preconditions.checkNotNullFromProvides(FragmentViewModelLoader.obtainViewModel(factory, mergeConflictDialog));
    }
}
