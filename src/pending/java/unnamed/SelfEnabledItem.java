/*
 * A DisabledBase whose isActive always returns true and which serves as its own status.
 */
package unnamed;

public final class SelfEnabledItem extends DisabledBase implements StatusProbe {

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public SelfEnabledItem getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
