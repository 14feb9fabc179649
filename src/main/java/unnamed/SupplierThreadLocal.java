/*
 * ThreadLocal whose starting value for each thread comes from the given supplier.
 */
package unnamed;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
   public final Supplier supplier;

   public SupplierThreadLocal(Supplier supplier) {
      this.supplier = supplier;
   }

   @Override
   public Object initialValue() {
      // ThreadLocal calls this on a thread's first get when no value has been set, so the supplier
      // runs once per thread until remove.
      return this.supplier.get();
   }
}
