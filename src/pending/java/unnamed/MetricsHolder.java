/*
 * currentValue returns the int in sourceHolder, which starts at 0, after passing it through an
 * identity function. EventSink declares six logging callbacks, each taking a message and an int
 * value.
 */
package unnamed;

public final class MetricsHolder {

   public static final MetricsHolder INSTANCE = new MetricsHolder();

   /**
    * Created with 0, so currentValue returns 0 until something writes the holder.
    */
   public static final IntHolder sourceHolder = ReferenceFactory.ofInt(0);

   public static final int currentValue() {
      return Identity.identity(sourceHolder.get());
   }


   public static final class Identity {

      public static int identity(int it) {
         return it;
      }
   }

   public interface EventSink {
      void logError(String message, int value);

      void logInfo(String message, int value);

      void logDebug(String message, int value);

      void logVerbose(String message, int value);

      void logWarning(String message, int value);

      void logEvent(String message, int value);
   }
}
