/*
 * Combines a lifecycle owner hash and a camera identifier into a value key with matching equals,
 * hashCode and toString.
 */
package unnamed;

public final class CameraKey extends CameraKeyBase {

    public CameraKey(int lifecycleOwnerHash, CameraInfoItem cameraIdentifier) {
        this.lifecycleOwnerHash = lifecycleOwnerHash;
        // A null identifier throws NullPointerException, so equals and hashCode can use it without
        // checks.
        if (cameraIdentifier == null) {
            throw new NullPointerException("Null cameraIdentifier");
        }
        this.cameraIdentifier = cameraIdentifier;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the CameraKeyBase getters, so any CameraKeyBase with the same two
        // values counts as equal.
        if (o instanceof CameraKeyBase) {
            CameraKeyBase that = (CameraKeyBase) o;
            return lifecycleOwnerHash == that.getLifecycleOwnerHash() && cameraIdentifier.equals(that.getCameraIdentifier());
        }
        return false;
    }

    public final CameraInfoItem cameraIdentifier;

    @Override
    public CameraInfoItem getCameraIdentifier() {
        return cameraIdentifier;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then xors in each field. With an owner hash of 5, the first
        // step gives 1000003 ^ 5 = 1000006, which is multiplied again before the identifier's hash
        // is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= lifecycleOwnerHash;
        h$ *= 1000003;
        h$ ^= cameraIdentifier.hashCode();
        return h$;
    }

    public final int lifecycleOwnerHash;


    @Override
    public int getLifecycleOwnerHash() {
        return lifecycleOwnerHash;
    }

    @Override
    public String toString() {
        return
                "Key{"
                        + "lifecycleOwnerHash=" + lifecycleOwnerHash + ", "
                        + "cameraIdentifier=" + cameraIdentifier
                        + "}";
    }
}
