/*
 * Immutable value holding whether Google Play and AppGallery checking are enabled, plus three
 * independent progress flags for a subscription check. equals, hashCode and toString all cover the
 * same five fields, so instances with equal flags compare equal and hash alike.
 */
package unnamed;

public final class CheckSubscriptionModel {

    public final boolean googlePlayEnabled;
    public final boolean appGalleryEnabled;
    public final boolean inProgress;
    public final boolean done;
    public final boolean success;

    public CheckSubscriptionModel(boolean googlePlayEnabled, boolean appGalleryEnabled, boolean inProgress, boolean done, boolean success) {
        this.googlePlayEnabled = googlePlayEnabled;
        this.appGalleryEnabled = appGalleryEnabled;
        this.inProgress = inProgress;
        this.done = done;
        this.success = success;
    }

    /**
     * True if any of inProgress, done or success is set. The two enabled flags are ignored, so a
     * model with only googlePlayEnabled set returns false.
     */
    public final boolean hasAnyStatus() {
        return this.inProgress || this.done || this.success;
    }

    /**
     * Getters exist only for appGalleryEnabled, googlePlayEnabled and success; inProgress and done
     * are read through their public fields.
     */
    public final boolean getAppGalleryEnabled() {
        return this.appGalleryEnabled;
    }

    public final boolean getGooglePlayEnabled() {
        return this.googlePlayEnabled;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal. Null or any other type is unequal. Otherwise the first
        // differing flag returns false.
        if (this != other) {
            if (other instanceof CheckSubscriptionModel) {
                CheckSubscriptionModel that = (CheckSubscriptionModel) other;
                if (this.googlePlayEnabled != that.googlePlayEnabled) {
                    return false;
                }

                if (this.appGalleryEnabled != that.appGalleryEnabled) {
                    return false;
                }

                if (this.inProgress != that.inProgress) {
                    return false;
                }

                if (this.done != that.done) {
                    return false;
                }

                if (this.success != that.success) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the Boolean hashes (1231 for true, 1237 for false) with multiplier 31, in the same
        // field order that equals checks.
        int result = Boolean.hashCode(this.googlePlayEnabled);
        result = result * 31 + Boolean.hashCode(this.appGalleryEnabled);
        result = result * 31 + Boolean.hashCode(this.inProgress);
        result = result * 31 + Boolean.hashCode(this.done);
        result = result * 31 + Boolean.hashCode(this.success);
        return result;
    }

    @Override
    public String toString() {
        return "CheckSubscriptionModel(googlePlayEnabled=" + this.googlePlayEnabled + ", appGalleryEnabled=" + this.appGalleryEnabled + ", inProgress=" + this.inProgress + ", done=" + this.done + ", success=" + this.success + ")";
    }
}
