/*
 * Ties a request listener to lifecycle callbacks. onStart adds it to the RequestManagers instance
 * for the application context, and onStop removes it, so it is registered only between a start and
 * the following stop. onDestroy does nothing.
 */
package unnamed;

import android.content.Context;

public final class RequestLifecycleListener implements LifecycleListener {
    public final Context appContext;
    public final LifecycleListener.RequestListener listener;

    @Override
    public void onDestroy() {
    }

    public RequestLifecycleListener(Context context, LifecycleListener.RequestListener requestListener) {
        this.appContext = context.getApplicationContext();
        this.listener = requestListener;
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onStop() {
        unregister();
    }

    public final void register() {
        RequestManagers.get(this.appContext).addListener(this.listener);
    }

    public final void unregister() {
        RequestManagers.get(this.appContext).removeListener(this.listener);
    }
}
