package unnamed;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;

public final class TaskQueue {

    /**
     * Exposed and mutable; runAll executes entries in reverse list order.
     */
    public final ArrayList<PoolingContainerListener> queue = new ArrayList<>();

    // Runs the queued entries from the last one back to the first.
    public final void runAll() {
        for (int i = ListUtilsKt.lastIndex(this.queue); -1 < i; i--) {
            this.queue.get(i).onRelease();
        }
    }
}
