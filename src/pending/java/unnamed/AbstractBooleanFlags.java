/*
 * A base Capabilities implementation whose three overridden checks return fixed values: supported
 * and available are true, and restricted is false.
 */
package unnamed;

public abstract class AbstractBooleanFlags implements Capabilities {

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isRestricted() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
