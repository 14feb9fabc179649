/*
 * Creates the split-screen repository as a SplitScreenStore bound to the given context. A null
 * context makes the Kotlin parameter check throw before anything is built.
 */
package unnamed;

import android.content.Context;

import pl.galnovex.core.splitscreen.SplitScreenRepository;
import pl.galnovex.core.splitscreen.SplitScreenStore;
import kotlin.jvm.internal.Intrinsics;

public final class SplitScreenFactory {
    public final SplitScreenRepository create(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        return new SplitScreenStore(applicationContext);
    }
}
