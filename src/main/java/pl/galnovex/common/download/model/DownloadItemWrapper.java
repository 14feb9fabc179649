/*
 * Base list row for the download screen. It holds the display texts, selection flags, total size
 * and the UpdateInfo list for one downloadable item, and feeds them to the list through firstLine,
 * secondLine, thirdLine and getLayoutRes. Subclasses fill the fields in their constructors using
 * buildUrl, buildFileUpdateInfos and totalSize. Both constructors here call initPlan, so
 * downloadPlan exists before a subclass adds files. The row also travels as a Parcelable, where
 * writeToParcel and the Parcel constructor must keep the same field order; releaseDate and
 * downloadPlan are not written, so a restored item gets an empty date and a fresh plan.
 */
package pl.galnovex.common.download.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.exception.DownloadErrorMsg;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.rpc.model.FileName;
import pl.galnovex.common.rpc.model.Link;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.adapter.DefaultListHolder;

import unnamed.AppResources;
import unnamed.LogUtils2;
import unnamed.StoragePath;
import unnamed.UpdateBatch;
import unnamed.UpdateFileEntry;
import unnamed.VoiceResourceLookup;

public class DownloadItemWrapper extends DefaultListHolder implements Parcelable, Comparable<DownloadItemWrapper> {

  public static final String TAG = LogUtils2.tagFor(DownloadItemWrapper.class);
  public static final Parcelable.Creator<DownloadItemWrapper> CREATOR = new Parcelable.Creator<DownloadItemWrapper>() {

    public DownloadItemWrapper createFromParcel(Parcel in) {
      return new DownloadItemWrapper(in);
    }

    public DownloadItemWrapper[] newArray(int size) {
      return new DownloadItemWrapper[size];
    }
  };
  public String title;
  public String sizeText;
  public String versionInfo;
  /**
   * checked is the user's selection; selectable false locks it against toggle.
   */
  public boolean checked;
  public boolean selectable;
  /**
   * section marks a header row rather than a downloadable item.
   */
  public boolean section;
  public long size;
  public DownloadItemWrapperType type;
  public String releaseDate = "";
  /**
   * complete is set by buildFileUpdateInfos when the plan reports blocking for a non-empty file
   * list.
   */
  public boolean complete = false;
  public ArrayList<UpdateInfo> updateInfos;
  /**
   * DownloadMapWrapper overrides initPlan to create an UpdateCollector, which its methods cast to.
   */
  public UpdateBatch downloadPlan;

  /**
   * Set by DownloadMapWrapper when the server status is UpdateRequired; kept across parceling.
   */
  public boolean required;

  public DownloadItemWrapper(Parcel source) {
    updateInfos = source.readArrayList(UpdateInfo.class.getClassLoader());
    title = source.readString();
    sizeText = source.readString();
    versionInfo = source.readString();
    checked = source.readInt() > 0;
    selectable = source.readInt() > 0;
    section = source.readInt() > 0;
    size = source.readLong();
    complete = source.readInt() > 0;
    required = source.readInt() > 0;
    // type is read back with valueOf, so the string written by writeToParcel must be an exact
    // constant name.
    type = DownloadItemWrapperType.valueOf(source.readString());
    // The plan is not part of the parcel: it is rebuilt empty, through the subclass override when
    // there is one.
    initPlan();
  }

