/*
 * Builds the download row for one map update. It looks up where the map is installed, targets a
 * sibling folder named after the map with a _new suffix, and skips the download when the installed
 * version already compares as at least the update. It uses an UpdateCollector as its plan, loads
 * other pending items into it, and decides isDownloadable from the plan's blocking flag. mapName
 * and dataVersion are parceled after the base fields and also shape the data label.
 */
package pl.galnovex.common.download.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.rpc.model.MapBase;
import pl.galnovex.common.rpc.model.MapUpdate;
import pl.galnovex.common.rpc.model.UpdateStatus;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AppSettings2;
import unnamed.MapFileUtils;
import unnamed.MapItemCache;
import unnamed.MapVersionContainer;
import unnamed.StoragePath;
import unnamed.UpdateCollector;
import unnamed.UpdateFiles;

public class DownloadMapWrapper extends DownloadItemWrapper implements Parcelable {

  public static final Parcelable.Creator<DownloadMapWrapper> CREATOR = new Parcelable.Creator<DownloadMapWrapper>() {

    public DownloadMapWrapper createFromParcel(Parcel in) {
      return new DownloadMapWrapper(in);
    }

    public DownloadMapWrapper[] newArray(int size) {
      return new DownloadMapWrapper[size];
    }
  };
  public static final String TAG = PrefKeys.classTag(DownloadMapWrapper.class);
  public final String dataVersion;
  public final String mapName;

  public DownloadMapWrapper(MapUpdate update, Collection<DownloadItemWrapper> downloadItems) throws DownloadException {

    // mapName and dataVersion are set before buildMapUpdateInfos because buildFileUpdateInfos
    // calls getDataLabel, which reads both.
    mapName = update.subVersion;
    title = update.subVersion + " " + update.dataVersion;
    dataVersion = update.dataVersion;

    StringBuilder sb = new StringBuilder();

    sb.append(AppBase.getStringByResId(R.string.s_about_v1)).append(": ").append(update.versionMajor).append(".")
        .append(update.versionMinor).append(".").append(update.compMajor).append(".").append(update.compMinor)
        .append(" ");

    try {
      releaseDate = update.updateData.releaseDate.toString();
      sb.append(releaseDate);
    } catch (Exception ignored) { /* no date */ }

    updateInfos = buildMapUpdateInfos(update, downloadItems);
    size += totalSize(updateInfos);
    versionInfo = sb.toString();
    sizeText = formatFilesSize(size);
    // Only UpdateRequired sets required; every other status leaves it false.
    if (UpdateStatus.UpdateRequired.equals(update.updateData.status)) { required = true; }
    type = DownloadItemWrapperType.MAP;
  }

  public DownloadMapWrapper(Parcel in) {
    super(in);
    mapName = in.readString();
    dataVersion = in.readString();
  }

  /**
   * Returns the maps directory of the first item whose first line equals subVersion, parsed from
   * that item's second line; returns null if no item matches.
   */
  public static String findLocalMapName(String subVersion, Collection<MapItem> localItems) {
    for (MapItem mapItem : localItems) {
      if (mapItem.firstLine().equals(subVersion)) {
        String link = mapItem.secondLine();
        StoragePath pathInfo = new StoragePath(link);
        return pathInfo.mapsDirectory();
      }
    }
    return null;
  }

  @Override
  public boolean isDownloadable() {
    // The cast holds because initPlan in this class creates an UpdateCollector and both base
    // constructors call it.
    return !((UpdateCollector) downloadPlan).getBlocking();
  }

  public String getMapName() { return mapName; }

  /** The map has a folder among the installed maps. */
  public boolean isInstalled() { return findLocalMapName(mapName, MapItemCache.loadMapItems(false, true)) != null; }

