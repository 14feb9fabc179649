/*
 * Defines the thirteen reply calls a version-2 navigation service makes to a client, with the
 * Binder code that carries them. Stub.asInterface turns a received IBinder into a callback: the
 * registered object itself inside one process, a Proxy across processes. Proxy methods all funnel
 * into call, which writes the interface token, a presence flag and the single model argument, then
 * sends a blocking transaction and rethrows any exception from the other side. onSaveRoad is the
 * only reply whose argument is a RoadSave; onLoadRoad, like most others, takes a ResultStatus.
 */
package pl.galnovex.common.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import pl.galnovex.common.api.model.ApiVersionInfo;
import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.RoadInfo;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.api.model.RoadSave;
import pl.galnovex.common.api.model.VersionInfo;

/**
 * Replies of version 2 of the navigation API, made by the client app (AIDL interface, written
 * out as the Binder pattern that AIDL generates). The service reaches the client through Proxy.
 */
public interface AutomapaApiV2Callback extends IInterface {
    void onCalculateRoad(ResultStatus arg) throws RemoteException;
    void onDeleteRoad(ResultStatus arg) throws RemoteException;
    void onDeleteRoadPoint(ResultStatus arg) throws RemoteException;
    void onGetAmApiVersion(ApiVersionInfo arg) throws RemoteException;
    void onGetAmVersion(VersionInfo arg) throws RemoteException;
    void onGetRoadInfo(RoadInfo arg) throws RemoteException;
    void onGetRoadParameters(RoadParameters arg) throws RemoteException;
    void onGetRoadPoint(RoadPoint arg) throws RemoteException;
    void onInit(ResultStatus arg) throws RemoteException;
    void onLoadRoad(ResultStatus arg) throws RemoteException;
    /**
     * The only reply carrying a RoadSave; its code is + 10 in the table below.
     */
    void onSaveRoad(RoadSave arg) throws RemoteException;
    void onSetRoadParameters(ResultStatus arg) throws RemoteException;
    void onSetRoadPoint(ResultStatus arg) throws RemoteException;

    abstract class Stub extends Binder implements AutomapaApiV2Callback {
        /**
         * Token written at the front of every call and registered by the constructor; both
         * processes must use the same string for a receiver's interface check to pass.
         */
        private static final String DESCRIPTOR = "pl.galnovex.common.api.AutomapaApiV2Callback";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order, so onLoadRoad and
         * onSaveRoad at + 9 and + 10 push onSetRoadParameters and onSetRoadPoint to + 11 and + 12;
         * both sides must use the same table.
         */
        static final int TRANSACTION_onCalculateRoad = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onDeleteRoad = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onDeleteRoadPoint = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onGetAmApiVersion = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onGetAmVersion = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onGetRoadInfo = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onGetRoadParameters = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onGetRoadPoint = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onInit = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onLoadRoad = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onSaveRoad = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_onSetRoadParameters = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onSetRoadPoint = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            // Registration that lets a same-process asInterface return this object instead of a
            // Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * null in, null out; a binder whose local interface is an AutomapaApiV2Callback is
         * returned as it is, any other gets a new Proxy each time.
         */
        public static AutomapaApiV2Callback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AutomapaApiV2Callback) {
                return (AutomapaApiV2Callback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Sends each callback to the wrapped binder and keeps no other state.
         */
        private static class Proxy implements AutomapaApiV2Callback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so the wrapper can be unwrapped back to the object it
                // reaches.
                return remote;
            }

            /**
             * Writes 1 and then the argument's fields when arg is present, or only 0 when it is
             * null, so the reader can tell a null apart from an object. Flags 0 make the call wait
             * for the reply.
             */
            private void call(int code, Parcelable arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (arg != null) {
                        data.writeInt(1);
                        arg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(code, data, reply, 0);
                    // Turns an exception recorded in the reply back into a thrown one here; no
                    // return value follows it.
                    reply.readException();
                } finally {
                    // In finally so the pooled parcels are released on success and on every
                    // failure.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCalculateRoad(ResultStatus arg) throws RemoteException {
                call(TRANSACTION_onCalculateRoad, arg);
            }

            @Override
            public void onDeleteRoad(ResultStatus arg) throws RemoteException {
                call(TRANSACTION_onDeleteRoad, arg);
            }

            @Override
            public void onDeleteRoadPoint(ResultStatus arg) throws RemoteException {
                call(TRANSACTION_onDeleteRoadPoint, arg);
            }

            @Override
            public void onGetAmApiVersion(ApiVersionInfo arg) throws RemoteException {
                call(TRANSACTION_onGetAmApiVersion, arg);
            }

            @Override
            public void onGetAmVersion(VersionInfo arg) throws RemoteException {
                call(TRANSACTION_onGetAmVersion, arg);
            }

            @Override
            public void onGetRoadInfo(RoadInfo arg) throws RemoteException {
                call(TRANSACTION_onGetRoadInfo, arg);
            }

            @Override
            public void onGetRoadParameters(RoadParameters arg) throws RemoteException {
                call(TRANSACTION_onGetRoadParameters, arg);
            }

            @Override
            public void onGetRoadPoint(RoadPoint arg) throws RemoteException {
                call(TRANSACTION_onGetRoadPoint, arg);
            }

            @Override
            public void onInit(ResultStatus arg) throws RemoteException {
                call(TRANSACTION_onInit, arg);
            }

            /**
             * Each method below differs only in the code it passes; the code decides how the
             * receiver reads the argument, so code and argument type must match the table above.
             */
            @Override
            public void onLoadRoad(ResultStatus arg) throws RemoteException {
                call(TRANSACTION_onLoadRoad, arg);
            }

            @Override
            public void onSaveRoad(RoadSave arg) throws RemoteException {
                call(TRANSACTION_onSaveRoad, arg);
            }

            @Override
            public void onSetRoadParameters(ResultStatus arg) throws RemoteException {
                call(TRANSACTION_onSetRoadParameters, arg);
            }

            @Override
            public void onSetRoadPoint(ResultStatus arg) throws RemoteException {
                call(TRANSACTION_onSetRoadPoint, arg);
            }
        }
    }
}
