/*
 * Collects Disposable2 objects and disposes them together. disposeAll skips any that are already
 * disposed, then empties the list, so a later disposeAll only reaches items added since.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable {
    public final List<Disposable2> disposables = new ArrayList<>();

    public final void add(Disposable2 disposable) {
        this.disposables.add(disposable);
    }

    public final void disposeAll() {
        for (Disposable2 disposable : this.disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        this.disposables.clear();
    }
}
