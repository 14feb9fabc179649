/*
 * Holds a primary and a secondary byte array plus a LoadState status that starts as UNKNOWN. Both
 * arrays pass through ByteArrayUtils.copyBytes when they are set and when they are read.
 */
package unnamed;

public class BinaryHolder {
    public byte[] primary;
    public byte[] secondary;

    public LoadState status2 = LoadState.UNKNOWN;

    public void setSecondary(byte[] array) {
        this.secondary = ByteArrayUtils.copyBytes(array);
    }

    public void setStatus(LoadState newValue) {
        this.status2 = newValue;
    }

    public LoadState getStatus() {
        return status2;
    }

    public byte[] getPrimary() {
        return ByteArrayUtils.copyBytes(this.primary);
    }

    public void setPrimary(byte[] array) {
        this.primary = ByteArrayUtils.copyBytes(array);
    }

    public byte[] getSecondary() {
        return ByteArrayUtils.copyBytes(this.secondary);
    }
}
