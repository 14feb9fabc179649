/*
 * Discards every logged value and is shared as a single INSTANCE created in the static block.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NoOpSink extends LogSink {
   public static final NoOpSink INSTANCE;

   static {
      NoOpSink instance = new NoOpSink();
      INSTANCE = instance;
   }

   /**
    * Initialized at class load after INSTANCE, because static initializers run in source order.
    */
   public static final ContextualFactory logger = MapServiceAccess.getMapServiceProvider();

   @Override
   public void flush() {
   }

   @Override
   public void logBoolean(boolean value) {
   }

   @Override
   public void logByte(byte value) {
   }

   @Override
   public void logChar(char value) {
   }

   @Override
   public void logDouble(double value) {
   }

   @Override
   public void logFloat(float value) {
   }

   @Override
   public void logInt(int value) {
   }

   @Override
   public void logLong(long value) {
   }

   @Override
   public void logShort(short value) {
   }

   @Override
   public void logString(@NotNull String value) {
      // The value is dropped, but a null string still throws from this check.
      Intrinsics.checkNotNullParameter(value, "value");
   }
}
