/*
 * Holds one downloadable entry (type, name, version, size, selection state) with its list of
 * UpdateInfo records, and answers its status queries from the first record alone. The constructor
 * stores every field, then tags the records by wrapper type: a map item marks records according to
 * its exact name and reformats a trailing four-digit name suffix, while a voice item marks every
 * record as a private download. needsUpdate combines the first record's two update flags.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import pl.galnovex.common.download.model.DownloadItemWrapperType;
import pl.galnovex.common.download.model.UpdateInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DownloadItem {
    public String downloadType;
    public String downloadName;
    public String downloadVersion;
    public long downloadSize;
    public boolean isDownloadSelected;
    /**
     * isRejected, isRequired, isUpdateAvailable and isOutdated all call CollectionsKt.first on
     * this list, which throws NoSuchElementException when it is empty.
     */
    public List<? extends UpdateInfo> bunchOfUpdateInfo;

    public DownloadItem(final String downloadType,
                        final String downloadName,
                        final String downloadVersion,
                        final long downloadSize,
                        final boolean isDownloadSelected,
                        final List<? extends UpdateInfo> bunchOfUpdateInfo,
                        final DownloadItemWrapperType downloadItemWrapperType) {
        super();
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadName, "downloadName");
        Intrinsics.checkNotNullParameter(downloadVersion, "downloadVersion");
        Intrinsics.checkNotNullParameter(bunchOfUpdateInfo, "bunchOfUpdateInfo");
        Intrinsics.checkNotNullParameter(downloadItemWrapperType, "downloadItemWrapperType");
        this.downloadType = downloadType;
        this.downloadName = downloadName;
        this.downloadVersion = downloadVersion;
        this.downloadSize = downloadSize;
        this.isDownloadSelected = isDownloadSelected;
        this.bunchOfUpdateInfo = bunchOfUpdateInfo;
        // Runs after the fields are assigned because markAsMap reads downloadName; a wrapper type
        // other than MAP or VOICE leaves the records and name unchanged.
        switch (downloadItemWrapperType) {
            case MAP:
                markAsMap();
                break;
            case VOICE:
                markAsVoice();
                break;
        }
    }

    public final boolean isRejected() {
        return CollectionsKt.first(bunchOfUpdateInfo).isPrivateDownload();
    }

    public final boolean isRequired() {
        return CollectionsKt.first(bunchOfUpdateInfo).isChecked();
    }

    public final String getVersion() {
        return downloadVersion;
    }

    public final void setSelected(final boolean downloadSelected) {
        isDownloadSelected = downloadSelected;
    }

    public final void markAsVoice() {
        for (final UpdateInfo updateInfo : bunchOfUpdateInfo) {
            updateInfo.setPrivateDownload();
        }
    }

    public final long getSize() {
        return downloadSize;
    }

    // Turns a trailing four-digit suffix into "NN.NN"
    public final void formatName() {
        // downloadName is non-null by the constructor and setter checks, so taking its length
        // before the emptiness test cannot fail.
        final int length = downloadName.length();

        // Requires more than four characters, so a name that is exactly "2403" stays as it is;
        // "Map2403" becomes "Map24.03".
        if (!TextUtils.isEmpty(downloadName) && length > 4) {
            final String lastFour = downloadName.substring(length - 4);
            if (TextUtils.isDigitsOnly(lastFour)) {
                downloadName = downloadName.substring(0, length - 4)
                        + lastFour.substring(0, 2) + "." + lastFour.substring(2);
            }
        }
    }

    public final List<UpdateInfo> getUpdateInfos() {
        // Returns the stored list itself through an unchecked cast, so changes made by the caller
        // show up in this item.
        return (List<UpdateInfo>) bunchOfUpdateInfo;
    }

    public final boolean isUpdateAvailable() {
        return CollectionsKt.first(bunchOfUpdateInfo).isReturnAndSynchronized();
    }

    public final String getType() {
        return downloadType;
    }

    public final String getName() {
        return downloadName;
    }

    public final boolean isSelected() {
        return isDownloadSelected;
    }

    public final void setVersion(final String downloadVersion) {
        Intrinsics.checkNotNullParameter(downloadVersion, "<set-?>");
        this.downloadVersion = downloadVersion;
    }

    /**
     * True if the first record reports either an available update or an outdated state.
     */
    public final boolean needsUpdate() {
        return isUpdateAvailable() || isOutdated();
    }

    public final void setName(final String downloadName) {
        Intrinsics.checkNotNullParameter(downloadName, "<set-?>");
        this.downloadName = downloadName;
    }

    public final boolean isOutdated() {
        return CollectionsKt.first(bunchOfUpdateInfo).isReturnAndProtected();
    }

    public final void markAsMap() {
        for (final UpdateInfo updateInfo : bunchOfUpdateInfo) {
            // The comparison is case-sensitive because ignoreCase is false, so only the exact
            // names "Polska" and "Europe" mark records; any other name marks nothing.
            if (StringsKt.equals(downloadName, "Polska", false)) {
                updateInfo.setSynchronized();
            } else if (StringsKt.equals(downloadName, "Europe", false)) {
                updateInfo.setProtected();
            }
        }
        // Runs once after the loop, on the name that was already compared; running it again on
        // "Map24.03" changes nothing, because ".03" is not all digits.
        formatName();
    }
}
