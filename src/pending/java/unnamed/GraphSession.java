/*
 * Buffers values for a graph processor behind a private lock and delivers them to it as one map
 * when flushPending runs, but only while the pending flag is set.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class GraphSession {

    public final SessionLock sessionLock;

    public final ConfigStore graphProcessor;

    public final CoroutineScope graphScope;

    public final Object lock;

    public final Map<Object, Object> pendingValues;

    /**
     * Guarded by lock; flushPending clears it before copying the values.
     */
    public boolean pending;

    public GraphSession(SessionLock sessionLock, ConfigStore graphProcessor, CoroutineScope graphScope) {
        Intrinsics.checkNotNull(sessionLock, "sessionLock");
        Intrinsics.checkNotNull(graphProcessor, "graphProcessor");
        Intrinsics.checkNotNull(graphScope, "graphScope");
        this.sessionLock = sessionLock;
        this.graphProcessor = graphProcessor;
        this.graphScope = graphScope;
        this.lock = new Object();
        this.pendingValues = new LinkedHashMap();
    }

    // Takes a snapshot under the lock and hands it to the processor outside of it
    public final void flushPending() {
        HashMap map;
        synchronized(this.lock) {
            if(!this.pending) {
                return;
            }
            this.pending = false;
            map = new HashMap(this.pendingValues);
        }
        // The copy holds every entry in pendingValues, which is not emptied here, so a later flush
        // sends the earlier entries again.
        this.graphProcessor.putMap(map);
    }
}
