/*
 * Supplies Capabilities answers for subclasses: not restricted, not experimental, and allowed.
 */
package unnamed;

public abstract class DefaultPolicy implements Capabilities {
  @Override
  public boolean isRestricted() {
    return false;
  }

  @Override
  public boolean isExperimental() {
    return false;
  }

  @Override
  public boolean isAllowed() {
    return true;
  }
}
