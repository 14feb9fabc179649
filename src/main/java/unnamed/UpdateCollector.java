/*
 * Collects UpdateInfo items into the inherited updates list. For each incoming update it may
 * substitute a matching previously downloaded entry. loadDownloads should run first: it fills
 * updates2 from non-section download items and reads the smartRoutes list. addUpdate finds the old
 * entry's name in updates2 and rebuilds the entry to point at the match. It then uses the
 * mandatory flag and file validity checks to set blocking and whether the item is used for the map
 * file list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.rpc.model.FileName;

public class UpdateCollector extends UpdateBatch {
    public ArrayList<UpdateInfo> updates2 = new ArrayList();
    public ArrayList<String> smartRoutes = new ArrayList();
    public boolean removeOld = false;

    public boolean isRemoveOld() {
        return this.removeOld;
    }

    @Override
    public void addUpdate(UpdateInfo update, UpdateFileEntry oldInfo) {
        UpdateInfo map = this.findUpdate(this.updates2, oldInfo.getInput().getText());
        FileName _oldInfo = null;
        if (map != null) {
            // The folder is the storage file name with "_new" removed. For example "europe_new"
            // and "roads.map" give "europe/roads.map".
            String name = (new StoragePath(this.message)).fileName().replaceAll("_new", "") + "/" + map.getFileName();
            // The date is the current time, not one taken from the download.
            _oldInfo = new FileName(name, (int) map.getSize(), new Date(), map.getSubtitle());
            oldInfo = new UpdateFileEntry(_oldInfo, this.message);
        }

        boolean useForMapFileList = true;
        // Only mandatory updates can turn off the map-file-list use. The second validity argument
        // is true when no match was found and false when one was.
        if (this.mandatory && UpdateFiles.isFileValid(oldInfo, !(_oldInfo != null))) {
            useForMapFileList = false;
            if (_oldInfo == null) {
                this.blocking = true;
            } else if (UpdateFiles.isFileValid(new UpdateFileEntry(_oldInfo, this.message), true)) {
                this.blocking = true;
            }
        }

        UpdateInfo update2;
        // blocking is a field that is never reset here, so once set it also affects later calls.
        // The matched entry still wins for files listed in smartRoutes, and it takes the incoming
        // destination.
        if (_oldInfo != null && (!this.blocking || this.smartRoutes.contains(update.getFileName()))) {
            update2 = map;
            map.setDestination(update.getDestination());
        } else {
            update2 = update;
        }

        update2.setUseForMapFileList(useForMapFileList);
        this.updates.add(update2);
    }

    public void setRemoveOld(boolean use) {
        this.removeOld = use;
    }

    public void loadDownloads(Collection<DownloadItemWrapper> downloadData, String mapName) {
        if (downloadData != null) {
            for (DownloadItemWrapper item : downloadData) {
                if (item.isSection()) {
                    continue;
                }
                this.updates2.addAll(item.getUpdateInfos());
            }
            // Only runs for non-null data; it replaces any earlier smartRoutes list.
            this.smartRoutes = UpdateFiles.readStringList(mapName.replaceAll("_new", ""), ".smartRoutes");
        }
    }

    public final UpdateInfo findUpdate(Collection<UpdateInfo> list, String name) {
        // only the part after the first '/' is compared
        name = name.substring(name.indexOf("/") + 1);

        for (UpdateInfo item : list) {
            if (!item.getFileName().equals(name)) {
                continue;
            }
            return item;
        }
        return null;
    }
}
