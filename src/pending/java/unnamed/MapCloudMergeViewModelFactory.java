package unnamed;

import androidx.lifecycle.fcp;

public final class MapCloudMergeViewModelFactory implements ObjectProvider<MapCloudMergeViewModel> {
    /**
     * Obtains the view model through FragmentViewModelLoader, then wraps it.
     */
    public static MapCloudMergeViewModel create(fcp.jnn factory, MergeConflictDialog mergeConflictDialog) {
        return Providers.wrap(FragmentViewModelLoader.obtainViewModel(factory, mergeConflictDialog));
    }
}
