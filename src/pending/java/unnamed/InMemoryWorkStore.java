package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks one WorkSpecId per GenerationalId. The linked map keeps insertion order, which remove
 * then returns.
 */
public final class InMemoryWorkStore implements Dispatcher3 {
    public final Map<GenerationalId, WorkSpecId> workSpecs = new LinkedHashMap<>();

    @Override
    public WorkSpecId send(GenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Map<GenerationalId, WorkSpecId> map = this.workSpecs;
        WorkSpecId existing = map.get(id);
        if (existing == null) {
            WorkSpecId created = new WorkSpecId(id);
            map.put(id, created);
            existing = created;
        }

        return existing;
    }

    @Override
    public boolean canHandle(GenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.workSpecs.containsKey(id);
    }

    @Override
    public WorkSpecId execute(GenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Removes and returns the entry, or null when the id is absent.
        return this.workSpecs.remove(id);
    }

    @Override
    public List<WorkSpecId> remove(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // Matches are collected first and removed afterwards. Removing from the map while
        // iterating its entry set would throw ConcurrentModificationException.
        Map<GenerationalId, WorkSpecId> matching = new LinkedHashMap<>();

        for (Map.Entry<GenerationalId, WorkSpecId> entry : this.workSpecs.entrySet()) {
            if (Intrinsics.areEqual(entry.getKey().getWorkSpecId(), workSpecId)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }

        for (GenerationalId id : matching.keySet()) {
            this.workSpecs.remove(id);
        }

        // Returns an empty list when no generation matches the id.
        return ReportListCopier.copyOf(matching.values());
    }
}
