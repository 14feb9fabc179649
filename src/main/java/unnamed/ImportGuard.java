/*
 * ViewModel whose only method always throws and never returns normally.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ImportGuard extends ViewModel {
    public final void fail() {
        throw null;
    }
}
