/*
 * Bundles a custom tabs service, its callback, the client component and an optional session
 * PendingIntent into one client session. transmit first builds an extras bundle with buildExtras,
 * which copies the caller's entries and adds the session id. It then asks the service to prefetch
 * a URL through mayLaunchUrl and returns the service's answer. getBinder exposes the callback's
 * binder.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.util.List;

/**
 * Class to maintain session between client and service
 */
public final class CustomTabSession {

    public final PendingIntent sessionId;
    public final ICustomTabsCallback callback;
    public final ICustomTabsService service;
    public final ComponentName component;
    public final Object lock = new Object();

    public CustomTabSession(ICustomTabsService service,
                            ICustomTabsCallback callback,
                            ComponentName componentName,
                            PendingIntent sessionId) {
        this.service = service;
        this.callback = callback;
        this.component = componentName;
        this.sessionId = sessionId;
    }

    public boolean transmit(Uri uri, Bundle bundle,
                            List<Bundle> bundleList) {
        Bundle extras = buildExtras(bundle);
        try {
            return service.mayLaunchUrl(callback, uri, extras, bundleList);
        } catch (RemoteException e) {
            return false;
        }
    }

    public ComponentName getComponent() {
        return component;
    }

    public final void putSessionId(Bundle bundle) {
        // With no session id, nothing is added and the extras hold only the caller's entries.
        if (sessionId != null) bundle.putParcelable(
                "android.support.customtabs.extra.SESSION_ID", sessionId);
    }

    public final Bundle buildExtras(Bundle extras) {
        // A fresh bundle is filled, so the caller's bundle is not modified. A null extras argument
        // yields a bundle holding only the session id, if there is one.
        Bundle result = new Bundle();
        if (extras != null) {
            result.putAll(extras);
        }
        putSessionId(result);
        return result;
    }

    public PendingIntent getSessionId() {
        return sessionId;
    }

    public IBinder getBinder() {
        return callback.asBinder();
    }
}
