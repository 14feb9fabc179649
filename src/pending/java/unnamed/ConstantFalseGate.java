/*
 * A Gate that is never enabled: isEnabled returns false and collectEnabled returns boxed false at
 * once without invoking the block, through one shared instance.
 */
package unnamed;

public final class ConstantFalseGate implements Gate {
   public static final ConstantFalseGate instance;

   @Override
   public boolean isEnabled() {
      return false;
   }

   @Override
   public Object collectEnabled(Transformer4<? super Continuation<? super CaptureResult2>, ? extends Object> block, Continuation<? super Boolean> completion) {
      return BoxUtilsKt.boxBoolean(false);
   }

   static {
      ConstantFalseGate gate = new ConstantFalseGate();
      instance = gate;
   }
}
