/*
 * Immutable status record for a map update: which update flags are set, a progress value, started,
 * paused, error and completed flags, and an error message. The SerializedName annotations fix the
 * JSON keys Gson uses, so renaming a field does not change the wire format. The masked constructor
 * fills chosen arguments with defaults, and the no-argument constructor uses it to default all
 * eight. equals, hashCode and toString cover every field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateMapModel {
    /**
     * Gson sets these final fields by reflection, bypassing the constructor and its null check.
     */
    @SerializedName("updatePL")
    private final boolean updatePL;
    @SerializedName("updateEU")
    private final boolean updateEU;
    @SerializedName("progress")
    private final int progress;
    @SerializedName("started")
    private final boolean started;
    @SerializedName("paused")
    private final boolean paused;
    @SerializedName("error")
    private final boolean error;
    @SerializedName("completed")
    private final boolean completed;
    @SerializedName("errorMessage")
    private final String errorMessage;


    /**
     * errorMessage must not be null and throws otherwise; the other arguments are primitives and
     * are stored as given.
     */
    public UpdateMapModel(boolean updatePL, boolean updateEU, int progress, boolean started, boolean paused, boolean error, boolean completed, String errorMessage) {
        Intrinsics.checkNotNull(errorMessage, "errorMessage");
        this.updatePL = updatePL;
        this.updateEU = updateEU;
        this.progress = progress;
        this.started = started;
        this.paused = paused;
        this.error = error;
        this.completed = completed;
        this.errorMessage = errorMessage;
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public UpdateMapModel(boolean updatePL, boolean updateEU, int progress, boolean started, boolean paused, boolean error, boolean completed, String errorMessage, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit order follows the parameters: 1 updatePL, 2 updateEU, 4 progress, 8 started, 16
        // paused, 32 error, 64 completed, 128 errorMessage. Defaults are false, -1 for progress
        // and "" for errorMessage; a mask of 132 (4 + 128) keeps the flags as passed and sets
        // progress -1 and errorMessage "".
        this((defaultsMask & 1) != 0 ? false : updatePL,
                (defaultsMask & 2) != 0 ? false : updateEU,
                (defaultsMask & 4) != 0 ? -1 : progress,
                (defaultsMask & 8) != 0 ? false : started,
                (defaultsMask & 16) != 0 ? false : paused,
                (defaultsMask & 32) != 0 ? false : error,
                (defaultsMask & 64) != 0 ? false : completed,
                (defaultsMask & 128) != 0 ? "" : errorMessage);
    }

    public UpdateMapModel() {
        // Mask 255 sets all eight bits, so the 0 and the null passed here are replaced: progress
        // becomes -1 and errorMessage "", which lets the null pass the primary constructor's
        // check.
        this(false, false, 0, false, false, false, false, (String)null, 255, (DefaultConstructorMarker)null);
    }

    /**
     * Primitive fields are compared with ==, and the message last with null-safe equality.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateMapModel)) {
            return false;
        } else {
            UpdateMapModel model = (UpdateMapModel)other;
            if (this.updatePL != model.updatePL) {
                return false;
            } else if (this.updateEU != model.updateEU) {
                return false;
            } else if (this.progress != model.progress) {
                return false;
            } else if (this.started != model.started) {
                return false;
            } else if (this.paused != model.paused) {
                return false;
            } else if (this.error != model.error) {
                return false;
            } else if (this.completed != model.completed) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorMessage, model.errorMessage)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Same field order as equals, with multiplier 31; errorMessage is hashed directly since
        // the constructor forbids null.
        int result = Boolean.hashCode(this.updatePL);
        result = result * 31 + Boolean.hashCode(this.updateEU);
        result = result * 31 + Integer.hashCode(this.progress);
        result = result * 31 + Boolean.hashCode(this.started);
        result = result * 31 + Boolean.hashCode(this.paused);
        result = result * 31 + Boolean.hashCode(this.error);
        result = result * 31 + Boolean.hashCode(this.completed);
        result = result * 31 + this.errorMessage.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UpdateMapModel(updatePL=" + this.updatePL + ", updateEU=" + this.updateEU + ", progress=" + this.progress + ", started=" + this.started + ", paused=" + this.paused + ", error=" + this.error + ", completed=" + this.completed + ", errorMessage=" + this.errorMessage + ")";
    }


}
