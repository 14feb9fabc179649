/*
 * Client side of a Binder interface: request parcels are stamped with the fixed in-app review
 * descriptor and then sent one-way over the remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InAppReviewServiceProxy2
        implements IInterface {

    public final IBinder mRemote;
    public final String mInterfaceDescriptor;

    public InAppReviewServiceProxy2(IBinder remote, String interfaceDescriptor) {
        mRemote = remote;
        mInterfaceDescriptor = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    }

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(mInterfaceDescriptor);
        return obtain;
    }

    public final void transactAndRecycle(int i, Parcel parcel)
            throws RemoteException {
        try {
            // Code 2 goes out with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel is
            // passed; the finally block recycles the parcel even if transact throws.
            mRemote.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
