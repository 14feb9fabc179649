/*
 * Latches a ready flag and forwards it to a CompletionListener. bindTo hands EventBus2 a callback
 * for a task, and when it runs markReady sets the flag and notifies the current target. setTarget
 * notifies again if already ready, so a late listener still hears completion.
 */
package unnamed;

import pl.galnovex.common.util.PrefKeys;

public class LifecycleBinding {
    public final String tag;
    public CompletionListener target;
    public boolean ready;

    public LifecycleBinding(CompletionListener listener) {
        this.tag = PrefKeys.objectTag(this);
        this.target = listener;
        this.ready = false;
    }

    public final void onEvent(RouteActionTask task) {
        markReady();
    }

    public final void markReady() {
        ready = true;
        CompletionListener listener = target;
        // A null target is allowed; the flag is still set for a later setTarget.
        if (listener != null) {
            listener.onComplete();
        }
    }

    public LifecycleBinding bindTo(RouteActionTask task) {
        EventBus2.getInstance().execute(task, event -> onEvent(event));
        return this;
    }

    public void setTarget(CompletionListener listener) {
        target = listener;
        if (ready) {
            markReady();
        }
    }
}
