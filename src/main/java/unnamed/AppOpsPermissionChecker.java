/*
 * Checks app-op modes and picks the path by SDK level. On API 29 and later it queries
 * AppOpsManager without throwing, for the calling Binder uid and then for the given uid. Below API
 * 29 it notes a proxy op instead. The nested Api29Ops and LegacyOps classes are thin static
 * wrappers around the platform calls.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public final class AppOpsPermissionChecker {

  public static class Api29Ops {
    public static int checkOp(AppOpsManager appOpsManager, String str, int i, String str2) {
      // Without a manager this reports 1, which is AppOpsManager.MODE_IGNORED, instead of failing.
      if (appOpsManager == null) {
        return 1;
      }
      return appOpsManager.checkOpNoThrow(str, i, str2);
    }

    public static AppOpsManager getAppOpsManager(Context context) {
      return context.getSystemService(AppOpsManager.class);
    }

    public static String getOpPackageName(Context context) {
      return context.getOpPackageName();
    }
  }

  public static class LegacyOps {
    public static <T> T getService(Context context, Class<T> cls) {
      return context.getSystemService(cls);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String str, String str2) {
      return appOpsManager.noteProxyOpNoThrow(str, str2);
    }

    public static String permissionToOp(String str) {
      return AppOpsManager.permissionToOp(str);
    }
  }

  public static int checkPermission(Context context, int i, String str, String str2) {
    if (Build.VERSION.SDK_INT >= 29) {
      // Check the calling uid first, then the given uid under this app's op package name.
      AppOpsManager appOpsManager = Api29Ops.getAppOpsManager(context);
      int checkOp = Api29Ops.checkOp(appOpsManager, str, Binder.getCallingUid(), str2);
      // 0 is MODE_ALLOWED, so any other mode for the caller is returned at once, and the given uid
      // is checked only when the caller is allowed.
      if (checkOp != 0) {
        return checkOp;
      }
      return Api29Ops.checkOp(appOpsManager, str, i, Api29Ops.getOpPackageName(context));
    }
    return checkPermissionLegacy(context, str, str2);
  }

  public static int checkPermissionLegacy(Context context, String str, String str2) {
    // noteProxyOpNoThrow records the op for package str2 as well as checking it.
    return LegacyOps.noteProxyOp(LegacyOps.getService(context, AppOpsManager.class), str, str2);
  }

  public static String permissionToOp(String str) {
    return LegacyOps.permissionToOp(str);
  }
}
