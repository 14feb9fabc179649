/*
 * Declares the eighteen requests a client sends to the version-3 navigation service and the Stub
 * that dispatches incoming Binder transactions to an implementation. onTransact answers the
 * descriptor query, passes unknown codes to Binder, enforces the interface token, reads each
 * request's arguments in the order they were written and calls the method. postCommand carries a
 * command string and an optional Bundle. The callback for registerCallback is an
 * AutomapaApiV3Callback rebuilt from a binder, and the two registration calls are the only ones
 * whose reply holds a value.
 */
package pl.galnovex.common.api;

import android.net.Uri;
import android.os.Bundle;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;

/**
 * Version 3 of the navigation API that other apps bind to (AIDL interface, written out as the
 * Binder pattern that AIDL generates). Transaction codes follow the order of the methods here.
 */
public interface AutomapaApiV3 extends IInterface {
    void calculateRoad() throws RemoteException;
    void close() throws RemoteException;
    void deleteRoad() throws RemoteException;
    /**
     * id then index, each as an int; onTransact reads them in this order.
     */
    void deleteRoadPoint(int id, int index) throws RemoteException;
    void getAmApiVersion() throws RemoteException;
    void getAmVersion() throws RemoteException;
    void getRoadInfo() throws RemoteException;
    void getRoadParameters() throws RemoteException;
    void getRoadPoint(int id, int index) throws RemoteException;
    /**
     * Sent as an int, where any non-zero value means true.
     */
    void init(boolean test) throws RemoteException;
    /**
     * uri may be null; a 0 presence flag yields null on the receiving side.
     */
    void loadRoad(Uri uri) throws RemoteException;
    void passInitResult() throws RemoteException;
    /**
     * cmd is sent as a string and data behind its own presence flag, so a null Bundle is passed
     * through as null.
     */
    void postCommand(String cmd, Bundle data) throws RemoteException;
    /**
     * The callback is rebuilt with AutomapaApiV3Callback.Stub.asInterface: the caller's object in
     * one process, a Proxy otherwise, null for a null binder. The returned boolean goes into the
     * reply as an int.
     */
    boolean registerCallback(AutomapaApiV3Callback callback) throws RemoteException;
    /**
     * Payload is the Uri flag and Uri, then routePoints, then routeParameters, booleans as ints.
     */
    void saveRoad(Uri uri, boolean routePoints, boolean routeParameters) throws RemoteException;
    void setRoadParameters(RoadParameters params) throws RemoteException;
    void setRoadPoint(RoadPoint point) throws RemoteException;
    boolean unregisterCallback() throws RemoteException;

    abstract class Stub extends Binder implements AutomapaApiV3 {
        private static final String DESCRIPTOR = "pl.galnovex.common.api.AutomapaApiV3";
        /**
         * Codes follow declaration order, from + 0 to + 17; clients and this stub must share the
         * table, so inserting or reordering a method changes every code after it.
         */
        static final int TRANSACTION_calculateRoad = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_deleteRoad = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_deleteRoadPoint = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getAmApiVersion = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getAmVersion = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getRoadInfo = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getRoadParameters = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getRoadPoint = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_init = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_loadRoad = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_passInitResult = IBinder.FIRST_CALL_TRANSACTION + 11;
        /**
         * postCommand sits at + 12, so the four methods after it take + 13 to + 17;
         * registerCallback is + 13.
         */
        static final int TRANSACTION_postCommand = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_saveRoad = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_setRoadParameters = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_setRoadPoint = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 17;

        public Stub() {
            // Registers the implementation so a same-process queryLocalInterface returns it
            // directly.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Handles the framework's descriptor query by writing DESCRIPTOR, before the token
            // check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // FIRST_CALL_TRANSACTION is 1, so anything outside 1 to 18 goes to Binder.onTransact;
            // each code inside that range has a case in the switch below.
            if (code < TRANSACTION_calculateRoad || code > TRANSACTION_unregisterCallback) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the token is not DESCRIPTOR, before any argument is
            // read.
            data.enforceInterface(DESCRIPTOR);
            // Read only for the registration codes; the other cases leave it unused.
            boolean result = true;
            switch (code) {
                case TRANSACTION_calculateRoad:
                    calculateRoad();
                    break;
                case TRANSACTION_close:
                    close();
                    break;
                case TRANSACTION_deleteRoad:
                    deleteRoad();
                    break;
                case TRANSACTION_deleteRoadPoint:
                    // Arguments are evaluated left to right, so the first readInt is id and the
                    // second index.
                    deleteRoadPoint(data.readInt(), data.readInt());
                    break;
                case TRANSACTION_getAmApiVersion:
                    getAmApiVersion();
                    break;
                case TRANSACTION_getAmVersion:
                    getAmVersion();
                    break;
                case TRANSACTION_getRoadInfo:
                    getRoadInfo();
                    break;
                case TRANSACTION_getRoadParameters:
                    getRoadParameters();
                    break;
                case TRANSACTION_getRoadPoint:
                    getRoadPoint(data.readInt(), data.readInt());
                    break;
                case TRANSACTION_init:
                    init(data.readInt() != 0);
                    break;
                case TRANSACTION_loadRoad:
                    loadRoad(data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_passInitResult:
                    passInitResult();
                    break;
                case TRANSACTION_postCommand:
                    // readString comes first, then the Bundle flag; 0 gives a null Bundle,
                    // anything else means Bundle fields follow.
                    postCommand(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_registerCallback:
                    result = registerCallback(AutomapaApiV3Callback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_saveRoad:
                    // The Uri flag and Uri are read before the two booleans, matching the order
                    // saveRoad's payload is written in.
                    saveRoad(data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null, data.readInt() != 0, data.readInt() != 0);
                    break;
                case TRANSACTION_setRoadParameters:
                    setRoadParameters(data.readInt() != 0 ? RoadParameters.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_setRoadPoint:
                    setRoadPoint(data.readInt() != 0 ? RoadPoint.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_unregisterCallback:
                    result = unregisterCallback();
                    break;
            }
            // Comes before the boolean so the caller can run readException and then readInt; every
            // handled code writes it.
            reply.writeNoException();
            if (code == TRANSACTION_registerCallback || code == TRANSACTION_unregisterCallback) {
                // true is written as 1, false as 0.
                reply.writeInt(result ? 1 : 0);
            }
            // Signals to Binder that this stub handled the code.
            return true;
        }
    }
}
