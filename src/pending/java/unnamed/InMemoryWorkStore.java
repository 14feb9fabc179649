/*
 * Keeps an in-memory map from generational work ids to the tokens created for them. send() creates
 * a token the first time it sees an id and reuses it afterwards, and canHandle() tests whether an
 * id is present. execute() takes one token out, and remove() takes out every token whose id
 * carries a given work spec id string.
 */
package unnamed;

import androidx.work.impl.model.WorkGenerationalId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks one WorkSpecId per WorkGenerationalId. The linked map keeps insertion order, which remove
 * then returns.
 */
public final class InMemoryWorkStore implements Dispatcher3 {
    public final Map<WorkGenerationalId, WorkSpecId> workSpecs = new LinkedHashMap<>();

    @Override
    public WorkSpecId send(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Map<WorkGenerationalId, WorkSpecId> map = this.workSpecs;
        WorkSpecId existing = map.get(id);
        if (existing == null) {
            // Only the first send for an id creates a token; a later send with an equal id returns
            // the same object.
            WorkSpecId created = new WorkSpecId(id);
            map.put(id, created);
            existing = created;
        }

        return existing;
    }

    @Override
    public boolean canHandle(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.workSpecs.containsKey(id);
    }

    @Override
    public WorkSpecId execute(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Returns null when the id was never sent or was already removed.
        return this.workSpecs.remove(id);
    }

    @Override
    public List<WorkSpecId> remove(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Map<WorkGenerationalId, WorkSpecId> matching = new LinkedHashMap<>();

        for (Map.Entry<WorkGenerationalId, WorkSpecId> entry : this.workSpecs.entrySet()) {
            if (Intrinsics.areEqual(entry.getKey().getWorkSpecId(), workSpecId)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }

        // Removal happens after the scan, because removing from the map while iterating its entry
        // set would throw ConcurrentModificationException. With no match, the result is empty.
        for (WorkGenerationalId id : matching.keySet()) {
            this.workSpecs.remove(id);
        }

        return ReportListCopier.copyOf(matching.values());
    }
}
