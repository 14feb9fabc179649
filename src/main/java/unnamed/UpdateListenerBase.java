package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.exception.DownloadErrorMsg;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.download.exception.DownloadResponseStatusException;
import pl.galnovex.common.download.model.DownloadAddonWrapper;
import pl.galnovex.common.download.model.DownloadAppWrapper;
import pl.galnovex.common.download.model.DownloadCategoryWrapper;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadMapWrapper;
import pl.galnovex.common.rpc.AMWebService;
import pl.galnovex.common.rpc.model.AddonUpdate;
import pl.galnovex.common.rpc.model.AddonsUpdateResponse;
import pl.galnovex.common.rpc.model.AppUpdate;
import pl.galnovex.common.rpc.model.AppsUpdateResponse;
import pl.galnovex.common.rpc.model.MapUpdate;
import pl.galnovex.common.rpc.model.MapsUpdateResponse;
import pl.galnovex.common.rpc.model.ResponseStatus;
import pl.galnovex.common.rpc.model.UpdateData;
import pl.galnovex.common.rpc.model.UserData;

/**
 * An update check. checkForUpdates() loads what the update server offers (loadItems), keeps the
 * offered item that has files to download (downloadItem: the map among them, else the first one,
 * null when there is none) and the required ones (downloadItems, downloaded at once, as the
 * legacy list selects them by itself) and hands the result to onUpdateInfoAvailable.
 *
 * The replies (AMWebService, rpc.model) are in a format of this build's own: each reply holds a
 * <status name="OK"/> element and a list element (<apps>, <maps>, <addons>) with one element per
 * update, whose fields are attributes of the same name and whose release data, links and files
 * are <updateData>, <link> and <fileName> child elements (see the rpc.model classes).
 */
public abstract class UpdateListenerBase {

    public final List<DownloadItemWrapper> downloadItems = new ArrayList<>();
    public DownloadItemWrapper downloadItem;

    public abstract void onUpdateInfoAvailable(UpdateResult.Result result);

    public UpdateResult.Result checkForUpdates() {
        UpdateResult.Result result;
        downloadItems.clear();
        downloadItem = null;
        try {
            for (DownloadItemWrapper item : loadItems()) {
                if (item.isSection() || item.getUpdateInfos().isEmpty()) {
                    continue;
                }
                if (item.isRequired()) {
                    downloadItems.add(item);
                }
                if (downloadItem == null || (item.isMap() && !downloadItem.isMap())) {
                    downloadItem = item;
                }
            }
            result = new UpdateResult.Success(downloadItem != null);
        } catch (Exception e) {
            result = new UpdateResult.Failure(e);
        }
        onUpdateInfoAvailable(result);
        return result;
    }

    /**
     * Sends the user data (installed app and maps) to the update server and builds the download
     * list of its offer: a section header and the items for the application, the maps and the
     * add-ons (those of a known type), each section only when it has items.
     */
    public static ArrayList<DownloadItemWrapper> loadItems() throws DownloadException {
        UserData userData = UpdateFiles.buildDefaultUserData();
        AMWebService service = new AMWebService(AppBase.getAutomapaDeviceId());
        try {
            checkStatus(service.putUserData(userData).status);
            AppsUpdateResponse apps = service.getAppsUpdate(userData.userId);
            checkStatus(apps.status);
            MapsUpdateResponse maps = service.getMapsUpdate(userData.userId);
            checkStatus(maps.status);
            AddonsUpdateResponse addons = service.getAddonsUpdate(userData.userId);
            checkStatus(addons.status);

            // smart routes go with the offered map, or else with the installed one
            String mapName = maps.maps != null && !maps.maps.isEmpty() ? maps.maps.get(0).subVersion
                    : userData.maps.length > 0 ? userData.maps[0].subVersion : "";
            ArrayList<DownloadItemWrapper> addonItems = new ArrayList<>();
            if (addons.addons != null) {
                for (AddonUpdate update : addons.addons) {
                    if (DownloadAddonWrapper.isKnownAddonType(update.type)) {
                        checkParts(update.updateData, update.links.length, update.filesNames.length);
                        addonItems.add(new DownloadAddonWrapper(update, mapName));
                    }
                }
            }
            ArrayList<DownloadItemWrapper> items = new ArrayList<>();
            if (apps.apps != null && !apps.apps.isEmpty()) {
                items.add(new DownloadCategoryWrapper(R.string.am_download_apps));
                for (AppUpdate update : apps.apps) {
                    checkParts(update.updateData, update.links.length, update.filesNames.length);
                    items.add(new DownloadAppWrapper(update));
                }
            }
            if (maps.maps != null && !maps.maps.isEmpty()) {
                items.add(new DownloadCategoryWrapper(R.string.am_download_maps));
                for (MapUpdate update : maps.maps) {
                    checkParts(update.updateData, update.links.length, update.filesNames.length);
                    // the map's plan takes over the add-ons' files already listed (smart routes)
                    items.add(new DownloadMapWrapper(update, addonItems));
                }
            }
            if (!addonItems.isEmpty()) {
                items.add(new DownloadCategoryWrapper(R.string.am_download_addons));
                items.addAll(addonItems);
            }
            return items;
        } catch (IOException e) {
            throw new DownloadException(DownloadErrorMsg.NET_NETWORK_DISCONNECTED.toString(), e);
        } finally {
            service.finalize();
        }
    }

    private static void checkStatus(ResponseStatus status) throws DownloadResponseStatusException {
        if (status == null || !"OK".equals(status.name)) {
            throw new DownloadResponseStatusException(status);
        }
    }

    private static void checkParts(UpdateData updateData, int links, int files) throws DownloadException {
        if (updateData == null) {
            throw new DownloadException(DownloadErrorMsg.NO_UPDATE_DATA);
        }
        if (links == 0) {
            throw new DownloadException(DownloadErrorMsg.NO_LINKS);
        }
        if (files == 0) {
            throw new DownloadException(DownloadErrorMsg.NO_FILES);
        }
    }
}
