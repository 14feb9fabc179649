/*
 * Keeps a TaskQueue on each view as a tag under poolingContainerKey. The two release functions
 * walk a view hierarchy and run every queue found. setPoolingEnabled stores a Boolean tag under a
 * separate key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class PoolingContainerKt {
    public static final int poolingContainerKey = PoolingContainerIds.poolingContainerKey;
    public static final int poolingFlagKey = PoolingContainerIds.poolingFlagKey;

    public static final void callPoolingContainerOnRelease(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Iterator<View> iterator = ViewTree.allViews(view).iterator();

        while(iterator.hasNext()) {
            View child = iterator.next();
            // getPoolingContainer attaches an empty queue to any visited view that had none, so a
            // release walk also tags views.
            getPoolingContainer(child).runAll();
        }

    }

    public static final void releasePoolingContainers(ViewGroup group) {
        Intrinsics.checkNotNullParameter(group, "<this>");
        Iterator<View> iterator = ViewGroupTree.descendants(group).iterator();

        while(iterator.hasNext()) {
            View view = iterator.next();
            getPoolingContainer(view).runAll();
        }

    }

    /**
     * Creates and stores the queue on first use, so later calls on the same view return that same
     * instance; a tag of another type under this key fails the cast.
     */
    public static final TaskQueue getPoolingContainer(View view) {
        int key = poolingContainerKey;
        Object tag = view.getTag(key);
        TaskQueue listener = (TaskQueue) tag;
        if (tag == null) {
            listener = new TaskQueue();
            view.setTag(key, listener);
        }

        return listener;
    }

    public static final void setPoolingEnabled(View view, boolean enabled) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(poolingFlagKey, enabled);
    }
}
