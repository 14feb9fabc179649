/*
 * A session that keeps a platform RemoteUserInfo built from the same package name, pid and uid it
 * passes to the base class.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserSession extends SessionBase {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUserSession(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
        userInfo = RemoteUserInfoFactory.create(packageName, pid, uid);
    }
}
