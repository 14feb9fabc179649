/*
 * Tracks the device's current connection type as an integer code and pushes each change to
 * registered listeners on their own executors. A connectivity broadcast receiver, registered on
 * callbackExecutor when the singleton is built, triggers refreshNetworkType, which classifies the
 * active network with getCurrentNetworkType. On Android 12 and later an LTE result is instead
 * resolved through a telephony display-info callback that can raise it to the NR override code.
 * Both paths end in updateNetworkType, which stores the code under listenerLock and notifies the
 * listeners. Listeners are held weakly and pruned once collected.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * 通信状態の監視
 */
public final class NetworkMonitor {

    /**
     * Singleton slot, filled lazily by getInstance.
     */
    public static NetworkMonitor instance;

    /**
     * Receiver registration, broadcast handling and display-info callbacks all run on this
     * executor, which keeps network refreshes off the calling thread.
     */
    public final Executor callbackExecutor = BackgroundExecutor.getExecutor();

    // コールバックやbroadcastによる通信状態の通知
    public final CopyOnWriteArrayList<ListenerHolder>
            listeners = new CopyOnWriteArrayList<>();

    /**
     * Guards networkType and initialized together, and orders listener registration against the
     * snapshot taken in updateNetworkType, so a new listener is notified by one path or the other.
     */
    public final Object listenerLock = new Object();

    public int networkType = 0;

    /**
     * False until the first updateNetworkType call; until then registerListener adds listeners
     * without an immediate callback.
     */
    public boolean initialized;

    /**
     * コンストラクター
     */
    public NetworkMonitor(Context context) {
        // Registration is posted rather than done inline, so the receiver may not be active yet
        // when the constructor returns.
        callbackExecutor.execute(() -> registerReceiver(context));
    }