  public ArrayList<UpdateInfo> buildFileUpdateInfos(FileName[] fileNames, String downloadRoot, String md5Path, URL url, String version, boolean mandatory) {
    ArrayList<UpdateInfo> updateInfos = new ArrayList<>(fileNames.length);

    // The list is handed to the plan while still empty, and the loop never adds to it directly, so
    // its contents on return come from what downloadPlan.addUpdate does with it.
    downloadPlan.setUpdates(updateInfos);
    downloadPlan.setMessage(downloadRoot);
    downloadPlan.setMandatory(mandatory);

    for (FileName fileName : fileNames) {
      UpdateInfo updateInfo = new UpdateInfo(fileName.getText(), downloadRoot, fileName.getSize(), fileName.getMD5(), url, false, version, getReleaseDate(), getDataLabel());
      // Voice files get a private download and every other type a return. Subclasses that set type
      // only after building, as DownloadMapWrapper does, still count as non-voice here.
      if (isVoice()) {
        updateInfo.setPrivateDownload();
      } else {
        updateInfo.setReturn();
      }
      // Each entry is registered under a key made of the server file and its destination root.
      UpdateFileEntry key = new UpdateFileEntry(fileName, downloadRoot);
      downloadPlan.addUpdate(updateInfo, key);
    }
    // An empty file list always leaves complete false, whatever the plan reports.
    complete = !updateInfos.isEmpty() && downloadPlan.getBlocking();
    return updateInfos;
  }

  /**
   * Create download infos for the given files
   *
   * @param fileNames    files of the update
   * @param downloadRoot final root directory for update item
   * @param md5Path      download directory
   * @param url          url for downloading all files
   * @param version      version separated by dots
   * @return list of UpdateInfo built for passed files
   */
  public ArrayList<UpdateInfo> buildUpdateInfos(FileName[] fileNames, String downloadRoot, String md5Path, URL url, String version) {
    // Every file built this way is passed to the plan as mandatory.
    return buildFileUpdateInfos(fileNames, downloadRoot, md5Path, url, version, true);
  }

  public DownloadItemWrapper() {
    title = "";
    sizeText = "";
    versionInfo = "";
    checked = false;
    selectable = true;
    section = false;
    size = 0;
    complete = false;
    type = DownloadItemWrapperType.NONE;
    initPlan();
  }

  public boolean containsFile(String fileName, String path, int versionMajor, int versionMinor, int compMajor, int compMinor) {

    for (UpdateInfo updateInfo : updateInfos) {
      StoragePath fileInfo = new StoragePath(updateInfo.getDestination());
      if (!fileInfo.fileName().equalsIgnoreCase(fileName)) {
        break;
      }
    }
    return false;
  }

  public boolean isRequired() { return required; }

  public boolean isSection() { return section; }

  public String getDataVersionLabel() {
    return "";
  }

  /**
   * True when the download of one of the files failed on the device (no space, no place to write).
   */
  public boolean hasDeviceError() {
    // Files with no listener are skipped; one file whose listener state holds a DeviceException is
    // enough to return true.
    for (UpdateInfo updateInfo : updateInfos) {
      if (updateInfo.getListener() != null && updateInfo.getListener().getState().hasDeviceException()) { return true; }
    }
    return false;
  }

  /**
   * Produces the localized label, a space, then the formatted size.
   */
  public String formatFilesSize(long size) { return AppBase.getStringByResId(R.string.am_download_files_size) + " " + ExternalStorageUtil.formatSizeSimple(size); }

  /**
   * In the base class only smart routes are non-downloadable; DownloadMapWrapper replaces this
   * with a check on its plan.
   */
  public boolean isDownloadable() { return !isSmartRoutes(); }

  public DownloadItemWrapperType getType() { return type; }

  public boolean isNotDownloadable() { return !isDownloadable(); }

  public boolean isSmartRoutes() { return DownloadItemWrapperType.SMART_ROUTES.equals(type); }

  public boolean isVoice() { return DownloadItemWrapperType.VOICE.equals(type); }

  public boolean isMap() { return DownloadItemWrapperType.MAP.equals(type); }

  @Override
  public String firstLine() {
    return title;
  }

  public String getDisplayName() throws IllegalArgumentException {
    // Polska is tested first, so a title containing both names yields the first resource; any
    // other smart-routes title throws.
    if (isSmartRoutes()) {
      if (title.contains("Polska")) { return AppResources.getString(R.string.s_country_31); }
      else if (title.contains("Europe")) {
        return AppResources.getString(R.string.europe_name);
      }
      throw new IllegalArgumentException("Wrong type of smart routes");

    } else {
      return title;
    }
  }

