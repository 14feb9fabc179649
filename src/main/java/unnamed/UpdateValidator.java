package unnamed;

import java.io.File;
import java.util.List;

import pl.galnovex.common.download.model.UpdateInfo;

/**
 * Checks a stored update set: valid when every file lies downloaded with its expected length,
 * complete when every item is marked downloaded.
 */
public class UpdateValidator {
    public final List<UpdateInfo> updates;

    public UpdateValidator(List<UpdateInfo> updates) {
        this.updates = updates;
    }

    public boolean isValid() {
        if (updates.isEmpty()) {
            return false;
        }
        for (UpdateInfo update : updates) {
            File file = update.getDownloadFile();
            if (!file.isFile() || file.length() != update.getLength()) {
                return false;
            }
        }
        return true;
    }

    public boolean isComplete() {
        for (UpdateInfo update : updates) {
            if (!update.isDownloaded()) {
                return false;
            }
        }
        return true;
    }
}
