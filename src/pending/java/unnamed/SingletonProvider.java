/*
 * The shared instance lives in a nested holder class. Each get or provide call obtains a
 * TimeSource from HandlerFactory.createAlternative without caching it and requires it to be
 * non-null.
 */
package unnamed;

public final class SingletonProvider implements Provider4<TimeSource> {
  public static SingletonProvider getInstance() {
    return Holder.getInstance();
  }

  public static TimeSource provide() {
    return Preconditions4.requireNonNullProvision(
      HandlerFactory.createAlternative());
  }

  @Override
  public TimeSource get() {
    return provide();
  }

  public static final class Holder {
    public static final SingletonProvider instance = new SingletonProvider();

    public static SingletonProvider getInstance() {
      return instance;
    }
  }
}
