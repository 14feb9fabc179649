package pl.galnovex.common.jni;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.Collator;
import java.util.Locale;

import pl.galnovex.common.util.ExternalStorageUtil;

import unnamed.LibCore;

/**
 * Download progress of a country's data: whether it is in progress or
 * queued, and whether size or data is being downloaded.
 */
public class CountryDownloadStatusReport implements Parcelable, Comparable<CountryDownloadStatusReport> {
    /**
     * Required by Parcelable to rebuild reports from a Parcel.
     */
    public static final Parcelable.Creator<CountryDownloadStatusReport> CREATOR = new Parcelable.Creator<CountryDownloadStatusReport>() {
        public CountryDownloadStatusReport createFromParcel(Parcel pc) {
            return new CountryDownloadStatusReport(pc);
        }

        public CountryDownloadStatusReport[] newArray(int size) {
            return new CountryDownloadStatusReport[size];
        }
    };

    /** complete estimated size in bytes */
    final long completeDataSize;

    /** current real download size in Permil (not %) */
    final int currentDataDlPermille;

    /** current estimation download size in Permil */
    final int currentSizeDlPermille;

    /** internal country ID number */
    final int countryID;

    /** if this download is for size symbol true if for data false */
    boolean sizeDownloadActive;

    /** true if this is download for data symbol. Is it is for size symbol false */
    boolean dataDownloadActive;

    /** if we have got info about sizes for this country */
    final boolean hasCompleteSizes;

    /** if we have got info about download data progress for this country */
    final boolean hasCompleteData;

    /** if this download is active there has to be true in this variable,
     * if one of countries for download is under downloading process */
    boolean downloadInProgress;

    /** if we want to remove this report from status */
    boolean toRemove;

    /* true if one of the map files exists - regardless of partial or fully downloaded */
    final boolean hasLocalData;

    /* Position in queue of downloader */
    final int queuePosition;

    /**
     * Clears only the two per-symbol flags; downloadInProgress is left as is.
     */
    public void cleanDownloadFlag() {
        sizeDownloadActive = false;
        dataDownloadActive = false;
    }

    /**
     * Clears the same two flags as cleanDownloadFlag(); downloadInProgress is left as is.
     */
    public void cleanDownloadInProgress() {
        dataDownloadActive = false;
        cleanDownloadFlag();
    }

    /**
     * Report for a country whose size is known and whose data is not yet downloaded: size progress
     * is at 1000 permille and data progress at 0.
     */
    public CountryDownloadStatusReport(long completeDataSize, int countryID) {
        this.completeDataSize = completeDataSize;
        this.currentDataDlPermille = 0;
        this.currentSizeDlPermille = 1000;
        this.countryID = countryID;
        this.sizeDownloadActive = false;
        this.dataDownloadActive = false;
        this.hasCompleteSizes = true;
        this.hasCompleteData = false;
        this.downloadInProgress = false;
        this.toRemove = false;
        this.hasLocalData = false;
        this.queuePosition = 0;
    }

    public CountryDownloadStatusReport(
            long completeDataSize,
            int currentDataDlPermille,
            int currentSizeDlPermille,
            int countryID,
            boolean sizeDownloadActive,
            boolean dataDownloadActive,
            boolean hasCompleteSizes,
            boolean hasCompleteData,
            boolean downloadInProgress,
            boolean toRemove,
            boolean hasLocalData,
            int queuePosition) {
        this.completeDataSize = completeDataSize;
        this.currentDataDlPermille = currentDataDlPermille;
        this.currentSizeDlPermille = currentSizeDlPermille;
        this.countryID = countryID;
        this.sizeDownloadActive = sizeDownloadActive;
        this.dataDownloadActive = dataDownloadActive;
        this.hasCompleteSizes = hasCompleteSizes;
        this.hasCompleteData = hasCompleteData;
        this.downloadInProgress = downloadInProgress;
        this.toRemove = toRemove;
        this.hasLocalData = hasLocalData;
        this.queuePosition = queuePosition;
    }

