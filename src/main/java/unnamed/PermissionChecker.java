/*
 * Checks a permission in two stages: first the plain permission through Context.checkPermission,
 * then the app-op state through AppOpsPermissionChecker when the permission has an op. It returns
 * 0 for granted, -1 for a plain denial and -2 when the app op does not allow it.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class PermissionChecker {
  public static int checkPermissionForUid(Context context, String permission, int pid, int uid, String packageName) {
    // A plain denial ends the check; the app op is consulted only for permissions already held.
    if (context.checkPermission(permission, pid, uid) == -1) {
      return -1;
    }
    String op = AppOpsPermissionChecker.permissionToOp(permission);
    if (op == null) {
      return 0;
    }
    // With no package name, the uid's first package is checked; a uid with no packages counts as
    // denied.
    if (packageName == null) {
      String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
      if (packagesForUid == null || packagesForUid.length <= 0) {
        return -1;
      }
      packageName = packagesForUid[0];
    }
    int myUid = android.os.Process.myUid();
    String ownPackageName = context.getPackageName();
    // The app's own uid and package go through checkPermission with the uid, and any other caller
    // goes through checkPermissionLegacy; any nonzero result becomes -2.
    return ((myUid != uid || !Objects.equals(ownPackageName, packageName) ? AppOpsPermissionChecker.checkPermissionLegacy(context, op, packageName) :
      AppOpsPermissionChecker.checkPermission(context, uid, op, packageName)) == 0 ? 
      0 : -2);
  }

  /**
   * Checks this app against its own pid, uid and package.
   */
  public static int checkOwnPermission(Context context, String permission) {
    return checkPermissionForUid(context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context
        .getPackageName());
  }
}
