package unnamed;

public abstract interface Creator<T extends ClosableStore>
{
  /**
   * Returns a new T, a ClosableStore, created for the given owner.
   */
  public abstract T create(androidx.lifecycle.transient_ owner);
}
