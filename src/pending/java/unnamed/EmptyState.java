/*
 * StatusProbe with only an active flag; getStatus always returns null, and toString gives
 * Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState implements StatusProbe {
  public final boolean active;

  public EmptyState(boolean isActive) {
    this.active = isActive;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public SelfEnabledItem getStatus() {
    return null;
  }

  @Override
  public String toString() {
    return "Empty{" + (this.isActive() ? "Active" : "New") + '}';
  }
}