    // 通信種別コード: 0=不明, 1=未接続, 2=Wi-Fi, 3=2G, 4=3G, 5=LTE, 6=不明なセルラー,
    // 7=イーサネット, 8=その他, 9=NR, 10=NR(表示上の上書き)
    public static int getCellularGeneration(NetworkInfo activeNetwork) {
        // The subtype refines a mobile connection: LTE gives 5, HSPA gives 4, and an unlisted
        // subtype keeps the default 6.
        int type = activeNetwork.getSubtype();
        int generation = 6;
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                generation = 3;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                generation = 4;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                generation = 5;
                break;
            // IWLAN is cellular service carried over Wi-Fi, so it reports the Wi-Fi code 2.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                generation = 2;
                break;
            case TelephonyManager.NETWORK_TYPE_NR:
                // NR maps to 9 only on API 29 and later; older releases report 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    generation = 9;
                } else {
                    generation = 0;
                }
                break;
            default:
        }
        return generation;
    }

    /**
     * The context is used only by the call that creates the instance; later arguments are ignored.
     */
    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public static int getCurrentNetworkType(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            // ConnectivityManagerが無い場合
            return 0;
        }

        NetworkInfo activeNetwork = null;
        // A SecurityException, such as one thrown without the network-state permission, is
        // reported as unknown (0) instead of propagating.
        try {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }

        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return 1;
        }

        int type = activeNetwork.getType();
        switch (type) {
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            // WiMAX shares the LTE code 5, so on API 31 and later refreshNetworkType also sends it
            // through the display-info path.
            case ConnectivityManager.TYPE_WIMAX:
                return 5;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                return getCellularGeneration(activeNetwork);
            default:
                return 8;
        }
    }

    /**
     * Interface for notifying network type changes.
     */
    public interface NetworkTypeListener {
        void onNetworkTypeChanged(int newConnectionType);
    }

    public static final class TelephonyCallbackHelper {
        public static final class DisplayInfoCallback extends TelephonyCallback
                implements TelephonyCallback.DisplayInfoListener {
            public final NetworkMonitor owner;

            public DisplayInfoCallback(NetworkMonitor owner) {
                this.owner = owner;
            }

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                int telephonyDisplayOverrideNetworkType =
                        telephonyDisplayInfo.getOverrideNetworkType();
                // Any of the three NR override kinds (NSA, NSA mmWave, advanced) reports 10; every
                // other override value, including none, reports 5.
                boolean isNr =
                        (telephonyDisplayOverrideNetworkType
                                        == TelephonyDisplayInfo
                                                .OVERRIDE_NETWORK_TYPE_NR_NSA)
                                || (telephonyDisplayOverrideNetworkType
                                        == TelephonyDisplayInfo
                                                .OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE)
                                || (telephonyDisplayOverrideNetworkType
                                        == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED);
                updateNetworkTypeOf(
                        owner,
                        isNr
                                ? 10
                                : 5);
            }
        }

        public static void registerDisplayInfoCallback(Context context, NetworkMonitor owner) {
            // Any RuntimeException from the service lookup or the registration is caught and the
            // LTE code 5 is reported, so listeners still get an update.
            try {
                TelephonyManager telephonyManager =
                        Preconditions3.checkNotNull(
                                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                DisplayInfoCallback callback = new DisplayInfoCallback(owner);
                telephonyManager.registerTelephonyCallback(NetworkMonitor.getCallbackExecutor(owner), callback);
                telephonyManager.unregisterTelephonyCallback(callback);
            } catch (RuntimeException e) {
                // 表示情報が取得できない場合はLTEの種別のままにする
                NetworkMonitor.updateNetworkTypeOf(owner, 5);
                return;
            }
        }
    }

    /**
     * Adding under listenerLock and reading initialized in the same block means that before any
     * update the next updateNetworkType snapshot includes this holder, and after one the holder is
     * notified right away.
     */
    public void registerListener(NetworkTypeListener listener, Executor executor) {
        removeStaleListeners();

        // The listener is held weakly, so the caller must keep its own strong reference, or
        // notifications stop once the listener is collected.
        ListenerHolder holder = new ListenerHolder(listener, executor);
        synchronized (listenerLock) {
            listeners.add(holder);
            if (!initialized) {
                return;
            }
        }
        holder.notifyListener();
    }

    @SuppressLint("UnprotectedReceiver")
    public final void registerReceiver(Context context) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new ConnectivityReceiver(), filter);
    }

    public int getNetworkType() {
        synchronized (listenerLock) {
            return networkType;
        }
    }

    public static Executor getCallbackExecutor(NetworkMonitor monitor) {
        return monitor.callbackExecutor;
    }

    public static void updateNetworkTypeOf(NetworkMonitor monitor, int newNetworkType) {
        monitor.updateNetworkType(newNetworkType);
    }

    public final class ListenerHolder {

        public final WeakReference<NetworkTypeListener>
                listenerRef;

        public final Executor executor;

        public ListenerHolder(NetworkTypeListener listener, Executor executor) {
            this.listenerRef = new WeakReference<>(listener);
            this.executor = executor;
        }

        /**
         * The code is read when the task runs, not when it is queued, so a quick burst of changes
         * can deliver the latest value more than once.
         */
        public void notifyListener() {
            executor.execute(
                    () -> {
                        NetworkTypeListener networkTypeListener = listenerRef.get();

                        // A collected listener is skipped here; its holder is dropped on the next
                        // removeStaleListeners pass.
                        if (networkTypeListener != null) {
                            networkTypeListener.onNetworkTypeChanged(getNetworkType());
                        }
                    });
        }

        public boolean isCleared() {
            return listenerRef.get() == null;
        }
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // onReceive only hands off; the refresh and its system-service queries run on
            // callbackExecutor.
            getCallbackExecutor(NetworkMonitor.this)
                    .execute(() -> handleConnectivityChange(NetworkMonitor.this, context));
        }
    }

    public static void handleConnectivityChange(NetworkMonitor monitor, Context context) {
        monitor.refreshNetworkType(context);
    }

    public final void updateNetworkType(int newNetworkType) {
        removeStaleListeners();
        Iterator<ListenerHolder> listenersCopy;
        synchronized (listenerLock) {
            // Once initialized, a repeated code is dropped: two broadcasts that both yield 2
            // notify only once. The first call always notifies, even for 0.
            if (initialized && networkType == newNetworkType) {
                return;
            }
            initialized = true;
            networkType = newNetworkType;
            // The CopyOnWriteArrayList iterator walks a snapshot, so notifying after the lock is
            // released is unaffected by concurrent adds or removes.
            listenersCopy = listeners.iterator();
        }

        while (listenersCopy.hasNext()) {
            listenersCopy.next().notifyListener();
        }
    }

    public final void removeStaleListeners() {
        // Removing inside the loop is allowed because the iterator walks a snapshot; remove
        // matches by identity, since ListenerHolder does not override equals.
        for (ListenerHolder listenerHolder : listeners) {
            if (listenerHolder.isCleared()) {
                listeners.remove(listenerHolder);
            }
        }
    }

    public final void refreshNetworkType(Context context) {
        int connectionType = getCurrentNetworkType(context);
        // On API 31 and later an LTE code is not reported directly; the display-info callback
        // chooses between 5 and 10. Wi-Fi, for example, gives 2 and goes straight to
        // updateNetworkType.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                && (connectionType == 5)) {
            TelephonyCallbackHelper.registerDisplayInfoCallback(context, this);
            return;
        }
        updateNetworkType(connectionType);
    }
}
