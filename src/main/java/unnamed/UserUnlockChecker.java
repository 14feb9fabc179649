/*
 * Tells whether the calling user is running unlocked by asking the platform UserManager through a
 * nested helper class.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public class UserUnlockChecker {

  public static boolean isUserUnlocked2(Context context) {
    return UnlockedApi.isUserUnlocked3(context);
  }

  public static class UnlockedApi {
    public static boolean isUserUnlocked3(Context context) {
      // The class-based getSystemService needs API 23, and isUserUnlocked needs API 24.
      UserManager userManager = context.getSystemService(UserManager.class);
      return userManager.isUserUnlocked();
    }
  }
}
