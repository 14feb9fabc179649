package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.model.UpdateInfo;

/**
 * The download service's pending files (CountryDownload, keyed by file name) as the update list
 * matches them (UpdateListManager). The flags come from the stored update of the same file, the
 * list the service itself loads (DownloadUtilWrapper.restoreUpdates2), each the service-side twin
 * of the DownloadItem state it is paired with: installed = an update of a synchronized file
 * (DownloadItem.isUpdateAvailable), required = an update of a protected file (isOutdated), enabled =
 * checked (isRequired), prefix match = a private download, matched by its file name.
 */
public final class DownloadServiceItems {

    /** A pending file whose stored update is gone is left out. */
    public static Collection<DownloadServiceItem> from(Collection<CountryDownload> downloads) {
        Map<String, UpdateInfo> updates = new HashMap<>();
        for (UpdateInfo info : AppBase.getAppComponent().getDownloadUtilWrapper().restoreUpdates2()) {
            updates.put(info.getFileName(), info);
        }
        ArrayList<DownloadServiceItem> items = new ArrayList<>();
        for (CountryDownload download : downloads) {
            UpdateInfo info = updates.get(download.id);
            if (info == null) {
                continue;
            }
            boolean prefixMatch = info.isPrivateDownload();
            items.add(new DownloadServiceItem(info.isReturnAndSynchronized(), info.isReturnAndProtected(), info.isChecked(),
                    prefixMatch, prefixMatch ? download.id : download.name, download.version));
        }
        return items;
    }
}
