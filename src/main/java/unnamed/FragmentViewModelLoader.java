/*
 * Obtains the map cloud merge view model for a merge conflict dialog. The static method forwards
 * to the shared Companion instance, which checks both arguments and builds a ViewModelProvider
 * over the dialog with the given factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FragmentViewModelLoader
{
    public static final Companion Companion = new Companion(null);
    
    public static final MapCloudMergeViewModel obtainViewModel(final ViewModelProvider.Factory factory, final MergeConflictDialog mergeConflictDialog) {
        return FragmentViewModelLoader.Companion.obtainViewModel(factory, mergeConflictDialog);
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
        
        public final MapCloudMergeViewModel obtainViewModel(final ViewModelProvider.Factory factory, final MergeConflictDialog mergeConflictDialog) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(mergeConflictDialog, "fragment");
            // ViewModelProvider returns the instance already kept in the dialog's store for this
            // class, and only asks the factory to create one when none exists yet.
            return new ViewModelProvider(mergeConflictDialog, factory).get(MapCloudMergeViewModel.class);
        }
    }
}
