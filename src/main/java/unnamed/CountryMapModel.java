/*
 * Holds one country's map download state as an immutable value whose fields carry Gson names, so
 * it can be written to and read from JSON. Companion.fromReport builds one from a native
 * CountryDownloadStatusReport. It copies the id, name, total size, progress and in-progress flag,
 * and derives the selected flag from the caller's choice and the progress. equals and hashCode
 * both cover all six fields, so two models built from identical reports with the same selection
 * compare equal.
 */
package unnamed;

import pl.galnovex.common.jni.CountryDownloadStatusReport;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CountryMapModel {
    /**
     * A single shared factory holder; callers reach fromReport through this static instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Each SerializedName matches its field name, so renaming a Java field leaves the JSON keys
     * unchanged.
     */
    @SerializedName("countryId")
    private final int countryId;
    @SerializedName("countryName")
    private final String countryName;
    @SerializedName("sizeInBytes")
    private final long sizeInBytes;
    @SerializedName("progressInPercent")
    private final int progressInPercent;
    @SerializedName("currentlyInProgress")
    private final boolean currentlyInProgress;
    @SerializedName("selected")
    private final boolean selected;

    public CountryMapModel(int countryId, String countryName, long sizeInBytes, int progressInPercent, boolean currentlyInProgress, boolean selected) {
        // Rejects a null name with an exception, which lets hashCode call countryName.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        this.countryId = countryId;
        this.countryName = countryName;
        this.sizeInBytes = sizeInBytes;
        this.progressInPercent = progressInPercent;
        this.currentlyInProgress = currentlyInProgress;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountryMapModel)) {
            return false;
        } else {
            CountryMapModel model = (CountryMapModel)other;
            // Compares fields in the same order that hashCode folds them; any single differing
            // field, including progress or selection alone, makes two models unequal.
            if (this.countryId != model.countryId) {
                return false;
            } else if (!Intrinsics.areEqual(this.countryName, model.countryName)) {
                return false;
            } else if (this.sizeInBytes != model.sizeInBytes) {
                return false;
            } else if (this.progressInPercent != model.progressInPercent) {
                return false;
            } else if (this.currentlyInProgress != model.currentlyInProgress) {
                return false;
            } else {
                return this.selected == model.selected;
            }
        }
    }

    public final int getCountryId() {
        return this.countryId;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the equals order; int overflow simply wraps, and
        // equal models always get equal hashes.
        return ((((Integer.hashCode(this.countryId) * 31 + countryName.hashCode()) * 31 + Long.hashCode(this.sizeInBytes)) * 31 + Integer.hashCode(this.progressInPercent)) * 31 + Boolean.hashCode(this.currentlyInProgress)) * 31 + Boolean.hashCode(this.selected);
    }

    @Override
    public String toString() {
        return "CountryMapModel(countryId=" + this.countryId + ", countryName=" + this.countryName + ", sizeInBytes=" + this.sizeInBytes + ", progressInPercent=" + this.progressInPercent + ", currentlyInProgress=" + this.currentlyInProgress + ", selected=" + this.selected + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public final CountryMapModel fromReport(CountryDownloadStatusReport countryDownloadStatusReport, boolean selected) {
            Intrinsics.checkNotNullParameter(countryDownloadStatusReport, "countryDownloadStatusReport");
            // A selection survives only for a fully downloaded country: selected=true with
            // progress 99 yields false, and with 100 yields true; selected=false always yields
            // false.
            boolean isSelected = selected && countryDownloadStatusReport.getCurrentProgressPercent() == 100;
            int countryId = countryDownloadStatusReport.getCountryID();
            String countryName = countryDownloadStatusReport.getCountryName();
            // Throws if the report returns a null name, before the constructor's own check would.
            Intrinsics.checkNotNullExpressionValue(countryName, "getCountryName(...)");
            long sizeInBytes = countryDownloadStatusReport.getCompleteDataSize();
            int currentProgressPercent = countryDownloadStatusReport.getCurrentProgressPercent();
            boolean isDownloadInProgress = countryDownloadStatusReport.isDownloadInProgress();
            return new CountryMapModel(countryId, countryName, sizeInBytes, currentProgressPercent, isDownloadInProgress, isSelected);
        }

        /**
         * This is the constructor the static field uses; it only delegates to the no-arg one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
