/*
 * Plain holder pairing an androidx.work.hSp value with a String label, both public and null until
 * assigned.
 */
package unnamed;

public final class WorkEntry {
    public androidx.work.hSp payload;
    public String label;

    public final androidx.work.hSp getPayload() {
        return this.payload;
    }

    public final String getLabel() {
        return this.label;
    }
}
