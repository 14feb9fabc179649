/*
 * Immutable value holding one integer logo resource id and passing null to its base class.
 * Equality, the hash code and the string form all come from that id alone, so two instances with
 * the same id are interchangeable.
 */
package unnamed;

public final class AutoMapaEditionLogo extends BaseHolder {
    public final int logoResourceId;

    public AutoMapaEditionLogo(int pLogoResourceId) {
        super(null);
        logoResourceId = pLogoResourceId;
    }

    public final int getLogoResourceId() {
        return this.logoResourceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AutoMapaEditionLogo)) return false;
        AutoMapaEditionLogo logo = (AutoMapaEditionLogo) other;
        if (logoResourceId == logo.logoResourceId) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(logoResourceId);
    }

    @Override
    public String toString() {
        return "AutoMapaEditionLogo(logoResourceId=" + logoResourceId + ")";
    }
}
