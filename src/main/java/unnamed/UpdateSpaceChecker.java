package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * Whether the storages the updates go to have room for them: the sizes of the updates bound for
 * each storage volume (by destination) against its free space. With newOnly, only the updates
 * going to a "_new" folder count.
 */
public class UpdateSpaceChecker {

    private List<UpdateInfo> updates;
    private boolean newOnly;

    public UpdateSpaceChecker(List<UpdateInfo> updates) {
        this.updates = updates;
    }

    public void setUpdates(List<UpdateInfo> updates) {
        this.updates = updates;
    }

    public void setNewOnly(boolean newOnly) {
        this.newOnly = newOnly;
    }

    /** The paths of the storage volumes whose free space is less than the updates bound for them. */
    public Collection<String> getStoragesWithoutSpace() {
        Map<String, Long> needed = new HashMap<>();
        for (UpdateInfo update : updates) {
            if (!newOnly || update.getDestination().contains("_new")) {
                String storage = new StoragePath(update.getDestination()).rootPrefix();
                Long sum = needed.get(storage);
                needed.put(storage, (sum == null ? 0 : sum) + update.getSize());
            }
        }
        List<String> storages = new ArrayList<>();
        for (Map.Entry<String, Long> entry : needed.entrySet()) {
            if (ExternalStorageUtil.getFreeBytes2(entry.getKey()) < entry.getValue()) {
                storages.add(entry.getKey());
            }
        }
        return storages;
    }

    public boolean hasEnoughSpace() {
        return getStoragesWithoutSpace().isEmpty();
    }
}
