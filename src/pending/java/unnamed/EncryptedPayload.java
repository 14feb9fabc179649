/*
 * Holds a payload mode, UNKNOWN until set, and two byte arrays; every array getter and setter
 * routes through ByteArrayUtils.copyBytes, while the mode is stored and returned as is.
 */
package unnamed;

public class EncryptedPayload {
    public PayloadMode mode;
    public byte[] plainData;
    public byte[] cipherData;

    public EncryptedPayload() {
        this.mode = PayloadMode.UNKNOWN;
    }

    public byte[] getPlainData() {
        return ByteArrayUtils.copyBytes(plainData);
    }

    public void setPlainData(byte[] data) {
        this.plainData = ByteArrayUtils.copyBytes(data);
    }

    public byte[] getCipherData() {
        return ByteArrayUtils.copyBytes(cipherData);
    }

    public void setCipherData(byte[] data) {
        this.cipherData = ByteArrayUtils.copyBytes(data);
    }

    public PayloadMode getMode() {
        return this.mode;
    }

    public void setMode(PayloadMode mode) {
        this.mode = mode;
    }
}
