/*
 * Wraps an app update as a pre-checked list row that cannot be toggled. It builds the version line
 * from the four version numbers and the release date, turns each server file into an UpdateInfo
 * pointing at an apk name in the download directory, and sums the sizes still to download.
 */
package pl.galnovex.common.download.model;

import java.net.URL;
import java.util.ArrayList;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.rpc.model.AppUpdate;
import pl.galnovex.common.rpc.model.FileName;
import pl.galnovex.common.rpc.model.Version;
import pl.galnovex.common.util.ExternalStorageUtil;

import unnamed.ApkVersionFinder;
import unnamed.AppSettings2;

public class DownloadAppWrapper extends DownloadItemWrapper {

  public DownloadAppWrapper(AppUpdate update) throws DownloadException {

    title = update.type;
    StringBuilder sb = new StringBuilder();

    sb.append(AppBase.getStringByResId(R.string.s_about_v1)).append(": ").append(update.version.major).append(".").append(update.version.minor)
        .append(".").append(update.version.build).append(".").append(update.version.revision).append(" ");
    // Any failure reading the release date, such as a missing updateData, only leaves the date out
    // of the version line.
    try {
      releaseDate = update.updateData.releaseDate.toString();
      sb.append(releaseDate);
    } catch (Exception ignored) {
      /* no date */
    }
    updateInfos = buildAppUpdateInfos(update);
    // size starts at 0 from the base constructor, so this is the sum of the sizes of files whose
    // isValidFile is false.
    size += totalSize(updateInfos);
    versionInfo = sb.toString();
    checked = true;
    selectable = false;
    sizeText = formatFilesSize(size);
    type = DownloadItemWrapperType.APP;
  }

  public final ArrayList<UpdateInfo> buildAppUpdateInfos(AppUpdate update) throws DownloadException {

    ArrayList<UpdateInfo> updateInfos = new ArrayList<UpdateInfo>(update.filesNames.length);

    String appPath = ApkVersionFinder.FILE_PREFIX + update.version.major + "." + update.version.minor + "." + update.version.build + "." + update.version.revision
        + ".apk";
    String root = AppSettings2.getDownloadDirectory();
    String dest = root;
    URL url = buildUrl(update.links);
    String md5Path = AppSettings2.getDownloadDirectory();

    for (FileName fileName : update.filesNames) {
      String filePath = dest + "/" + appPath;

      String name = fileName.getText();
      long size = ExternalStorageUtil.getAllocatedSize(md5Path, fileName.getSize());
      String md5 = fileName.getMD5();
      String version = Version.parseVersion(update.version);
      // The apk path becomes the UpdateInfo destination; unlike the base buildFileUpdateInfos,
      // nothing is registered with downloadPlan here.
      UpdateInfo updateInfo = new UpdateInfo(name, filePath, size, md5, url, false, version, "app", "");

      dest = filePath;
      updateInfos.add(updateInfo);
    }
    return updateInfos;
  }


}
