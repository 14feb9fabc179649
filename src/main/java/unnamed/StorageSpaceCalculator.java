package unnamed;

import java.util.List;

import pl.galnovex.common.download.model.UpdateInfo;

/**
 * The storage space that a set of updates needs: the sum of their sizes.
 */
public class StorageSpaceCalculator {
    public final List<UpdateInfo> updateInfos;

    public StorageSpaceCalculator(List<UpdateInfo> updateInfos) {
        this.updateInfos = updateInfos;
    }

    public long getRequiredSpace() {
        long required = 0L;
        if (updateInfos != null) {
            for (UpdateInfo info : updateInfos) {
                required += info.getSize();
            }
        }
        return required;
    }
}
