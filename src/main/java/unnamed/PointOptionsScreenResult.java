/*
 * Value object carrying whether the point-options screen is closing; equality, hash and text form
 * all derive from that single flag.
 */
package unnamed;

public final class PointOptionsScreenResult {

    public final boolean isClosing;

    public PointOptionsScreenResult(boolean isClosing) {
        this.isClosing = isClosing;
    }

    public final boolean isClosing() {
        return this.isClosing;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, matching equals, which compares
        // only the flag.
        return Boolean.hashCode(isClosing);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PointOptionsScreenResult)) {
            return false;
        }
        PointOptionsScreenResult screenResult = (PointOptionsScreenResult) object;
        return isClosing == screenResult.isClosing;
    }

    @Override
    public String toString() {
        return "PointOptionsScreenResult(isClosing=" + isClosing + ")";
    }
}
