/*
 * Declares the Dagger Android injector for MergeConflictDialog, with its builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ScreenSubcomponentBuilder extends AndroidInjector<MergeConflictDialog> {
    abstract class Builder extends AndroidInjector.Builder<MergeConflictDialog> {
    }
}
