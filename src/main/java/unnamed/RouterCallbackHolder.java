/*
 * Mutable pair of an IRouterCallback and a PendingIntent; both fields are public, start as null
 * and accept null through their setters, so readers must check each before use.
 */
package unnamed;

import android.app.PendingIntent;

import com.huawei.location.router.interfaces.IRouterCallback;

public class RouterCallbackHolder {
    public IRouterCallback routerCallback;
    public PendingIntent pendingIntent;

    public final void setRouterCallback(IRouterCallback routerCallback) {
        this.routerCallback = routerCallback;
    }

    public final IRouterCallback getRouterCallback() {
        return this.routerCallback;
    }

    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    public final void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
