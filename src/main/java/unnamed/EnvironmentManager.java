/*
 * Lazily created singleton holding a Context, plus a static check that guesses from
 * android.os.Build fields whether the code runs on an emulator.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class EnvironmentManager extends AssertUtils {
   public Context context;

   /**
    * Volatile together with the synchronized getInstance gives every thread the same instance,
    * created on the first call.
    */
   public static volatile EnvironmentManager instance = null;

   public boolean initialized = false;

   public static void logWarning(String message) {
      // Hands the message to the inherited report with a false condition.
      report(false, message);
   }

   public void init(Context context) {
      this.context = context;
      initialized = false;
   }

   public static synchronized EnvironmentManager getInstance() {
      if (instance == null) {
         instance = new EnvironmentManager();
      }
      return instance;
   }

   public static boolean isEmulator() {

      if (Build.SUPPORTED_ABIS.length == 0) {
         return false;
      }

      // The checks run in order and the first match wins. MODEL "sdk_gphone64_arm64" returns true
      // at the model check, while a device with no listed ABIs returns false before any check
      // runs.
      String fingerprint = Build.FINGERPRINT;
      if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
         return true;
      }

      String model = Build.MODEL;
      if (model.contains("google_sdk") || model.contains("sdk_gphone_x86_64") || model.contains("sdk_gphone64_x86_64")
              || model.contains("sdk_gphone64_arm64")
            || model.contains("Emulator") || model.contains("Android SDK built for x86")) {
         return true;
      }

      String manufacturer = Build.MANUFACTURER;
      if (manufacturer.contains("Genymotion") || manufacturer.contains("Genymobile")) {
         return true;
      }

      if ((Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT)) {
         return true;
      }
      return false;
   }
}
