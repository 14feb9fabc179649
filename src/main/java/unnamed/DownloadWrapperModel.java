/*
 * Immutable pair of two flags, fromNightUpdate and appIsRunningByUser, with equality, hashing and
 * a text form all built from both fields.
 */
package unnamed;

public final class DownloadWrapperModel {
    public final boolean fromNightUpdate;
    public final boolean appIsRunningByUser;

    public DownloadWrapperModel(boolean fromNightUpdate, boolean appIsRunningByUser) {
        this.fromNightUpdate = fromNightUpdate;
        this.appIsRunningByUser = appIsRunningByUser;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadWrapperModel)) {
            return false;
        }
        DownloadWrapperModel downloadServiceWrapperModel = (DownloadWrapperModel) obj;
        if (this.fromNightUpdate != downloadServiceWrapperModel.fromNightUpdate) {
            return false;
        }
        return this.appIsRunningByUser == downloadServiceWrapperModel.appIsRunningByUser;
    }

    @Override
    public int hashCode() {
        // Computes 31 * h(first) + h(second); Boolean.hashCode gives 1231 for true and 1237 for
        // false, so (true, false) hashes to 1231 * 31 + 1237 = 39398.
        return (Boolean.hashCode(this.fromNightUpdate) * 31) + Boolean.hashCode(this.appIsRunningByUser);
    }

    @Override
    public String toString() {
        // Output reads e.g. DownloadServiceWrapperModel(fromNightUpdate=true,
        // appIsRunningByUser=false).
        return "DownloadServiceWrapperModel(fromNightUpdate=" + this.fromNightUpdate + ", appIsRunningByUser=" + this.appIsRunningByUser + ")";
    }
}
