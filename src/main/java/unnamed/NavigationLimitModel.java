/*
 * Immutable pair of two display flags whose equality, hash and text are all built from both
 * fields, so models with the same flags compare and hash alike.
 */
package unnamed;

public final class NavigationLimitModel {

    public final boolean showSpeedLimit;
    public final boolean showAddresses;

    public NavigationLimitModel(boolean showSpeedLimit, boolean showAddresses) {
        this.showSpeedLimit = showSpeedLimit;
        this.showAddresses = showAddresses;
    }

    /**
     * Only showSpeedLimit has a getter; showAddresses is read through its public field.
     */
    public final boolean getShowSpeedLimit(){
        return showSpeedLimit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigationLimitModel)) return false;
        NavigationLimitModel model = (NavigationLimitModel) other;
        if (showSpeedLimit != model.showSpeedLimit) return false;
        return (showAddresses == model.showAddresses);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 31 *
        // 1231 + 1237 = 39398.
        int result = Boolean.hashCode(showSpeedLimit);
        result = 31 * result + Boolean.hashCode(showAddresses);
        return result;
    }

    @Override
    public String toString() {
        return ("NavigationLimitModel(showSpeedLimit=" + showSpeedLimit + ", showAddresses=" + showAddresses + ")");
    }
}
