/*
 * Serves four versions of a binder API from one Android service, picking the stub by the binding
 * intent's action. onCreate builds one wrapper per version, onBind hands out the matching one, and
 * onDestroy unregisters each wrapper's callback before dropping it.
 */
package pl.galnovex.common.api.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import pl.galnovex.common.util.PrefKeys;

import unnamed.BrandConfig;

public class AutomapaApiService extends Service {

    /**
     * Each action is the brand package name plus a suffix; with package name p, binding with
     * action p + ".API_V3" yields the V3 stub.
     */
    static final String SERVICE_INTERFACE_V1 = BrandConfig.getPackageName() + ".API";
    static final String SERVICE_INTERFACE_V2 = BrandConfig.getPackageName() + ".API_V2";
    static final String SERVICE_INTERFACE_V3 = BrandConfig.getPackageName() + ".API_V3";
    static final String SERVICE_INTERFACE_V4 = BrandConfig.getPackageName() + ".API_V4";
    protected final String LOG_TAG = PrefKeys.objectTag(this);
    private AutomapaApiV1Impl automapaApiV1;
    private AutomapaApiV2Impl automapaApiV2;
    private AutomapaApiV3Impl automapaApiV3;
    private AutomapaApiV4Impl automapaApiV4;

    @Override
    public IBinder onBind(Intent intent) {
        // A null intent, or an action matching no constant, falls through to null, which refuses
        // the bind.
        if (intent != null && SERVICE_INTERFACE_V1.equals(intent.getAction()))
            return automapaApiV1;
        if (intent != null && SERVICE_INTERFACE_V2.equals(intent.getAction()))
            return automapaApiV2;
        if (intent != null && SERVICE_INTERFACE_V3.equals(intent.getAction()))
            return automapaApiV3;
        if (intent != null && SERVICE_INTERFACE_V4.equals(intent.getAction()))
            return automapaApiV4;
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        automapaApiV1 = new AutomapaApiV1Impl();
        automapaApiV2 = new AutomapaApiV2Impl();
        automapaApiV3 = new AutomapaApiV3Impl();
        automapaApiV4 = new AutomapaApiV4Impl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A RemoteException from any unregisterCallback ends the block, leaving the wrappers after
        // it registered and non-null.
        try {
            automapaApiV1.unregisterCallback();
            automapaApiV1 = null;
            automapaApiV2.unregisterCallback();
            automapaApiV2 = null;
            automapaApiV3.unregisterCallback();
            automapaApiV3 = null;
            automapaApiV4.unregisterCallback();
            automapaApiV4 = null;
        } catch (RemoteException ignored) {
            // ignored
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service if it is killed and call this
        // again, possibly with a null intent.
        return START_STICKY;
    }

}
