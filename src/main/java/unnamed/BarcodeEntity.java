package unnamed;

/**
 * A barcode scanner state: whether scanning is active and the last scanned payload ("" or null
 * when there is none).
 */
public final class BarcodeEntity {
    public final boolean active;
    public final String payload;

    public BarcodeEntity(boolean active, String payload) {
        this.active = active;
        this.payload = payload;
    }

    public final boolean getActive() {
        return active;
    }

    public final String getPayload() {
        return payload;
    }
}
