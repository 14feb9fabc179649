/*
 * Throwable carrying an error code, a message and an arbitrary details object; getMessage returns
 * the message field instead of the Throwable's own message.
 */
package unnamed;

public final class WakelockPlusFlutterError extends Throwable {
   public String message;
   public String code;
   public Object details;

   public final String getCode() {
      return this.code;
   }

   @Override
   public String getMessage() {
      return this.message;
   }

   public final Object getDetails() {
      return this.details;
   }
}
