/*
 * Binder interface with one call that sends a Bundle across a binder and gets an int back.
 * Stub.asInterface returns the in-process object when the binder holds one under the descriptor
 * string, and otherwise a Proxy2 that marshals the call. Both sides must agree on the descriptor,
 * transaction code 1 and the parcel layout.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IReceiverService {
        public static IReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface gives non-null only when the binder lives in this process and
            // was attached under this descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            return (localInterface == null || !(localInterface instanceof IReceiverService)) ? new Proxy2(binder) : (IReceiverService) localInterface;
        }

        public static class Proxy2 implements IReceiverService {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor token comes first so the receiver can check the interface,
                    // then a 1/0 presence flag and the bundle.
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    ParcelUtil.writeParcelable(data, bundle, 0);
                    this.remote.transact(1, data, reply, 0);
                    // If the remote side wrote an exception into the reply, readException rethrows
                    // it before the int is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels return to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    class ParcelUtil {
        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            writeNullableParcelable(parcel, parcelable, flags);
        }

        /**
         * Null is written as a lone 0, otherwise as 1 followed by the object's own fields, so the
         * reader checks the flag first.
         */
        public static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
