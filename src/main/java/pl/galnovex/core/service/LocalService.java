/*
 * Base service that returns, from onBind, a WeakBinder wrapping itself as T. It records two
 * lifecycle flags: started, set after any onStartCommand, and destroyed, set before the binder
 * reference is cleared in onDestroy.
 */
package pl.galnovex.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.WeakBinder;

public class LocalService<T> extends Service {
    public final WeakBinder<T> binder;
    public boolean started = false;
    public boolean destroyed = false;

    public LocalService() {
        // The unchecked cast assumes T is the subclass's own type; erasure means nothing checks it
        // at runtime.
        this.binder = new WeakBinder<>((T) this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        binder.clearReference();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        started = true;
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean isStarted() {
        return started;
    }
}