    /**
     * Read order must match writeToParcel exactly. queuePosition comes right after countryID and
     * before the flags, so reordering either side shifts every following field.
     */
    public CountryDownloadStatusReport(Parcel pc) {
        this.completeDataSize = pc.readLong();
        this.currentDataDlPermille = pc.readInt();
        this.currentSizeDlPermille = pc.readInt();
        this.countryID = pc.readInt();
        this.queuePosition = pc.readInt();
        this.sizeDownloadActive = pc.readByte() != 0;
        this.dataDownloadActive = pc.readByte() != 0;
        this.hasCompleteSizes = pc.readByte() != 0;
        this.hasCompleteData = pc.readByte() != 0;
        this.downloadInProgress = pc.readByte() != 0;
        this.toRemove = pc.readByte() != 0;
        this.hasLocalData = pc.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCompleteDataSize() {
        return completeDataSize;
    }

    public int getCountryID() {
        return countryID;
    }

    public final String getCountryName() {
        // Looked up by key, e.g. ID 12 gives "s_country_12".
        final String countryName = "s_country_" + this.countryID;
        return LibCore.getInstance().getStringByName(countryName);
    }

    public int getCurrentProgressPercent() {
        // Integer division truncates, so 999 permille gives 99; 100 appears only at 1000.
        return currentDataDlPermille / 10;
    }

    public final String getPrettySize() {
        return ExternalStorageUtil.formatSizeCeil(getCompleteDataSize());
    }

    public int getQueuePosition() {
        return queuePosition;
    }

    public boolean hasCompleteData() {
        return hasCompleteData;
    }

    /** One of the country's map files is on the device, partly or fully downloaded. */
    public boolean isAnyDataOnDevice() {
        return hasLocalData;
    }

    public boolean isDataDownloadActive() {
        return this.dataDownloadActive;
    }

    /**
     * Returns the raw flag, unlike isDownloadInProgress().
     */
    public boolean isDownloadActive() {
        return this.downloadInProgress;
    }

    /**
     * downloadInProgress takes precedence. Otherwise, complete data reports false even if
     * dataDownloadActive is still set.
     */
    public boolean isDownloadInProgress() {
        if (this.downloadInProgress) {
            return true;
        } else if (hasCompleteData()) {
            return false;
        } else {
            return isDataDownloadActive();
        }
    }

    public void setToRemove(boolean toRemove) {
        this.toRemove = toRemove;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must mirror the Parcel constructor field for field.
        out.writeLong(this.completeDataSize);
        out.writeInt(this.currentDataDlPermille);
        out.writeInt(this.currentSizeDlPermille);
        out.writeInt(this.countryID);
        out.writeInt(this.queuePosition);
        out.writeByte((byte) (this.sizeDownloadActive ? 1 : 0));
        out.writeByte((byte) (this.dataDownloadActive ? 1 : 0));
        out.writeByte((byte) (this.hasCompleteSizes ? 1 : 0));
        out.writeByte((byte) (this.hasCompleteData ? 1 : 0));
        out.writeByte((byte) (this.downloadInProgress ? 1 : 0));
        out.writeByte((byte) (this.toRemove ? 1 : 0));
        out.writeByte((byte) (this.hasLocalData ? 1 : 0));
    }

    @Override
    public String toString() {
        return "countryName: " + getCountryName()
                + ", completeDataSize: " + this.completeDataSize
                + ", currentDataDlPermille: " + this.currentDataDlPermille
                + ", currentSizeDlPermille: " + this.currentSizeDlPermille
                + ", countryID: " + this.countryID
                + ", sizeDownloadActive: " + this.sizeDownloadActive
                + ", dataDownloadActive: " + this.dataDownloadActive
                + ", hasCompleteSizes: " + this.hasCompleteSizes
                + ", hasCompleteData: " + this.hasCompleteData
                + ", downloadInProgress: " + this.downloadInProgress
                + ", toRemove: " + this.toRemove
                + ", queuePosition: " + this.queuePosition;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity only: two reports for the same country are never equal.
        return (this == obj);
    }

    @Override
    public int compareTo(CountryDownloadStatusReport another) {
        // Orders by the localized country name, using collation for the current default locale.
        return Collator.getInstance(Locale.getDefault ()).compare(this.getCountryName(), another.getCountryName());
    }
}
