package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-wide registry of broadcast handlers. Each handler gets one receiver on the application
 * context and on the local broadcast manager, for the actions it names, until it is unregistered.
 */
public class GlobalReceiver {

    private final Context context;
    private final Map<PermissionHandler, BroadcastReceiver> receivers = new HashMap<>();

    public GlobalReceiver(Context context) {
        this.context = context;
    }

    /** Returns false when the handler is registered already. */
    public synchronized boolean register(PermissionHandler handler) {
        if (receivers.containsKey(handler)) {
            return false;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : handler.getPermissions()) {
            filter.addAction(action);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiveContext, Intent intent) {
                // the handler gets the context it was made with, usually its activity
                handler.onReceive(handler.getContext() != null ? handler.getContext() : receiveContext, intent);
            }
        };
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        receivers.put(handler, receiver);
        handler.onStart();
        return true;
    }

    public synchronized void unregister(PermissionHandler handler) {
        BroadcastReceiver receiver = receivers.remove(handler);
        if (receiver == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        handler.onStop();
    }

    public boolean registerReceiver(PermissionHandler handler) {
        return register(handler);
    }

    public void unregisterReceiver(PermissionHandler handler) {
        unregister(handler);
    }

    /** Handlers of library screens come here to be registered like the app's own. */
    public boolean handle(PermissionHandler handler) {
        return register(handler);
    }
}
