/*
 * Binder interface with one call that sends a request Bundle and returns a Bundle of install
 * referrer data. Stub.asInterface turns an IBinder into this interface. It returns the local
 * object when the binder belongs to this process. Otherwise it wraps the binder in Proxy2, which
 * writes the call into a parcel and transacts it through its superclass.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle params) throws RemoteException;

    abstract class Stub extends BinderStub implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder binder) {
            // A null binder gives null, not a proxy.
            if (binder == null) {
                return null;
            }

            // queryLocalInterface returns an object for this descriptor only when the
            // implementation lives in the same process.
            IInterface iface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            return iface instanceof InstallReferrerService ? (InstallReferrerService) iface : new Proxy2(binder);
        }

        public static class Proxy2 extends InstallReferrerProxy implements InstallReferrerService {
            public Proxy2(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
                Parcel parcel = newRequestParcel();
                // The request is written, sent, and the reply read in that order; the reply parcel
                // is recycled only after the Bundle has been read from it.
                ParcelCodec.writeParcelable(parcel, request);
                parcel = transact(parcel);
                Bundle bundle = ParcelCodec.readParcelable(parcel, Bundle.CREATOR);
                parcel.recycle();
                return bundle;
            }
        }
    }
}