  public String getDescription() {
    if (DownloadItemWrapperType.VOICE.equals(type)) { return resolveVoiceName(title); }
    return versionInfo;
  }

  @Override
  public int getLayoutRes() {
    if (section) {
      return R.layout.download_data_list_section;
    }
    return R.layout.download_data_list_item;
  }

  @Override
  public String secondLine() { return versionInfo; }

  @Override
  public String thirdLine() { return sizeText; }

  @Override
  public boolean isCheckboxSelected() { return checked; }

  @Override
  public String toString() {
    return "title: " + title + ", describe: " + sizeText + ", version: " + versionInfo;
  }

  public final String getReleaseDate() { return releaseDate; }

  public String getLanguage() {
    // Takes the text after the last underscore, so title Voice_PL gives PL; with no underscore,
    // lastIndexOf is -1 and the whole title is returned.
    int index = title.lastIndexOf("_");
    String lang = title.substring(index + 1);
    if (lang.equals("SL")) { lang = "SK"; }
    return lang;
  }

  public ArrayList<UpdateInfo> getUpdateInfos() { return updateInfos; }

  public long getSize() { return size; }

  /**
   * Create url for file download from the first resource link
   *
   * @param serverLinks from XML
   * @return download url
   * @throws DownloadException if the link is missing or malformed
   */
  public URL buildUrl(Link[] serverLinks) throws DownloadException {
    URL url;
    try {
      // Only the first link is used. A null link array or a null link raises a
      // NullPointerException, which is mapped to a DownloadException with the UNKNOWN message.
      Link link = serverLinks[0];
      url = new URL(link.getText());
    } catch (MalformedURLException e) {
      throw new DownloadException("Wrong URL address!", e);
    } catch (NullPointerException e) {
      throw new DownloadException(DownloadErrorMsg.UNKNOWN);
    }
    return url;
  }

  public String getDataLabel() { return ""; }

  public void initPlan() {
    downloadPlan = new UpdateBatch();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public int imageResource() {
    return R.drawable.ic_dwn4;
  }

  @Override
  public int compareTo(DownloadItemWrapper another) {
    // Ordering is by title only and case-sensitive, so two items with equal titles compare as 0.
    return title.compareTo(another.title);
  }

  public long totalSize(List<UpdateInfo> updateInfos) {
    long totalSize = 0;
    for (UpdateInfo updateInfo : updateInfos) {
      // Only files still needing download count: with sizes 10 and 20 where the first is already
      // valid, the result is 20.
      if (!updateInfo.isValidFile()) {
        totalSize += updateInfo.getSize();
      }
    }
    return totalSize;
  }

  /**
   * Select this Item to download
   */
  public void select() {
    // Also clears selectable, so a later toggle cannot uncheck the item.
    checked = true;
    selectable = false;
  }

  /** Checks or unchecks the item, unless it is locked (select(), app updates). */
  public void toggle() {
    if (selectable) {
      checked = !checked;
    }
  }

  /**
   * If untranslated voice location then check using VoiceResourceLookup for its translation
   *
   * @param voiceName item value
   * @return resource translation or voiceName if not
   */
  public final String resolveVoiceName(String voiceName) {
    String translation = voiceName;
    // An IllegalArgumentException from the lookup or from the string fetch leaves the untranslated
    // name in place.
    try {
      int id = new VoiceResourceLookup(voiceName).getResourceId();
      translation = AppResources.getString(id);
    } catch (IllegalArgumentException ie) {
      // There is no specified resources
    }
    return translation;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must mirror the Parcel constructor exactly; DownloadMapWrapper appends its own
    // fields after these.
    dest.writeList(updateInfos);
    dest.writeString(title);
    dest.writeString(sizeText);
    dest.writeString(versionInfo);
    dest.writeInt(checked ? 1 : 0);
    dest.writeInt(selectable ? 1 : 0);
    dest.writeInt(section ? 1 : 0);
    dest.writeLong(size);
    dest.writeInt(complete ? 1 : 0);
    dest.writeInt(required ? 1 : 0);
    dest.writeString(type.toString());
  }
}