  public final ArrayList<UpdateInfo> buildMapUpdateInfos(MapUpdate update, Collection<DownloadItemWrapper> downloadItems) throws DownloadException {

    boolean oldMapFolder = false;

    // Resolution order: the installed maps, then the second list (marking oldMapFolder), then the
    // data directory, which is reached only with oldMapFolder already true.
    List<MapItem> installedMaps = MapItemCache.loadMapItems(false, true);
    String selectedPath = findLocalMapName(update.subVersion, installedMaps);

    if (TextUtils.isEmpty(selectedPath)) {
      List<MapItem> defaultMaps = MapItemCache.loadMapItems(true, false);
      selectedPath = findLocalMapName(update.subVersion, defaultMaps);
      oldMapFolder = true;
    }

    if (TextUtils.isEmpty(selectedPath)) {
      selectedPath = AppSettings2.getDataDirectory();
    }

    // For example, selectedPath /data/maps and subVersion Polska give the destination
    // /data/maps/Polska_new and, below, the localFolder /data/maps/Polska.
    File file = new File(selectedPath, update.subVersion + "_new");
    String dest = file.getAbsolutePath();

    URL url = buildUrl(update.links);
    String md5Path = AppSettings2.getDownloadDirectory();

    StringBuilder sb = new StringBuilder();
    sb.append(update.versionMajor).append(".").append(update.versionMinor).append(".").append(update.compMajor)
        .append(".").append(update.compMinor);

    // Holds the mandatory flag later passed to the plan: true for every status other than
    // UpdateAvailable, and forced false below by the debug switch or by an existing local version.
    boolean updateAvailable = !UpdateStatus.UpdateAvailable.equals(update.updateData.status);

    boolean ignoreVersion = DebugProperties.getInstance().isUpdateMapIgnoringVersion();
    if (ignoreVersion) {
      updateAvailable = false;
    }

    String localFolder = file.getParent() + "/" + update.subVersion;
    MapBase mapBase = MapFileUtils.createMapUpdate(localFolder);

    // Applies only to a map found among the installed maps. When mapBase.compareTo(update) is 0 or
    // more and versions are not ignored, an empty list is returned, so nothing is downloaded and
    // complete stays false.
    if (!oldMapFolder && mapBase != null) {
      if (mapBase.compareTo(update) >= 0 && !ignoreVersion) {
        return new ArrayList<>();
      }
      updateAvailable = false;
    }

    // Other pending items are loaded into the plan with this destination before the files are
    // added.
    if (downloadItems != null && !downloadItems.isEmpty()) {
      ((UpdateCollector) downloadPlan).loadDownloads(downloadItems, dest);
    }
    ((UpdateCollector) downloadPlan).setRemoveOld(UpdateStatus.IsNew.equals(update.updateData.status));
    ArrayList<UpdateInfo> updateInfos = buildFileUpdateInfos(update.filesNames, dest, md5Path, url, sb.toString(), updateAvailable);

    // In an old map folder where no file still needs downloading, including the case of no files
    // at all, the existing map files in the local folder are removed.
    if (oldMapFolder && totalSize(updateInfos) == 0) {
      final int EDGE_CASE = 35004;
      FirebaseCrashlytics.getInstance().log("find for remove map #" + EDGE_CASE);
      removeMapFiles(localFolder);
    }
    return updateInfos;
  }

  /**
   * A dataVersion shorter than 4 characters gives just mapName. Otherwise, Polska with 2104 gives
   * Polska 21.04, and the length check keeps the substrings in getDataVersionLabel in range.
   */
  @Override
  public String getDataLabel() { return dataVersion.length() < 4 ? mapName : mapName + " " + getDataVersionLabel(); }

  /**
   * Getting data format: 1503 -> 15.03
   *
   * @return data version
   */
  @Override
  public String getDataVersionLabel() { return dataVersion.substring(0, 2) + "." + dataVersion.substring(2, 4);}

  /**
   * Deletes the version file and the file list for the folder, then, outside the online version,
   * runs scanDirectory on a new MapVersionContainer for it.
   */
  public final void removeMapFiles(String mapPath) {
    File map = new File(mapPath);
    MapVersionContainer.deleteVersionFile(mapPath);
    UpdateFiles.deleteFileList(map);
    if (!AppBase.isOnlineVersion()) {
      new MapVersionContainer(map, false).scanDirectory();
    }
  }

  @Override
  public void initPlan() {
    // Replaces the base plan so every cast to UpdateCollector in this class holds.
    downloadPlan = new UpdateCollector();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Base fields come first, then mapName and dataVersion, matching the read order of the Parcel
    // constructor.
    super.writeToParcel(dest, flags);
    dest.writeString(mapName);
    dest.writeString(dataVersion);
  }

  @Override
  public int describeContents() { return 0; }
}
