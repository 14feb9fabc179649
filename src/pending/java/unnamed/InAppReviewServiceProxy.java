package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for the in-app review service.
 */
public final class InAppReviewServiceProxy extends InAppReviewServiceProxy2 implements ResultCallback9 {

    public InAppReviewServiceProxy(IBinder remote) {
        // The descriptor must match the interface token the remote service checks.
        super(remote, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    /**
     * Writes the arguments into a request parcel and sends it as transaction 2.
     */
    @Override
    public final void sendResult(
            String processName,
            Bundle params,
            ResultListener6 listener
    ) throws RemoteException {
        // The write order must match the order in which the service reads the parcel.
        Parcel parcel = newRequestParcel();
        parcel.writeString(processName);
        ParcelUtils.writeBundle(parcel, params);
        ParcelUtils.writeResultListener(parcel, listener);
        // The transaction code selects the remote method.
        transactAndRecycle(2, parcel);
    }
}
