/*
 * Immutable value that pairs an integer event code with a SurfaceProvider and exposes both through
 * the Request accessors. equals and hashCode both depend on the two fields, so events built from
 * equal parts compare and hash alike.
 */
package unnamed;

public final class SurfaceOutputEvent extends SurfaceProvider.Request {
    public final int eventCode;
    public final SurfaceProvider surfaceOutput;

    public SurfaceOutputEvent(final int code, final SurfaceProvider output) {
        this.eventCode = code;
        // Rejecting null here lets equals, hashCode and toString dereference surfaceOutput without
        // checks.
        if (output == null) {
            throw new NullPointerException("Null surfaceOutput");
        } else {
            this.surfaceOutput = output;
        }
    }

    @Override
    public int getId() {
        return this.eventCode;
    }

    @Override
    public SurfaceProvider getSurfaceProvider() {
        return this.surfaceOutput;
    }

    @Override
    public String toString() {
        return "Event{eventCode=" + this.eventCode + ", surfaceOutput=" + this.surfaceOutput + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else {
            // Matches any Request implementation through its getters, not only this class.
            if (o instanceof SurfaceProvider.Request) {
                final SurfaceProvider.Request that = (SurfaceProvider.Request) o;
                if (this.eventCode == that.getId() && this.surfaceOutput.equals(that.getSurfaceProvider())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field. For example, code 2 turns 1000003
        // into 1000001 before the second multiply, and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.eventCode;
        h *= 1000003;
        h ^= this.surfaceOutput.hashCode();
        return h;
    }
}
