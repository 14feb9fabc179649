/*
 * Builds a MediaSessionManager.RemoteUserInfo from a package name, a process id and a user id.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoFactory {
   public static MediaSessionManager.RemoteUserInfo create(String packageName, int pid, int uid) {
      return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
   }
}
