/*
 * Holds one shared Context and pushes it to registered listeners. setContext notifies every
 * listener, and a listener added while a context is set is called at once with it. clearContext
 * only nulls the field and notifies no one.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    /**
     * Copy-on-write set: iteration in setContext tolerates concurrent adds and removals, and a
     * listener added twice is stored once.
     */
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public volatile Context context;

    public final Context getContext() {
        return context;
    }

    public final void addListener(ContextListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Context current = this.context;
        // Called before the listener joins the set, and a repeated add still triggers this
        // callback again.
        if (current != null) listener.onContextSet(current);
        listeners.add(listener);
    }

    public final void clearContext() {
        context = null;
    }

    public final void removeListener(ContextListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        for (ContextListener listener : listeners) {
            listener.onContextSet(context);
        }
    }
}
