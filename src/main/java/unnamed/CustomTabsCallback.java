/*
 * Defines a binder callback interface and the code that carries its calls between processes. A
 * caller gets an instance through Stub.asInterface, which returns the local object directly or a
 * Proxy2. Proxy2 writes each call's arguments into a Parcel and sends it to the remote binder
 * under a fixed transaction code, and Stub.onTransact reads them back in the same order and calls
 * the abstract method. ParcelHelper puts a 1 or 0 marker before every Parcelable so that nulls
 * survive the trip. Proxy2 and onTransact must agree on each code, on the argument order and on
 * whether a reply is sent.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    /**
     * Interface token: each proxy call writes it first, onTransact checks it and the Stub
     * constructor registers under it, so both sides must use the identical string.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$','.');

    void onBundleEvent(Bundle bundle) throws RemoteException;

    void onChannelReady(Bundle bundle) throws RemoteException;

    void onEvent(int i, Bundle bundle) throws RemoteException;

    void onExtra(String str, Bundle bundle) throws RemoteException;

    void onGeometry(int i, int i2, int i3, int i4, int i5, Bundle bundle) throws RemoteException;

    void onPanelEvent(Bundle bundle) throws RemoteException;

    void onReady(Bundle bundle) throws RemoteException;

    void onSizeChanged(int i, int i2, Bundle bundle) throws RemoteException;

    void onValidate(int i, Uri uri, boolean z, Bundle bundle) throws RemoteException;

    Bundle request(String str, Bundle bundle) throws RemoteException;

    void sendMessage(String str, Bundle bundle) throws RemoteException;

    /**
     * Base for the receiving side: a subclass supplies the callback bodies, and the binder runtime
     * calls onTransact for each incoming transaction.
     */
    public abstract class Stub extends Binder implements CustomTabsCallback {
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it when the caller is in the same process.
            attachInterface(this, CustomTabsCallback.DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder whose local interface is a CustomTabsCallback is
         * returned as is, so in-process calls skip parceling, and any other binder is wrapped in a
         * new Proxy2.
         */
        public static CustomTabsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(CustomTabsCallback.DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof CustomTabsCallback)) {
                return (CustomTabsCallback) queryLocalInterface;
            }
            return new Proxy2(binder);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming transaction by its code to the matching callback and returns
         * true when the code was handled.
         */
        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = CustomTabsCallback.DESCRIPTOR;
            // Codes 1 to 16777215 must begin with the DESCRIPTOR token; enforceInterface throws on
            // a mismatch before any argument is read.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(str);
            }
            // For this code the stub answers with its descriptor string and runs no callback.
            if (i == 1598968902) {
                parcel2.writeString(str);
                return true;
            }
            switch (i) {
                case 2:
                    onEvent(parcel.readInt(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    return true;
                case 3:
                    onExtra(parcel.readString(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    return true;
                case 4:
                    onChannelReady((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    // Only codes 4, 5 and 7 write a reply header. This matches the proxies, which
                    // send those codes with a reply parcel and call readException; every other
                    // code is sent one-way and nothing is written back.
                    parcel2.writeNoException();
                    return true;
                case 5:
                    sendMessage(parcel.readString(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    return true;
                case 6:
                    // Reads an int, a nullable Uri, an int that is true when non-zero and then a
                    // nullable Bundle, the same order in which Proxy2.onValidate writes them.
                    onValidate(parcel.readInt(), (Uri) ParcelHelper.readParcelable(parcel, Uri.CREATOR), parcel.readInt() != 0, (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    return true;
                case 7:
                    Bundle request = request(parcel.readString(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    // The returned Bundle follows the reply header and is written with flags 1. A
                    // null result is written as the single marker 0 and reads back as null.
                    ParcelHelper.writeParcelable(parcel2, request, 1);
                    return true;
                case 8:
                    onSizeChanged(parcel.readInt(), parcel.readInt(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    return true;
                case 9:
                    onReady((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    return true;
                case 10:
                    onGeometry(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    return true;
                case 11:
                    onPanelEvent((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    return true;
                case 12:
                    onBundleEvent((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    return true;
                default:
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Sending side: each method marshals its arguments for the remote binder, so its write
         * order and code must match the corresponding case in onTransact.
         */
        public static class Proxy2 implements CustomTabsCallback {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // unnamed.CustomTabsCallback
            public void sendMessage(String str, Bundle bundle) throws RemoteException {
                // Two-way call: a reply parcel is obtained, the transaction is sent with flag 0
                // and blocks, and readException rethrows any exception the remote side reported.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public void onEvent(int i, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    // One-way call with flag 1 and no reply parcel: nothing comes back from the
                    // remote side, not even an exception.
                    this.remote.transact(2, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public void onBundleEvent(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(12, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public void onReady(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(9, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public void onSizeChanged(int i, int i2, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(8, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public void onGeometry(int i, int i2, int i3, int i4, int i5, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeInt(i3);
                    obtain.writeInt(i4);
                    obtain.writeInt(i5);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(10, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public void onValidate(int i, Uri uri, boolean z, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    ParcelHelper.writeParcelable(obtain, uri, 0);
                    obtain.writeInt(z ? 1 : 0);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(6, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public void onChannelReady(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public void onPanelEvent(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(11, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public Bundle request(String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply is read in the return expression, which is evaluated before the
                    // finally block recycles the reply parcel.
                    return (Bundle) ParcelHelper.readParcelable(obtain2, Bundle.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // unnamed.CustomTabsCallback
            public void onExtra(String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(3, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * As a member class of an interface it is implicitly static. Its methods encode a possibly
     * null Parcelable as an int marker followed by the object's own data.
     */
    public class ParcelHelper {
        public ParcelHelper() {
        }

        /**
         * Example: a null Bundle writes just 0, and a non-null one writes 1 and then its contents,
         * with i passed on as the writeToParcel flags.
         */
        public static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T t, int i) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }

        /**
         * Returns Object, so each caller casts to the type its creator builds.
         */
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
            writeNullableParcelable(parcel, parcelable, i);
        }

        public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            // Any non-zero marker means an object follows, and the creator reads it; 0 means null,
            // and nothing more is consumed.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }
}
