/*
 * ValueHolderBase subclass whose of() factory passes false as the eager flag and whose setValue
 * forwards to store.
 */
package unnamed;

public class ValueHolder3<T> extends ValueHolderBase<T> {

   public static <T> ValueHolder3<T> of(T value) {
      return new ValueHolder3<>(value, false);
   }

   public void setValue(T value) {
      this.store(value);
   }


   public ValueHolder3(Object value, boolean eager) {
      super(value, eager);
   }

}
