/*
 * One shared instance, created when InstanceHolder is first loaded; get boxes
 * TransportConstants.getPriority() anew on each call, caching nothing.
 */
package unnamed;

public final class CounterSupplier implements Provider4<Integer> {
  public static final class InstanceHolder {
    public static final CounterSupplier INSTANCE = new CounterSupplier();

    public static CounterSupplier getInstance() {
      return INSTANCE;
    }
  }

  public static CounterSupplier getInstance() {
    return InstanceHolder.getInstance();
  }

  public static int currentValue() {
    return TransportConstants.getPriority();
  }

  @Override
  public Integer get() {
    return Integer.valueOf(currentValue());
  }
}
