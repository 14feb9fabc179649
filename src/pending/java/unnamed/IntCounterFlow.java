/*
 * Integer counter whose addDelta reads, adds and sets under the instance lock, returning
 * trySetValue's result; getValue reads under the same lock. Addition wraps on overflow: MAX_VALUE
 * plus 1 gives MIN_VALUE.
 */
package unnamed;

public final class IntCounterFlow extends Session2<Integer> implements ValueHolder6<Integer> {
   public IntCounterFlow(int initialValue) {
      super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
      this.trySetValue(initialValue);
   }

    public final boolean addDelta(int delta) {
      boolean updated;
      synchronized (this) {
         updated = this.trySetValue(((Number) this.getInternalValue()).intValue() + delta);
      }

      return updated;
   }

    @Override
    public Integer getValue() {
      Integer value;
      synchronized (this) {
         value = ((Number) this.getInternalValue()).intValue();
      }

      return value;
   }
}
